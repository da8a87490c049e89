/*
 * Gson model for a reply whose data is a flat list of user records, each with account, contact,
 * device and login strings plus city_name and specialist. Unlike the Comment and Notification
 * models, each list entry is the user object itself rather than a wrapper holding one. mesg and
 * response sit beside the list.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpecialistData {
    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    /**
     * Every field is a String, so any key missing from the reply leaves its field null.
     */
    public static class Data {
        @SerializedName("activationKey")
        public String activationKey;

        @SerializedName("category_id")
        public String category_id;

        @SerializedName("city_code")
        public String city_code;

        /**
         * Sent beside city_code, giving the readable city name in the same record.
         */
        @SerializedName("city_name")
        public String city_name;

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

        /**
         * specialist is a plain string; its contents are not parsed here.
         */
        @SerializedName("specialist")
        public String specialist;

        @SerializedName("username")
        public String username;
    }
}
