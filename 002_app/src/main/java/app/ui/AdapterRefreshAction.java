/*
 * Zero-argument Kotlin callback that reads the owner's adapter at call time and, if one is set,
 * makes it rebind every item; it returns Unit either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterRefreshAction extends ArityLambda implements Function0 {
    public final AdapterOwner adapterOwner;

    public AdapterRefreshAction(AdapterOwner owner) {
        super(0);
        this.adapterOwner = owner;
    }

    @Override
    public final Object invoke() {
        RecyclerAdapter adapter = this.adapterOwner.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
