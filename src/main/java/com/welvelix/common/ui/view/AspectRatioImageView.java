/*
 * Image view that, when both ratio attributes are positive, measures itself to that
 * width-to-height ratio inside the offered size; otherwise, or when neither size is offered, it
 * measures like a plain image view.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import stickyheader.ResourceIds;

public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context, AttributeSet attr) {
        super(context, attr);

        if (attr != null) {
            TypedArray attrArray = context.obtainStyledAttributes(attr,
                ResourceIds.aspectRatioImageViewAttrs);
            // Index 1 gives the width part and index 0 the height part; a missing value stays 0,
            // which turns the ratio off.
            ratioWidth = attrArray.getInteger(1, 0);
            ratioHeight = attrArray.getInteger(0, 0);
            attrArray.recycle();
        }
    }

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] measureSizes;
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            measureSizes = new int[]{widthMeasureSpec, heightMeasureSpec};
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            if (width > 0 || height > 0) {
                int widthCalculate;
                int heightCalculate = width * ratioHeight / ratioWidth;
                // Width wins if it is set and the height it implies fits. With 16:9 and an offered
                // width of 320: with no height the result is 320 by 180; with an offered height of
                // 100, below 180, the else branch gives height 100 and width 100 * 16 / 9 = 177,
                // truncated by integer division.
                if (width > 0 && (height <= 0 || heightCalculate <= height)) {
                    widthCalculate = width;
                    heightCalculate = widthCalculate * ratioHeight / ratioWidth;
                } else {
                    heightCalculate = height;
                    widthCalculate = heightCalculate * ratioWidth / ratioHeight;
                }

                // Only the sizes of the incoming specs are used; their modes are dropped and both
                // results are EXACTLY.
                measureSizes = new int[]{
                    MeasureSpec.makeMeasureSpec(widthCalculate, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightCalculate, MeasureSpec.EXACTLY)
                };

            } else {
                measureSizes = new int[]{widthMeasureSpec, heightMeasureSpec};
            }
        }

        super.onMeasure(measureSizes[0], measureSizes[1]);
    }
}
