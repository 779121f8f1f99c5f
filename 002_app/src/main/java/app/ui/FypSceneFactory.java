/*
 * Inflates the for-you card layout, wraps it in a ColdBootController, and uses a FeedPresenter as
 * its presenter.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import online.lihon.tiktok.R;

public final class FypSceneFactory extends BaseSceneFactory {
    /**
     * Static, so it is shared by all instances; nothing here resets it.
     */
    public static boolean sceneInitialized;

    @Override
    public ViewHolder3 createView(RenderContext context, ViewRequest request) {
        int layoutRes = R.layout.dyi;
        Activity activity = ContextUtils.getActivity(request.source);

        View cardView = ViewInflater2.inflate(layoutRes, activity);
        // Only the first view built after class load dispatches ViewReadyEvent; later calls skip
        // it.
        if (!sceneInitialized) {
            sceneInitialized = true;
            EventDispatcher2.dispatch(false, new ViewReadyEvent(cardView));
        }

        ViewHolder3 holder = new ColdBootController(cardView, request.tag);
        return holder;
    }

    @Override
    public Presenter createPresenter() {
        FeedPresenter feedPresenter = new FeedPresenter();
        return feedPresenter;
    }
}
