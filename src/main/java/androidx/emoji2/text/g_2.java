package androidx.emoji2.text;

import java.util.List;

import adapter.SearchHistoryAdapter;
import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

/**
 * A main-thread runnable whose action is picked by kind; target, text and value are cast per kind.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final String text;
    public final Object value;
    public final int kind;

    public g_2(Object target, String text, Object value, int kind) {
        this.target = target;
        this.text = text;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // A query was stored in the history: it heads the shown history list, once.
                SearchPresenter presenter = (SearchPresenter) target;
                SearchHistoryAdapter adapter = (SearchHistoryAdapter) value;
                List<String> history = adapter.history;
                if (history == null || text == null) {
                    return;
                }
                history.remove(text);
                history.add(0, text);
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
