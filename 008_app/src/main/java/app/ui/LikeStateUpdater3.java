/*
 * State reducer that sets a known liked flag and recomputes the like count from the view model's
 * current item.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.viewmodel.NowLikeViewModel;

import kotlin.jvm.functions.Function1;

public final class LikeStateUpdater3 extends LambdaBase implements Function1<NowLikeUiState, NowLikeUiState> {
    public final boolean liked;
    public final NowLikeViewModel model;
    
    @Override
    public final Object invoke(Object o) {
        NowLikeUiState nowLikeUiState = (NowLikeUiState) o;
        // The same boolean fills both the second and the fourth fields of the copy.
        ValueHolder likedHolder = new ValueHolder(Boolean.valueOf(liked));
        BubbleItem item = (BubbleItem) model.getItem();
        long likeCount;
        if (item != null) {
            // The count comes from NowLikeViewModel.resolveLikeCount; when there is no item it is
            // 0.
            likeCount = NowLikeViewModel.resolveLikeCount(item);
        } else {
            likeCount = 0L;
        }
        return NowLikeUiState.copy$default(nowLikeUiState, null, likedHolder, new ValueHolder(Long.valueOf(likeCount)), new ValueHolder(Boolean.valueOf(liked)), null, 0, 49);
    }
    
    public LikeStateUpdater3(boolean z, NowLikeViewModel nowLikeViewModel) {
        super(1);
        liked = z;
        model = nowLikeViewModel;
    }
}
