/*
 * Shows a five-page walkthrough in a ViewPager with a row of indicator dots. onCreate sets the
 * layout, then init finds the pager and dot container, registers a page listener and calls
 * getData. getData builds the fixed list of IntroData pages and hands it to IntroAdapter. The dot
 * array and the page list share a size: setupPagerIndicatorDots rebuilds one outlined dot per list
 * entry. The caller then fills the dot for the current page, first page 0 and later whichever page
 * the listener reports.
 */
package com.ixtavan.skill.prodigy.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.adapter.IntroAdapter;
import com.ixtavan.skill.prodigy.data.IntroData;

import java.util.ArrayList;

public class IntroActivity extends BaseActivity {

    /**
     * Dot container, emptied and refilled on each rebuild.
     */
    private LinearLayout llPagerDots;
    /**
     * Recreated on every rebuild with one slot per entry of introDatas, so a slot's index matches
     * the pager position it marks.
     */
    private ImageView ivArrayDotsPager[];
    ViewPager pagerVP;
    ArrayList<IntroData> introDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        init();
    }

    private void init() {

        // initialize components by their ids.
        pagerVP = findViewById(R.id.pagerVP);

        llPagerDots = findViewById(R.id.pager_dots);
        pagerVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("onPageScrolled");
            }

            @Override
            public void onPageSelected(final int position) {
                try {
                    // Every dot is redrawn as an outline first and then only the selected one is
                    // filled, so the previous page's highlight is dropped.
                    setupPagerIndicatorDots();
                    ivArrayDotsPager[position].setImageResource(R.drawable.custom_circle_white_fill);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getData();
    }

    private void getData() {

        // Clearing first keeps the list at exactly five entries if getData runs again.
        introDatas.clear();
        IntroData data = new IntroData();
        data.step = "Step-1";
        data.title = "Download App & Register";
        data.des = "Get the app from Play Store & complete the registration process";
        introDatas.add(data);

        IntroData data1 = new IntroData();
        data1.step = "Step-2";
        data1.title = "Select Question";
        data1.des = "Choose any question of your interest from the list";
        introDatas.add(data1);

        IntroData data2 = new IntroData();
        data2.step = "Step-3";
        data2.title = "Record answer : Audio/Video";
        data2.des = " Answer the selected question as an audio or a video";
        introDatas.add(data2);

        IntroData data3 = new IntroData();
        data3.step = "Step-4";
        data3.title = "Upload answer";
        data3.des = "Upload your recorded answer";
        introDatas.add(data3);

        IntroData data4 = new IntroData();
        data4.step = "Step-5";
        data4.title = "Receive & provide feedback";
        data4.des = "Receive feedback on your answer & also provide feedback on answers of other candidates";
        introDatas.add(data4);

        // The adapter gets the same list that sizes the dot array, so pages and dots stay in step.
        IntroAdapter adapter = new IntroAdapter(introDatas, this);
        pagerVP.setAdapter(adapter);

        // No page-selected event has fired yet, so the first page's dot is filled here directly.
        try {
            setupPagerIndicatorDots();
            ivArrayDotsPager[0].setImageResource(R.drawable.custom_circle_white_fill);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setupPagerIndicatorDots() {
        // Left-to-right layout direction in LinearLayout container for ImageViews control view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A fixed left-to-right order keeps dot i at slot i in right-to-left locales; the call
            // exists only from API 17, hence the version check.
            llPagerDots.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Removing the old views first stops each rebuild from adding a second row of dots.
        llPagerDots.removeAllViews();
        ivArrayDotsPager = new ImageView[introDatas.size()];
        for (int i = 0; i < ivArrayDotsPager.length; i++) {
            ivArrayDotsPager[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels, giving 10 px between neighbouring dots (5 on each side).
            params.setMargins(5, 0, 5, 0);
            ivArrayDotsPager[i].setLayoutParams(params);
            ivArrayDotsPager[i].setImageResource(R.drawable.custom_circle_white_border);
            // Restore full opacity when a dot is tapped
            ivArrayDotsPager[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setAlpha(1);
                }
            });
            llPagerDots.addView(ivArrayDotsPager[i]);
            llPagerDots.bringToFront();


    }
}
}
