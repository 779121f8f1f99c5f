/*
 * Zero-argument action that, when invoked, launches LaunchInitRunCoroutine in the controller's
 * lifeCycleScope and returns at once without waiting for it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 在 controller 的协程作用域里启动初始化
public final class LaunchInitAction extends Lambda implements Function0<Unit> {
    public final LaunchController controller;

    public LaunchInitAction(LaunchController launchController) {
        super(0);
        this.controller = launchController;
    }

    @Override
    public final Unit invoke() {
        // The work runs in the controller's scope, not in any scope tied to this action.
        CoroutineLauncher.launch$default(controller.lifeCycleScope, null, null,
                new LaunchInitRunCoroutine(controller, null), 3);
        return Unit.INSTANCE;
    }
}
