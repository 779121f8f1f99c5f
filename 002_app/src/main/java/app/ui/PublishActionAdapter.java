/*
 * Maps each of the three publish lifecycle callbacks to one identical call that passes the
 * component's host activity and a null second argument to PublishParamsFactory.publish, so
 * success, cancel and failure are not told apart here.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory;

public final class PublishActionAdapter implements TextStickerLifecycle {
    public final BaseUiComponent component;

    public PublishActionAdapter(BaseUiComponent baseUiComponent) {
        this.component = baseUiComponent;
    }

    @Override
    public final void onPublish() {
        PublishParamsFactory.publish(this.component.getHostActivity(), null);
    }

    @Override
    public final void onPublishCancel() {
        PublishParamsFactory.publish(this.component.getHostActivity(), null);
    }

    @Override
    public final void onPublishFailed() {
        PublishParamsFactory.publish(this.component.getHostActivity(), null);
    }
}
