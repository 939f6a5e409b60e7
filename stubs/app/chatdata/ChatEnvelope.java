// Stand-in for Firebase Performance's PerfMetric message (Firebase is not served): one trace or
// network request metric.
package app.chatdata;

public final class ChatEnvelope {
    public ChatRequest request;
    public ChatRequestAlt requestAlt;

    public static final class Builder {
        public ChatEnvelope message = new ChatEnvelope();

        /** Makes message safe to change; it is never shared before it is sent. */
        public void prepare() {
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setRequest(ChatEnvelope message, ChatRequest request) {
        message.request = request;
    }

    public static void setRequestAlt(ChatEnvelope message, ChatRequestAlt request) {
        message.requestAlt = request;
    }

    @Override
    public String toString() {
        // Names only the trace or the URL, unlike protobuf-lite's toString, which prints the
        // message's set fields.
        return "PerfMetric(" + (request != null ? "trace " + request.name : "network " + (requestAlt == null ? null : requestAlt.url)) + ")";
    }
}
