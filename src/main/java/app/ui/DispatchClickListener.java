package app.ui;
import android.view.View;
import ora.tips.tips.ui.activity.TipsMainActivity;
public final class DispatchClickListener implements View.OnClickListener {
   public final int type; public final Object target;
   public DispatchClickListener(int type, Object target) { this.type = type; this.target = target; }
   @Override public final void onClick(View p) {
      TipsMainActivity activity = (TipsMainActivity)this.target;
      activity.showFragment(activity.hiddenTipsFragment);
   }
}
