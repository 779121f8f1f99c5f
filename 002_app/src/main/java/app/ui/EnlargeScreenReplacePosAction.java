/*
 * One-argument callback that routes a position replacement through the controller for the captured
 * id. Each call overwrites scene and replacedPos on the shared params object before handing it and
 * the callback to manageEnlargeScreen.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class EnlargeScreenReplacePosAction extends LambdaBase implements Function1 {
    public final EnlargeScreenManageParams params;
    public final EnlargeScreenController controller;
    public final String id;
    public final ZoomListener2 callback;

    public EnlargeScreenReplacePosAction(EnlargeScreenManageParams EnlargeScreenManageParams, EnlargeScreenController enlargeScreenController, String str, ResultCallback16 ResultCallback16) {
        this.params = EnlargeScreenManageParams;
        this.controller = enlargeScreenController;
        this.id = str;
        this.callback = ResultCallback16;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        this.params.scene = 7;
        // The argument must be a PosIdentity or the cast throws; any earlier replacedPos list is
        // replaced by this one-element list, not merged with it.
        this.params.replacedPos = ListFactory.listOf(new PosIdentity[]{(PosIdentity) obj});
        this.controller.manageEnlargeScreen(this.id, this.params, this.callback);
        return Unit.INSTANCE;
    }
}
