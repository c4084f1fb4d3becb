package apiclient;

import mj.l0_2;

import nl.a0_2;

import pl.c_2;
import pl.e_2;
import pl.f_2;
import pl.l_2;
import pl.o_2;
import pl.q_2;
import pl.t_2;
import pl.w_2;
import pl.x_2;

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

import vj.h0_2;
import vj.y_2;

/**
 * Endpoint paths without a scheme resolve against the client's base URL; the full URLs go to other
 * hosts.
 */
public interface ApiService {
    /**
     * The download URL is passed per call and the body is streamed rather than buffered whole.
     */
    @w_2
    @f_2
    Object downloadFile(@pl.y_2 String fileUrl, ti.d_2<? super a0_2<h0_2>> continuation);

    @f_2("api/v1/restyle/styles")
    l0_2<a0_2<RestyleEffectsResponse>> getRestyleStyles();

    @l_2
    @o_2("api/v1/restyle")
    l0_2<a0_2<RestyleImageResponse>> restyleImage(@q_2 y_2.c_2 image,@q_2 y_2.c_2 style,@q_2 y_2.c_2 parameters);

    @l_2
    @o_2("api/rmbg/v1")
    l0_2<a0_2<RemoveBackgroundResponse>> removeBackground(@q_2 y_2.c_2 image);

    /**
     * This path is matched by the timeout interceptor, so requests here get doubled timeouts.
     */
    @l_2
    @o_2("api/v2/pro/enhance")
    l0_2<a0_2<EnhanceImageResponse>> enhanceImagePro(@q_2 y_2.c_2 image,@q_2 y_2.c_2 scale,@x_2 EnhanceParams file);


    /**
     * Form-encoded; each argument is sent under the field name in its annotation, not its
     * parameter name.
     */
    @e_2
    @o_2("https://backend.example/api/apps/register_token.php")
    l0_2<a0_2<pi.l_2>> registerDevice(@c_2("deviceID") String deviceId, @c_2("token_id") String token, @c_2("code") String successCode, @c_2("package") String appFlavor, @c_2("os_version") String sdkVersion, @c_2("version") String appVersion, @c_2("phone_name") String device, @c_2("country") String country, @c_2("referrer") String referrer, @c_2("install_from_store") boolean installFromStore);

    /**
     * Also matched by the timeout interceptor and given doubled timeouts.
     */
    @l_2
    @o_2("api/v2/enhance")
    l0_2<a0_2<EnhanceImageResponse>> enhanceImage(@q_2 y_2.c_2 image,@q_2 y_2.c_2 scale,@x_2 EnhanceParams params);

    @l_2
    @o_2("api/v6/erase")
    l0_2<a0_2<EraseObjectResponseV5>> eraseObject(@q_2 y_2.c_2 image,@q_2 y_2.c_2 mask,@q_2 y_2.c_2 sensitivity,@q_2 y_2.c_2 gs,@q_2 y_2.c_2 mask_value);

    @l_2
    @o_2("api/object_removal/v5/onetouch_suggest")
    l0_2<a0_2<OneTouchSuggestionResponse>> suggestOneTouch(@q_2 y_2.c_2 image,@q_2 y_2.c_2 sensitivity);

    @l_2
    @o_2("api/v6/save_large_image")
    l0_2<a0_2<LargeImageResponse>> saveLargeImage(@q_2 y_2.c_2 image,@q_2 y_2.c_2 image_id,@q_2 y_2.c_2 output_image_id,@q_2 y_2.c_2 output_mask_id);

    /**
     * Hosted outside the API base endpoint, so the header interceptor adds no bearer token here.
     */
    @f_2("https://cdn.example/removebg/backgrounds.json")
    l0_2<a0_2<BackgroundResponse>> getBackgrounds();

    /**
     * Form-encoded; field names on the wire come from the annotations and differ from the
     * parameter names.
     */
    @e_2
    @o_2("https://backend.example/api/apps/transaction.php")
    l0_2<a0_2<pi.l_2>> sendTransaction(@c_2("deviceID") String deviceId, @c_2("os") String localeTag, @c_2("sub_id") String mid, @c_2("country") String tag, @c_2("current_time") long msTag, @c_2("phone_name") String type, @c_2("os_version") String childA, @c_2("version") String childB, @c_2("extend") int note, @c_2("signature") String amountVerb);

    @e_2
    @o_2("api/video/v1/generate")
    l0_2<a0_2<AnimeVideoResponse>> generateAnimeVideo(@c_2("image_id") String image,@c_2("output_image_id") String id,@c_2("style") String parameters);

    /**
     * A third-party host, so no Authorization header is added by the interceptor.
     */
    @f_2("https://ipinfo.io/json")
    l0_2<a0_2<IpInfoModel>> getIpInfo();

    @l_2
    @o_2("api/imagen/v1")
    l0_2<a0_2<AnimeResponse>> generateAnime(@q_2 y_2.c_2 image,@q_2 y_2.c_2 style,@q_2 y_2.c_2 prompt,@q_2 y_2.c_2 width,@q_2 y_2.c_2 height);

    /**
     * The language goes in the query string while the image and mask are multipart parts.
     */
    @l_2
    @o_2("api/v6/ai_detection")
    l0_2<a0_2<ScanObjectResponse>> detectObjects(@t_2("lang") String lang,@q_2 y_2.c_2 image, @q_2 y_2.c_2 mask);

    @f_2("api/imagen/v1/styles")
    l0_2<a0_2<RestyleEffectsResponse>> getAnimeStyles();


}
