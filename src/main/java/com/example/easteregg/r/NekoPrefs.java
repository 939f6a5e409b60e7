/*
 * Keeps the collected cats in a private SharedPreferences file. addCat and removeCat each write
 * one entry keyed by seed, and getCats rebuilds a CatDrawable from every key with the cat prefix.
 * Every write goes through apply, so a listening NekoLand reloads its list.
 */
package com.example.easteregg.r;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

import app.easteregg.CatDrawable;

/**
 * The collected cats: each is stored under "cat:" plus its seed, with its name as the value.
 */
public final class NekoPrefs {
    public final Context context;
    public final SharedPreferences preferences;

    public NekoPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("android_r_cats", Context.MODE_PRIVATE);
    }

    public final void addCat(CatDrawable cat) {
        // Adding a seed that is already stored overwrites its name, so each seed appears at most
        // once.
        this.preferences.edit().putString("cat:" + cat.seed, cat.name).apply();
    }

    public final void removeCat(CatDrawable cat) {
        // Removing a seed that is not stored changes nothing.
        this.preferences.edit().remove("cat:" + cat.seed).apply();
    }

    public final ArrayList<CatDrawable> getCats() {
        ArrayList<CatDrawable> cats = new ArrayList<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("cat:")) {
                // substring(4) drops the four-character "cat:" prefix, e.g. "cat:12345" gives seed
                // 12345; a suffix that is not a number makes parseLong throw.
                CatDrawable cat = new CatDrawable(this.context, Long.parseLong(key.substring(4)));
                cat.name = String.valueOf(entry.getValue());
                cats.add(cat);
            }
        }
        return cats;
    }
}
