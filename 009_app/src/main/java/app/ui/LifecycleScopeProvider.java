/*
 * Supplies an AbilityHost for the activity: LifecycleUtils.getActivity maps the ComponentOwner's
 * Context to an activity, which is passed to FragmentUtils2.ofActivity with a null second
 * argument.
 */
package app.ui;

import lifecycleutil.LifecycleUtils;

import kotlin.jvm.functions.Function0;

public final class LifecycleScopeProvider extends Lambda implements Function0<AbilityHost> {

    public final ComponentOwner $receiver;

    public LifecycleScopeProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public AbilityHost invoke() {
        return FragmentUtils2.ofActivity(LifecycleUtils.getActivity(this.$receiver.getContext()), null);
    }
}
