/*
 * Static checks that throw a NullPointerException at a null where a value is required, each with a
 * message built from the given name or expression. Also holds a null-tolerant equality test and
 * pass-throughs to Kotlin's Result failure and lateinit errors.
 */
package intrinsics;

/**
 * Null and equality checks that compiled Kotlin code calls. Each check names the value it looks
 * at first and the value second.
 */
public final class Intrinsics {

    /**
     * Private constructor: only the static members are used.
     */
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null with a non-null is not; otherwise the first value's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Throws the failure a Kotlin Result holds; any other value passes.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws, and the message names the property that was read before being set.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
