/*
 * Callback that reports a picked category by its list position.
 */
package com.ixtavan.skill.prodigy.utils;

public interface OnCategorySelect {
    public void OnCategorySelect(int pos);
}
