/*
 * Zero-argument function that captures a binder, a view holder and a position. When invoked, it
 * runs binder.bindItem with them and returns that result.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class DeferredViewHolderBind extends LambdaBase<Object> implements Function0<Object> {
    public final ViewHolderBinder binder;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public DeferredViewHolderBind(ViewHolderBinder binder, RecyclerView.ViewHolder holder, int position) {
        this.binder = binder;
        this.holder = holder;
        this.position = position;
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.binder.bindItem(this.holder, this.position);
    }
}
