/*
 * Runs one of three background jobs chosen by type, reading first, second and third differently in
 * each. Type 0 saves a bitmap as a PNG image and posts a SavedImageNotifier to the activity's UI
 * thread. Type 1 passes a runnable to a TaskExecutor's executor, wrapped with its token in a
 * PostedRunnable. Any other type calls GaugeManager.c. The four-argument constructor takes the
 * type last, and the three-argument one fixes type 2.
 */
package app.easteregg;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.compose.ui.platform.PostedRunnable;

import com.google.firebase.perf.session.gauges.GaugeManager;

import app.chatdata.ChatContext;

import gallery.SavedImageNotifier;

import java.io.OutputStream;

import tasks.TaskExecutor;
import tasks.TaskState;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Saves the bitmap as a PNG image, then passes its uri on to the UI thread
                Activity activity = (Activity) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                final String imageName = (String) this.third;
                // Each run of '/', space, '#' or ':' becomes one underscore, so "Cat #12: Tom"
                // becomes "Cat_12_Tom.png".
                String fileName = imageName.replaceAll("[/ #:]+", "_") + ".png";
                Uri uri = null;
                try {
                    // On API 29 and above, a MediaStore row under DCIM/Cats is inserted first, and
                    // the PNG is then written through that row's output stream.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/png");
                        contentValues.put("relative_path", "DCIM/Cats");
                        Uri insert = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        uri = insert;
                        if (insert != null) {
                            OutputStream openOutputStream = activity.getContentResolver().openOutputStream(insert);
                            if (openOutputStream != null) {
                                // PNG is lossless, so the quality value 0 does not lower the image
                                // quality.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 0, openOutputStream);
                                openOutputStream.close();
                            }
                        }
                    } else {
                        // Before API 29, insertImage stores the bitmap and returns the uri as a
                        // string, which is parsed here.
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, "Image saved from app"));
                    }
                } catch (Exception e) {
                    Log.e("BitmapUtils", "Error saving image", e);
                    uri = null;
                }
                // The UI-thread notifier runs only when the image was saved; exceptions above are
                // logged and drop the uri.
                if (uri != null) {
                    activity.runOnUiThread(new SavedImageNotifier(uri, imageName, activity));
                }
                break;
            case 1:
                // first, second and third hold the executor, the runnable and its token, as passed
                // in that order to the four-argument constructor.
                TaskExecutor taskExecutor = (TaskExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                TaskState.Token token = (TaskState.Token) this.third;
                taskExecutor.executor.execute(new PostedRunnable(runnable, 2, token));
                break;
            default:
                // The three-argument constructor stores the ChatContext in second and the string
                // in third, which matches these casts.
                GaugeManager.c((GaugeManager) this.first, (String) this.third, (ChatContext) this.second);
                break;
        }
    }

    /**
     * Fixes type 2, so run takes the default branch.
     */
    public TaskRunnable(GaugeManager gaugeManager, String str, ChatContext chatContext) {
        this.type = 2;
        this.first = gaugeManager;
        this.third = str;
        this.second = chatContext;
    }

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
