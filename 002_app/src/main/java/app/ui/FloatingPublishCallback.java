/*
 * Ties one publish run to the floating search host. Each terminal event (error, cancel or aweme
 * created) calls detachAndDismiss. That method unregisters this callback from the publish service
 * and posts a FloatingHostRunnable tagged 22 to the host view. When an aweme is created with a
 * non-null model, a FloatingHostRunnable tagged 21, carrying that model, is posted first.
 */
package app.ui;

import app.lambda.FloatingHostRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.floating.SearchFloatingHostService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public final class FloatingPublishCallback extends PublishCallbackBase {
    public final IAVPublishService publishService;
    public final SearchFloatingHostService service;

    public FloatingPublishCallback(SearchFloatingHostService searchFloatingHostService, IAVPublishService iAVPublishService) {
        this.service = searchFloatingHostService;
        this.publishService = iAVPublishService;
    }

    @Override
    public final void onPublishError(PublishParams3 publishParams3, PublishModel publishModel) {
        detachAndDismiss();
    }

    @Override
    public final void onAwemeCreated(CreateBaseAwemeResponse createBaseAwemeResponse, boolean z, PublishModel publishModel) {
        if (publishModel != null) {
            SearchFloatingHostService searchFloatingHostService = this.service;
            // Posted to the same host view before the runnable in detachAndDismiss, so the
            // model-carrying work is queued ahead of the dismissal.
            HandlerHook.viewPost(searchFloatingHostService.hostView, new FloatingHostRunnable(searchFloatingHostService, publishModel, 21));
        }
        detachAndDismiss();
    }

    @Override
    public final void onPublishCancel() {
        detachAndDismiss();
    }

    public final void detachAndDismiss() {
        // Unregistering happens synchronously here, while the host-side work is only posted to the
        // host view and runs later.
        this.publishService.removePublishCallback(this);
        SearchFloatingHostService searchFloatingHostService = this.service;
        HandlerHook.viewPost(searchFloatingHostService.hostView, new FloatingHostRunnable(searchFloatingHostService, this, 22));
    }
}
