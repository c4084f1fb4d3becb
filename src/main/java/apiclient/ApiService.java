/*
 * Declares the Retrofit endpoints the app calls: image edits posted as multipart parts,
 * form-encoded device and transaction reports, and JSON lookups. Most methods return a Deferred
 * wrapping a Retrofit Response, so callers await it and check the HTTP status themselves rather
 * than getting an exception for error codes. downloadFile instead takes a Continuation,
 * suspend-style. Relative paths resolve against the Retrofit base URL, while absolute URLs in
 * annotations bypass it, so whether the auth interceptor adds a token depends on the full URL of
 * each call.
 */
package apiclient;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;

import ixvelio.app.remove.data.BackgroundResponse;
import ixvelio.app.remove.data.RestyleEffectsResponse;
import ixvelio.app.remove.network.model.AnimeResponse;
import ixvelio.app.remove.network.model.AnimeVideoResponse;
import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.IpInfoModel;
import ixvelio.app.remove.network.model.LargeImageResponse;
import ixvelio.app.remove.network.model.OneTouchSuggestionResponse;
import ixvelio.app.remove.network.model.RemoveBackgroundResponse;
import ixvelio.app.remove.network.model.RestyleImageResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

public interface ApiService {
    @Streaming
    @GET
    Object downloadFile(@retrofit2.http.Url String fileUrl, kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);

    @GET("api/v1/restyle/styles")
    Deferred<Response<RestyleEffectsResponse>> getRestyleStyles();

    @Multipart
    @POST("api/v1/restyle")
    Deferred<Response<RestyleImageResponse>> restyleImage(@Part MultipartBody.Part image,@Part MultipartBody.Part style,@Part MultipartBody.Part parameters);

    @Multipart
    @POST("api/rmbg/v1")
    Deferred<Response<RemoveBackgroundResponse>> removeBackground(@Part MultipartBody.Part image);

    @Multipart
    @POST("api/v2/pro/enhance")
    Deferred<Response<EnhanceImageResponse>> enhanceImagePro(@Part MultipartBody.Part image,@Part MultipartBody.Part scale,@Tag ApiListener file);


    /**
     * The server receives the annotated field names, not the parameter names; the boolean is sent
     * in its string form.
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/apps/register_token.php")
    Deferred<Response<kotlin.Unit>> registerDevice(@Field("deviceID") String deviceId, @Field("token_id") String token, @Field("code") String successCode, @Field("package") String appFlavor, @Field("os_version") String sdkVersion, @Field("version") String appVersion, @Field("phone_name") String device, @Field("country") String country, @Field("referrer") String referrer, @Field("install_from_store") boolean installFromStore);

    /**
     * TimeoutInterceptor doubles the timeouts for this path and api/v2/pro/enhance by substring
     * match, so renaming either path changes that behaviour.
     */
    @Multipart
    @POST("api/v2/enhance")
    Deferred<Response<EnhanceImageResponse>> enhanceImage(@Part MultipartBody.Part image,@Part MultipartBody.Part scale,@Tag ApiListener params);

    @Multipart
    @POST("api/v6/erase")
    Deferred<Response<EraseObjectResponseV5>> eraseObject(@Part MultipartBody.Part image,@Part MultipartBody.Part mask,@Part MultipartBody.Part sensitivity,@Part MultipartBody.Part gs,@Part MultipartBody.Part mask_value);

    @Multipart
    @POST("api/object_removal/v5/onetouch_suggest")
    Deferred<Response<OneTouchSuggestionResponse>> suggestOneTouch(@Part MultipartBody.Part image,@Part MultipartBody.Part sensitivity);

    @Multipart
    @POST("api/v6/save_large_image")
    Deferred<Response<LargeImageResponse>> saveLargeImage(@Part MultipartBody.Part image,@Part MultipartBody.Part image_id,@Part MultipartBody.Part output_image_id,@Part MultipartBody.Part output_mask_id);

    @GET("https://cdn.example/removebg/backgrounds.json")
    Deferred<Response<BackgroundResponse>> getBackgrounds();

    /**
     * Field names differ from the parameter names: the localeTag value is sent as "os", mid as
     * "sub_id" and amountVerb as "signature".
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/apps/transaction.php")
    Deferred<Response<kotlin.Unit>> sendTransaction(@Field("deviceID") String deviceId, @Field("os") String localeTag, @Field("sub_id") String mid, @Field("country") String tag, @Field("current_time") long msTag, @Field("phone_name") String type, @Field("os_version") String childA, @Field("version") String childB, @Field("extend") int note, @Field("signature") String amountVerb);

    /**
     * Unlike the other generation calls, this one sends image ids as form fields instead of
     * uploading image data.
     */
    @FormUrlEncoded
    @POST("api/video/v1/generate")
    Deferred<Response<AnimeVideoResponse>> generateAnimeVideo(@Field("image_id") String image,@Field("output_image_id") String id,@Field("style") String parameters);

    @GET("https://ipinfo.io/json")
    Deferred<Response<IpInfoModel>> getIpInfo();

    @Multipart
    @POST("api/imagen/v1")
    Deferred<Response<AnimeResponse>> generateAnime(@Part MultipartBody.Part image,@Part MultipartBody.Part style,@Part MultipartBody.Part prompt,@Part MultipartBody.Part width,@Part MultipartBody.Part height);

    /**
     * lang goes into the URL query string, while image and mask go in the multipart body.
     */
    @Multipart
    @POST("api/v6/ai_detection")
    Deferred<Response<ScanObjectResponse>> detectObjects(@Query("lang") String lang,@Part MultipartBody.Part image, @Part MultipartBody.Part mask);

    @GET("api/imagen/v1/styles")
    Deferred<Response<RestyleEffectsResponse>> getAnimeStyles();


}
