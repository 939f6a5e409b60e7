package app.tips.fragment;

import navigatoradapter.CommonNavigatorAdapter;

/**
 * Navigator adapter for the tabs, tied to the TipsFragment that created it.
 */
public final class TipsTitleAdapter extends CommonNavigatorAdapter {
    public final TipsFragment fragment;

    public TipsTitleAdapter(TipsFragment fragment) {
        this.fragment = fragment;
    }
}
