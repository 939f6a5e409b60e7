/*
 * Maps resource classes to Glide ResourceEncoders. getComponent returns the encoder of the first
 * entry whose type is the requested class or a supertype of it, or null when none fits, so
 * registration order decides between several matching entries.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class ComponentRegistry {
    /**
     * ComponentFactory array.
     */
    public final ArrayList<ComponentFactory<?>> components = new ArrayList<>();

    /**
     * An entry registered for Object.class matches every request and so shadows all entries added
     * after it.
     */
    public final synchronized <Z> ResourceEncoder<Z> getComponent(Class<Z> cls) {
        int size = this.components.size();
        for (int i = 0; i < size; i++) {
            ComponentFactory<?> entry = this.components.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return (ResourceEncoder<Z>) entry.factory;
            }
        }
        return null;
    }

    /**
     * 存储数据类型与工厂.
     */
    public static final class ComponentFactory<T> {
        public final Class<T> type;

        public final ResourceEncoder<T> factory;

        public ComponentFactory(Class<T> cls, ResourceEncoder<T> factory) {
            this.type = cls;
            this.factory = factory;
        }
    }
}
