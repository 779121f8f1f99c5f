package app.ui;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an AbilityHost at fragment level: LifecycleUtils.getFragment resolves the current
 * lifecycle owner to a Fragment, which is passed to FragmentUtils2.ofFragment with a null second
 * argument.
 */
public final class ViewModelScopeProvider2 extends Lambda implements Function0<AbilityHost> {

    public final ComponentOwner $receiver;

    public ViewModelScopeProvider2(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public AbilityHost invoke() {
        return FragmentUtils2.ofFragment(LifecycleUtils.getFragment(this.$receiver.getCurrentLifeCycleOwner()), null);
    }
}
