// Stand-in for the Firebase Performance session module type (Firebase is not served).
package source;

public interface SessionSource {
}
