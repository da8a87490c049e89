/*
 * Gson model of a reply holding a data string, mesg text and integer response.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

public class AboutData {
    @SerializedName("data")
    public String data;

    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;
}
