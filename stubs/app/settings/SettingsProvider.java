// Stand-in for Crashlytics' settings provider type (Firebase is not served).
package app.settings;

public interface SettingsProvider {
}
