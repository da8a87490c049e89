/*
 * Gson fills this blog list reply by the serialized names: a list of entries, each holding one
 * Blog post, plus a message and a numeric response code.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of listBlog: each entry wraps its post under "Blog"; description is HTML.
 */
public class BlogData {
    /**
     * Gson leaves this null when the key is absent, so check it before iterating.
     */
    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class Data {
        @SerializedName("Blog")
        public Blog Blog;
    }

    public static class Blog {
        @SerializedName("created")
        public String created;

        @SerializedName("description")
        public String description;

        @SerializedName("id")
        public String id;

        @SerializedName("image")
        public String image;

        @SerializedName("name")
        public String name;
    }
}
