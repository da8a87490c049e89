// Stand-in for com.yarolegovich:sliding-root-nav's SlidingRootNavBuilder (not served by any
// registry): only the options the app sets. The menu layout is put under the activity's content,
// which slides aside to show it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

public class SlidingRootNavBuilder {

    /** Key under which the open state is kept in the activity's saved state. */
    private static final String KEY_OPENED = "sliding_root_nav_opened";

    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** A state saved by an earlier instance of the activity wins over withMenuOpened. */
    public SlidingRootNavBuilder withSavedState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_OPENED)) {
            this.menuOpened = savedInstanceState.getBoolean(KEY_OPENED);
        }
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    /** Moves the activity's content into a container that holds the menu under it. */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        if (content.getBackground() == null) {
            // The menu must not show through the content while closed.
            content.setBackgroundColor(Color.WHITE);
        }
        final RootLayout root = new RootLayout(activity);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        root.menu = menu;
        root.content = content;
        root.addView(menu);
        root.addView(content);
        contentParent.addView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOpened(menuOpened);
        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
            toolbar.setNavigationContentDescription("Menu");
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.setOpened(!root.opened);
                }
            });
        }
        // Keeps the open state for withSavedState when the activity is recreated.
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                if (a == activity) {
                    outState.putBoolean(KEY_OPENED, root.opened);
                }
            }

            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            public void onActivityCreated(Activity a, Bundle savedInstanceState) { }

            public void onActivityStarted(Activity a) { }

            public void onActivityResumed(Activity a) { }

            public void onActivityPaused(Activity a) { }

            public void onActivityStopped(Activity a) { }
        });
        return root;
    }

    /** Menu at the bottom, content on top; opening slides the content right by 70% of the width. */
    private class RootLayout extends FrameLayout implements SlidingRootNav {

        View menu;
        View content;
        boolean opened;
        boolean locked;

        RootLayout(Context context) {
            super(context);
        }

        void setOpened(boolean open) {
            if (open && locked) {
                return;
            }
            opened = open;
            menu.setVisibility(open ? VISIBLE : INVISIBLE);
            requestLayout();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            content.setTranslationX(opened ? (right - left) * 0.7f : 0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Unless the content stays clickable, touching it while open only closes the menu.
            if (opened && !contentClickableWhenMenuOpened && ev.getX() >= content.getTranslationX()
                    && ev.getAction() == MotionEvent.ACTION_DOWN) {
                setOpened(false);
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public void closeMenu() {
            setOpened(false);
        }

        @Override
        public void setMenuLocked(boolean locked) {
            this.locked = locked;
        }
    }
}
