/*
 * Triggers Firebase Performance setup as an app-state callback by requesting PerfMonitor from the
 * default FirebaseAppInstance.
 */
package app.perf;

import firebase.FirebaseAppInstance;
import lifecycle.AppStateMonitor;
import app.util.PerfLogger;

public final class FirebasePerfStarter implements AppStateMonitor.Callback {
  public static final PerfLogger LOGGER = PerfLogger.getInstance();

  @Override public final void initialize() {
    try {
      // Fetching PerfMonitor from FirebaseAppInstance initializes Firebase Performance.
      @SuppressWarnings("unused")
      PerfMonitor unused = FirebaseAppInstance.getInstance().get(PerfMonitor.class);
    } catch (IllegalStateException exception) {
      // An uninitialized FirebaseAppInstance throws IllegalStateException; it is logged as a
      // warning and not rethrown, so startup continues.
      LOGGER.warnFormat(
          "FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s",
          exception);
    }
  }
}
