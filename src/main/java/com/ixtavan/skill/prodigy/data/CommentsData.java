/*
 * Gson model for a comment listing: data holds one Data per entry, and each Data bundles the
 * Comment itself, the User who posted it, its Liked records and its Feedback entries. A Feedback
 * entry carries its own nested author, reusing the same User type. Within the nested types, ids,
 * dates and ratings are strings, while like_res and likeCount are ints. Fields without annotations
 * sit beside the mapped ones and start at their Java defaults after parsing.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentsData {
    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class Comment {
        @SerializedName("already_rate")
        public String already_rate;

        @SerializedName("assign_to")
        public String assign_to;

        @SerializedName("avg_rate")
        public String avg_rate;

        @SerializedName("created")
        public String created;

        @SerializedName("file_av")
        public String file_av;

        @SerializedName("file_type")
        public String file_type;

        @SerializedName("id")
        public String id;

        @SerializedName("image_file")
        public String image_file;

        @SerializedName("query_type")
        public String query_type;

        @SerializedName("question_id")
        public String question_id;

        @SerializedName("sp_status")
        public String sp_status;

        @SerializedName("status")
        public String status;

        @SerializedName("text_question")
        public String text_question;

        @SerializedName("user_id")
        public String user_id;

        /**
         * Read as an int, so a missing key leaves it 0, and a value Gson cannot read as an int
         * fails the whole parse.
         */
        @SerializedName("like_res")
        public int like_res;
        /**
         * Unannotated, so under Gson's default naming it takes a value only from a key spelled
         * likeCount; otherwise it starts at 0.
         */
        public int likeCount;
    }

    public static class Data {
        @SerializedName("Comment")
        public Comment Comment;

        @SerializedName("Feedback")
        public ArrayList<Feedback> Feedback;

        @SerializedName("Liked")
        public ArrayList<Liked> Liked;


        @SerializedName("User")
        public User User;
        /**
         * Unannotated boolean that starts false unless a key named isPlay appears; nothing in this
         * class changes it.
         */
        public boolean isPlay;
    }

    /**
     * Poster details for a comment and, through Feedback.user, for each feedback author; every
     * field is kept as the string received.
     */
    public static class User {
        @SerializedName("activationKey")
        public String activationKey;

        @SerializedName("category_id")
        public String category_id;

        @SerializedName("city_code")
        public String city_code;

        @SerializedName("country_code")
        public String country_code;

        @SerializedName("created")
        public String created;

        @SerializedName("device_token")
        public String device_token;

        @SerializedName("device_type")
        public String device_type;

        @SerializedName("email")
        public String email;

        @SerializedName("f_name")
        public String f_name;

        @SerializedName("forgot_key")
        public String forgot_key;

        @SerializedName("full_name")
        public String full_name;

        @SerializedName("id")
        public String id;

        @SerializedName("image")
        public String image;

        @SerializedName("l_name")
        public String l_name;

        @SerializedName("login_as")
        public String login_as;

        @SerializedName("login_status")
        public String login_status;

        @SerializedName("login_token")
        public String login_token;

        @SerializedName("modified")
        public String modified;

        @SerializedName("password")
        public String password;

        @SerializedName("phone")
        public String phone;

        @SerializedName("username")
        public String username;
    }

    /**
     * Each like record links a comment_id to liked_by; islike is kept as a string, not a boolean,
     * so any test of it works on text.
     */
    public static class Liked {
        @SerializedName("comment_id")
        public String comment_id;

        @SerializedName("created")
        public String created;

        @SerializedName("id")
        public String id;

        @SerializedName("islike")
        public String islike;

        @SerializedName("liked_by")
        public String liked_by;
    }

    /**
     * rating stays a string as sent, so averaging or comparing it needs an explicit parse.
     */
    public static class Feedback {
        @SerializedName("comment_by")
        public String comment_by;

        @SerializedName("comment_id")
        public String comment_id;

        @SerializedName("created")
        public String created;

        @SerializedName("description")
        public String description;

        @SerializedName("id")
        public String id;

        @SerializedName("rating")
        public String rating;

        /**
         * Mapped from the capitalised key User onto a lowercase field, so it is read as
         * feedback.user, not feedback.User.
         */
        @SerializedName("User")
        public User user;
    }
}
