/*
 * Gives dialog fragments host-aware show and dismiss calls, plus a builder for their AlertDialog.
 * showSafely shows at once while the fragment manager can still commit. Once the host's state is
 * saved, a ThinkActivity host gets a DelayedShow, keyed by tag, added to
 * dialogDelegate.pendingShows. dismissSafely leaves dismissal to ThinkActivity hosts by tag and
 * otherwise dismisses while allowing state loss. DialogBuilder collects the title, message, custom
 * view, list, buttons and size in public fields, and create() turns them into one AlertDialog.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import ui.lifecycle.DialogShowDismissHostDelegate;
import ui.lifecycle.ThinkActivity;

/**
 * Dialog fragment base. showSafely holds a show while the host's state is saved and runs it when
 * the host resumes; dismissSafely also drops such a held show.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public final void showSafely(FragmentActivity activity, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // show() commits a transaction, which throws IllegalStateException after the state is
        // saved, so isStateSaved tells the two cases apart.
        if (!fragmentManager.isStateSaved()) {
            show(fragmentManager, tag);
            return;
        }
        // A host that is not a ThinkActivity gets nothing queued, so a call made while its state
        // is saved does nothing.
        if (activity instanceof ThinkActivity) {
            DialogShowDismissHostDelegate.DelayedShow delayedShow = new DialogShowDismissHostDelegate.DelayedShow();
            // The tag is stored beside the runnable so that a later dismissal by the same tag can
            // find and drop this queued show.
            delayedShow.tag = tag;
            // The lambda captures the manager fetched now, so the queued show reuses that manager
            // rather than asking the activity again.
            delayedShow.runnable = () -> show(fragmentManager, tag);
            ((ThinkActivity) activity).dialogDelegate.pendingShows.add(delayedShow);
        }
    }

    public final void dismissSafely(FragmentActivity activity) {
        if (activity instanceof ThinkActivity) {
            ((ThinkActivity) activity).dismissDialogFragmentSafely(getTag());
        } else {
            // Allowing state loss avoids the exception that a plain dismiss() throws once the
            // host's state is saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * BIG widens the window in create(), and NORMAL keeps the platform's default width.
     */
    public enum DialogSize {
        NORMAL, BIG
    }

    /**
     * One row of a list dialog, and only its text reaches the dialog.
     */
    public static final class ListItem {
        public final CharSequence text;

        public ListItem(CharSequence text) {
            this.text = text;
        }
    }

    /**
     * A dialog fragment shown by a host activity of type T.
     */
    public abstract static class BaseTypedDialogFragment<T> extends BaseDialogFragment {
    }

    /**
     * Builds the AlertDialog from the fields set on it. A title layout (filled by
     * titleViewCallback) or a title image goes above the title; a titleVisibility other than
     * View.VISIBLE leaves the title out.
     */
    public static final class DialogBuilder {
        public final Context context;
        public CharSequence title;
        /**
         * Any other value, such as GONE, drops the header layout and the title image as well as
         * the title text.
         */
        public int titleVisibility = View.VISIBLE;
        /**
         * 0 means there is no header layout, and when one is set it takes precedence over
         * titleImage.
         */
        public int titleLayoutRes;
        public ViewInitializer titleViewCallback;
        public Drawable titleImage;
        public CharSequence message;
        public View customView;
        /**
         * Each item becomes one row, and a click reports that row's index to
         * listItemClickListener.
         */
        public List<ListItem> listItems;
        public DialogInterface.OnClickListener listItemClickListener;
        public DialogSize size = DialogSize.NORMAL;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public final DialogBuilder setTitle(int titleResId) {
            this.title = context.getString(titleResId);
            return this;
        }

        /**
         * The text is resolved now, and a null listener gives a button that only closes the
         * dialog.
         */
        public final DialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = context.getString(textResId);
            this.positiveButtonListener = listener;
            return this;
        }

        /**
         * Works the same way as the positive button: the text is resolved at once, and a null
         * listener only closes the dialog.
         */
        public final DialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context.getString(textResId);
            this.negativeButtonListener = listener;
            return this;
        }

        /**
         * Each part is added only when its field is set. The title area takes the header layout
         * first, then the title image, then the plain title.
         */
        public final AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (titleVisibility == View.VISIBLE) {
                View header = null;
                if (titleLayoutRes != 0) {
                    // The layout is inflated with a null parent, so its root's layout params are
                    // dropped, and the LinearLayout params below set its size instead.
                    header = LayoutInflater.from(context).inflate(titleLayoutRes, null);
                    if (titleViewCallback != null) {
                        titleViewCallback.onInitView(header);
                    }
                } else if (titleImage != null) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageDrawable(titleImage);
                    imageView.setAdjustViewBounds(true);
                    header = imageView;
                }
                // A header needs a custom title view, so the text title is built by hand beneath
                // the header instead of through setTitle.
                if (header != null) {
                    LinearLayout titleBox = new LinearLayout(context);
                    titleBox.setOrientation(LinearLayout.VERTICAL);
                    titleBox.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (title != null) {
                        TextView titleView = new TextView(context);
                        // Padding of 24 dp on three sides and none at the bottom, which is 72 px
                        // at density 3.
                        int padding = dp(24);
                        titleView.setPadding(padding, padding, padding, 0);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                        titleView.setText(title);
                        titleBox.addView(titleView);
                    }
                    builder.setCustomTitle(titleBox);
                } else if (title != null) {
                    builder.setTitle(title);
                }
            }
            if (message != null) {
                builder.setMessage(message);
            }
            if (customView != null) {
                builder.setView(customView);
            }
            if (listItems != null) {
                // The texts are copied in list order, so the click for row i reports index i.
                CharSequence[] texts = new CharSequence[listItems.size()];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = listItems.get(i).text;
                }
                builder.setItems(texts, listItemClickListener);
            }
            // A null text leaves the button out, even when a listener was set.
            if (positiveButtonText != null) {
                builder.setPositiveButton(positiveButtonText, positiveButtonListener);
            }
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText, negativeButtonListener);
            }
            AlertDialog dialog = builder.create();
            // The width is applied to the created dialog's window: a screen 1080 px wide gives 972
            // px.
            if (size == DialogSize.BIG && dialog.getWindow() != null) {
                // A big dialog takes 90% of the screen width.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /**
         * Truncates to whole pixels, so 24 dp at density 2.75 gives 66 px.
         */
        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }

        /**
         * Fills the title layout once it is inflated.
         */
        public interface ViewInitializer {
            /**
             * Runs once per create(), with the newly inflated header, before the header is placed
             * in the title box.
             */
            void onInitView(View view);
        }
    }
}
