/*
 * Serves as both a LiveData Observer and a click listener for list rows, and each method casts
 * target to the class it needs. onChanged swaps in the history list that was read and redraws the
 * search screen's list. onItemClick branches on the row id to open a screen, show a notification
 * prompt, crash or kill the process, and both app-enable actions point at the same package.
 */
package dispatch;

import android.content.Intent;
import android.os.Process;

import androidx.lifecycle.Observer;

import java.util.List;

import adapter.SearchHistoryAdapter;

import app.notification.EnableNotificationHelper;

import listitems.ThinkListItemView;

import ora.tips.appenable.AppEnableActivity;
import ora.tips.hiddensettings.ui.activity.SearchActivity;
import ora.tips.main.ui.activity.DeveloperActivity;

/**
 * Acts on target according to kind. Kind 10: the search screen's history, as it is read. Kind 11:
 * the developer console's rows, told apart by id.
 */
public final class ActionDispatcher implements Observer<Object>, ThinkListItemView.OnItemClickListener {
    /**
     * The sibling app that the app-enable rows of the developer console use.
     */
    private static final String DEVELOPER_TARGET_PACKAGE = "storage.manager.ora";

    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The search history has been read: the history list shows it.
        SearchHistoryAdapter adapter = ((SearchActivity) target).historyAdapter;
        // The list is stored as it arrives, without copying.
        adapter.history = (List<String>) value;
        // Replacing the list doesn't redraw the rows by itself, so the adapter is told that its
        // data changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(int position, int id) {
        DeveloperActivity activity = (DeveloperActivity) target;
        // Only ids 102, 103, 105 and 106 have actions, and any other id does nothing.
        switch (id) {
            case 102: {
                Intent intent = new Intent(activity, AppEnableActivity.class);
                intent.putExtra("target_package", DEVELOPER_TARGET_PACKAGE);
                activity.startActivity(intent);
                break;
            }
            case 103:
                EnableNotificationHelper.getInstance(activity).showEnableNotification(DEVELOPER_TARGET_PACKAGE);
                break;
            case 105:
                // Nothing here catches this exception, so the app crashes with this message.
                throw new RuntimeException("Test crash from the developer console");
            case 106:
                // Ends the app's own process at once, so nothing after this call runs.
                Process.killProcess(Process.myPid());
                break;
            default:
                break;
        }
    }
}
