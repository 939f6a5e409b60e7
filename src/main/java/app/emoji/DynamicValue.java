package app.emoji;

import android.util.Log;

import kotlin.TypeCastException;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * 动态值对应的Model.
 */
public final class DynamicValue {
    public final Object value;

    public DynamicValue(Object obj) {
        value = obj;
    }

    /**
     * 未找到时的占位值
     */
    public static final Object NOT_FOUND = new Object();

    /**
     * 方法未找到时的结果.
     */
    public static final DynamicValue EMPTY = new DynamicValue(NOT_FOUND);

    /**.
     * Null值，空值
     */
    public static final DynamicValue NULL_VALUE = new DynamicValue(null);

    /**.
     * 辅助转为实值
     */
    public static final class Unwrapper {
        /**
         * 转为 T 类型实值.
         */
        public static Object unwrapValue(DynamicValue obj, KClass cls) {
            Object raw;
            Class type = JvmClassMappingKt.getJavaClass(cls);
            Object notFound = NOT_FOUND;
            // When Intrinsics.areEqual matches the value against NOT_FOUND, a warning is logged and null is
            // returned.
            if (!Intrinsics.areEqual(obj.value, notFound)) {
                raw = obj.value;
            } else {
                Log.w("DynamicObject", new IllegalStateException("Not Found!"));
                raw = null;
            }
            Object result = null;
            // Only a value of the requested class (boxed, for a primitive one) is returned.
            if (JvmClassMappingKt.getJavaObjectType(cls).isInstance(raw)) {
                result = raw;
            }
            if (raw != null && result != raw) {
                String name = raw.getClass().getName();
                String name2 = type.getName();
                Log.w("DynamicObject", new TypeCastException("Cannot cast " + name + " to " + name2));
            }
            return result;
        }
    }
}
