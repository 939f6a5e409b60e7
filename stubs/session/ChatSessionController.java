// Stand-in for Firebase Performance's TransportManager (Firebase is not served): events logged
// before it is initialised wait in pendingEvents; afterwards they go to its log transport.
package session;

import android.content.Context;

import app.chatdata.ChatContext;
import app.chatdata.ChatEnvelope;
import app.util.PerfLogger;

import appstate.AppStateTracker;

import di.Provider;

import dranetec.ConfigResolver;

import firebase.FirebaseAppInstance;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import perfproto.ApplicationInfoMessage;

import transport.LogTransportFactory;

public final class ChatSessionController {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public static final ChatSessionController INSTANCE = new ChatSessionController();

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final ConcurrentLinkedQueue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public FirebaseAppInstance app;
    public Context context;
    public String packageName;
    public ConfigResolver configResolver;
    public RateLimiter rateLimiter;
    public AppStateTracker appStateTracker;
    public Provider<LogTransportFactory> transportFactoryProvider;
    public LogTransport logTransport;
    public ApplicationInfoMessage.Builder appInfoBuilder;

    /** Sends the metric, or queues it until the transport is initialised. */
    public void dispatch(ChatEnvelope.Builder builder, ChatContext appState) {
        // Queues and logs on the calling thread, with no rate limiting and appState unused once
        // sent, unlike Firebase Performance's TransportManager, which does this work on its
        // executor.
        if (!initialized.get()) {
            pendingEvents.add(new PendingEvent(builder, appState));
            return;
        }
        logTransport.log(builder.message);
    }
}
