/*
 * Like a plain item-changed notice, but it carries a payload that the adapter hands to the bind
 * call so only the changed parts need updating. A null payload acts as a full change, and nothing
 * happens when no adapter is attached.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyItemChangedPayloadAction extends LambdaBase implements Function0 {
    public final AdapterOwner adapterHolder;
    public final Object payload;
    public final int position;

    public NotifyItemChangedPayloadAction(AdapterOwner adapterHolder, int position, Object payload) {
        super(0);
        this.adapterHolder = adapterHolder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        RecyclerAdapter adapter = this.adapterHolder.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(this.position, this.payload);
        }
        return Unit.INSTANCE;
    }
}
