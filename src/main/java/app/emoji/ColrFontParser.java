/*
 * Detects whether a font file carries a COLR table of version 1. isColrV1Font opens the file and
 * reads its first tag. For a font collection it gathers each member font's offset and checks them
 * in turn until one matches; otherwise it checks the single font at offset 0. checkColrTable moves
 * the shared buffered source to a font's start, checks the sfnt version, scans the table directory
 * for the COLR record and reads the version at that table's start. Both methods read through one
 * FileHandle and one BufferedSource, so each check repositions before it reads.
 */
package app.emoji;

import android.util.Log;

import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Source;

import java.util.ArrayList;

public final class ColrFontParser {
    /**
     * Returns false for an unknown sfnt version, a table count of zero or below, or a directory
     * without a COLR record; all values are read big-endian.
     */
    public static boolean checkColrTable(FileHandle reader, BufferedSource buffer, int offset) throws java.io.IOException {
        reader.reposition(buffer, offset);
        int sfntVersion = buffer.readInt();
        // 0x00010000 (TrueType outlines) or "OTTO" (CFF outlines)
        if (sfntVersion != 65536 && sfntVersion != 1330926671) {
            String toString = Integer.toString(sfntVersion, 16);
            Log.i("COLREmojiCompat", "Unknown sfntV: 0x".concat(toString));
            return false;
        }
        short tableCount = buffer.readShort();
        if (tableCount <= 0) {
            return false;
        }
        // Skips searchRange, entrySelector and rangeShift, so the next read is the first table
        // record's tag.
        buffer.skip(6L);
        for (int index = 0; index < tableCount; index++) {
            // table tag "COLR"
            if (buffer.readInt() == 1129270354) {
                // skip the checksum, then jump to the table offset
                buffer.skip(4L);
                reader.reposition(buffer, buffer.readInt());
                short h = buffer.readShort();
                Log.i("COLREmojiCompat", "COLRv" + ((int) h));
                // A version-0 table is logged and yields false.
                return h == 1;
            }
            // skip checksum, offset and length of this table record
            buffer.skip(12L);
        }
        return false;
    }

    public static boolean isColrV1Font(Path typeface) {
        try {
            FileHandle reader = FileSystem.SYSTEM.openReadOnly(typeface);
            Throwable error = null;
            Boolean result;
            try {
                Source source = reader.source(0L);
                BufferedSource buffer = Okio.buffer(source);
                int tag = buffer.readInt();
                boolean found = false;
                // "ttcf": a font collection followed by the offsets of its fonts
                if (tag == 1953784678) {
                    buffer.skip(4L);
                    int fontCount = buffer.readInt();
                    // All offsets are read before any check, because each check repositions the
                    // shared buffer away from the collection header.
                    ArrayList<Integer> offsets = new ArrayList<>();
                    for (int index = 0; index < fontCount; index++) {
                        offsets.add(Integer.valueOf(buffer.readInt()));
                    }
                    for (Integer offset : offsets) {
                        if (checkColrTable(reader, buffer, offset.intValue())) {
                            found = true;
                            break;
                        }
                    }
                } else {
                    found = checkColrTable(reader, buffer, 0);
                }
                // Close runs on both paths; if close throws after a successful read, that error is
                // thrown instead of the result.
                result = found;
                try {
                    reader.close();
                } catch (Throwable th2) {
                    error = th2;
                }
            } catch (Throwable th3) {
                try {
                    reader.close();
                } catch (Throwable th4) {
                    // An error from close is added to the original error as suppressed; the
                    // original error is still the one thrown.
                    kotlin.ExceptionsKt.addSuppressed(th3, th4);
                }
                error = th3;
                result = null;
            }
            if (error != null) {
                throw error;
            }
            return result.booleanValue();
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
