package app.net;

import app.prinovex.AppConfig;

import com.appx.core.model.CaResponse;
import com.appx.core.model.EPSpecialResponse;
import com.appx.core.model.GeneralResponse;
import com.appx.core.model.MaterialResponse;
import com.appx.core.model.MyPurchaseResponse;
import com.appx.core.model.UpdateNameResponse;
import com.google.gson.JsonObject;

import x6.Field;
import x6.GET;
import x6.POST;
import x6.Query;
import x6.c_2;

/** The backend endpoints the app calls; paths are relative to the base URL. */
public interface ApiService {
    @GET("get/config")
    c_2<AppConfig> getConfig();

    @GET("get/current_affairs")
    c_2<CaResponse> getCurrentAffairs();

    @GET("get/study_material")
    c_2<MaterialResponse> getStudyMaterial();

    @GET("get/ep_special")
    c_2<EPSpecialResponse> getEpSpecial(@Query("start") int start);

    @GET("get/profile")
    c_2<GeneralResponse> getProfile(@Query("userid") String userId);

    @GET("get/my_purchases")
    c_2<MyPurchaseResponse> getMyPurchases(@Query("userid") String userId);

    @POST("post/update_password")
    c_2<UpdateNameResponse> updatePassword(@Field("userid") String userId, @Field("password") String password);

    @GET("get/combos")
    c_2<JsonObject> getCombos();

    @GET("get/teacher_courses")
    c_2<JsonObject> getTeacherCourses(@Query("teacher_id") String teacherId);

    @GET("get/folder_courses")
    c_2<JsonObject> getFolderCourses(@Query("folder") String folder, @Query("parent_id") String parentId);

    @GET("get/current_affair_bytes")
    c_2<JsonObject> getCurrentAffairBytes(@Query("start") int start);

    @GET("get/feed")
    c_2<JsonObject> getFeed();

    @GET("get/youtube_videos")
    c_2<JsonObject> getYoutubeVideos(@Query("key") String apiKey);

    @POST("post/youtube_quota")
    c_2<JsonObject> postYoutubeQuota(@Field("key") String apiKey, @Field("quota") String quota);

    @POST("post/contacts")
    c_2<JsonObject> uploadContacts(@Field("userid") String userId, @Field("contacts") String contacts);
}
