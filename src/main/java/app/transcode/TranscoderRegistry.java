package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    // Classes that a resource of cls can be transcoded into, limited to subtypes of cls2.
    public final synchronized ArrayList getTranscodeClasses(Class<?> cls, Class<?> cls2) {
        ArrayList arrayList = new ArrayList();
        // No conversion is needed here, so only cls2 is returned and the entries are not
        // consulted.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            // Keeps registration order and drops duplicates. An empty list means no entry can
            // produce a subtype of cls2.
            if (entry.resourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.transcodedClass) && !arrayList.contains(entry.transcodedClass)) {
                arrayList.add(entry.transcodedClass);
            }
        }
        return arrayList;
    }

    /**
     * One registration: converts resources of resourceClass into transcodedClass.
     */
    public static final class Entry<Z, R> {
        public final Class<Z> resourceClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.resourceClass = cls;
            this.transcodedClass = cls2;
            this.transcoder = resourceTranscoder;
        }
    }
}
