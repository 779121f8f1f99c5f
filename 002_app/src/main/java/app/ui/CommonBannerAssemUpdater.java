/*
 * Function2 entry point that takes an assem and a Boolean and forwards them to updateView.
 * updateView does all the work on the assem's playlistBannerView and returns nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ITakoService;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Applies the banner's shown state: end padding from the Tako service and layout-listener attach/detach.
public final class CommonBannerAssemUpdater
        extends LambdaBase implements Function2 {

    public CommonBannerAssemUpdater() { super(2); }

    /**
     * Padding is skipped entirely when playlistBannerView is null. Example: show with a service
     * reporting 3 bubbles sets end padding 3; show with no service, or any hide, sets 0.
     */
    static void updateView(FeedCommonBannerAssem feedCommonBannerAssem, boolean show) {
        int bubbleCount;
        PlaylistBannerView playlistBannerView = feedCommonBannerAssem.playlistBannerView;
        if (playlistBannerView != null) {
            if (show) {
                ITakoService service = feedCommonBannerAssem.getTakoService();
                bubbleCount = service != null ? service.getBubbleCount() : 0;
            } else {
                bubbleCount = 0;
            }
            playlistBannerView.setExtraEndPadding(bubbleCount);
        }
        // The listener is added only while layoutListenerAttached is false, so repeated shows add
        // it once and refresh the layout only on that first attach.
        if (show) {
            PlaylistBannerView playlistBannerView2 = feedCommonBannerAssem.playlistBannerView;
            if (playlistBannerView2 != null && !playlistBannerView2.layoutListenerAttached) {
                playlistBannerView2.layoutListenerAttached = true;
                playlistBannerView2.anchorView.addOnLayoutChangeListener(playlistBannerView2.layoutChangeListener);
                playlistBannerView2.refreshLayout();
            }
        } else {
            // Hiding calls detach(). Whether a later show reattaches the listener depends on
            // detach clearing layoutListenerAttached.
            PlaylistBannerView playlistBannerView3 = feedCommonBannerAssem.playlistBannerView;
            if (playlistBannerView3 != null) {
                playlistBannerView3.detach();
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Both casts are unchecked: a wrong type throws ClassCastException, and a null second
        // argument throws NullPointerException on unboxing.
        FeedCommonBannerAssem feedCommonBannerAssem = (FeedCommonBannerAssem) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        updateView(feedCommonBannerAssem, booleanValue);
        return Unit.INSTANCE;
    }
}
