/*
 * Copies a LikeState from one like assem onto another. It logs the sync under the tag NowLikeAssem
 * and then feeds the liked flag and count into the target assem's like controller.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowLikeAssem;
import com.ss.android.ugc.now.interaction.api.LikeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LikeSyncAction extends LambdaBase implements Function0<Unit> {
    public final NowLikeAssem assem;
    public final LikeState likeState;
    public final NowLikeAssem syncAssem;
    
    @Override
    public final Object invoke() {
        AnalyticsLogger3.log("NowLikeAssem", StringBuilderHelper.build(StringBuilderHelper.obtain().append("Assem = [").append(assem).append("] sync ").append(assem).append(" likeState ").append(likeState)));
        // The controller takes the liked flag as 1 or 0; for example, a liked state with 40 likes
        // becomes updateLikeState(1, 40).
        syncAssem.getLikeController().updateLikeState(likeState.isLiked() ? 1 : 0, likeState.getLikeCount());
        return Unit.INSTANCE;
    }
    
    public LikeSyncAction(NowLikeAssem nowLikeAssem, LikeState likeState2, NowLikeAssem nowLikeAssem2) {
        super(0);
        assem = nowLikeAssem;
        likeState = likeState2;
        syncAssem = nowLikeAssem2;
    }
}
