/*
 * Declares the one callback that receives a status response with its extra, ban and link maps.
 */
package app.ui;

import com.ss.android.ugc.tiktok.ban.UserBanAppealStatusResponse;

import java.util.Map;

/**
 * 申诉状态响应的弹窗处理器。
 */
public interface AppealResponseHandler {
    void handleResponse(UserBanAppealStatusResponse response,
                        Map<String, ?> extraParams,
                        Map<String, String> banParams,
                        Map<String, String> linkParams);
}
