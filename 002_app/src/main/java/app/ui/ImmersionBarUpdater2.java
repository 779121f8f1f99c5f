/*
 * Applies one color to both the status bar and the navigation bar of the fragment, with dark mode
 * chosen automatically.
 */
package app.ui;

import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImmersionBarUpdater2 extends LambdaBase implements Function2 {
    public final TakoBaseFragment fragment;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the second argument is used, and it must be a Number; the init call at the end
        // applies the settings.
        int color = ((Number) arg2).intValue();
        TuxImmersionBar bar = ImmersionBarHelper.with(fragment);
        bar.statusBarColor(color);
        bar.navigationBarColor(color);
        bar.autoDarkMode(true);
        bar.init();
        return Unit.INSTANCE;
    }

    public ImmersionBarUpdater2(TakoBaseFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
