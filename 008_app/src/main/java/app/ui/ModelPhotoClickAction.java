/*
 * Handles a tap on the model photo: forwards it to the camera host, records which side is active,
 * and increments the spec's click counter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelPhotoClickAction extends LambdaBase implements Function0<Unit> {
    public final AigeHistoryPresenter presenter;
    public final ClipActionSpec spec;

    public ModelPhotoClickAction(AigeHistoryPresenter presenter, ClipActionSpec spec) {
        super(0);
        this.presenter = presenter;
        this.spec = spec;
    }

    @Override
    public final Unit invoke() {
        AigeHistoryPresenter current = this.presenter;
        CameraPanel host = current.host;
        CameraHost binder = host.dependency;
        binder.onModelPhotoClick();
        // The side is read after onModelPhotoClick, so any change that call makes shows in the
        // event.
        current.trackEvent("click_model_photo", binder.isFront() ? "front" : "back");
        // Read-then-write increment; concurrent taps on other threads are not coordinated here.
        this.spec.setClickCount(this.spec.getClickCount() + 1);
        return Unit.INSTANCE;
    }
}
