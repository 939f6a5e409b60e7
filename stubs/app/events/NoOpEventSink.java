// Stand-in for Crashlytics' disabled breadcrumb source: a source that gives nothing.
package app.events;

public final class NoOpEventSink implements EventSink {
}
