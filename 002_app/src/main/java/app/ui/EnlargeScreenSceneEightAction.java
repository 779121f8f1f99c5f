/*
 * No-argument callback that marks the captured params as scene 8 and passes them, with the
 * captured id and callback, to the controller's manageEnlargeScreen.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnlargeScreenSceneEightAction extends LambdaBase implements Function0 {
    public final EnlargeScreenManageParams params;
    public final EnlargeScreenController controller;
    public final String id;
    public final ZoomListener2 callback;

    public EnlargeScreenSceneEightAction(EnlargeScreenManageParams EnlargeScreenManageParams, EnlargeScreenController enlargeScreenController, String str, ResultCallback16 ResultCallback16) {
        this.params = EnlargeScreenManageParams;
        this.controller = enlargeScreenController;
        this.id = str;
        this.callback = ResultCallback16;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The scene is written into the shared params object before the call and is not reset
        // afterwards, so later users of that object see 8.
        this.params.scene = 8;
        this.controller.manageEnlargeScreen(this.id, this.params, this.callback);
        return Unit.INSTANCE;
    }
}
