package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    // Classes that a resource of resourceClass can be transcoded into, limited to subtypes of
    // transcodeClass.
    public final synchronized ArrayList getTranscodeClasses(Class<?> resourceClass, Class<?> transcodeClass) {
        ArrayList arrayList = new ArrayList();
        // No conversion is needed here, so only transcodeClass is returned and the entries are not
        // consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            // Keeps registration order and drops duplicates. An empty list means no entry can
            // produce a subtype of transcodeClass.
            if (entry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.transcodedClass) && !arrayList.contains(entry.transcodedClass)) {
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
