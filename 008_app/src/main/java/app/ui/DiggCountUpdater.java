/*
 * State reducer that rewrites the liked flag and like count of a NowLikeUiState from a numeric
 * like flag and the view model's current item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.nows.interaction.viewmodel.NowLikeViewModel;

import kotlin.jvm.functions.Function1;

public final class DiggCountUpdater extends LambdaBase implements Function1<NowLikeUiState, NowLikeUiState> {
    public final int likeFlag;
    public final NowLikeViewModel model;
    
    @Override
    public final Object invoke(Object o) {
        NowLikeUiState nowLikeUiState = (NowLikeUiState) o;
        // Only a flag of exactly 1 means liked; 0 or any other value gives false.
        ValueHolder likedHolder = new ValueHolder(Boolean.valueOf(likeFlag == 1));
        BubbleItem item = (BubbleItem) model.getItem();
        Aweme aweme;
        AwemeStatistics statistics;
        long diggCount;
        // A missing item, aweme or statistics object falls back to a count of 0 instead of
        // failing.
        if (item != null && (aweme = item.getAweme()) != null && (statistics = aweme.getStatistics()) != null) {
            diggCount = statistics.getDiggCount();
        } else {
            diggCount = 0L;
        }
        return NowLikeUiState.copy$default(nowLikeUiState, null, likedHolder, new ValueHolder(Long.valueOf(diggCount)), null, null, 0, 57);
    }
    
    public DiggCountUpdater(int i, NowLikeViewModel nowLikeViewModel) {
        super(1);
        likeFlag = i;
        model = nowLikeViewModel;
    }
}
