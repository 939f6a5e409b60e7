package app.emoji;

import android.util.Log;

import eg.l_2;
import eg.o_2;

import java.util.ArrayList;

public final class ColrFontParser {
    /**
     * Reads from offset: 4-byte version, 2-byte table count, then skips 6 header bytes to reach
     * the table records. Each record is 16 bytes: tag, checksum, offset, length.
     */
    public static boolean checkColrTable(eg.d_2 reader, o_2 buffer, int offset) {
        reader.g(buffer, offset);
        int sfntVersion = buffer.d();
        // 0x00010000 (TrueType outlines) or "OTTO" (CFF outlines)
        if (sfntVersion != 65536 && sfntVersion != 1330926671) {
            String toString = Integer.toString(sfntVersion, 16);
            Log.i("COLREmojiCompat", "Unknown sfntV: 0x".concat(toString));
            return false;
        }
        // The count is a signed short, so values above 32767 read as negative and return false.
        short tableCount = buffer.h();
        if (tableCount <= 0) {
            return false;
        }
        buffer.m(6L);
        for (int index = 0; index < tableCount; index++) {
            // table tag "COLR"
            if (buffer.d() == 1129270354) {
                // skip the checksum, then jump to the table offset
                buffer.m(4L);
                reader.g(buffer, buffer.d());
                short h = buffer.h();
                Log.i("COLREmojiCompat", "COLRv" + ((int) h));
                // Only COLR version 1 counts; version 0 returns false.
                return h == 1;
            }
            // skip checksum, offset and length of this table record
            buffer.m(12L);
        }
        return false;
    }

    /**
     * Any failure, including one when closing, is rethrown unchecked.
     */
    public static boolean isColrV1Font(l_2 typeface) {
        try {
            eg.d_2 reader = eg.e_2.a.a(typeface);
            Throwable error = null;
            Boolean result;
            try {
                eg.d_2.a_2 source = reader.i(0L);
                o_2 buffer = new o_2(source);
                int tag = buffer.d();
                boolean found = false;
                // "ttcf": a font collection followed by the offsets of its fonts
                if (tag == 1953784678) {
                    // Skips the 2-byte major and minor versions ahead of the font count.
                    buffer.m(4L);
                    int fontCount = buffer.d();
                    // All offsets are read before any check, because checkColrTable moves the same
                    // buffer's position.
                    ArrayList<Integer> offsets = new ArrayList<>();
                    for (int index = 0; index < fontCount; index++) {
                        offsets.add(Integer.valueOf(buffer.d()));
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
                    // An error from close is passed to fa.b_2.h along with the original error,
                    // which is still the one thrown.
                    fa.b_2.h(th3, th4);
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
