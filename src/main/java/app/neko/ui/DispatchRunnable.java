/*
 * Runs one deferred task, chosen by a kind code, with its arguments held in three untyped slots
 * that run() casts differently for each kind. Kind 0 writes a bitmap into the device image store,
 * then posts a ShareRunnable to the UI thread to offer the image through a send chooser. Kind 1
 * does only that share step. Kinds 2 to 4 hand their slots to a session manager, chat controller
 * or config fetcher. Any other kind stores a search query, trims history and posts a reload. Slot
 * types must match the chosen kind's casts, or run() throws ClassCastException.
 */
package app.neko.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.google.firebase.perf.session.SessionManager;

import java.io.OutputStream;

import app.chatdata.ChatContext;
import app.chatdata.ChatEnvelope;
import app.chatdata.ChatRequest;
import app.config.ConfigFetcher;
import app.core.Logger;
import app.database.DatabaseHelper;
import app.history.HistoryStore;
import adapter.SearchHistoryAdapter;
import app.session.SessionCallback;
import app.settings.SettingsRepository;
import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

import session.ChatSessionController;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(); 0 to 4 have their own cases and any other value falls to the
     * search-history default.
     */
    public final int kind;
    public final Object value;
    public final Object extra;
    public final Object target;

    /**
     * Always builds kind 1, so the share-only branch is reached without passing a kind code.
     */
    public DispatchRunnable(Uri uri, String str, Activity activity) {
        this.kind = 1;
        this.value = uri;
        this.extra = str;
        this.target = activity;
    }

    // Each kind reads the captured objects in its own way, see run().
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Uri uri = null;
        Object value = this.value;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                Activity activity = (Activity) target;
                Bitmap bitmap = (Bitmap) value;
                String title = (String) extra;
                // Runs of slash, space, hash or colon become one underscore, so "My cat #3: a/b"
                // becomes "My_cat_3_a_b.png".
                String fileName = title.replaceAll("[/ #:]+", "_") + ".png";
                try {
                    // The relative_path column used below is only honoured from API 29, so older
                    // devices go through insertImage instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/png");
                        contentValues.put("relative_path", "DCIM/Cats");
                        Uri insertedUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        uri = insertedUri;
                        if (insertedUri != null) {
                            OutputStream outputStream = activity.getContentResolver().openOutputStream(insertedUri);
                            if (outputStream != null) {
                                // PNG is lossless, so Bitmap.compress ignores the quality argument
                                // of 0 here.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                                outputStream.close();
                            }
                        }
                    } else {
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, "Image saved from app"));
                    }
                } catch (Exception e) {
                    Log.e("BitmapUtils", "Error saving image", e);
                }
                if (uri != null) {
                    // The chooser is started on the UI thread, while the save above runs on
                    // whatever thread called run().
                    activity.runOnUiThread(new ShareRunnable(uri, title, activity, 0));
                    break;
                }
                break;
            case 1:
                Uri imageUri = (Uri) value;
                String subject = (String) extra;
                Activity shareActivity = (Activity) target;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", imageUri);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, set on both the intent and the
                // chooser so the receiving app can read the content URI.
                intent.addFlags(1);
                intent.setType("image/png");
                shareActivity.startActivity(Intent.createChooser(intent, null).addFlags(1));
                break;
            case 2:
                // Passes the manager, the context and the callback straight to the static method,
                // with no work done here.
                SessionManager.b((SessionManager) target, (Context) value, (SessionCallback) extra);
                break;
            case 3:
                ChatSessionController controller = (ChatSessionController) target;
                ChatRequest request = (ChatRequest) value;
                ChatContext chatContext = (ChatContext) extra;
                ChatEnvelope.Builder builder = ChatEnvelope.newBuilder();
                builder.prepare();
                // The request goes into the builder's message after prepare(), and only then is
                // the builder handed to the controller with the captured context.
                ChatEnvelope.setRequest(builder.message, request);
                controller.dispatch(builder, chatContext);
                break;
            case 4:
                ((ConfigFetcher) target).fetch((String) extra, (com.google.firebase.remoteconfig.internal.b_2) value);
                break;
            default:
                SearchPresenter searchPresenter = (SearchPresenter) target;
                String searchText = (String) extra;
                SearchHistoryAdapter searchHistoryAdapter = (SearchHistoryAdapter) value;
                SettingsRepository settingsRepository = searchPresenter.settingsRepository;
                // History time is System.currentTimeMillis(), wall-clock milliseconds that keep
                // rising across reboots. The cleanup below keeps or drops rows by this value.
                long now = System.currentTimeMillis();
                // The stored text is the presenter's current query field, not searchText;
                // searchText is only passed on to the reload runnable.
                String currentQuery = searchPresenter.query;
                // getClass() is called only to throw NullPointerException early if the reference
                // is null.
                settingsRepository.getClass();
                HistoryStore historyStore = SettingsRepository.store;
                historyStore.getClass();
                String message = "=> addSearchHistory :" + currentQuery;
                Logger logger = HistoryStore.logger;
                logger.debug(message);
                // An insert failure is logged and does not stop the cleanup or the reload that
                // follow.
                try {
                    ((DatabaseHelper) historyStore.helper).getWritableDatabase().execSQL("INSERT OR REPLACE INTO history_manage (time, input) VALUES (?, ?)", new Object[]{Long.valueOf(now), currentQuery});
                } catch (Exception e2) {
                    logger.error("=> addSearchHistory error:" + e2, null);
                }
                searchPresenter.settingsRepository.getClass();
                HistoryStore cleanupStore = SettingsRepository.store;
                cleanupStore.getClass();
                Logger cleanupLogger = HistoryStore.logger;
                cleanupLogger.debug("=> removeRedundantHistory,size is :100");
                // Keep only the newest 100 history entries.
                try {
                    SQLiteDatabase writableDatabase = ((DatabaseHelper) cleanupStore.helper).getWritableDatabase();
                    Cursor countCursor = writableDatabase.rawQuery("SELECT COUNT(*) FROM history_manage", null);
                    // An empty result is treated as zero rows, which skips the trim.
                    int rowCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
                    countCursor.close();
                    if (rowCount > 100) {
                        // Offset 99 in descending order returns the 100th newest time; with 130
                        // rows, the 30 rows older than that time are deleted.
                        Cursor timeCursor = writableDatabase.rawQuery("SELECT time FROM history_manage ORDER BY time DESC LIMIT 1 offset ?", new String[]{String.valueOf(99)});
                        long cutoffTime = timeCursor.moveToFirst() ? timeCursor.getLong(0) : -1L;
                        timeCursor.close();
                        // -1 means no row was found at that offset, so nothing is deleted.
                        if (cutoffTime != -1) {
                            // The test is strictly less-than, so rows sharing the cutoff time are
                            // all kept and more than 100 may remain.
                            writableDatabase.execSQL("DELETE FROM history_manage WHERE time < ?", new Object[]{Long.valueOf(cutoffTime)});
                        }
                    }
                } catch (Exception e3) {
                    cleanupLogger.error("=> removeRedundantHistory error:" + e3, null);
                }
                // The reload is posted to the presenter's main handler after both database steps,
                // so it sees the inserted and trimmed history.
                searchPresenter.mainHandler.post(new androidx.emoji2.text.HistoryReloadRunnable(searchPresenter, searchText, searchHistoryAdapter, 4));
                break;
        }
    }

    /**
     * Takes its arguments as target, value, extra, unlike the constructor below, which takes extra
     * before value.
     */
    public DispatchRunnable(
            Object target, Object value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * The String goes to extra even though it is the second argument; a caller copying the other
     * constructor's order would swap value and extra.
     */
    public DispatchRunnable(Object target, String extra, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }
}
