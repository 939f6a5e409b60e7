// Stand-in for the Firebase Performance session type gauge collection runs for (not served).
package app.session;

public interface SessionCallback {
}
