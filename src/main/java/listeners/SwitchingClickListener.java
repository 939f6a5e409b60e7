/*
 * Picks a click action by kind; the constructor takes target before kind. For kind 1, target is a
 * FoodDialog.FoodAdapter, and the click dismisses the dialog it reaches through its outer field.
 * Other kinds do nothing.
 */
package listeners;

import android.view.View;

import app.neko.ui.FoodDialog;

/**
 * Click listener picked by kind. Kind 1 takes a food adapter and the holder of the chosen food,
 * and closes the food dialog.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                FoodDialog.FoodAdapter adapter = (FoodDialog.FoodAdapter) this.target;
                adapter.outer.dismiss();
                return;
            }
        }
    }
}
