/*
 * One click handler serves two roles, chosen by the action code given at construction: action 0
 * removes a search-history entry, and any other value checks text typed into a dialog. The three
 * Object fields hold different things for each role, and onClick casts them to match: for 0 they
 * are the history adapter, the query string and its view holder; otherwise they are the dialog
 * fragment, the edit text and the alert dialog. History removal is handed to a shared background
 * executor as a task. The input check hashes the text and, on a match, sets a preference flag and
 * opens another screen.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.core.ThreadPools;

import encoding.HexEncoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ora.tips.hiddensettings.ui.presenter.SearchPresenter;
import ora.tips.main.ui.activity.AboutActivity;
import ora.tips.main.ui.activity.DeveloperActivity;

import tasks.RemoveHistoryTask;

import tip.skill.tech.ora.R;

import utils.EncodeUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object view, payload;
    public final Object datum;

    /**
     * Arguments come in the order view, datum, payload, action. Callers must pass objects whose
     * runtime types match the casts in onClick for the chosen action, or a ClassCastException is
     * thrown on click.
     */
    public ActionClickListener(Object view, Object datum, Object payload, int action) {
        this.action = action;
        this.view = view;
        this.datum = datum;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            //search history
            case 0: {
                SearchHistoryAdapter adapter = (SearchHistoryAdapter) view;
                String query = (String) datum;
                SearchHistoryAdapter.HistoryViewHolder viewHolder = (SearchHistoryAdapter.HistoryViewHolder) payload;
                //remove history
                SearchHistoryAdapter.OnHistoryActionListener listener = adapter.listener;
                // The position is read at click time, not bind time, so the task gets the holder's
                // current place even after earlier rows were removed. It is
                // RecyclerView.NO_POSITION when the holder is no longer bound.
                int post = viewHolder.getAbsoluteAdapterPosition();
                // The adapter's listener must really be a SearchPresenter for this cast to
                // succeed.
                SearchPresenter presenter = (SearchPresenter) listener;
                // Removal runs off the UI thread. The task receives everything it needs to update
                // both the stored history and the adapter.
                ThreadPools.executor.execute(new RemoveHistoryTask(presenter, query, adapter, post));
                return;
            }
            //developer door
            default: {
                Fragment fragment = (AboutActivity.TextInputDialog) view;
                MaterialEditText editText = (MaterialEditText) datum;
                AlertDialog dialog = (AlertDialog) payload;
                String input = editText.getText().toString();
                // Empty input, like a hash that does not match, falls through to the shake
                // animation below.
                if (!TextUtils.isEmpty(input)) {
                    // SHA-1 digest followed by MD5 digest, both hex encoded
                    String hash;
                    if (input != null) {
                        // The variable records which digest was being requested, so the log
                        // message names the algorithm that was missing.
                        String algorithm = null;
                        try {
                            // getBytes() uses the platform default charset, which is UTF-8 on
                            // Android, so both digests cover the same bytes.
                            byte[] bytes = input.getBytes();
                            algorithm = "SHA-1";
                            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
                            algorithm = "MD5";
                            byte[] md5 = MessageDigest.getInstance("MD5").digest(bytes);
                            // A 20-byte SHA-1 digest gives 40 hex characters and a 16-byte MD5
                            // digest gives 32, so the string compared below is 72 characters long.
                            hash = HexEncoder.encode(sha1) + HexEncoder.encode(md5);
                        } catch (NoSuchAlgorithmException e) {
                            EncodeUtils.logger.error("Failed to encode string because of missing algorithm: " + algorithm, null);
                            hash = null;
                        }
                    } else {
                        hash = null;
                    }
                    // String.equals is case-sensitive, so a match also depends on HexEncoder's
                    // letter case agreeing with the constant.
                    if (hash.equals("D2145DBF69B4138D5909B1339BE6DEB3CB984DD881E5730A9597D6668436216208411595")) {
                        SharedPreferences preferences = fragment.requireActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        if (preferences == null) {
                            editor = null;
                        } else {
                            editor = preferences.edit();
                        }
                        if (editor != null) {
                            // The flag goes into the private "main" preferences file. apply()
                            // writes it to disk asynchronously.
                            editor.putBoolean("developer_door_opened", true);
                            editor.apply();
                        }
                        // Every requireActivity() call happens before finish(), while the fragment
                        // is still attached. Finishing the host last removes it from the back
                        // stack, so Back does not return to it.
                        Intent open = new Intent(fragment.requireActivity(), DeveloperActivity.class);
                        fragment.startActivity(open);
                        dialog.dismiss();
                        fragment.requireActivity().finish();
                        return;
                    }
                }
                //input error
                editText.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.shake));
                return;
            }
        }
    }
}
