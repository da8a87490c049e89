// Stand-in for com.yarolegovich:sliding-root-nav's SlidingRootNav (not served by any registry):
// only the members the app calls.
package com.yarolegovich.slidingrootnav;

/** The handle to a menu placed beside the activity's content by SlidingRootNavBuilder.inject(). */
public interface SlidingRootNav {

    /** Slides the content back over the menu. */
    void closeMenu();

    /** While locked the menu cannot be opened. */
    void setMenuLocked(boolean locked);
}
