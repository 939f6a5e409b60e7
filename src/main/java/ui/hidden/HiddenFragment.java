/*
 * Lists hidden settings as expandable groups under a pinned group header. The presenter pushes
 * data through showHiddenItems, which builds a new adapter and sticky header on each call.
 * onSaveInstanceState stores the first visible row, its offset and the presenter's expanded
 * indices. onViewStateRestored asks the presenter to refresh, then replays the expansion and the
 * scroll. showError shows a presenter message as a short toast.
 */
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
import contract.HiddenPresenterContract;
import app.expandable.ExpandableGroup;
import app.expandable.ExpandableListPosition;
import fragment.MvpFragment;
import handlers.HeaderClickListener;
import ui.callbacks.RegisterCallback;
import ora.tips.hiddensettings.ui.presenter.HiddenPresenter;
import app.util.EmojiEditTextDelegate;
import model.SettingEntry;
import state.SelectionState;
import stickyheader.StickyDataObserver;
import stickyheader.StickyHeader;
import stickyheader.StickyScrollListener;
import tip.skill.tech.ora.R;

@RegisterCallback(HiddenPresenter.class)
public class HiddenFragment extends MvpFragment<HiddenPresenterContract> implements HiddenView {
    public SettingsGroupAdapter adapter;
    public ThinkRecyclerView recyclerView;
    public ViewGroup stickyHeaderContainer;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Without a layout manager nothing is saved, so a later restore finds no expandPositions
        // and neither expands groups nor scrolls.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            // On an empty list this is RecyclerView.NO_POSITION, which is -1, so the view lookup
            // finds nothing and the offset saved is 0.
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstView = linearLayoutManager.findViewByPosition(firstPosition);
            bundle.putInt("firstVisibleViewPosition", firstPosition);
            bundle.putInt("firstVisibleViewOffset", firstView != null ? firstView.getTop() : 0);
            bundle.putIntArray("expandPositions", presenterDelegate.getPresenter().getHiddenIndices());
        }
    }

    @Override
    public final void showError(String str) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_hidden, viewGroup, false);
        this.recyclerView = (ThinkRecyclerView) view.findViewById(R.id.rv_hidden_list);
        this.stickyHeaderContainer = (ViewGroup) view.findViewById(R.id.v_sticky_header_container);
        return view;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Refresh runs first. The loop below reads this.adapter, which only showHiddenItems sets,
        // so the groups must already be shown when the loop runs.
        presenterDelegate.getPresenter().refresh();
        if (bundle != null) {
            int firstPosition = bundle.getInt("firstVisibleViewPosition");
            int firstOffset = bundle.getInt("firstVisibleViewOffset");
            int[] intArray = bundle.getIntArray("expandPositions");
            if (intArray != null) {
                // Each saved index is mapped to a group position and toggled. An expanded group is
                // unselected and a collapsed one is selected, so each restored index flips that
                // group's current state.
                for (int expandPosition : intArray) {
                    EmojiEditTextDelegate selectionController = this.adapter.controller;
                    ExpandableListPosition position = ((SelectionState) selectionController.secondary).getPosition(expandPosition);
                    if (((SelectionState) selectionController.secondary).expanded[position.groupPos]) {
                        selectionController.unselectItem(position);
                    } else {
                        selectionController.selectItem(position);
                    }
                }
                // Scroll is restored only inside the expandPositions branch, after expansion has
                // changed the rows, so the saved row and offset apply to the expanded layout.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(firstPosition, firstOffset);
                }
            }
        }
    }

    @Override
    public final void showHiddenItems(List<ExpandableGroup<SettingEntry>> list) {
        // Data that arrives before onCreateView has bound the list is dropped.
        if (this.recyclerView != null) {
            SettingsGroupAdapter settingsGroupAdapter = new SettingsGroupAdapter(requireContext(), list);
            this.adapter = settingsGroupAdapter;
            this.recyclerView.setAdapter(settingsGroupAdapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            ViewGroup anchorView = this.stickyHeaderContainer;
            ThinkRecyclerView recycler = this.recyclerView;
            SettingsGroupAdapter currentAdapter = this.adapter;
            StickyHeader stickyHeader = new StickyHeader<>(anchorView, recycler, currentAdapter);
            Context context = recycler.getContext();
            FrameLayout layout = new FrameLayout(context);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The header frame is pushed down by the list's top padding, so it starts where the
            // first row starts.
            params.setMargins(0, recycler.getPaddingTop(), 0, 0);
            layout.setLayoutParams(params);
            anchorView.addView(layout);
            // The adapter creates the header holder inside the new frame. StickyHeader keeps that
            // holder as header, and its view is shown in the frame.
            layout.addView((stickyHeader.header = (SettingsGroupAdapter.HeaderViewHolder) currentAdapter.createHeader(layout)).itemView);
            stickyHeader.header.itemView.setOnClickListener(new HeaderClickListener(4, stickyHeader));
            // The scroll listener and data observer let StickyHeader update the pinned header as
            // the list scrolls or its data changes.
            recycler.addOnScrollListener(new StickyScrollListener(stickyHeader));
            currentAdapter.registerAdapterDataObserver(new StickyDataObserver(stickyHeader));
            // The presenter is cast to HiddenPresenter, so any other presenter type throws
            // ClassCastException here.
            this.adapter.listener = (HiddenPresenter) presenterDelegate.getPresenter();
            this.adapter.callback = new NoOpCallback();
        }
    }
}
