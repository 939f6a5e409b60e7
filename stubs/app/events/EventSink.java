// Stand-in for Crashlytics' breadcrumb source type (Firebase is not served).
package app.events;

public interface EventSink {
}
