/*
 * One click listener class is reused across several screens. The type given at construction picks
 * the action and the class that target is cast to, so each type must be paired with a target of
 * that class or onClick throws ClassCastException. Types without a case, including 1, fall to the
 * default branch.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import ora.tips.appenable.AppEnableActivity;
import ora.tips.appenable.AppEnableRequestAutoCloseActivity;
import ora.tips.main.ui.activity.AboutActivity;
import ora.tips.main.ui.activity.ChooseLanguageActivity;
import ora.tips.tips.ui.activity.CleanGuideActivity;
import ora.tips.tips.ui.activity.TipsMainActivity;

import qg.RateStarsDialog;

import kd.AnalyticsTracker;

public final class DispatchClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   public DispatchClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View p) {
      switch (this.type) {
         case 0:
            ((FlexibleUpdateByGpDialogActivity)this.target).finish();
            break;
         case 2:
            ((Runnable)this.target).run();
            break;
         // Opens the auto-close request screen with the target's package in the "target_package"
         // extra, then logs the fix-button click event.
         case 3: {
            AppEnableActivity activity = (AppEnableActivity)this.target;
            String targetPackage = activity.targetPackage;
            Intent intent = new Intent(activity, AppEnableRequestAutoCloseActivity.class);
            intent.putExtra("target_package", targetPackage);
            activity.startActivity(intent);
            AnalyticsTracker.getInstance().logEvent("CLK_AppEnableFixButton", null);
            break;
         }
         case 4:
            ((AboutActivity)this.target).finish();
            break;
         case 5:
            ((ChooseLanguageActivity)this.target).finish();
            break;
         case 6: {
            RateStarsDialog dialog = (RateStarsDialog)this.target;
            // Submits whatever rating the dialog holds at click time.
            dialog.submitRating(dialog.currentRating);
            break;
         }
         case 7: {
            CleanGuideActivity activity = (CleanGuideActivity)this.target;
            int count = activity.pagerAdapter.getItemCount();
            int currentItem = activity.viewPager.getCurrentItem();
            // Advances one page unless already on the last. With 3 pages, index 1 moves to 2,
            // while index 2 only logs "last item".
            if (currentItem < count - 1) {
               ViewPager2 viewPager = activity.viewPager;
               currentItem++;
               viewPager.setCurrentItem(currentItem);
            } else {
               CleanGuideActivity.logger.debug("last item");
            }
            break;
         }
         default: {
            TipsMainActivity activity = (TipsMainActivity)this.target;
            // The hidden-settings tab of the main screen.
            activity.showFragment(activity.hiddenTipsFragment);
         }
      }

   }
}
