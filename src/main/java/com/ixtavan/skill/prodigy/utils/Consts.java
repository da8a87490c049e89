/*
 * Builds the app's backend requests and holds shared keys, status values and request codes. Most
 * methods pack their arguments either into a map of plain-text RequestBody parts or into a query
 * string appended to an endpoint name. They hand that to the Retrofit service from
 * Utils.requestApiDefault, with the caller's token or null, and return the Call unsent, so the
 * caller must enqueue or execute it. Many unrelated endpoints share the saveRiegisterData and
 * saveLoginData service methods and differ only in the endpoint name passed first.
 * MyFcmListenerService reads ISLOGIN, IS_NOTIFICATION_ON, LOGINAS and NOTIFICATIONID through
 * PrefStore.
 */
package com.ixtavan.skill.prodigy.utils;

import android.media.MediaPlayer;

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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class Consts {


    /**
     * Other code looks values up by this exact text, so changing the text loses access to anything
     * filed under the old one.
     */
    public static final String USERID = "user_id";
    public static final String CITYDATA = "cityData";
    public static final String USER_DATA = "user_data";

    /**
     * Sends a profile update as named parts to editProfile, and the reply is parsed as UserData. A
     * null deviceToken leaves that part out, and a null or empty profileUrl sends no image.
     */
    public static Call<UserData> editProfile(String token, String f_name, String l_name, String email, String phone, String deviceType, String deviceToken, String cityCode, String countryCode, String login_as, String profileUrl, String userId, String readNotification) {

        // A HashMap keeps no part order and holds each name once, so a second put under the same
        // key replaces the first.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("f_name", RequestBody.create(MediaType.parse("text/plain"), f_name));
        map.put("l_name", RequestBody.create(MediaType.parse("text/plain"), l_name));
        map.put("phone", RequestBody.create(MediaType.parse("text/plain"), phone));
        map.put("read_not", RequestBody.create(MediaType.parse("text/plain"), readNotification));
        map.put("email", RequestBody.create(MediaType.parse("text/plain"), email));
        map.put("country_code", RequestBody.create(MediaType.parse("text/plain"), countryCode));
        map.put("city_code", RequestBody.create(MediaType.parse("text/plain"), cityCode));
        // The device token is optional: when it is null the key is left out entirely instead of
        // being sent empty.
        if (deviceToken != null)
            map.put("deviceToken", RequestBody.create(MediaType.parse("text/plain"), deviceToken));

        map.put("deviceType", RequestBody.create(MediaType.parse("text/plain"), deviceType));
        map.put("login_as", RequestBody.create(MediaType.parse("text/plain"), login_as));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        // Only a non-empty path attaches a file, so passing "" keeps the request to text parts
        // alone.
        if (profileUrl != null && !profileUrl.equals("")) {
            // The key closes the quoted part name early and appends a filename attribute, so a
            // header written as name="key" reads name="image"; filename="<path>". The body is the
            // file at that path, typed multipart/form-data.
            map.put("image\"; filename=\"" + profileUrl + "\" ", RequestBody.create(MediaType.parse("multipart/form-data"), new File("" + profileUrl)));
        }

        return Utils.requestApiDefault(token).saveLoginData("editProfile", map);

    }

    /**
     * Posts the old and new password with the user id to changePassword through the same service
     * method as login, so the reply is parsed as UserData rather than ResponseData.
     */
    public static Call<UserData> changePass(String oldPass, String newPass, String userId, String token) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("oldPass", RequestBody.create(MediaType.parse("text/plain"), oldPass));
        map.put("newPass", RequestBody.create(MediaType.parse("text/plain"), newPass));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).saveLoginData("changePassword", map);

    }

    /**
     * The type goes into the query string unchanged; type terms gives the path about?type=terms.
     */
    public static Call<AboutData> about(String type, String token) {
        return Utils.requestApiDefault(token).about("about?type=" + type);
    }

    /**
     * Read endpoints append their query by plain concatenation with no escaping, so userId 42
     * yields getUser?user_id=42.
     */
    public static Call<UserData> getUser(String userId, String token) {
        return Utils.requestApiDefault(token).getUser("getUser?user_id=" + userId);
    }

    public static Call<CategoryData> getCategory(String userId, String token) {
        return Utils.requestApiDefault(token).getCategory("listCategory?user_id=" + userId);
    }

    public static Call<BlogData> getBlog(String userId, String token) {
        return Utils.requestApiDefault(token).getBlog("listBlog?user_id=" + userId);
    }

    public static Call<SpecialistData> getSpecialist(String userId, String token) {
        return Utils.requestApiDefault(token).getSpecialist("getSpecialist?user_id=" + userId);
    }

    public static Call<PlanData> getPlanData(String userId, String token) {
        return Utils.requestApiDefault(token).getPlanData("getPlans?user_id=" + userId);
    }

    /**
     * The user id comes first in the query; question 9 for user 42 gives
     * getComment?user_id=42&question_id=9.
     */
    public static Call<CommentsData> getComments(String questionId, String userId, String token) {
        return Utils.requestApiDefault(token).getComments("getComment?user_id=" + userId + "&question_id=" + questionId);
    }

    public static Call<UserOwnCommentData> getOwnData(String userId, String token) {
        return Utils.requestApiDefault(token).getOwnData("mycomments?user_id=" + userId);
    }

    /**
     * Reuses the getComments service method with the allJob path, so the reply parses as
     * CommentsData. The int status is turned into text: user 7 with status 1 gives
     * allJob?user_id=7&status=1.
     */
    public static Call<CommentsData> getAllData(String userId, String token, int status) {
        return Utils.requestApiDefault(token).getComments("allJob?user_id=" + userId + "&status=" + status);
    }

    /**
     * The city list is requested with a null token, so it needs no login token from the caller.
     */
    public static Call<CityData> getCityData() {
        return Utils.requestApiDefault(null).getCityData("city");
    }

    public static Call<TokenData> getToken(String token) {
        return Utils.requestApiDefault(token).getToken("generateToken");
    }

    /**
     * Sends the type and user id as text parts to message. Appending "" turns a null type into the
     * text null instead of passing null to RequestBody.create.
     */
    public static Call<NotificationData> getNotificationData(String userId, String token, String type) {

        Map<String, RequestBody> map = new HashMap<>();

        map.put("type", RequestBody.create(MediaType.parse("text/plain"), type + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).getNotificationData("message", map);
    }

    /**
     * Registers a new account with no token. Every field except deviceToken is always sent,
     * including hear_about, and the reply is a plain ResponseData.
     */
    public static Call<ResponseData> saveRiegisterData(String f_name, String l_name, String email, String password, String phone, String deviceType, String deviceToken,
                                                       String cityCode, String countryCode, String login_as, String hear_about) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("f_name", RequestBody.create(MediaType.parse("text/plain"), f_name));
        map.put("l_name", RequestBody.create(MediaType.parse("text/plain"), l_name));
        map.put("phone", RequestBody.create(MediaType.parse("text/plain"), phone));
        map.put("email", RequestBody.create(MediaType.parse("text/plain"), email));
        map.put("country_code", RequestBody.create(MediaType.parse("text/plain"), countryCode));
        map.put("city_code", RequestBody.create(MediaType.parse("text/plain"), cityCode));
        map.put("password", RequestBody.create(MediaType.parse("text/plain"), password));
        if (deviceToken != null)
            map.put("deviceToken", RequestBody.create(MediaType.parse("text/plain"), deviceToken));

        map.put("deviceType", RequestBody.create(MediaType.parse("text/plain"), deviceType));
        map.put("login_as", RequestBody.create(MediaType.parse("text/plain"), login_as));
        map.put("hear_about", RequestBody.create(MediaType.parse("text/plain"), hear_about));
        return Utils.requestApiDefault(null).saveRiegisterData("register", map);

    }

    /**
     * Sends only the email to forgetPassword, reusing the registration service method, so the
     * reply shares its ResponseData type.
     */
    public static Call<ResponseData> forgotPassword(String email) {


        Map<String, RequestBody> map = new HashMap<>();

        map.put("email", RequestBody.create(MediaType.parse("text/plain"), email));

        return Utils.requestApiDefault(null).saveRiegisterData("forgetPassword", map);

    }

    /**
     * Logs in with a null token; the password goes under the key pass, not password as in
     * registration, and the reply is parsed as UserData.
     */
    public static Call<UserData> saveLoginData(String email, String password, String deviceType, String deviceToken) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("email", RequestBody.create(MediaType.parse("text/plain"), email));
        map.put("pass", RequestBody.create(MediaType.parse("text/plain"), password));
        if (deviceToken != null)
            map.put("deviceToken", RequestBody.create(MediaType.parse("text/plain"), deviceToken));

        map.put("deviceType", RequestBody.create(MediaType.parse("text/plain"), deviceType));
        return Utils.requestApiDefault(null).saveLoginData("login", map);

    }


    /**
     * Sends either a rating or a written feedback for one comment to addFeedback, never both.
     * Appending "" to comment_id turns a null id into the text null.
     */
    public static Call<ResponseData> ratingToComment(String comment_id, String feedback, int rating, String userId, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        // Empty feedback sends only the rating, so feedback "" with rating 4 sends rating=4. Any
        // other text sends only the feedback and drops the rating. A null feedback throws
        // NullPointerException here.
        if (feedback.equalsIgnoreCase(""))
            map.put("rating", RequestBody.create(MediaType.parse("text/plain"), rating + ""));
        else
            map.put("feedback", RequestBody.create(MediaType.parse("text/plain"), feedback + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).saveRiegisterData("addFeedback", map);

    }

    /**
     * Same three-part shape as a feedback, but posted to addReport, and the feedback text is
     * always sent.
     */
    public static Call<ResponseData> reportToComment(String comment_id, String userId, String token, String feedback) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        map.put("feedback", RequestBody.create(MediaType.parse("text/plain"), feedback + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).saveRiegisterData("addReport", map);

    }

    /**
     * islike travels as whatever text the caller gives; this method does not check its value.
     */
    public static Call<ResponseData> likeToComment(String comment_id, String islike, String userId, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        map.put("islike", RequestBody.create(MediaType.parse("text/plain"), islike + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).saveRiegisterData("addLike", map);

    }

    /**
     * markComplete, removeNotification, readNotification and removeComment all take the same two
     * parts, comment_id and user_id, and differ only in the endpoint name.
     */
    public static Call<ResponseData> completeJob(String comment_id, String user_id, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), user_id + ""));
        return Utils.requestApiDefault(token).saveRiegisterData("markComplete", map);


    }

    public static Call<ResponseData> removeNotify(String comment_id, String user_id, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), user_id + ""));
        return Utils.requestApiDefault(token).saveRiegisterData("removeNotification", map);


    }

    public static Call<ResponseData> readNotify(String comment_id, String user_id, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), user_id + ""));
        return Utils.requestApiDefault(token).saveRiegisterData("readNotification", map);


    }

    public static Call<ResponseData> removeComment(String comment_id, String user_id, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), comment_id + ""));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), user_id + ""));
        return Utils.requestApiDefault(token).saveRiegisterData("removeComment", map);


    }

    /**
     * Logs out with a null token, sending only the user id.
     */
    public static Call<ResponseData> logout(String user_id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), user_id + ""));
        return Utils.requestApiDefault(null).saveRiegisterData("logout", map);

    }

    /**
     * The asking user goes under raised_by rather than user_id, unlike the other posts here.
     */
    public static Call<ResponseData> addQuestion(String name, String category_id, String raisedBy, String token) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("raised_by", RequestBody.create(MediaType.parse("text/plain"), raisedBy));
        map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
        map.put("category_id", RequestBody.create(MediaType.parse("text/plain"), category_id));
        return Utils.requestApiDefault(token).saveRiegisterData("addQuestion", map);

    }
    /**
     * Posts just the user id to the endpoint named email; the reply is a plain ResponseData.
     */
    public static Call<ResponseData> taioloredPlanBuy(String userId,String token) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).saveRiegisterData("email", map);

    }

    /**
     * Every value, price included, goes out as the caller's text unchanged, and this method does
     * no formatting or checks.
     */
    public static Call<ResponseData> planBuy(String plan_id, String plan_text, String plan_desc, String no_of_question, String userId, String token, String price, String nonce) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("plan_id", RequestBody.create(MediaType.parse("text/plain"), plan_id));
        map.put("plan_text", RequestBody.create(MediaType.parse("text/plain"), plan_text));
        map.put("plan_desc", RequestBody.create(MediaType.parse("text/plain"), plan_desc));
        map.put("price", RequestBody.create(MediaType.parse("text/plain"), price));
        map.put("no_of_question", RequestBody.create(MediaType.parse("text/plain"), no_of_question));
        map.put("nonce", RequestBody.create(MediaType.parse("text/plain"), nonce));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        return Utils.requestApiDefault(token).saveRiegisterData("buyplan", map);

    }

    /**
     * Sends a query for one question. query_type is turned into text, so 2 sends "2", and up to
     * two files can be attached, each under its own part name.
     */
    public static Call<ResponseData> addQuery(String question_id, String text_question, int query_type, String fileType, String file_av, String userId, String token, String mediaPath) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("query_type", RequestBody.create(MediaType.parse("text/plain"), query_type + ""));
        map.put("file_type", RequestBody.create(MediaType.parse("text/plain"), fileType));
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), userId));
        map.put("question_id", RequestBody.create(MediaType.parse("text/plain"), question_id));
        map.put("text_question", RequestBody.create(MediaType.parse("text/plain"), text_question));

        // An audio or other file is attached only for a non-null, non-empty path.
        if (file_av != null && !file_av.equals("")) {
            map.put("file_av\"; filename=\"" + file_av + "\" ", RequestBody.create(MediaType.parse("multipart/form-data"), new File("" + file_av)));
        }
        // Skips both the literal text null (any case) and an empty path. A null mediaPath throws
        // NullPointerException before either check.
        if (!mediaPath.equalsIgnoreCase("null") && !mediaPath.equals("")) {
            map.put("image_file\"; filename=\"" + mediaPath + "\" ", RequestBody.create(MediaType.parse("multipart/form-data"), new File("" + mediaPath)));
        }
        return Utils.requestApiDefault(token).saveRiegisterData("addQuery", map);

    }

    /**
     * This overload ignores any type and always requests the fixed how_it_work path.
     */
    public static Call<AboutData> about(String token) {
        return Utils.requestApiDefault(token).about("how_it_work");
    }
    /**
     * These int fields are not final, so any code can reassign them at run time, and comparisons
     * elsewhere see the current value.
     */
    public static int STTAUSOK = 200;
    /**
     * REQUEST_CAMERA 0 and SELECT_FILE 1 differ, so one result callback can tell which of the two
     * requests returned.
     */
    public static int REQUEST_CAMERA = 0;
    public static int BADREQUEST = 400;
    public static int SELECT_FILE = 1;
    public static int Forbidden = 401;
    public static int UnprocessableEntityParametermissing = 422;
    public static int NO_CONTENT = 204;
    /**
     * Starts with a dot, so it reads as a suffix to be joined after another name.
     */
    public static String FILE_PROVIDER = ".android.fileprovider";
    public static int NotFound = 404;
    public static int InternalServerError = 405;
    public static int Unauthorized = 403;
    public static int Conflict = 409;
    public static final String ISLOGIN = "is_login";
    public static final String LOGINTOKEN = "login";


    // login as
    public static final String LOGINAS = "login_as";

    /**
     * A single static slot shared across the app: assigning a new player replaces the reference to
     * any earlier one.
     */
    public static MediaPlayer mediaPlayer;

    public static final String IMAGEURL = "https://service.example/";
    /**
     * Both keys are declared in one statement and, unlike the neighbouring keys, are not final.
     */
    public static String ALREADY_SHOWN = "already_shown_dhfchdfhxdf", IS_POPUP_BANNED = "is_popup_banned_hufhcdvg6r";

    public static final String IS_NOTIFICATION_ON = "is_notification_on";

    public static final String NOTIFICATIONID = "notificationid";

    // PayPal request code
    public static final int PAYPAL_REQUEST_CODE = 123;

    /**
     * Folder name only, with no path; callers decide where it is placed.
     */
    public static final String AUDIO_RECORDER_FOLDER = "SkillProdigy";

    public static final String DEVICE_TOKEN = "device_token";

    /**
     * Differs from PAYPAL_REQUEST_CODE 123, so the results of the two requests can be told apart.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1234;

}
