// Stand-in for Firebase Performance's pending event: a metric and the app state it was taken in,
// kept until the transport is ready.
package session;

import app.chatdata.ChatContext;
import app.chatdata.ChatEnvelope;

public final class PendingEvent {
    public final ChatEnvelope.Builder builder;
    public final ChatContext appState;

    public PendingEvent(ChatEnvelope.Builder builder, ChatContext appState) {
        this.builder = builder;
        this.appState = appState;
    }
}
