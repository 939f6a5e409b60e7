/*
 * Opens the system share chooser for one image. The constructor captures the content URI, subject
 * and activity, and run builds a SEND intent with the image as its stream, then starts the chooser
 * from that activity.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers a saved image to share under the given subject.
 */
public final class SavedImageNotifier implements Runnable {
    public final Uri uri;
    public final String subject;
    public final Activity activity;

    public SavedImageNotifier(Uri uri, String subject, Activity activity) {
        this.uri = uri;
        this.subject = subject;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", this.uri);
        intent.putExtra("android.intent.extra.SUBJECT", this.subject);
        // The receiving app gets read access to the image, through the chooser as well.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The type is fixed to PNG whatever the URI holds, so the chooser offers apps that accept
        // image/png.
        intent.setType("image/png");
        // A null title leaves the chooser with its default heading.
        this.activity.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
