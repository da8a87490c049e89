/*
 * A TextureView that can be held to a set aspect ratio. setAspectRatio stores the ratio and asks
 * for a new layout, and onMeasure then picks the largest size of that ratio that fits the offered
 * space. While either ratio part is zero, the view simply takes the offered size.
 */
package com.ixtavan.skill.prodigy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;


    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Zero is accepted and switches the ratio constraint off; only negative values throw.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is always overwritten by the setMeasuredDimension calls below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // For example, with 1080x1920 offered and a 3:4 ratio, 1920*3/4=1440 exceeds 1080, so
            // the view is width-limited at 1080x1440. Integer division truncates.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                // For example, with 1920x1080 offered and a 4:3 ratio, the view is height-limited
                // at 1080*4/3=1440 wide, so 1440x1080.
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
}
