/*
 * Updates the status view of a video sticker content status assem from a list UI state and the
 * captured item list. A successful refresh shows a status for an empty list, loading on special
 * pages and empty otherwise, and hides the status view when items exist. A successful load-more on
 * non-special pages hides the status item and shows the empty status for an empty list, either
 * when no retry is in progress or once at least four retries have been counted.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.assem.VideoStickerContentStatusAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerListStatusAction extends LambdaBase implements Function1<ListUiState, Unit> {
    /**
     * Items captured at construction; null counts the same as an empty list throughout.
     */
    public final List<StickerItem5> items;
    public final VideoStickerContentStatusAssem statusAssem;

    @Override
    public Object invoke(Object obj) {
        ListUiState listUiState = (ListUiState) obj;

        if (listUiState.getListState().refreshState instanceof SuccessResult) {
            List<StickerItem5> items = this.items;
            if (items == null || items.isEmpty()) {
                // Special pages show the loading status, others the empty status
                ContentConfig value = (ContentConfig) this.statusAssem.contentConfigLive.getValue();
                // A missing config passes null to isSpecialPage.
                Integer valueOf = value != null ? Integer.valueOf(value.pageType) : null;
                ViewStatus status = VideoStickerContentStatusAssem.isSpecialPage(valueOf) ? this.statusAssem.getLoadingStatus() : this.statusAssem.getEmptyStatus();
                StatusView statusView = this.statusAssem.getStatusView();
                statusView.setStatus(status);
                // The values 0 and 8 used in this method are View.VISIBLE and View.GONE.
                ViewUtils.setVisibility(statusView, 0);
            } else {
                ViewUtils.setVisibility(this.statusAssem.getStatusView(), 8);
            }
        }

        // This is not an else: a state where both refresh and load-more succeeded runs both
        // blocks, and the later one decides what is shown.
        if (listUiState.getListState().loadMoreState instanceof SuccessResult) {
            ContentConfig value = (ContentConfig) this.statusAssem.contentConfigLive.getValue();
            Integer valueOf = value != null ? Integer.valueOf(value.pageType) : null;
            if (!VideoStickerContentStatusAssem.isSpecialPage(valueOf)) {
                // While a retry is in progress the status item is left as it is and the empty
                // status is not forced here.
                if (!this.statusAssem.getStateHolder().isRetrying) {
                    ViewVisibilityHelper.hide((View) this.statusAssem.statusItemView.getValue());
                    List<StickerItem5> items2 = this.items;
                    if (items2 == null || items2.isEmpty()) {
                        StatusView statusView2 = this.statusAssem.getStatusView();
                        statusView2.setStatus(this.statusAssem.getEmptyStatus());
                        ViewUtils.setVisibility(statusView2, 0);
                    }
                }
                List<StickerItem5> items3 = this.items;
                // Example: with no items, a retryCount of 4 shows the empty status even mid-retry,
                // while 3 leaves the decision to the branch above.
                if ((items3 == null || items3.isEmpty()) && this.statusAssem.getStateHolder().retryCount >= 4) {
                    ViewVisibilityHelper.hide((View) this.statusAssem.statusItemView.getValue());
                    StatusView statusView3 = this.statusAssem.getStatusView();
                    statusView3.setStatus(this.statusAssem.getEmptyStatus());
                    ViewUtils.setVisibility(statusView3, 0);
                }
            }
        }

        return Unit.INSTANCE;
    }
    public StickerListStatusAction(List<StickerItem5> list, VideoStickerContentStatusAssem videoStickerContentStatusAssem) {
        super(1);
        this.items = list;
        this.statusAssem = videoStickerContentStatusAssem;
    }
}
