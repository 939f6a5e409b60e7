// Stand-in for Firebase Performance's app start-up callback type (Firebase is not served).
package lifecycle;

public final class AppStateMonitor {
    public interface Callback {
        void initialize();
    }
}
