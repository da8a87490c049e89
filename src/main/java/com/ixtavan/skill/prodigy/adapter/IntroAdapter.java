/*
 * ViewPager adapter for the intro screens; each page is inflated fresh from one IntroData entry,
 * which fills the description, title and step text. All five step dots are first reset to the
 * outlined style, and then the dot matching the position is filled and a position-specific logo is
 * set. Positions 0 to 3 label the button "Skip" and position 4 labels it "Continue". Beyond
 * position 4, all dots stay outlined and the logo and button text keep their layout defaults.
 * Either button label calls initFCM on the host activity.
 */
package com.ixtavan.skill.prodigy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.IntroData;

import java.util.ArrayList;

public class IntroAdapter extends PagerAdapter {

    BaseActivity mContext;
    ArrayList<IntroData> pages;

    public IntroAdapter(ArrayList<IntroData> pages, BaseActivity mContext) {
        this.pages = pages;
        this.mContext = mContext;
        // Notifies the pager right away so it reads the count of the list it was given.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return (view == o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a LinearLayout; any other root would
        // throw a ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and added to the container just before it is
        // returned.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adadpter_intro, null, false);
        ImageView logoIV = view.findViewById(R.id.logoIV);
        ImageView stepFiveIV = view.findViewById(R.id.stepFiveIV);
        ImageView stepFourIV = view.findViewById(R.id.stepFourIV);
        ImageView stepThreeIV = view.findViewById(R.id.stepThreeIV);
        ImageView stepTwoIV = view.findViewById(R.id.stepTwoIV);
        ImageView stepOneIV = view.findViewById(R.id.stepOneIV);
        TextView skipTV = view.findViewById(R.id.skipTV);
        TextView desTV = view.findViewById(R.id.desTV);
        TextView titleTV = view.findViewById(R.id.titleTV);
        TextView stepTV = view.findViewById(R.id.stepTV);

        desTV.setText(pages.get(position).des);
        titleTV.setText(pages.get(position).title);
        stepTV.setText(pages.get(position).step);

        // Resetting all five dots first means only the dot chosen below ends up filled on this
        // page.
        stepFiveIV.setBackgroundResource(R.drawable.custom_circle_white_border);
        stepFourIV.setBackgroundResource(R.drawable.custom_circle_white_border);
        stepThreeIV.setBackgroundResource(R.drawable.custom_circle_white_border);
        stepTwoIV.setBackgroundResource(R.drawable.custom_circle_white_border);
        stepOneIV.setBackgroundResource(R.drawable.custom_circle_white_border);
        if (position == 0) {
            skipTV.setText("Skip");
            logoIV.setBackgroundResource(R.drawable.download);
            stepOneIV.setBackgroundResource(R.drawable.custom_circle_white_fill);
        } else if (position == 1) {
            skipTV.setText("Skip");
            logoIV.setBackgroundResource(R.drawable.select_question);
            stepTwoIV.setBackgroundResource(R.drawable.custom_circle_white_fill);
        } else if (position == 2) {
            skipTV.setText("Skip");
            logoIV.setBackgroundResource(R.drawable.record_video);
            stepThreeIV.setBackgroundResource(R.drawable.custom_circle_white_fill);
        } else if (position == 3) {
            skipTV.setText("Skip");
            logoIV.setBackgroundResource(R.drawable.upload);
            stepFourIV.setBackgroundResource(R.drawable.custom_circle_white_fill);
        } else if (position == 4) {
            skipTV.setText("Continue");
            logoIV.setBackgroundResource(R.drawable.review);
            stepFiveIV.setBackgroundResource(R.drawable.custom_circle_white_fill);
        }

        skipTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip and Continue do the same thing and hand control to the activity's initFCM.
                mContext.initFCM();
            }
        });

        container.addView(view);
        return view;
    }
}
