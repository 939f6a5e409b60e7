/*
 * NekoLand reads the cats from NekoPrefs, sorts them with HueComparator and hands the array to
 * CatAdapter, whose rows show each cat's icon and name. The activity listens to the prefs from
 * onCreate until onDestroy, so every write to the cat store rebuilds and re-sorts the whole list.
 * The tap, long-press and delete listeners are given the adapter and the row's holder. Sharing
 * renders a bitmap here and hands it to a background thread.
 */
package com.example.easteregg.n;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.neko.ui.ActionClickListener;
import app.neko.ui.DispatchClickListener;
import app.neko.ui.DispatchRunnable;
import app.neko.ui.FoodLongClickListener;
import app.neko.ui.HueComparator;
import app.neko.ui.NekoDrawable;

import tip.skill.tech.ora.R;

/**
 * Lists the saved cats by hue. A tap on a cat renames it; a long press shows its delete and share
 * buttons. The list follows every change to the prefs.
 */
public class NekoLand extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public NekoPrefs prefs;
    public CatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_n_neko_land);
        this.prefs = new NekoPrefs(this);
        // Registration comes before the first load, and the matching unregister is in onDestroy.
        this.prefs.preferences.registerOnSharedPreferenceChangeListener(this);
        this.adapter = new CatAdapter();
        RecyclerView recycler = findViewById(R.id.holder);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(this.adapter);
        // Initial fill; after this, the list is refreshed only through onSharedPreferenceChanged.
        updateCats();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later writes from calling updateCats on a
        // destroyed activity.
        this.prefs.preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any changed key reloads everything; the key argument is not inspected.
        updateCats();
    }

    /**
     * Each call builds new NekoDrawable objects from the stored seeds and replaces the adapter's
     * array as a whole.
     */
    public final void updateCats() {
        NekoDrawable[] cats = this.prefs.getCats().toArray(new NekoDrawable[0]);
        // Sorting fixes the row order by hue, whatever order getAll's map iterates in;
        // HueComparator gets its own float[3].
        Arrays.sort(cats, new HueComparator(new float[3]));
        this.adapter.cats = cats;
        // Rebinding every row also hides any open delete and share buttons, because
        // onBindViewHolder hides them at the end.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Saves a 512 px picture of the cat off the main thread, then offers it to share.
     */
    public final void shareCat(NekoDrawable cat) {
        // 512 × 512 pixels × 4 bytes in ARGB_8888 is 1,048,576 bytes, drawn on the calling thread
        // before the new thread starts.
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        cat.draw(new Canvas(bitmap));
        // One new Thread per share; nothing tracks or joins it, so several shares can run at the
        // same time.
        new Thread(new DispatchRunnable(this, bitmap, cat.name, 0)).start();
    }

    public final class CatAdapter extends RecyclerView.Adapter<CatHolder> {
        /**
         * Lets code that holds only the adapter reach the enclosing activity.
         */
        public final NekoLand outer = NekoLand.this;
        /**
         * Starts empty, so getItemCount is 0 until the first updateCats; the array is replaced,
         * never changed in place.
         */
        public NekoDrawable[] cats = new NekoDrawable[0];

        @Override
        public int getItemCount() {
            return this.cats.length;
        }

        @Override
        public CatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.android_n_cat_view, parent, false));
        }

        @Override
        public void onBindViewHolder(final CatHolder holder, int position) {
            final NekoDrawable cat = this.cats[position];
            // The icon is rendered square at the platform's app icon size in pixels.
            int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
            holder.imageView.setImageIcon(cat.createIcon(size, size));
            holder.textView.setText(cat.name);
            // Listeners are created again on every bind so that they capture this holder; a
            // recycled row drops the previous cat's listeners.
            holder.imageView.setOnClickListener(new DispatchClickListener(this, 0, holder));
            holder.itemView.setOnLongClickListener(new FoodLongClickListener(this, holder));
            // The position is captured at bind time; any change to the store rebinds all rows, so
            // it is refreshed then.
            holder.delete.setOnClickListener(new ActionClickListener(position, 0, this, holder));
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setActionsVisible(holder, false);
                    shareCat(cat);
                }
            });
            // Every bind ends with the actions hidden, so a recycled row never shows another cat's
            // delete and share buttons.
            setActionsVisible(holder, false);
        }

        public final void setActionsVisible(CatHolder holder, boolean visible) {
            // INVISIBLE rather than GONE keeps the row the same size when the buttons toggle.
            holder.contextGroup.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Looks up the row's views once, at creation; an id missing from android_n_cat_view leaves
     * that field null.
     */
    public static final class CatHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView textView;
        public final View contextGroup;
        public final View delete;
        public final View share;

        public CatHolder(View view) {
            super(view);
            this.imageView = view.findViewById(android.R.id.icon);
            this.textView = view.findViewById(android.R.id.title);
            this.contextGroup = view.findViewById(R.id.contextGroup);
            this.delete = view.findViewById(R.id.delete);
            this.share = view.findViewById(R.id.share);
        }
    }
}
