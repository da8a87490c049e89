/*
 * Gson model for a notification list: each Data entry holds a Notification, the User tied to it
 * and a Question reduced to its name, next to mesg and response. Notification carries ids such as
 * user_id, question_id and f_id plus a read_not value, all kept as text. Two unannotated booleans
 * on Notification start false after parsing and sit beside the mapped fields.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationData {
    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class Data {
        @SerializedName("Notification")
        public Notification Notification;

        @SerializedName("User")
        public User User;

        /**
         * The capitalised key Question lands in a lowercase field, so it is read as data.question
         * while the other two fields keep their capitals.
         */
        @SerializedName("Question")
        public Question question;
    }

    /**
     * Only name is mapped; Gson skips any other keys the Question object carries.
     */
    public static class Question {
        @SerializedName("name")
        public String name;
    }

    /**
     * Same string fields as the user types in the comment models, declared separately here.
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

    public static class Notification {
        @SerializedName("created")
        public String created;

        @SerializedName("f_id")
        public String f_id;

        @SerializedName("id")
        public String id;

        @SerializedName("message")
        public String message;

        @SerializedName("modified")
        public String modified;

        @SerializedName("question_id")
        public String question_id;

        /**
         * read_not is a string, so any check of read state compares text.
         */
        @SerializedName("read_not")
        public String read_not;

        @SerializedName("type")
        public String type;

        @SerializedName("user_id")
        public String user_id;

        public boolean isCheck;
        public boolean isSelected;
    }
}
