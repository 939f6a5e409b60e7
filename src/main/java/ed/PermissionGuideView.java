/*
 * Only holds the parts and settings that GuideAnimationStarter reads, and every field stays null,
 * 0 or false until the creator sets it.
 */
package ed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;

/** The tap-and-enable guide; its creator inflates the layout into it and looks up the parts. */
public class PermissionGuideView extends RelativeLayout {
    public View introView;
    public View grantView;
    public ToggleView toggleView;
    public RippleView rippleView;
    public ImageView handView;
    public float density;
    /**
     * Must be true before a GuideAnimationStarter runs, or the starter returns without animating.
     */
    public boolean animationEnabled;

    public PermissionGuideView(Context context) {
        super(context);
    }
}
