/*
 * Network interface with one call that sends a string map as parameters to the invite path.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

public interface ShareInviteApi {

    @ApiPath("/tiktok/v1/shareshoot/invite/")
    @RequestMarker
    RetrofitCall<BaseResponse> inviteShare(@ParamMap Map<String, String> param);
}
