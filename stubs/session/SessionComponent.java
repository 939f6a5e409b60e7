// Stand-in for the Firebase Sessions component type (Firebase is not served).
package session;

public interface SessionComponent {
}
