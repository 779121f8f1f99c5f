/*
 * Lazily supplies the DataHolder2 from the captured holder's primary component. The lookup runs
 * again on each invoke, with nothing cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderDataProvider extends Lambda implements Function0<DataHolder2> {
    public HolderDataProvider(ComponentHolder4 component) {
        super(0);
        this.holder = component;
    }

    @Override
    public final Object invoke() {
        return holder.primary.getDataHolder();
    }

    public final ComponentHolder4 holder;
}
