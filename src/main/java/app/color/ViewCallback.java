package app.color;
import android.content.Intent;
import com.welvelix.common.ui.view.TitleBar;
import ora.tips.hiddensettings.ui.activity.SearchActivity;
import ora.tips.tips.ui.activity.TipsMainActivity;
public final class ViewCallback implements TitleBar.ButtonClickListener {
    public final Object target;
    public ViewCallback(Object target) { this.target = target; }
    @Override public final void onClick() {
        TipsMainActivity activity = (TipsMainActivity) this.target;
        activity.startActivity(new Intent(activity, SearchActivity.class));
        activity.overridePendingTransition(0, 0);
    }
}
