/*
 * Declares the Retrofit calls the app makes. Each method takes the full request URL through @Url,
 * so callers build each endpoint themselves, for example Consts.getOwnData(id, token). The two
 * multipart POSTs send form parts from a map, while the GETs carry all input in the URL. Each
 * method returns a Call whose body is parsed into the named data class.
 */
package com.ixtavan.skill.prodigy.utils;

import com.ixtavan.skill.prodigy.data.AboutData;
import com.ixtavan.skill.prodigy.data.BlogData;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.PlanData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.SpecialistData;
import com.ixtavan.skill.prodigy.data.TokenData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Each map key becomes a part name and each RequestBody becomes that part's content.
     */
    @Multipart
    @POST
    Call<UserData> saveLoginData(@Url String url, @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST
    Call<ResponseData> saveRiegisterData(@Url String url, @PartMap Map<String, RequestBody> params);

    @GET
    Call<BlogData> getBlog(@Url String url);

    @GET
    Call<CategoryData> getCategory(@Url String url);

    @GET
    Call<CommentsData> getComments(@Url String url);

    @GET
    Call<TokenData> getToken(@Url String url);


    @Multipart
    @POST
    Call<NotificationData> getNotificationData(@Url String url, @PartMap Map<String, RequestBody> params);

    @GET
    Call<CityData> getCityData(@Url String url);

    /**
     * Used by the profile screen, with its id and login token encoded in the URL.
     */
    @GET
    Call<UserOwnCommentData> getOwnData(@Url String url);

    @GET
    Call<SpecialistData> getSpecialist(@Url String url);

    @GET
    Call<PlanData> getPlanData(@Url String url);
    /**
     * Returns the same UserData type as the login call.
     */
    @GET
    Call<UserData> getUser(@Url String url);
    @GET
    Call<AboutData> about(@Url String url);


}
