/*
 * Holds per-item caption parameters for a video item and fills them from VideoItemParams. The
 * state is built from the provider's current params in one of two ways. When the config mode read
 * at construction is negative, it is built lazily through CaptionStateInitializer. Otherwise
 * getCaptionState builds it on first access and caches it in a field. bindParams copies the item,
 * its id, its author id and the event type into that state, and the lifecycle callbacks do
 * nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class CaptionItemController implements CaptionController {
    public CaptionState2 captionState;
    public final int featureEnabled;
    public final VideoItemParamsProvider videoParamsProvider;
    public final LazyValue lazyState;

    public CaptionItemController(VideoItemParamsProvider videoParamsProvider) {
        this.featureEnabled = CaptionControllerConfig.initMode;
        this.videoParamsProvider = videoParamsProvider;
        // a negative mode creates the state lazily
        this.lazyState = this.featureEnabled < 0 ? LazyFactory.create(new CaptionStateInitializer(this)) : null;
    }

    @Override
    public final void bindParams(VideoItemParams params) {
        // Getting the state first means the first bind also creates it from the provider.
        CaptionItemParams state = getCaptionState();
        Aweme aweme = params.getAweme();
        String eventType = params.mEventType;
        state.aweme = aweme;
        // A null item sets the id and author id to null instead of keeping the previous item's
        // values.
        state.awemeId = aweme != null ? aweme.getAid() : null;
        state.authorId = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
        state.eventType = eventType;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {}

    public final CaptionState2 getCaptionState() {
        // With a negative mode the lazy holder is read; otherwise lazyState is null and the field
        // cache is used, so the two paths never mix.
        if (featureEnabled < 0) {
            return (CaptionState2) lazyState.getValue();
        }
        CaptionState2 state = captionState;
        if (state == null) {
            state = new CaptionState2(videoParamsProvider.getVideoItemParams());
            captionState = state;
        }
        return state;
    }

    @Override
    public final void onRecycle() {}

    @Override
    public final void onEvent(PlayerEvent event) {}

    @Override
    public final void onDestroy() {}

    @Override
    public final void onAttach(Context context) {}
}
