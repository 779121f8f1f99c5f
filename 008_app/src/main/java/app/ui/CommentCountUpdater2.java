/*
 * Applies a CommentCountState to the comment assem's aweme. It writes the count into the aweme
 * statistics, caches it with a timestamp in a Keva repo keyed by aweme id, and then tells the
 * assem to show the new count.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowCommentAssem;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;
import com.ss.android.ugc.now.interaction.api.CommentCountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentCountUpdater2 extends LambdaBase implements Function0<Unit> {
    public final NowCommentAssem assem;
    public final CommentCountState commentCountState;
    
    @Override
    public final Object invoke() {
        AwemeStatistics statistics = ((BubbleItem) ParamsResolver.resolve(assem)).getAweme().getStatistics();
        // When the aweme has no statistics nothing is written here. The cache below then stores 0,
        // while the assem still receives the state's count.
        if (statistics != null) {
            statistics.setCommentCount(commentCountState.getCommentCount());
        }
        String aid = ((BubbleItem) ParamsResolver.resolve(assem)).getAweme().getAid();
        // Statistics are read again after the write so that the cached value matches it. With a
        // state count of 12, both the cache and the assem get 12.
        AwemeStatistics currentStatistics = ((BubbleItem) ParamsResolver.resolve(assem)).getAweme().getStatistics();
        long commentCount = currentStatistics != null ? currentStatistics.getCommentCount() : 0L;
        // Cache the comment count per aweme together with the time it was stored
        Keva.getRepo("interaction_comment_count")
                .storeString(aid, JsonParseUtils.toJson(new CommentCountCache(System.currentTimeMillis(), commentCount)));
        assem.updateCommentCount(commentCountState.getCommentCount());
        return Unit.INSTANCE;
    }
    
    public CommentCountUpdater2(NowCommentAssem nowCommentAssem, CommentCountState commentCountState) {
        super(0);
        assem = nowCommentAssem;
        this.commentCountState = commentCountState;
    }
}
