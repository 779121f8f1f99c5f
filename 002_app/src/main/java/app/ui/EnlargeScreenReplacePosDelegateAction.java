/*
 * One-argument callback that hands a single position replacement to the presenter for the captured
 * id. Each call overwrites scene and replacedPos on the shared params object, then passes it with
 * the callback to manageEnlargeScreen.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class EnlargeScreenReplacePosDelegateAction extends LambdaBase implements Function1 {
    public final EnlargeScreenManageParams params;
    public final EnlargeScreenPresenter presenter;
    public final String id;
    public final ZoomListener2 callback;

    public EnlargeScreenReplacePosDelegateAction(EnlargeScreenManageParams EnlargeScreenManageParams, EnlargeScreenPresenter enlargeScreenPresenter, String str, ResultCallback16 ResultCallback16) {
        this.params = EnlargeScreenManageParams;
        this.presenter = enlargeScreenPresenter;
        this.id = str;
        this.callback = ResultCallback16;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        this.params.scene = 7;
        // The argument must be a PosIdentity or the cast throws; any replacedPos list set earlier
        // is replaced by this one-element list.
        this.params.replacedPos = ListFactory.listOf(new PosIdentity[]{(PosIdentity) obj});
        this.presenter.manageEnlargeScreen(this.id, this.params, this.callback);
        return Unit.INSTANCE;
    }
}
