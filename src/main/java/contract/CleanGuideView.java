/*
 * A view in the MvpView sense that receives one CleanGuide to render.
 */
package contract;

import model.CleanGuide;
import view.MvpView;

/**
 * The clean-guide screen: shows one guide's steps.
 */
public interface CleanGuideView extends MvpView {
    void showTip(CleanGuide tip);
}
