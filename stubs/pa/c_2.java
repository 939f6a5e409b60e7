// Stand-in for Crashlytics' Remote Config rollouts subscriber type (Firebase is not served).
package pa;

public interface c_2 {
}
