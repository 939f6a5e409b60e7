// Stand-in for the Firebase Performance trace component type (Firebase is not served).
package trace;

public interface TraceComponent {
}
