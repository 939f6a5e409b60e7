/*
 * Builds a horizontal bar in code from four children: a back button, a title, a search box and a
 * container of right buttons. Public fields hold its settings, and refresh() reads all of them,
 * sets each child's visibility and listener, and rebuilds the right buttons from scratch. A change
 * to a field therefore shows only after refresh() runs, which the constructor, setTitleMode and
 * Configure.apply() all do. The search box reports its text changes through a SearchTextWatcher
 * and the IME search action through searchSubmitListener.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.neko.ui.ActionClickListener;
import app.ui.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import tip.skill.tech.ora.R;

/**
 * Screen title bar. In View mode it shows a back button (when a back listener is set), the title
 * and the first rightButtonCount right buttons; in Search mode a search box takes the place of
 * the title and buttons. Changes made through getConfigure() show after apply().
 */
public class TitleBar extends LinearLayout {
    /**
     * refresh() gives this to titleView each time it runs, and a null title shows as empty text.
     */
    public CharSequence title;
    /**
     * In View mode this also decides whether the back button is visible, and null hides it.
     */
    public View.OnClickListener backClickListener;
    /**
     * Only the first rightButtonCount items are shown, and a null list counts as empty.
     */
    public List<ButtonItem> rightButtons = new ArrayList<>();
    /**
     * Starts at 0, so no button shows until this is set. A value larger than the list is capped by
     * refresh(), and a negative value shows none.
     */
    public int rightButtonCount;
    public TitleMode titleMode = TitleMode.View;
    public SearchTextListener searchTextListener;
    public SearchSubmitListener searchSubmitListener;
    /**
     * Starts at 4 dp in pixels and is applied with setElevation on every refresh().
     */
    public float titleElevation;
    public final ImageView backButton;
    public final TextView titleView;
    public final LinearLayout rightButtonsContainer;
    public final EditText searchEditText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 56 dp, truncated to whole pixels, so at density 2.75 this is 154 px.
        setMinimumHeight(dpToPx(56));
        setBackgroundColor(context.getColor(R.color.th_title_bar_bg));
        titleElevation = dpToPx(4);

        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.th_ic_vector_arrow_back);
        backButton.setContentDescription(context.getString(R.string.th_back));
        // Padding of 16 dp on each side inside the 56 dp square leaves 24 dp for the arrow.
        int buttonPadding = dpToPx(16);
        backButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        addView(backButton, new LayoutParams(dpToPx(56), dpToPx(56)));

        titleView = new TextView(context);
        titleView.setTextColor(context.getColor(R.color.th_title_bar_text));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine(true);
        titleView.setPadding(dpToPx(16), 0, dpToPx(16), 0);
        // Width 0 with weight 1 lets the title take all the width that the back button and right
        // buttons leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setHint(R.string.search);
        searchEditText.setTextColor(context.getColor(R.color.th_title_bar_text));
        searchEditText.setHintTextColor(context.getColor(R.color.th_title_bar_hint));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // Only the IME search action is handled. Returning false for other actions, or when no
        // submit listener is set, leaves the framework's default handling in place.
        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH || searchSubmitListener == null) {
                return false;
            }
            searchSubmitListener.onSubmit(searchEditText.getText().toString());
            return true;
        });
        // This has the same weight as the title, and refresh() keeps exactly one of the two
        // visible, so the visible one gets the space.
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        rightButtonsContainer = new LinearLayout(context);
        rightButtonsContainer.setOrientation(HORIZONTAL);
        rightButtonsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightButtonsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // Applies the starting View mode: with no back listener and a count of 0, only the title
        // shows.
        refresh();
    }

    /**
     * Each call returns a new Configure, but every Configure writes into this same bar, and
     * nothing shows until apply().
     */
    public final Configure getConfigure() {
        return new Configure();
    }

    public final void setTitleMode(TitleMode titleMode) {
        this.titleMode = titleMode;
        refresh();
        // refresh() runs first so that the search box is visible before it asks for focus, because
        // a GONE view can't take focus.
        if (titleMode == TitleMode.Search) {
            searchEditText.requestFocus();
        }
    }

    public final void setSearchText(String text) {
        // Like any text change, this also fires the SearchTextWatcher.
        searchEditText.setText(text);
        // Puts the cursor after the new text so that typing continues from the end.
        searchEditText.setSelection(searchEditText.length());
    }

    public final void refresh() {
        boolean search = titleMode == TitleMode.Search;
        setElevation(titleElevation);
        titleView.setText(title);
        titleView.setVisibility(search ? GONE : VISIBLE);
        searchEditText.setVisibility(search ? VISIBLE : GONE);
        if (search) {
            // In Search mode the back button ignores backClickListener and always shows, with a
            // ViewClickListener of kind 4 on this bar.
            backButton.setOnClickListener(new ViewClickListener(4, this));
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setOnClickListener(backClickListener);
            backButton.setVisibility(backClickListener != null ? VISIBLE : GONE);
        }
        // The old button views are removed first, so calling refresh() again doesn't add duplicate
        // buttons.
        rightButtonsContainer.removeAllViews();
        rightButtonsContainer.setVisibility(search ? GONE : VISIBLE);
        // For example, a count of 3 with two items shows two buttons, and a count of 3 with five
        // items shows three.
        int count = Math.min(rightButtonCount, rightButtons == null ? 0 : rightButtons.size());
        for (int i = 0; i < count; i++) {
            ButtonItem item = rightButtons.get(i);
            // The icon with its word under it.
            TextView buttonView = new TextView(getContext());
            // The icon goes in the top drawable slot, which places it above the text.
            buttonView.setCompoundDrawablesWithIntrinsicBounds(0, item.icon.drawableResId, 0, 0);
            buttonView.setText(item.text.textResId);
            buttonView.setContentDescription(buttonView.getText());
            buttonView.setTextColor(getContext().getColor(R.color.th_title_bar_text));
            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            buttonView.setGravity(Gravity.CENTER);
            buttonView.setOnClickListener(new ActionClickListener(i, 1, item.listener, null));
            buttonView.setPadding(dpToPx(8), 0, dpToPx(8), 0);
            rightButtonsContainer.addView(buttonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The result is truncated toward zero: at density 1.5, 5 dp is 7.5 and becomes 7 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public enum TitleMode {
        View, Search
    }

    public interface ButtonClickListener {
        void onClick();
    }

    /**
     * Set by the screen that handles the search text; the title bar's SearchTextWatcher reads it.
     */
    public interface SearchTextListener {
    }

    /**
     * Receives the search box's full text when the IME search action fires.
     */
    public interface SearchSubmitListener {
        void onSubmit(String query);
    }

    /**
     * Wraps the drawable resource that refresh() sets as the button's top drawable.
     */
    public static final class ButtonIcon {
        public final int drawableResId;

        public ButtonIcon(int drawableResId) {
            this.drawableResId = drawableResId;
        }
    }

    /**
     * Wraps a string resource that refresh() uses as both the button's text and its content
     * description.
     */
    public static final class ButtonText {
        public final int textResId;

        public ButtonText(int textResId) {
            this.textResId = textResId;
        }
    }

    public static final class ButtonItem {
        public final ButtonIcon icon;
        public final ButtonText text;
        public final ButtonClickListener listener;

        /**
         * refresh() reads icon and text without checking them, so both must be non-null for any
         * item within the shown count.
         */
        public ButtonItem(ButtonIcon icon, ButtonText text, ButtonClickListener listener) {
            this.icon = icon;
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * Its setters write straight into the outer bar's fields and return this Configure so calls
     * can be chained.
     */
    public final class Configure {
        public final TitleBar outer = TitleBar.this;

        public final Configure setTitle(int titleResId) {
            // The string is resolved now, so later locale changes don't update this title.
            outer.title = outer.getContext().getString(titleResId);
            return this;
        }

        public final Configure setTitle(String title) {
            outer.title = title;
            return this;
        }

        public final Configure setOnBackClickListener(View.OnClickListener listener) {
            outer.backClickListener = listener;
            return this;
        }

        public final Configure setRightButtonCount(int count) {
            outer.rightButtonCount = count;
            return this;
        }

        /**
         * The setters change only fields, so nothing appears on screen until this runs refresh().
         */
        public final void apply() {
            outer.refresh();
        }
    }
}
