/*
 * One click listener class is shared among several screens and widgets. The constructor's type
 * chooses the action and how target is cast, so a mismatched pair throws ClassCastException on
 * click. Types without a case, including 1, run the default branch, which expects a
 * CommonTipActivity.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.welvelix.common.ui.view.TitleBar;

import adapter.SearchHistoryAdapter;

import listitems.ThinkListItemView;

import base.BaseActivity;

import ora.tips.appenable.AppEnableGuideDialogActivity;
import ora.tips.main.ui.activity.PrivacyActivity;
import ora.tips.tips.ui.activity.CommonTipActivity;

import qg.RateStarsDialog;

import contract.CommonTipContract;

import app.util.AppUtils;

public final class ViewClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   public ViewClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View p) {
      switch (this.type) {
      case 0: {
         Fragment fragment = (FlexibleUpdateByGpDialogActivity.UpdateByGpDialogFragment)this.target;
         // Asks the app update manager to install an already downloaded flexible update; the
         // manager is built once from the application context.
         AppUtils.getAppUpdateManager(fragment.requireContext()).completeUpdate();
         break;
      }
      case 2:
         ((RuntimePermissionRequestActivity)this.target).finish();
         break;
      case 3: {
         ThinkListItemView item = (ThinkListItemView)this.target;
         // The item's listener may be unset, so the click is forwarded with the item's position
         // and id only when a listener exists.
         ThinkListItemView.OnItemClickListener listener = item.clickListener;
         if (listener != null) {
            listener.onItemClick(item.getPosition(), item.getId());
         }
         break;
      }
      case 4:
         ((TitleBar)this.target).setTitleMode(TitleBar.TitleMode.View);
         break;
      case 5:
         ((AppEnableGuideDialogActivity)this.target).finish();
         break;
      case 6:
         ((SearchHistoryAdapter.HistoryViewHolder)this.target).enterView.callOnClick();
         break;
      case 7:
         ((PrivacyActivity)this.target).finish();
         break;
      case 8: {
         RateStarsDialog dialog = (RateStarsDialog)this.target;
         FragmentActivity activity = dialog.getActivity();
         // The dialog is dismissed only when dialog.getActivity() returns non-null.
         if (activity != null) {
            dialog.dismissSafely(activity);
         }
         break;
      }
      default: {
         BaseActivity activity = (CommonTipActivity)this.target;
         CommonTipActivity.logger.debug("==> load previous tip");
         ((CommonTipContract)activity.presenterDelegate.getPresenter()).previousTip();
      }
      }

   }
}
