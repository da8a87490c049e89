// Stand-in for com.willy.ratingbar's ScaleRatingBar (not served by any registry): the app only
// finds it by id, so a plain android.widget.RatingBar is enough.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
