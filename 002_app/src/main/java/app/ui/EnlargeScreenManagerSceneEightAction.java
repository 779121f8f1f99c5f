/*
 * No-argument callback that sets scene 8 on the captured params and asks the presenter to enlarge
 * the screen, reporting to the captured listener. The params object is changed in place, so the
 * new scene stays on it after the call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnlargeScreenManagerSceneEightAction extends LambdaBase implements Function0 {
    public final EnlargeScreenManageParams params;
    public final EnlargeScreenPresenter presenter;
    public final ZoomListener2 listener;

    public EnlargeScreenManagerSceneEightAction(EnlargeScreenManageParams EnlargeScreenManageParams, EnlargeScreenPresenter enlargeScreenPresenter, ZoomListener2 zoomListener) {
        this.params = EnlargeScreenManageParams;
        this.presenter = enlargeScreenPresenter;
        this.listener = zoomListener;
        super(0);
    }

    @Override
    public final Object invoke() {
        this.params.scene = 8;
        this.presenter.enlargeScreen(this.listener, this.params);
        return Unit.INSTANCE;
    }
}
