// Stand-in for Firebase Performance's TraceMetric message (Firebase is not served).
package app.chatdata;

public final class ChatRequest {
    /**
     * Only the name is kept; TraceMetric also carries timings, counters and attributes.
     */
    public final String name;

    public ChatRequest(String name) {
        this.name = name;
    }
}
