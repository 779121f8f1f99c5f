/*
 * Answers whether a preview room qualifies for game moments by running a fixed chain of gates:
 * partnership-rewards exclusion, preview block, room mode, a global config switch, then a per-room
 * flag combined with the configured game list. The discard-game-name setting picks which of two
 * final predicates applies.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGameService;
import com.bytedance.android.livesdk.livesetting.game.PreviewGameMomentDiscardGameNameSetting;
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipRewardsFypTagSetting;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;

// 游戏时刻资格判断。
public final class GameMomentEligibility {

    /**
     * 条件：liveRoomMode ∈ {1, 4, 6}，且游戏时刻总开关打开，
     * 再按 gameTagDetail.previewGameMomentEnable 与游戏列表（或强制开关）判断。
     */
    public static boolean isGameMomentEligible(AwemeContext ctx) {
        if (ctx != null && BillboardHelper.hasPartnershipRewards(ctx)
                && GameLivePartnershipRewardsFypTagSetting.INSTANCE.isInvolve()) {
            return false;
        }
        // 预览房间总闸：命中时不展示游戏时刻
        if (PreviewRoomCheck.isBlocked(ctx)) return false;
        if (ctx == null) return false;
        LiveRoomStruct rs = ctx.roomStruct;
        if (rs == null || (rs.liveRoomMode != 4 && rs.liveRoomMode != 6 && rs.liveRoomMode != 1)) return false;
        // This runs for every room that passes the mode gate and before the enable check, so
        // resources are released even when the method later returns false.
        ServiceLocator7.get(IGameService.class).releaseGameResources();
        if (!GameMomentConfig.isEnabled()) return false;
        // when discardGameName is on, predicate = gameTagDetail?.previewGameMomentEnable && game list not empty
        if (PreviewGameMomentDiscardGameNameSetting.INSTANCE.getValue()) {
            if (ctx != null && ctx.roomStruct != null
                    && ctx.roomStruct.gameTagDetail != null
                    && ctx.roomStruct.gameTagDetail.previewGameMomentEnable) {
                List<Integer> gameIds = GameMomentConfig.gameIds();
                return gameIds != null && !gameIds.isEmpty();
            }
            // Within this branch isForced is never read, so forced mode cannot make the room
            // eligible here.
            return false;
        }
        boolean previewGameMomentEnable = ctx != null && ctx.roomStruct != null
                && ctx.roomStruct.gameTagDetail != null
                && ctx.roomStruct.gameTagDetail.previewGameMomentEnable;
        List<Integer> gameIds = GameMomentConfig.gameIds();
        boolean sceneEligible = gameIds != null && !gameIds.isEmpty() && previewGameMomentEnable;
        // forced mode bypasses scene-eligibility but not the checks above
        boolean forced = GameMomentConfig.isForced();
        // Example: mode 4, config enabled, discard setting off, empty game list and forced on
        // gives true; the same room with the discard setting on gives false.
        return sceneEligible || forced;
    }
}
