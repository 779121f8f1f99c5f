/*
 * No-argument callback that marks the captured params as scene 8 and passes them, with the
 * captured id and callback, to the presenter's manageEnlargeScreen.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnlargeScreenSceneEightDelegateAction extends LambdaBase implements Function0 {
    public final EnlargeScreenManageParams params;
    public final EnlargeScreenPresenter presenter;
    public final String id;
    public final ZoomListener2 callback;

    public EnlargeScreenSceneEightDelegateAction(EnlargeScreenManageParams EnlargeScreenManageParams, EnlargeScreenPresenter enlargeScreenPresenter, String str, ResultCallback16 ResultCallback16) {
        this.params = EnlargeScreenManageParams;
        this.presenter = enlargeScreenPresenter;
        this.id = str;
        this.callback = ResultCallback16;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The scene is written into the shared params object before the call and is not reset
        // afterwards, so later users of that object see 8.
        this.params.scene = 8;
        this.presenter.manageEnlargeScreen(this.id, this.params, this.callback);
        return Unit.INSTANCE;
    }
}
