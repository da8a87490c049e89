/*
 * Gson model for a reply whose data list pairs each Category with the Questions under it, next to
 * mesg and response. Each Data entry holds one Category object and a Question array, read from
 * capitalised JSON keys that the annotations must match exactly.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryData {

    @SerializedName("data")
    public ArrayList<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class Data {
        @SerializedName("Category")
        public Category Category;

        @SerializedName("Question")
        public ArrayList<Question> Question;
    }

    public static class Category {
        @SerializedName("created")
        public String created;

        @SerializedName("id")
        public String id;

        @SerializedName("modified")
        public String modified;

        @SerializedName("name")
        public String name;
        public boolean isCheck;
    }

    public static class Question {
        @SerializedName("category_id")
        public String category_id;

        @SerializedName("created")
        public String created;

        @SerializedName("id")
        public String id;

        @SerializedName("modified")
        public String modified;

        @SerializedName("name")
        public String name;

        @SerializedName("raised_by")
        public String raised_by;

        /**
         * Private, so callers read it through getAnswer_count, which turns the string into a
         * number.
         */
        @SerializedName("answer_count")
        private String answer_count;

        /**
         * Null or empty gives 0; otherwise Integer.parseInt runs, so "12" yields 12 while "abc" or
         * " 5" throws NumberFormatException.
         */
        public int getAnswer_count() {
            return answer_count == null || answer_count.isEmpty() ? 0 : Integer
                    .parseInt(answer_count);
        }
    }
}
