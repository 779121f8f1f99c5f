/*
 * Returns the given host's default ViewModel factory when invoked, querying the host at call time;
 * the host is fixed at construction and never replaced.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryResolver3 implements Function0 {

    public final HasDefaultViewModelProviderFactory factoryHost;

    public ViewModelFactoryResolver3(HasDefaultViewModelProviderFactory factoryHost) {
        this.factoryHost = factoryHost;
    }

    //get default factory
    @Override
    public final Object invoke() {
        return this.factoryHost.getDefaultViewModelProviderFactory();
    }
}
