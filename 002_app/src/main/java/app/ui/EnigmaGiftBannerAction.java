/*
 * Opens the enigma match page from the gift panel banner: on any event it builds a schema from the
 * configured base value, adds match, battle and user fields read from the match service and user
 * service, and hands the result to the action handler service with the stored context. The event
 * passed in is never read.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaMainSchemaSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleSetting;

public final class EnigmaGiftBannerAction implements BattleStateListener {
    public final Context context;

    public EnigmaGiftBannerAction(Context context) {
        this.context = context;
    }

    @Override
    public final void onEvent(JsEvent jsEvent) {
        ILiveMatchService matchService = ServiceManager.getService(ILiveMatchService.class);
        SchemaBuilder schemaBuilder = new SchemaBuilder(LiveMatchEnigmaMainSchemaSetting.INSTANCE.getValue());
        schemaBuilder.putString("enter_from", "gift_panel_banner");
        BattleInfo config = matchService.getMatchConfig(false);
        // Falls back to 0 when no match config is available.
        schemaBuilder.putLong(config != null ? config.getChannelId() : 0L, "channel_id");
        schemaBuilder.putLong(ChainController.getInstance().getBattleId(), "pk_id");
        schemaBuilder.putString("sub_match_type", matchService.getMatchTitle());
        User.EnigmaInfo enigmaInfo = UserService.getInstance().user().getCurrentUser().enigmaInfo;
        // Is 1 only when the user has enigma info and its mask flag is on; otherwise 0.
        schemaBuilder.putInt((enigmaInfo == null || !enigmaInfo.isEnigmaMaskOn) ? 0 : 1, "is_enigma");
        schemaBuilder.putLong(matchService.getMatchRoomId(), "enigma_count");
        schemaBuilder.putLong(matchService.getMatchTime(), "enigma_total_points");
        MatchChannelInfo config2 = matchService.getMatchConfig(false);
        if (config2 != null) {
            EnigmaBattleSetting setting = config2.getEnigmaBattleSetting();
            // Both reveal fields are added together, and only when a setting exists with a
            // non-empty countdown list; a list of 10, 5 and 3 is joined as "10,5,3".
            if (setting != null && !setting.enigmaScoreRevealCountdownSec.isEmpty()) {
                schemaBuilder.putString("enigma_score_reveal_countdown_sec", CollectionUtils.joinToString(setting.enigmaScoreRevealCountdownSec, ",", null, null, 0, null, null, 62));
                schemaBuilder.putLong(setting.enigmaScoreRevealDurationSec, "enigma_score_reveal_duration_sec");
            }
        }
        String schema = schemaBuilder.build();
        schema.toString();
        ((IActionHandlerService) ServiceManager.getService(IActionHandlerService.class)).handle(this.context, schema);
    }
}
