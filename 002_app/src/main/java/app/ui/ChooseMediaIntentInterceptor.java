/*
 * Chain interceptor with weight 50 that puts the selected media and the ShortVideoContext into the
 * request's intent as extras, then forwards the request unchanged.
 */
package app.ui;

import java.util.ArrayList;

public final class ChooseMediaIntentInterceptor implements app.ui.ChainInterceptor {
    @Override
    public Object intercept(app.ui.NextStepRequest request, app.ui.Chain chain, Continuation<? super AlbumSelectionState> continuation) {
        // Wrapping the list in a new ArrayList puts a copy into the extra instead of the request's
        // own list.
        request.intent.putExtra("key_choose_media_data", new ArrayList(
                request.mediaList));
        request.intent.putExtra("key_short_video_context", request.shortVideoContext);
        return ((app.ui.RealChain) chain).proceed(request, continuation);
    }

    @Override
    public int getPriority() {
        return 50;
    }
}
