/*
 * Handles debounced taps on an effect card by looking up the item at the holder's current adapter
 * position and passing its effect to the adapter's click callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectClickListener extends DebouncedClickListener2 {
    public final EffectListAdapter5 adapter;
    public final EffectViewHolder2 holder;

    public EffectClickListener(EffectListAdapter5 adapter, EffectViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onDebouncedClick(View v) {
        EffectListAdapter5 adapter = this.adapter;
        // The callback is read at click time, so one set after binding still applies; when it is
        // null, taps do nothing.
        Function1<? super Effect, Unit> callback = adapter.onEffectClick;
        if (callback != null) {
            // The binding adapter position is resolved at click time, so it follows item moves
            // made after the cell was bound.
            Effect effect = ((EffectGalleryItem) ListProtector.get(adapter.items, holder.getBindingAdapterPosition())).effect;
            callback.invoke(effect);
        }
    }
}
