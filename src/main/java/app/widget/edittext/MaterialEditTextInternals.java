/*
 * Reaches MaterialEditText's private members by reflection, looking each one up afresh on every
 * call. getDeclaredField and getDeclaredMethod search only MaterialEditText itself, not its
 * superclasses. Any reflective failure, including an exception thrown by an invoked method
 * (wrapped in InvocationTargetException), is rethrown as IllegalStateException.
 */
package app.widget.edittext;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads and writes the MaterialEditText state that its own listeners and watchers work on and that
 * the widget keeps private.
 */
public final class MaterialEditTextInternals {
  public static Object get(MaterialEditText editText, String fieldName) {
    try {
      Field field = MaterialEditText.class.getDeclaredField(fieldName);
      field.setAccessible(true);
      return field.get(editText);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static boolean getBoolean(MaterialEditText editText, String fieldName) {
    // The boxed value from get is unboxed here, so the named field must hold a boolean.
    return (Boolean) get(editText, fieldName);
  }

  public static void setBoolean(MaterialEditText editText, String fieldName, boolean value) {
    try {
      Field field = MaterialEditText.class.getDeclaredField(fieldName);
      field.setAccessible(true);
      field.setBoolean(editText, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static Object call(MaterialEditText editText, String methodName) {
    try {
      // Only methods that take no parameters can be called, because no argument types are given.
      Method method = MaterialEditText.class.getDeclaredMethod(methodName);
      method.setAccessible(true);
      return method.invoke(editText);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
