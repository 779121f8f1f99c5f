/*
 * Asks the panel fragment's view model to start its makeup task each time the action runs. The
 * action takes no input and returns Unit once that call returns.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MakeupPanelRefreshAction extends Lambda implements Function0<Unit> {
    public final MakeupPanelFragment fragment;

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().startMakeupTask();
        return Unit.INSTANCE;
    }

    public MakeupPanelRefreshAction(MakeupPanelFragment makeupPanelFragment) {
        super(0);
        this.fragment = makeupPanelFragment;
    }
}
