/*
 * View holder that routes binding through bind, offering payloads first to an optional
 * LabelViewHolder and then to subclasses through bindModel.
 */
package app.ui;

import android.view.View;

import java.util.List;

import items.MessageItem;

public abstract class PayloadAwareViewHolder<MODEL extends MessageItem<? extends BaseMessage2>>
        extends BaseViewHolder3<MODEL> {

    public final LabelViewHolder payloadHandler;

    public PayloadAwareViewHolder(View view, LabelViewHolder payloadHandler) {
        super(view);
        this.payloadHandler = payloadHandler;
    }

    @Override
    public final void onBind(CapsuleContext owner, MODEL model) {
    }

    /**
     * Binds the model; a {@link TagPayload} in the payloads stops the call to {@link #bindModel}.
     */
    @Override
    public final void bind(CapsuleContext owner, MODEL model, List<Object> payload) {
        MessageHolder holder = (MessageHolder) model;
        LabelViewHolder handler = this.payloadHandler;
        if (handler != null) {
            // The handler sees the payloads before super.bind stores owner and model.
            handler.canBind(holder, payload);
        }
        super.bind(owner, model, payload);
        // Checked after super.bind, so owner and model are updated even when bindModel is skipped.
        for (Object payloadItem : payload) {
            if (payloadItem instanceof TagPayload) {
                return;
            }
        }
        this.bindModel(owner, model, payload);
    }

    public abstract void bindModel(CapsuleContext owner, MODEL model, List<Object> payload);
}
