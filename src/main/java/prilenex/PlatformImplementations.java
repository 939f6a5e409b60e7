/*
 * Calls Throwable.addSuppressed through reflection, so the code runs even where that method may
 * not exist. The Method is looked up once, in a holder class on first use, and cached as a static
 * final. addSuppressed then invokes it on the cause, or does nothing when it was not found.
 */
package prilenex;

import java.lang.reflect.Method;

public class PlatformImplementations {
  public void addSuppressed(Throwable cause, Throwable exception) {
    try {
      // If the method is absent, the suppressed exception is dropped without notice.
      Method addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod;
      if (addSuppressedMethod != null) {
        // An exception thrown by addSuppressed itself, for example when a throwable is added to
        // itself or is null, comes back from invoke as an InvocationTargetException.
        addSuppressedMethod.invoke(cause, exception);
      }
    } catch (Throwable thrown) {
      // Failures from invoke are rethrown unchanged, so an InvocationTargetException stays
      // wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable is thrown as it is and the compiler accepts a checked
    // one. The return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Holder class, so the reflective lookup runs once, on first access to addSuppressedMethod.
   */
  public static final class AddSuppressedHolder {
    // Throwable.addSuppressed(Throwable) when present, otherwise null.
    public static final Method addSuppressedMethod;

    static {
      Method[] throwableMethods = Throwable.class.getMethods();

      Method method = null;
      for (Method it : throwableMethods) {
        if (it.getName().equals("addSuppressed")) {
          Class<?>[] parameterTypes = it.getParameterTypes();
          // Only the overload taking exactly one Throwable is accepted.
          boolean areParameterTypesOk = parameterTypes.length == 1
              && parameterTypes[0] == Throwable.class;
          if (areParameterTypesOk) {
            method = it;
            break;
          }
        }
      }
      addSuppressedMethod = method;

      boolean anyGetSuppressedExists = false;
      for (Method it : throwableMethods) {
        if (it.getName().equals("getSuppressed")) {
          anyGetSuppressedExists = true;
          break;
        }
      }

    }
  }
}
