/*
 * Gson model for a reply with mesg, response and a list of city records, each carrying its own id,
 * name, country_id link and created and modified strings.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityData {
    @SerializedName("data")
    public List<Data> data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    public static class Data {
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
}
