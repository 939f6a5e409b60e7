/*
 * Returns a per-install identifier kept under key dcid in the private dc_analysis preferences,
 * creating a random UUID on first use.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider {
    public static String getOrCreateDeviceId(Application app) {
        SharedPreferences sp = app.getSharedPreferences("dc_analysis", Context.MODE_PRIVATE);
        String id = (sp == null) ? null : sp.getString("dcid", null);

        if (TextUtils.isEmpty(id)) {
            // Rechecks under the class lock so two threads racing on first use store and return
            // one UUID; an empty stored value counts as missing and is replaced.
            synchronized (DeviceIdProvider.class) {
                SharedPreferences sp2 = app.getSharedPreferences("dc_analysis", Context.MODE_PRIVATE);
                id = (sp2 == null) ? null : sp2.getString("dcid", null);
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString();
                    SharedPreferences sp3 = app.getSharedPreferences("dc_analysis", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = (sp3 == null) ? null : sp3.edit();
                    if (editor != null) {
                        editor.putString("dcid", id);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();
                    }
                }
            }
        }
        return id;
    }
}
