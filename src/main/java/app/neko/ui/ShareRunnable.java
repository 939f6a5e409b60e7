/*
 * Runs one of two deferred tasks, chosen by a kind code, with arguments held in three untyped
 * slots. Kind 0 expects a content URI, a subject and an activity, and opens a chooser to send the
 * image as PNG. Every other kind builds a chat envelope around an alternate request and hands it,
 * with a chat context, to a session controller. Each slot must hold the type its branch casts to.
 */
package app.neko.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.chatdata.ChatContext;
import app.chatdata.ChatEnvelope;
import app.chatdata.ChatRequestAlt;

import session.ChatSessionController;

public final class ShareRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slot order must match the chosen branch: URI, subject, activity for kind 0, or
     * controller, request, context otherwise.
     */
    public ShareRunnable(
            Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Uri uri = (Uri) first;
                String subject = (String) second;
                Activity activity = (Activity) third;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                // Grants read permission on the URI to the receiver, which the chooser repeats so
                // the grant reaches the chosen app.
                intent.addFlags(1);
                intent.setType("image/png");
                activity.startActivity(Intent.createChooser(intent, null).addFlags(1));
                break;
            // Covers every kind other than 0, so an unknown code is treated as a chat dispatch.
            default:
                ChatSessionController controller = (ChatSessionController) first;
                ChatRequestAlt request = (ChatRequestAlt) second;
                ChatContext chatContext = (ChatContext) third;
                ChatEnvelope.Builder builder = ChatEnvelope.newBuilder();
                builder.prepare();
                ChatEnvelope.setRequestAlt(builder.message, request);
                controller.dispatch(builder, chatContext);
                break;
        }
    }
}
