/*
 * Calls a method by name on a stored class and instance through reflection, picking the method by
 * the runtime classes of the arguments. A public method, inherited ones included, is tried first,
 * then one declared on the class itself. A miss yields DynamicValue.EMPTY and a failed call yields
 * DynamicValue.NULL_VALUE, each after a logged warning.
 */
package app.emoji;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class MethodInvoker extends ObjectHandle {
    public MethodInvoker(Class<?> cls, Object obj) {
        super(cls, obj);
    }

    /**.
     * 方法名与参数对应的实参.
     */
    public final DynamicValue callMethod(String name, Object... args) {
        Object[] argsCopy = Arrays.copyOf(args, args.length);

        Class<?> cls = super.targetClass;
        Method method = null;
        Exception exc = null;

        Object[] argValues = Arrays.copyOf(argsCopy, argsCopy.length);
        Class[] parameterTypes;
        // With no arguments the shared empty array is used, so only a no-parameter method matches.
        if (((argValues.length == 0 ? 1 : 0) ^ 1) != 0) {
            parameterTypes = new Class[argValues.length];
            for (int i = 0; i < argValues.length; i++) {
                Object obj = argValues[i];
                // Lookup needs exact classes, so an Integer argument does not find a method
                // declared with an int parameter.
                parameterTypes[i] = obj != null ? obj.getClass() : null;
            }
        } else {
            parameterTypes = NO_CLASSES;
        }

        try {
            method = cls.getMethod(name, Arrays.copyOf(parameterTypes, parameterTypes.length));
        } catch (Exception e) {
            exc = e;
        }

        if (method == null) {
            try {
                method = cls.getDeclaredMethod(name, Arrays.copyOf(parameterTypes, parameterTypes.length));
                exc = null;
            } catch (Exception e2) {
                exc = e2;
            }
        }

        if (exc != null) {
            Log.w("DynamicObject", exc);
        }

        if (method == null) {
            return DynamicValue.EMPTY;
        }

        try {
            method.setAccessible(true);
            Object invoke;
            // Static methods get a null receiver, so the stored instance may be null for them.
            if (Modifier.isStatic(method.getModifiers())) {
                invoke = method.invoke(null, Arrays.copyOf(args, args.length));
            } else {
                invoke = method.invoke(super.target, Arrays.copyOf(args, args.length));
            }
            return new DynamicValue(invoke);
        } catch (Exception e3) {
            Log.w("DynamicObject", e3);
            return DynamicValue.NULL_VALUE;
        }
    }

    public static final Class<?>[] NO_CLASSES = new Class[0];
}
