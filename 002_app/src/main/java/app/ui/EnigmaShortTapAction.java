/*
 * Builds the same enigma match page schema as the gift panel banner path, but for a short tap on a
 * match item: enter_from is match_short_tap, the battle id comes from the battle provider, and the
 * page opens with the context of the held MatchItemAssem. The incoming event is not used; every
 * value is read at the moment of the tap from MatchServices and the current user.
 */
package app.ui;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaMainSchemaSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleSetting;

public final class EnigmaShortTapAction implements BattleStateListener {
    public final MatchItemAssem assem;

    public EnigmaShortTapAction(MatchItemAssem matchItemAssem) {
        this.assem = matchItemAssem;
    }

    @Override
    public final void onEvent(JsEvent jsEvent) {
        SchemaBuilder schemaBuilder = new SchemaBuilder(LiveMatchEnigmaMainSchemaSetting.INSTANCE.getValue());
        schemaBuilder.putString("enter_from", "match_short_tap");
        BattleInfo config = MatchServices.getMatchService().getMatchConfig(false);
        // When the match service has no config the channel id is sent as 0.
        schemaBuilder.putLong(config != null ? config.getChannelId() : 0L, "channel_id");
        schemaBuilder.putLong(MatchServices.getBattleProvider().getBattleId(), "pk_id");
        schemaBuilder.putString("sub_match_type", MatchServices.getMatchService().getMatchTitle());
        User.EnigmaInfo enigmaInfo = UserService.getInstance().user().getCurrentUser().enigmaInfo;
        // Missing enigma info counts the same as a mask that is off, giving 0.
        schemaBuilder.putInt((enigmaInfo == null || !enigmaInfo.isEnigmaMaskOn) ? 0 : 1, "is_enigma");
        schemaBuilder.putLong(MatchServices.getMatchService().getMatchRoomId(), "enigma_count");
        schemaBuilder.putLong(MatchServices.getMatchService().getMatchTime(), "enigma_total_points");
        MatchChannelInfo matchInfo = MatchServices.getMatchService().getMatchConfig(false);
        if (matchInfo != null) {
            EnigmaBattleSetting setting = matchInfo.getEnigmaBattleSetting();
            // The duration is only sent alongside a non-empty countdown list; for example a list
            // of 5 and 3 becomes the string "5,3".
            if (setting != null && !setting.enigmaScoreRevealCountdownSec.isEmpty()) {
                schemaBuilder.putString("enigma_score_reveal_countdown_sec", CollectionUtils.joinToString(setting.enigmaScoreRevealCountdownSec, ",", null, null, 0, null, null, 62));
                schemaBuilder.putLong(setting.enigmaScoreRevealDurationSec, "enigma_score_reveal_duration_sec");
            }
        }
        String schema = schemaBuilder.build();
        schema.toString();
        ((IActionHandlerService) ServiceManager.getService(IActionHandlerService.class)).handle(this.assem.getContext_2(), schema);
    }
}
