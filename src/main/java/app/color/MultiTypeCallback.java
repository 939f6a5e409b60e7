/*
 * Bundles several unrelated callbacks into one object whose only state is kind and target. Each
 * method casts target to the type it needs, so an instance only works with the methods that match
 * the target it was built with; a mismatch fails with ClassCastException. kind picks the branch
 * only in apply and invoke, and every other method ignores it.
 */
package app.color;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import dialog.BaseDialogFragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import lc.v_2;
import lc.w_2;

import ora.tips.application.MainApplication;

import tip.skill.tech.ora.R;

import ui.lifecycle.ThinkActivity;

public final class MultiTypeCallback implements DoubleFunction, m7.b_2.a_2, l7.p_2.a_2, qa.a_2, Continuation, b7.g_2,
        ActivityResultCallback, BaseDialogFragment.DialogBuilder.ViewInitializer {
    public final int kind;
    public final Object target;

    public MultiTypeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        ThinkActivity activity = (ThinkActivity) this.target;
        Boolean granted = (Boolean) result;
        // The callback is delivered once and then cleared
        Consumer<Boolean> consumer = activity.resultCallback;
        if (consumer != null) {
            consumer.accept(granted);
            activity.resultCallback = null;
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 5:
                {
                    // Groups the metadata rows by their event id
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        // Column 0 is the key, and columns 1 and 2 form the entry. The set for a
                        // key is created on its first row, so rows sharing an id end up in one
                        // set. The cursor is read to its end, and the result goes into the map
                        // rather than the return value.
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new l7.p_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            default:
                {
                    v_2 event = (v_2) input;
                    String encoded = w_2.b.a(event);
                    Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
                    // The string is returned as UTF-8 bytes after the same text is logged at debug
                    // level.
                    byte[] bytes = encoded.getBytes(kotlin.text.Charsets.UTF_8);
                    return bytes;
                }
        }
    }

    @Override
    public final void b(Bundle bundle) {
        ((oa.a_2) this.target).a.b(bundle);
    }

    @Override
    public final Object d() {
        k7.n_2 initializer = (k7.n_2) this.target;
        for (e7.s_2 context : initializer.b.w()) {
            initializer.c.a(context, 1);
        }
        return null;
    }

    @Override
    public final double invoke(double x) {
        switch (kind) {
            case 0:
                {
                    Rgb space = (Rgb) target;
                    // x is clamped to the space's min..max before eotf is applied, so out-of-range
                    // inputs give the curve's edge values.
                    return space.eotf.invoke(kotlin.ranges.RangesKt.coerceIn(x, space.min, space.max));
                }
            default:
                {
                    TransferParameters params = (TransferParameters) target;
                    double scale = params.b;
                    double result;
                    // Piecewise curve: at or above e it is (b·x + c)^a + f, and below e it is d·x
                    // + g. With a = 2, b = 1, c = 0, d = 0.5, e = 0.5, f = g = 0, x = 0.6 gives
                    // 0.36 and x = 0.2 gives 0.1.
                    if (x >= params.e) {
                        result = Math.pow(scale * x + params.c, params.a) + params.f;
                    } else {
                        double linear = params.d * x;
                        result = params.g + linear;
                    }
                    return result;
                }
        }
    }

    @Override
    public final void onInitView(View view) {
        ImageView panel = (ImageView) view.findViewById(R.id.iv_background_panel);
        MainApplication.AppInfoProvider config = (MainApplication.AppInfoProvider) this.target;
        panel.setColorFilter(config.getBackgroundColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(config.getAppIcon());
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        // The latch is counted down whether the task succeeded or failed, so a waiting thread is
        // released in either case.
        latch.countDown();
        return null;
    }
}
