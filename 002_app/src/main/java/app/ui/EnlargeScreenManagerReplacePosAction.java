/*
 * One-argument callback that asks the presenter to enlarge a screen after replacing one position.
 * It writes into the params object it was given, so the scene and the replacement list stay set on
 * that shared object after the call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class EnlargeScreenManagerReplacePosAction extends LambdaBase implements Function1 {
    public final EnlargeScreenManageParams params;
    public final EnlargeScreenPresenter presenter;
    public final ZoomListener2 layoutListener;

    public EnlargeScreenManagerReplacePosAction(EnlargeScreenManageParams EnlargeScreenManageParams, EnlargeScreenPresenter enlargeScreenPresenter, ZoomListener2 listener) {
        this.params = EnlargeScreenManageParams;
        this.presenter = enlargeScreenPresenter;
        this.layoutListener = listener;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        this.params.scene = 7;
        // The argument must be a PosIdentity or the cast throws; the list holds only that one
        // position.
        this.params.replacedPos = ListFactory.listOf(new PosIdentity[]{(PosIdentity) obj});
        this.presenter.enlargeScreen(this.layoutListener, this.params);
        return Unit.INSTANCE;
    }
}
