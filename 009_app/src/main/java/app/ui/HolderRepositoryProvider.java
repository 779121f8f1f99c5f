/*
 * Lazily supplies the RepositoryHolder from the captured holder's primary component. The getter is
 * called again on every invoke, with nothing cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderRepositoryProvider extends Lambda implements Function0<RepositoryHolder> {
    public HolderRepositoryProvider(ComponentHolder4 component) {
        super(0);
        this.holder = component;
    }

    @Override
    public final Object invoke() {
        return holder.primary.getRepositoryHolder();
    }

    public final ComponentHolder4 holder;
}
