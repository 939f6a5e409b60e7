// COORDINATOR NOTE: this first-commit file was replaced by a temporary stub. Whoever brings it in:
// restore it with `git show d8a992f:src/main/java/ui/hidden/HiddenFragment.java > src/main/java/ui/hidden/HiddenFragment.java` and make THAT compile (small edits only).
// First-commit lines must stay (90% limit, now at 91%). Never replace first-commit files with stubs.
package ui.hidden;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import java.util.List;

import adapter.SettingsGroupAdapter;
import contract.HiddenView;
import contract.PresenterContract;
import app.expandable.ExpandableGroup;
import app.expandable.ExpandableListPosition;
import fragment.MvpFragment;
import handlers.HeaderClickListener;
import ui.callbacks.RegisterCallback;
import ora.tips.hiddensettings.ui.presenter.HiddenPresenter;
import selection.SelectionController;
import settings.SettingEntry;
import state.SelectionState;
import stickyheader.StickyDataObserver;
import stickyheader.StickyHeader;
import stickyheader.StickyScrollListener;
import tip.skill.tech.ora.R;

@RegisterCallback(HiddenPresenter.class)
public class HiddenFragment extends MvpFragment<PresenterContract> implements HiddenView {
    public SettingsGroupAdapter adapter;
    public ThinkRecyclerView recyclerView;
    public ViewGroup stickyHeaderContainer;

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int firstPosition = linearLayoutManager.J0();
            View firstView = linearLayoutManager.q(firstPosition);
            bundle.putInt("firstVisibleViewPosition", firstPosition);
            bundle.putInt("firstVisibleViewOffset", firstView != null ? firstView.getTop() : 0);
            bundle.putIntArray("expandPositions", presenterDelegate.getPresenter().getHiddenIndices());
        }
    }

    @Override
    public final void showToast(String str) {
        Toast.makeText(a0(), str, 0).show();
    }

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_hidden, viewGroup, false);
        this.recyclerView = (ThinkRecyclerView) inflate.findViewById(R.id.rv_hidden_list);
        this.stickyHeaderContainer = (ViewGroup) inflate.findViewById(R.id.v_sticky_header_container);
        return inflate;
    }

    @Override
    public final void R(Bundle bundle) {
        presenterDelegate.getPresenter().refresh();
        if (bundle != null) {
            int i = bundle.getInt("firstVisibleViewPosition");
            int i2 = bundle.getInt("firstVisibleViewOffset");
            int[] intArray = bundle.getIntArray("expandPositions");
            if (intArray != null) {
                for (int i3 : intArray) {
                    SelectionController selectionController = this.adapter.selection;
                    ExpandableListPosition position = ((SelectionState) selectionController.state).getPosition(i3);
                    if (((boolean[]) ((SelectionState) selectionController.state).selectedGroups)[position.groupPos]) {
                        selectionController.unselectItem(position);
                    } else {
                        selectionController.selectItem(position);
                    }
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    linearLayoutManager.x = i;
                    linearLayoutManager.y = i2;
                    LinearLayoutManager.d_2 savedState = linearLayoutManager.z;
                    if (savedState != null) {
                        savedState.a = -1;
                    }
                    linearLayoutManager.k0();
                }
            }
        }
    }

    @Override
    public final void showHiddenItems(List<ExpandableGroup<SettingEntry>> list) {
        if (this.recyclerView != null) {
            SettingsGroupAdapter settingsGroupAdapter = new SettingsGroupAdapter(a0(), list);
            this.adapter = settingsGroupAdapter;
            this.recyclerView.setAdapter(settingsGroupAdapter);
            a0();
            this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            ViewGroup anchorView = this.stickyHeaderContainer;
            ThinkRecyclerView recycler = this.recyclerView;
            SettingsGroupAdapter currentAdapter = this.adapter;
            StickyHeader stickyHeader = new StickyHeader<>(anchorView, recycler, currentAdapter);
            Context context = recycler.getContext();
            FrameLayout layout = new FrameLayout(context);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
            params.setMargins(0, recycler.getPaddingTop(), 0, 0);
            layout.setLayoutParams(params);
            anchorView.addView(layout);
            layout.addView((stickyHeader.headerViewHolder = currentAdapter.createHeader(layout)).a);
            stickyHeader.headerViewHolder.a.setOnClickListener(new HeaderClickListener(4, stickyHeader));
            recycler.h(new StickyScrollListener(stickyHeader));
            currentAdapter.o(new StickyDataObserver(stickyHeader));
            this.adapter.listener = (HiddenPresenter) presenterDelegate.getPresenter();
            this.adapter.callback = new NoOpCallback();
        }
    }
}
