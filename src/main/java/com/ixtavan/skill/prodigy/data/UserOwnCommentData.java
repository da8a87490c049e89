/*
 * Gson model for a list of comment entries, each Data bundling a Comment, its poster User, Liked
 * records and Feedback entries, next to mesg and response. It mirrors CommentsData but with its
 * own types: Comment reads no_of_like from the JSON instead of holding an unannotated counter, and
 * the poster's User nests a City object. Feedback authors use a separate Users type without City,
 * so only the poster carries city details. All nested types are static, so Gson can build them
 * without an outer instance.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserOwnCommentData {
    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    /**
     * Unlike CommentsData.Comment, this maps no_of_like from the reply; like_res and no_of_like
     * are ints, so a missing key leaves 0 and a value Gson cannot read as an int fails the parse.
     */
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

        @SerializedName("like_res")
        public int like_res;

        @SerializedName("no_of_like")
        public int no_of_like;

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
    }


    /**
     * Same shape as CityData.Data; filled from the City key nested in the poster's User.
     */
    public static class City {
        @SerializedName("country_id")
        public String country_id;

        @SerializedName("created")
        public String created;

        @SerializedName("id")
        public String id;

        @SerializedName("modified")
        public String modified;

        @SerializedName("name")
        public String name;
    }

    /**
     * Keys are capitalised; the field order differs from CommentsData.Data, but Gson matches by
     * name, so the order has no effect.
     */
    public static class Data {
        @SerializedName("Comment")
        public Comment Comment;

        @SerializedName("Feedback")
        public ArrayList<Feedback> Feedback;

        @SerializedName("User")
        public User User;

        @SerializedName("Liked")
        public ArrayList<Liked> Liked;
        /**
         * Unannotated boolean that stays false unless a key spelled isPlay appears under Gson's
         * default naming.
         */
        public boolean isPlay;
    }

    public static class User {
        /**
         * Present only on the poster type; it stays null when the reply omits City for that user.
         */
        @SerializedName("City")
        public City City;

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
     * Same string fields as User minus City; within these types only Feedback uses it, so a City
     * key inside a feedback author is ignored.
     */
    public static class Users {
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
     * rating and description stay strings as sent; nothing here converts rating to a number.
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
         * Typed Users, not User, so nested City data is not read for feedback authors.
         */
        @SerializedName("User")
        public Users User;
    }

    /**
     * Each record links comment_id to liked_by, and islike is text rather than a boolean.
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
}
