/*
 * Lists the tips of one category, read from the tip_category argument. Category 3 gets
 * CleanTipsListAdapter for clean guides and every other category gets TipsListAdapter, with this
 * fragment as the adapter's listener. The presenter's loadTips runs once the activity is created,
 * and showTips and showCleanGuides each fill their own adapter. A tap opens CleanGuideActivity or
 * CommonTipActivity for a result.
 */
package app.tips.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import java.util.ArrayList;

import app.core.Logger;

import fragment.MvpFragment;

import ora.tips.tips.ui.activity.CleanGuideActivity;
import ora.tips.tips.ui.activity.CommonTipActivity;
import ora.tips.tips.ui.presenter.TipsListPresenter;

import ui.callbacks.RegisterCallback;

import tip.skill.tech.ora.R;

import tipsadapter.CleanTipsListAdapter;
import tipsadapter.TipsListAdapter;

import contract.TipsListContract;
import contract.TipsListView;

import model.CleanGuide;
import model.CommonTip;

@RegisterCallback(TipsListPresenter.class)
public class TipsListFragment
    extends MvpFragment<TipsListContract> implements
        TipsListView, CleanTipsListAdapter.CleanTipsListener, TipsListAdapter.TipsListener {

    public static final Logger LOG = new Logger("TipsListFragment");

    public ThinkRecyclerView recyclerView;

    public TipsListAdapter tipsListAdapter;
    public CleanTipsListAdapter cleanTipsAdapter;

    /**
     * Stays 0 without arguments; 3 selects the clean-guide list.
     */
    public int tipCategory;

    public TipsListFragment() {
        this.tipCategory = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        final Bundle args = getArguments();
        if (args != null) {
            // Read in onCreateView, so every new view uses the current arguments.
            this.tipCategory = args.getInt("tip_category");
        }

        View view = inflater.inflate(R.layout.fragment_tips_list, container, false);

        this.recyclerView = (ThinkRecyclerView) view.findViewById(R.id.rv_tips_list);
        // 通知RecyclerView，我们每个Item的尺寸是固定的，这样在内容改变的时候不必执行昂贵的测量
        this.recyclerView.setHasFixedSize(true);
        getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL; false means the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));

        RecyclerView.Adapter adapter;

        // Only one adapter is created and the other field stays null; showTips and showCleanGuides
        // use that null to drop data of the other kind.
        if (this.tipCategory == 3) {
            this.cleanTipsAdapter = new CleanTipsListAdapter();
            adapter = this.cleanTipsAdapter;
            this.cleanTipsAdapter.listener = this;
        } else {
            this.tipsListAdapter = new TipsListAdapter();
            adapter = this.tipsListAdapter;
            this.tipsListAdapter.listener = this;
        }

        this.recyclerView.setAdapter(adapter);

        return view;

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so the adapters exist before tips are requested.
        presenterDelegate.getPresenter().loadTips();
    }

    /**
     * Clean guides send only their index, with no category extra.
     */
    public final void onTipClick(final int tipIndexInCategory, final CleanGuide tip) {
        String logMessage = "click: " + tip.title;

        LOG.debug(logMessage);

        final ComponentActivity requestContext = getActivity();

        Intent intent = new Intent(requestContext, CleanGuideActivity.class);
        intent.putExtra("key_tip_index_in_category", tipIndexInCategory);
        // Started from the activity, so the result with this request code reaches the activity's
        // onActivityResult, not this fragment.
        requestContext.startActivityForResult(intent, 270849);
    }

    /**
     * Opens the tip at its index within this fragment's category. The result goes to the hosting
     * activity, like the clean guides'.
     */
    @Override
    public final void onTipClick(final int tipIndexInCategory, final CommonTip tip) {
        LOG.debug("click: " + tip.title);

        final ComponentActivity requestContext = getActivity();
        Intent intent = new Intent(requestContext, CommonTipActivity.class);
        intent.putExtra("key_tip_category", this.tipCategory);
        intent.putExtra("key_tip_index_in_category", tipIndexInCategory);
        requestContext.startActivityForResult(intent, 270849);
    }

    @Override
    public final int getType() {
        // Exposes the category read from the arguments.
        return this.tipCategory;
    }

    @Override
    public final void showTips(ArrayList tips) {
        // Null when this fragment shows clean guides; the tips are then logged and ignored.
        if (this.tipsListAdapter == null) {
            LOG.error("mTipsListAdapter is null", null);
            return;
        }
        // The list is copied, so later changes to the caller's list don't reach the adapter.
        this.tipsListAdapter.items = new ArrayList<>(tips);
    }

    @Override
    public final void showCleanGuides(ArrayList tips) {
        if (this.cleanTipsAdapter == null) {
            LOG.error("mCleanTipsListAdapter is null", null);
            return;
        }
        this.cleanTipsAdapter.items = new ArrayList<>(tips);
    }
}
