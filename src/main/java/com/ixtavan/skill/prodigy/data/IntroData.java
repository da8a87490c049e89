package com.ixtavan.skill.prodigy.data;

/**
 * There are no annotations. If this passes through Gson, the keys equal the field names, so
 * renaming a field changes its key.
 */
public class IntroData {
    public String step;
    public String title;
    public String des;
    public String image;
}
