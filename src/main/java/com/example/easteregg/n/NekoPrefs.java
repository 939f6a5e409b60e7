/*
 * Keeps cats in a private SharedPreferences file. saveCat writes one string entry per seed, and
 * getCats rebuilds a NekoDrawable from every entry whose key has the cat prefix, skipping all
 * other keys.
 */
package com.example.easteregg.n;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

import app.neko.ui.NekoDrawable;

/**
 * The saved cats: each is stored under "cat:" plus its seed, with its name as the value.
 */
public final class NekoPrefs {
    public final Context context;
    public final SharedPreferences preferences;

    public NekoPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("android_n_cats", Context.MODE_PRIVATE);
    }

    public final void saveCat(NekoDrawable cat) {
        // apply writes in the background. Saving a seed that is already stored overwrites its
        // name, so each seed appears at most once.
        this.preferences.edit().putString("cat:" + cat.seed, cat.name).apply();
    }

    public final ArrayList<NekoDrawable> getCats() {
        ArrayList<NekoDrawable> cats = new ArrayList<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("cat:")) {
                // substring(4) drops the four-character "cat:" prefix, e.g. "cat:12345" gives seed
                // 12345; a suffix that is not a number makes parseLong throw.
                NekoDrawable cat = new NekoDrawable(this.context, Long.parseLong(key.substring(4)));
                cat.name = String.valueOf(entry.getValue());
                cats.add(cat);
            }
        }
        return cats;
    }
}
