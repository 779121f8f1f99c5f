package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

public final class ReplyDetailRouter {
    public static final ReplyDetailRouter instance = new ReplyDetailRouter();

    public static void openDetailFromReply(Context context, String awemeId, String convId, String toUid) {
        IdValidator.validate(awemeId, 0, 6);
        IMALogApi api = ImLogApiProvider.get();
        if (api != null) {
            api.log(4, "DMDetailTrace", StringBuilderUtils.build(StringBuilderUtils.obtain().append("route=groupHelper noProviderInstall routedAid=").append(awemeId).append(" convId=").append(convId).append(" enterMethod=").append("click_inline_dm_reply_msg")));
        }
        SmartRoute route = SmartRouter.buildRoute(context, StringBuilderUtils.build(StringBuilderUtils.obtain().append("aweme://aweme/detail/").append(awemeId)));
        if (DetailConfigHolder.isSafEnabled(SafScenario.GROUP_HELPER)) {
            // V1 is checked first, so when both versions are on, use_saf is 1. When the scenario
            // is enabled but neither version is, no SAF parameter is added.
            if (DetailConfigHolder.useSafV1()) {
                route.withParam("use_saf", 1);
                route.withParam("im_chat_to_detail_saf", true);
            } else if (DetailConfigHolder.useSafV2()) {
                route.withParam("use_saf", 2);
                route.withParam("im_chat_to_detail_saf", true);
            }
        }

        route.withParam("refer", "chat");
        route.withParam("video_from", "from_chat");
        route.withParam("enter_method", "click_inline_dm_reply_msg");
        route.withParam("key_from_chat_room_playing", true);
        route.withParam("key_from_chat_room_real_aid", awemeId);
        route.withParam("conversation_id", convId);
        // A null toUid is sent as an empty string, while a null convId is passed through
        // unchanged.
        route.withParam("to_uid", toUid == null ? "" : toUid);
        route.open();
    }
}
