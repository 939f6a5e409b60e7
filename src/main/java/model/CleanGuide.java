/*
 * Immutable data for a cleaning guide. icon, title and each step's text are resource ids, and
 * pages is a raw list, stored as given and not copied, whose elements are read back by cast in
 * display order.
 */
package model;

import java.util.ArrayList;

/**
 * A clean guide: icon and title resources and its ordered steps (CleanGuideStep).
 */
public final class CleanGuide {
    public final int icon;
    public final int title;
    public final ArrayList pages;

    public CleanGuide(int icon, int title, ArrayList pages) {
        this.icon = icon;
        this.title = title;
        this.pages = pages;
    }

    /**
     * One step: the image file name under clean_step_images/<lang>/ and the step text resource.
     */
    public static final class CleanGuideStep {
        public final String imageName;
        public final int text;

        public CleanGuideStep(String imageName, int text) {
            this.imageName = imageName;
            this.text = text;
        }
    }
}
