/*
 * Holds two untyped slots whose meaning depends on which constructor built the instance, and each
 * method casts them to the types it needs. With an EditText, the second slot is an
 * EmojiEditSupport helper that routes styled attributes, input connections and key listeners
 * through the emoji wrappers. With a Context, the slots are Resources and a package name used for
 * string lookup. As a task continuation, they are an RpcClient and a request Bundle, and with a
 * SelectionState they drive group expansion and adapter notifications. A method whose casts don't
 * match the stored objects throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import app.expandable.ExpandableGroup;
import app.expandable.ExpandableListPosition;

import java.io.File;
import java.io.IOException;
import java.util.List;

import emoji.EmojiEditSupport;
import emoji.EmojiInputWrapper;
import emoji.EmojiKeyWrapper;
import emoji.EmojiWatcher;

import model.SettingCategory;

import listeners.ExpansionListener;

import messaging.RpcClient;
import messaging.RpcExecutor;
import messaging.RpcFollowUp;

import tip.skill.tech.ora.R;

import state.SelectionState;

import com.google.android.gms.common.internal.Preconditions;

import crash.CrashFileStore;

import selection.SelectionAdapter;

import styles.Styleable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class EmojiEditTextDelegate implements Continuation<Bundle, Task<Bundle>> {
    /**
     * Depending on the constructor, this is the EditText, Resources, RpcClient, ExpansionListener
     * or marker file name; it is final, so the role is fixed at construction.
     */
    public final Object primary;
    /**
     * The companion object for the first slot: the emoji helper, package name, request Bundle,
     * SelectionState or CrashFileStore.
     */
    public final Object secondary;

    public EmojiEditTextDelegate(EditText tv) {
        this.primary = tv;
        this.secondary = new EmojiEditSupport((EditText)primary);
    }

    public EmojiEditTextDelegate(Context context) {
        // A null context fails here before getResources is reached.
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        // The package that owns this known string resource becomes the package that
        // findStringResource searches.
        this.secondary =
                resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final void loadStyledAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray array =
                ((EditText)primary)
                        .getContext()
                        .obtainStyledAttributes(attributeSet, Styleable.textView, defStyleAttr, 0);
        boolean enabled;
        try {
            // A missing attribute at index 14 leaves emoji support on by default.
            enabled = array.hasValue(14) ?  array.getBoolean(14, true) : true;
        } finally {
            // The array is recycled in finally, so it is released even if reading fails, and the
            // setting is applied only afterwards.
            array.recycle();
        }
        setEmojiCompatEnabled(enabled);
    }

    public final InputConnection wrapInputConnection(
            InputConnection connection, EditorInfo editorInfo) {
        EmojiEditSupport helper = (EmojiEditSupport)secondary;
        InputConnection inputConnection;
        if (connection == null) {
            // getClass() serves as a null check and throws NullPointerException if the helper is
            // missing.
            helper.getClass();
            inputConnection = null;
        } else {
            EmojiEditSupport.Config config = helper.config;
            config.getClass();
            inputConnection = connection;
            // An already wrapped connection is returned as is, so repeated calls don't stack
            // wrappers.
            if (!(connection instanceof EmojiInputWrapper))
                inputConnection = new EmojiInputWrapper(config.editText, connection, editorInfo);
        }
        return inputConnection;
    }

    public final KeyListener wrapKeyListener(KeyListener listener) {
        // Numeric listeners are returned unwrapped, existing wrappers are returned unchanged, and
        // null stays null.
        if (listener instanceof NumberKeyListener) return listener;
        ((EmojiEditSupport)secondary).config.getClass();
        if (listener instanceof EmojiKeyWrapper) return listener;
        if (listener == null) return null;
        if (listener instanceof NumberKeyListener) return listener;
        return new EmojiKeyWrapper(listener);
    }

    public final String findStringResource(String parameter) {
        int i = ((Resources)primary).getIdentifier(parameter, "string", ((String)secondary));
        // getIdentifier returns 0 when no string with that name exists in the package, so the
        // caller gets null rather than an exception.
        if (i == 0) return null;
        return ((Resources)primary).getString(i);
    }

    public final void setEmojiCompatEnabled(boolean enabled) {
        EmojiWatcher watcher = ((EmojiEditSupport)secondary).config.textWatcher;
        // Nothing happens unless the state actually changes; a pending init callback is dropped
        // before the flag flips.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(watcher.initCallback);
            }
            watcher.enabled = enabled;
            if (enabled) {
                int loadState = EmojiCompat.get().getLoadState();
                // On enabling, the current text is reprocessed with the present EmojiCompat load
                // state.
                EmojiWatcher.refreshText(watcher.editText, loadState);
            }
        }
    }

    @Override
    public final Task<Bundle> then(Task<Bundle> task) {
        RpcClient client  = (RpcClient) primary;
        Bundle data = (Bundle) secondary;

        client.getClass();
        // a successful result that contains "google.messenger" is followed by another request
        if (task.isSuccessful()) {
            BaseBundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                // The stored Bundle is sent again, and RpcFollowUp runs on RpcExecutor only if
                // that send succeeds; failed tasks and other results pass through unchanged.
                task = client.send(data).onSuccessTask(RpcExecutor.INSTANCE, RpcFollowUp.INSTANCE);
            }
        }

        return task;
    }

    public final void unselectItem (ExpandableListPosition position) {
        SelectionState selectionState =  (SelectionState) this.secondary;
        ((boolean[]) selectionState.expanded)[position.groupPos] = false;
        ExpansionListener adapter = (ExpansionListener) this.primary;
        if (adapter != null) {
            int groupFlatPosition = selectionState.flatGroupIndex(position.groupPos);
            // Child rows follow their header, so a group at flat index 3 with 2 items removes rows
            // 4 and 5.
            int removalPosition = groupFlatPosition + 1;
            int childrenCount =
                    ((ExpandableGroup) ((List) selectionState.groups).get(position.groupPos)).items.size();
            SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
            if (childrenCount > 0) {
                // Empty groups send no notification and leave the category flag untouched.
                selectionAdapter.notifyItemRangeRemoved(removalPosition, childrenCount);
                if (selectionAdapter.callback != null) {
                    int groupIndex = selectionAdapter.selectionState.getPosition(groupFlatPosition).groupPos;
                    ExpandableGroup group =
                            (ExpandableGroup) ((List) selectionAdapter.selectionState.groups).get(groupIndex);
                    ((SettingCategory) group).expanded = false;
                }
            }
        }
    }

    public final void selectItem (ExpandableListPosition position) {
        SelectionState selectionState =  (SelectionState) this.secondary;
        ((boolean[]) selectionState.expanded)[position.groupPos] = true;
        ExpansionListener adapter = (ExpansionListener) this.primary;
        if (adapter != null) {
            // For a header at flat index 3 with 2 children, rows 4 and 5 are inserted.
            int insertPosition = selectionState.flatGroupIndex(position.groupPos) + 1;
            int childrenCount =
                    ((ExpandableGroup) ((List) selectionState.groups).get(position.groupPos)).items.size();
            SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
            if (childrenCount > 0) {
                selectionAdapter.notifyItemRangeInserted(insertPosition, childrenCount);
                if (selectionAdapter.callback != null) {
                    // The group is resolved from the first inserted row, while unselectItem
                    // resolves it from the header row.
                    int groupIndex = selectionAdapter.selectionState.getPosition(insertPosition).groupPos;
                    ExpandableGroup group =
                            (ExpandableGroup) ((List) selectionAdapter.selectionState.groups).get(groupIndex);
                    ((SettingCategory) group).expanded = true;
                }
            }
        }
    }

    public final void createMarkerFile() {
        Object name = this.primary;
        try {
            CrashFileStore bo = (CrashFileStore) this.secondary;
            String str = (String) name;

            bo.getClass();
            File file = new File(bo.directory, str);
            // createNewFile returns false if the file already exists, and that result is ignored.
            file.createNewFile();
        } catch (IOException e) {
            // I/O failure is only logged, so callers can't tell whether the marker exists.
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) name), e);
        }
    }

    /**
     * A generic pairing for roles without a dedicated constructor, such as the RpcClient, the
     * marker name or the CrashFileStore.
     */
    public EmojiEditTextDelegate(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public EmojiEditTextDelegate(SelectionState selectionState, ExpansionListener adapter) {
        // The arguments are given in the opposite order to the slots, so the SelectionState lands
        // in secondary.
        this.secondary = selectionState;
        this.primary = adapter;
    }

}
