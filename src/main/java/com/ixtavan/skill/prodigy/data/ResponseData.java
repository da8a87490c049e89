/*
 * Minimal Gson model carrying only the mesg string and integer response of a reply.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

public class ResponseData {
    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;
}
