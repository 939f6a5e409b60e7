// Stand-in for Firebase components' Component (Firebase is not served): a named component, the
// types it provides, its dependencies, instantiation, kind, factory and published events.
package components;

import java.util.Set;

public final class ComponentInfo<T> {
    public final String name;
    public final Set<Class<? super T>> type;
    public final Set<Object> deps;
    public final int factory;
    public final int flags;
    public final Handler handler;
    public final Set<Class<?>> version;

    public ComponentInfo(String name, Set<Class<? super T>> type, Set<Object> deps, int factory, int flags, Handler handler,
            Set<Class<?>> version) {
        this.name = name;
        this.type = type;
        this.deps = deps;
        this.factory = factory;
        this.flags = flags;
        this.handler = handler;
        this.version = version;
    }
}
