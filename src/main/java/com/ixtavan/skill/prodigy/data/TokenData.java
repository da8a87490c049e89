/*
 * Gson model for a reply whose mesg and response fields sit beside a top-level token string.
 */
package com.ixtavan.skill.prodigy.data;

import com.google.gson.annotations.SerializedName;

public class TokenData {
    @SerializedName("mesg")
    public String mesg;

    @SerializedName("response")
    public int response;

    @SerializedName("token")
    public String token;
}
