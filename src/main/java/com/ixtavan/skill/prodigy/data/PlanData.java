package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getPlans. amount is text: empty for the tailored plan, "0" for a free one.
 */
public class PlanData {
    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class Data {
        @SerializedName("amount")
        public String amount;

        @SerializedName("description")
        public String description;

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("number_of_question")
        public String number_of_question;
    }
}
