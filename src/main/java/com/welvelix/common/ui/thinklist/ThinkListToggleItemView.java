/*
 * A list row that shows a title next to a ThinkToggleButton. The constructor finds both views,
 * sends the button's clicks to a ClickDispatcher and sets the button's starting state without
 * animation, and refreshView writes the stored title. Button state changes reach a
 * ToggleClickListener only through toggleStateListener, which passes the row's getId() and the new
 * state.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.widget.TextView;

import tip.skill.tech.ora.R;

import app.ui.listeners.ClickDispatcher;
import listitems.ThinkListItemView;

public final class ThinkListToggleItemView extends ThinkListItemView {

    public final ThinkToggleButton toggleButton;
    public final TextView titleView;

    public final String title;

    public ThinkListToggleItemView(Context context, int id, String title, boolean toggleButtonStatus) {
        super(context, id);

        this.title = title;

        titleView = (TextView) findViewById(R.id.th_tv_list_item_text);
        toggleButton = (ThinkToggleButton) findViewById(R.id.th_toggle_button);
        toggleButton.setOnClickListener(new ClickDispatcher(2, this));
        // No ToggleListener has been set on the freshly found button yet, so this starting state
        // is not reported to any ToggleClickListener.
        if (toggleButtonStatus) {
            toggleButton.animateOn(false);
        } else {
            toggleButton.animateOff(false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_text_toggle;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        commentView.setOnClickListener(null);
    }

    public interface CommentClickListener {
    }

    public void setTitleTextColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    public boolean getToggleButtonStatus() {
        return toggleButton.checked;
    }

    public void setToggleButtonStatus(boolean newToggleStatus) {
        // The button's listener is cleared before the change, so the state set here is not
        // reported through ToggleListener. A state equal to the current one returns early and
        // leaves the button untouched.
        toggleButton.setThinkToggleButtonListener(null);
        if (newToggleStatus == toggleButton.checked) {
            return;
        }
        if (newToggleStatus) {
            toggleButton.animateOn(false);
        } else {
            toggleButton.animateOff(false);
        }
    }

    @Override
    public final void refreshView() {
        super.refreshView();

        titleView.setText(title);
    }

    public ToggleClickListener toggleClickListener;

    public void setToggleButtonClickListener(ToggleClickListener toggleClickListener) {
        this.toggleClickListener = toggleClickListener;
    }

    public interface ToggleClickListener {
        void onToggle(int id, boolean isChecked);

        default void onToggleStart() {
        }
    }

    public final ThinkToggleButton.ToggleListener toggleStateListener =
        new ThinkToggleButton.ToggleListener() {
            @Override
            public void onToggle(ThinkToggleButton toggleButton, boolean state) {
                // With no ToggleClickListener set, button state changes are dropped without
                // effect.
                if (toggleClickListener != null) {
                    toggleClickListener.onToggle(getId(), state);
                }
            }
        };

    @Override
    public final boolean isItemClickable() {
        return false;
    }
}
