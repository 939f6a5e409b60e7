/*
 * Base view for one list row. The constructor inflates the subclass's layout into this frame and
 * finds the comment text view, which may be absent. When the row is clickable it also installs a
 * ViewClickListener. Setters store the comment, position and listener, and setComment calls
 * refreshView, which subclasses extend to show their own fields after the comment.
 */
package listitems;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.ViewClickListener;

import tip.skill.tech.ora.R;

/**
 * One row of a ThinkList. The row's id is its view id; its position is set by the list. A
 * clickable row reports taps to its OnItemClickListener with both.
 */
public abstract class ThinkListItemView extends FrameLayout {
    public final TextView commentView;
    public OnItemClickListener clickListener;
    public int position;
    public String comment;

    public ThinkListItemView(Context context, int id) {
        super(context);
        setId(id);
        // getLayout is called from this constructor before any subclass field is assigned, so it
        // must return a constant resource id and must not read subclass state.
        LayoutInflater.from(context).inflate(getLayout(), this);
        commentView = findViewById(R.id.th_tv_list_item_comment);
        if (isItemClickable()) {
            setOnClickListener(new ViewClickListener(3, this));
        }
    }

    public abstract int getLayout();

    public boolean isItemClickable() {
        return true;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThinkItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setComment(String comment) {
        this.comment = comment;
        refreshView();
    }

    /**
     * Shows the row's current values.
     */
    public void refreshView() {
        if (commentView != null) {
            commentView.setText(comment);
            // A null or empty comment hides the view, so a row without one takes no space.
            commentView.setVisibility(TextUtils.isEmpty(comment) ? GONE : VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int id);
    }
}
