/*
 * Holds a target class and an instance for reflective access.
 */
package app.emoji;

public abstract class ObjectHandle {
    public final Class<?> targetClass;

    public final Object target;

    public ObjectHandle(Class<?> cls, Object obj) {
        this.target = obj;
        this.targetClass = cls;
    }
}
