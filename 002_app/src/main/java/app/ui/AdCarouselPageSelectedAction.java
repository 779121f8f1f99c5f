/*
 * Callback run with a PostModeState when the carousel page at a fixed position is selected. It
 * forwards the selection in three steps: to the component's page listener together with the
 * state's mode, to the page selection handler of the component's event dispatcher, and to the
 * dispatcher's ad-page hook, but only when the item's Aweme is ad traffic. Each step is skipped
 * when its target is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.commerce.PhotoAdCarouselComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdCarouselPageSelectedAction extends Lambda implements Function1 {
    public final int position;
    public final PhotoAdCarouselComponent component;

    public AdCarouselPageSelectedAction(PhotoAdCarouselComponent photoAdCarouselComponent, int i) {
        super(1);
        this.component = photoAdCarouselComponent;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        PostModeState postModeState = (PostModeState) obj;
        CarouselPageListener pageListener = this.component.pageListener;
        if (pageListener != null) {
            pageListener.onPageSelected(this.position, postModeState.mode);
        }
        EventDispatcher6 dispatcher = this.component.getEventDispatcher();
        if (dispatcher != null) {
            PageSelectionHandler handler = dispatcher.getPageSelectionHandler();
            if (handler != null) {
                handler.select(this.position);
            }
        }
        PhotoAdCarouselComponent component = this.component;
        int i = this.position;
        ParamsHolder paramsHolder = component.paramsHolder;
        // The Aweme is read from the params holder each time the callback runs, so the ad check
        // reflects the item bound at selection time rather than at construction.
        if (AwemeExtKt.isAdTraffic(((VideoItemParams) (paramsHolder != null ? paramsHolder.params : null)).getAweme())) {
            EventDispatcher6 dispatcher2 = component.getEventDispatcher();
            if (dispatcher2 != null) {
                dispatcher2.onAdPageSelected(i);
            }
        }
        return Unit.INSTANCE;
    }
}
