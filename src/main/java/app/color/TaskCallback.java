package app.color;
import android.content.Context;
import android.content.Intent;
import com.welvelix.common.ui.view.TitleBar;
import ora.tips.main.ui.activity.SettingsActivity;
import ora.tips.tips.ui.activity.TipsMainActivity;
public final class TaskCallback implements TitleBar.ButtonClickListener {
    public final int kind; public final Object target;
    public TaskCallback(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override public final void onClick() {
        Context context = (TipsMainActivity) this.target;
        context.startActivity(new Intent(context, SettingsActivity.class));
    }
}
