// Stand-in for Firebase Performance's settings manager type (Firebase is not served).
package config;

public interface SettingsManager {
}
