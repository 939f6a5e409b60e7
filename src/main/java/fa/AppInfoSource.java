/*
 * Subclasses must supply all three values, because this class holds no state and gives no
 * defaults.
 */
package fa;

import android.graphics.drawable.Drawable;

/**
 * Supplies the app name, icon and background colour that the permission guides show.
 */
public abstract class AppInfoSource {
    public abstract String getAppName();

    public abstract Drawable getAppIcon();

    public abstract int getBackgroundColor();
}
