/*
 * Gson model for a reply whose data is a single user record rather than a list, together with mesg
 * and response. That record carries account, contact and login strings, city_name, specialist and
 * read_not, and a MyPlan list. Each plan ties a plan_id and cat_id to an amount and question and
 * redeem counts, all held as strings.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserData {
    @SerializedName("data")
    public Data data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class MyPlan {
        @SerializedName("amount")
        public String amount;

        @SerializedName("cat_id")
        public String cat_id;

        @SerializedName("created")
        public String created;

        @SerializedName("customer_id")
        public String customer_id;

        @SerializedName("id")
        public String id;

        @SerializedName("modified")
        public String modified;

        /**
         * no_of_question, no_of_redeem and amount stay strings; any arithmetic needs an explicit
         * parse, which throws on empty or non-numeric text.
         */
        @SerializedName("no_of_question")
        public String no_of_question;

        @SerializedName("no_of_redeem")
        public String no_of_redeem;

        @SerializedName("plan_desc")
        public String plan_desc;

        @SerializedName("plan_id")
        public String plan_id;

        @SerializedName("plan_text")
        public String plan_text;

        @SerializedName("status")
        public String status;
    }

    /**
     * A single object, not an array: if the reply sends data as a list, Gson fails the parse.
     */
    public static class Data {

        /**
         * A missing MyPlan key leaves this null rather than an empty list, so iteration needs a
         * null check.
         */
        @SerializedName("MyPlan")
        public ArrayList<MyPlan> MyPlan;

        @SerializedName("activationKey")
        public String activationKey;

        @SerializedName("category_id")
        public String category_id;

        /**
         * The JSON key is city_code but the field is city_id, so that value is read as
         * data.city_id.
         */
        @SerializedName("city_code")
        public String city_id;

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

        @SerializedName("specialist")
        public String specialist;

        @SerializedName("username")
        public String username;

        @SerializedName("read_not")
        public String read_not;
    }
}
