/*
 * Declares a Retrofit-style service with one generic GET and one generic POST, each returning the
 * response body as a String. Every call supplies its own secure flag, timeout, full URL, parameter
 * map, header list and tag, so this one interface can reach any endpoint.
 */
package com.ss.android.ugc.aweme.im.sdk.psp.action;

import app.ui.Body;
import app.ui.GET;
import app.ui.Headers;
import app.ui.HttpHeader2;
import app.ui.POST;
import app.ui.Params;
import app.ui.RetrofitCall;
import app.ui.Secure;
import app.ui.Tag;
import app.ui.Timeout;
import app.ui.Url;

import com.bytedance.retrofit2.mime.TypedByteArray;

import java.util.List;
import java.util.Map;

public interface IMPSPNetworkApi {

    /**
     * Parameters here are marked encode = true, so the map's values are URL-encoded into the
     * request.
     */
    @GET
    RetrofitCall<String> doGetForString(@Secure boolean secure, @Timeout int timeout, @Url String url,
                                        @Params(encode = true) Map<String, String> params,
                                        @Headers List<HttpHeader2> headers,
                                        @Tag Object tag);

    /**
     * Unlike the GET, the parameter map carries no encode flag, and the payload is sent as a raw
     * byte-array body.
     */
    @POST
    RetrofitCall<String> doPostForString(@Secure boolean secure, @Timeout int timeout, @Url String url,
                                         @Params Map<String, String> params,
                                         @Headers List<HttpHeader2> headers,
                                         @Body TypedByteArray body,
                                         @Tag Object tag);

}
