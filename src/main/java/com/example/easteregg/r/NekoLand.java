/*
 * NekoLand loads the cats from NekoPrefs, sorts them by hue and hands the list to CatAdapter. It
 * listens to the prefs from onCreate until onDestroy, so renames, deletions and cats added
 * elsewhere, such as by NekoService.findCat, all reach the screen through one reload path. Row
 * listeners call renameCat, deleteCat and shareCat on the activity. A rename goes through a dialog
 * whose OK button is handled by NameDialogListener.
 */
package com.example.easteregg.r;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.easteregg.CatDrawable;
import app.easteregg.DismissReenabler;
import app.easteregg.EggResources;
import app.easteregg.HueComparator;
import app.easteregg.NameDialogListener;
import app.easteregg.TaskRunnable;

import tip.skill.tech.ora.R;

/**
 * Lists the collected cats by hue. A tap on a cat renames it; a long press shows its delete and
 * share buttons. The list follows every change to the prefs.
 */
public class NekoLand extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public NekoPrefs prefs;
    public CatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the android_n layout, whose RecyclerView must have the id holder.
        setContentView(R.layout.android_n_neko_land);
        this.prefs = new NekoPrefs(this);
        // Registered before the first load; unregistered in onDestroy.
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
        // Unregistering before super.onDestroy stops later writes from reaching a destroyed
        // activity.
        this.prefs.preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any changed key reloads and re-sorts everything; the key argument is not inspected.
        updateCats();
    }

    public final void updateCats() {
        List<CatDrawable> cats = this.prefs.getCats();
        // getCats returns a new ArrayList, so sorting it in place touches nothing shared;
        // HueComparator gets its own float[3].
        Collections.sort(cats, new HueComparator(new float[3]));
        this.adapter.cats = cats;
        // Rebinding every row also hides any open action buttons, because onBindViewHolder hides
        // them.
        this.adapter.notifyDataSetChanged();
    }

    public final void renameCat(CatDrawable cat) {
        // The dialog and its field are inflated through a light Material dialog theme, so they
        // follow that theme rather than the activity's.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        // Inflated with no parent because the dialog supplies the container; the root's layout
        // params are ignored.
        View editView = LayoutInflater.from(wrapper).inflate(R.layout.android_n_edit_text, null);
        EditText text = editView.findViewById(android.R.id.edit);
        text.setText(cat.name);
        // Puts the cursor after the current name, e.g. at 6 for a six-letter name.
        text.setSelection(cat.name.length());
        int size = wrapper.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        // Nothing is saved here; NameDialogListener receives the field, the cat and the wrapper
        // and handles OK. loadDrawable turns the icon into a drawable on the calling thread.
        new AlertDialog.Builder(wrapper).setTitle(" ").setIcon(cat.createIcon(size, size).loadDrawable(this)).setView(editView)
                .setPositiveButton(android.R.string.ok, new NameDialogListener(this, text, cat, wrapper)).show();
    }

    /**
     * Asks before forgetting the cat. The button stays unclickable while the dialog is up.
     */
    public final void deleteCat(View view, final CatDrawable cat) {
        // The view goes to DismissReenabler, the dialog's dismiss listener, and dismissal follows
        // OK, cancel and Back alike.
        view.setClickable(false);
        new AlertDialog.Builder(this).setTitle(getString(R.string.r_confirm_delete, cat.name))
                .setOnDismissListener(new DismissReenabler(view)).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the pref entry is removed; the change listener then reloads and the
                        // row disappears. The cat is matched by seed alone.
                        prefs.removeCat(cat);
                    }
                }).show();
    }

    /**
     * Saves a 512 px picture of the cat off the main thread, then offers it to share.
     */
    public final void shareCat(CatDrawable cat) {
        // 512 × 512 pixels × 4 bytes in ARGB_8888 is 1,048,576 bytes, drawn on the calling thread.
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        cat.draw(new Canvas(bitmap));
        // The saving work runs on the shared EggResources executor, not on the calling thread.
        EggResources.executor.execute(new TaskRunnable(this, bitmap, cat.name, 0));
    }

    public final class CatAdapter extends RecyclerView.Adapter<CatHolder> {
        /**
         * Starts as the immutable empty list and is replaced by updateCats, never changed in
         * place.
         */
        public List<CatDrawable> cats = Collections.emptyList();

        @Override
        public int getItemCount() {
            return this.cats.size();
        }

        @Override
        public CatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.android_n_cat_view, parent, false));
        }

        @Override
        public void onBindViewHolder(final CatHolder holder, int position) {
            final CatDrawable cat = this.cats.get(position);
            int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
            holder.imageView.setImageIcon(cat.createIcon(size, size));
            holder.textView.setText(cat.name);
            // Hidden at the start of every bind, so a recycled row never keeps another cat's
            // buttons open.
            holder.contextGroup.setVisibility(View.INVISIBLE);
            // The listeners capture this row's final cat and holder, so each bind installs new
            // ones tied to this row.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    renameCat(cat);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.contextGroup.setVisibility(View.VISIBLE);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The buttons are hidden before the dialog opens, so the row is closed again
                    // whether the delete is confirmed or cancelled.
                    holder.contextGroup.setVisibility(View.INVISIBLE);
                    deleteCat(view, cat);
                }
            });
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The buttons are hidden before sharing starts.
                    holder.contextGroup.setVisibility(View.INVISIBLE);
                    shareCat(cat);
                }
            });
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
