/*
 * Stateless consumer, shared through INSTANCE, that logs the error_code of a successful
 * friend-setting switch response under the "guide_out_push_pmpt" tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class FriendSettingSuccessConsumer<T> implements Consumer2 {
    public static final FriendSettingSuccessConsumer INSTANCE = new FriendSettingSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("GuideUserSwitchVM@22de.turnOnFriendSettingSwitch$2");
        // The argument is cast straight to BaseResponse, so any other type throws
        // ClassCastException, and a null argument fails when error_code is read.
        BaseResponse baseResponse = (BaseResponse) obj;
        int level = LogConfig.logLevel;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("GuideUserSwitchVM#TurnOnFriendsSettingsItem success it:");
        builder.append(baseResponse.error_code);
        Logger4.log("guide_out_push_pmpt", StringBuilderUtils.release(builder));
        TraceLogger.endSection("GuideUserSwitchVM@22de.turnOnFriendSettingSwitch$2");
    }
}
