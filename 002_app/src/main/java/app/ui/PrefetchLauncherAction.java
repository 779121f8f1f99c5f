/*
 * Zero-argument action that launches EcomScoreConsumeSuspend in the app-wide scope held lazily by
 * AppScopeHolder and returns the launch result.
 */
package app.ui;

import X._02pH;
import X._03W0;
import X._03XA;

import kotlin.jvm.functions.Function0;

// 在应用级作用域中启动协程
public final class PrefetchLauncherAction extends _02pH implements Function0 {
    public PrefetchLauncherAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return _03XA.LIZLLL((_03W0)AppScopeHolder.scopeLazy.getValue(), null, null, new EcomScoreConsumeSuspend(null), 3);
    }
}
