/*
 * Resolves the bio component's ComponentState view model. It builds a ViewModelFactory from the
 * component and its assem tag, wraps it in LazyValue3 with the supervisor-prepared check, and
 * reads the value at once.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.bio.base.BioBaseUIComponent;

import kotlin.jvm.functions.Function0;

public final class BioSupervisorLazy extends LambdaBase implements Function0 {
    public final BioBaseUIComponent component;

    @Override
    public final Object invoke() {
        BioBaseUIComponent host = component;
        String assemTagInternal = host.assemTagInternal;
        return new LazyValue3<>(host.checkSupervisorPrepared(), new ViewModelFactory(host, ComponentState.class, assemTagInternal)).getValue();
    }

    public BioSupervisorLazy(BioBaseUIComponent component) {
        super(0);
        this.component = component;
    }
}
