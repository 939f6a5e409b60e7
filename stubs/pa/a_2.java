// Stand-in for Crashlytics' native component type (Firebase is not served).
package pa;

public interface a_2 {
}
