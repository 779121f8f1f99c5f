/*
 * HTTP contract for binding and unbinding a Twitter account; FACTORY points at the shared factory
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface TwitterBindApi {

    TwitterBindApiFactory FACTORY = TwitterBindApiFactory.INSTANCE;

    /**
     * Bind sends the id, name and both tokens as form fields in a POST.
     */
    @POST("/aweme/v1/twitter/bind/")
    @FormUrlEncoded
    Object bindTwitter(@Field("twitter_id") String str, @Field("twitter_name") String str2, @Field("access_token") String str3, @Field("secret_token") String str4, Continuation<? super BaseResponse> datum);

    /**
     * Unbind is a plain GET with no parameters.
     */
    @GET("/aweme/v1/twitter/unbind/")
    Object unbindTwitter(Continuation<? super BaseResponse> datum);
}
