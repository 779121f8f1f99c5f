/*
 * Handles four unrelated debounced clicks in one class: hiding a tip layout, two tip callbacks,
 * and the top effect badge on an effect detail page. The constructor passes 300L to the superclass
 * and stores a kind, which onDebouncedClick uses to choose the handler. It also stores the owner
 * object in first, and each handler casts it to the type it needs. Every handler does nothing when
 * the view is null.
 */
package app.ui.click;

import app.ui.ViewUtils;
import app.ui.MapUtils2;
import app.ui.EventLogger2;
import app.ui.DebouncedClickListener;
import app.ui.TipCallbacks;
import app.ui.EffectDetailState;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconAutoGenTipAssem;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.aweme.tools.ICreatorCenterApi;

import kotlin.Pair;

public class EffectBadgeClickListener extends DebouncedClickListener  {
    public final int kind;
    /**
     * The type held here must match the kind: EffectEditIconAutoGenTipAssem for 0, TipCallbacks
     * for 1 and 2, and EffectDetailState for 3.
     */
    public Object first;

    public EffectBadgeClickListener(Object obj, int i) {
        super(300L);
        this.kind = i;
        this.first = obj;
    }

    // Hide Tool Tip
    public static final void onHideTipClick(EffectBadgeClickListener listener, View view) {
        if (view != null) {
            // When tipLayout is null the click has no effect.
            ConstraintLayout view2 = ((EffectEditIconAutoGenTipAssem) listener.first).tipLayout;
            if (view2 != null) {
                ViewUtils.setVisibility(8, view2);
            }
        }
    }

    /**
     * Runs the delegatedProperties callback with no arguments.
     */
    public static final void onTipCallbackClick(EffectBadgeClickListener listener, View view) {
        if (view != null) {
            ((TipCallbacks) listener.first).delegatedProperties.invoke();
        }
    }

    /**
     * Sends Boolean.FALSE to emptyCallbacks.
     */
    public static final void onTipToggleOffClick(EffectBadgeClickListener listener, View view) {
        if (view != null) {
            ((TipCallbacks) listener.first).emptyCallbacks.invoke(Boolean.FALSE);
        }
    }

    // Opens the effect in the creator center and logs the badge click
    public static final void onEffectBadgeClick(EffectBadgeClickListener listener, View view) {
        if (view != null) {
            EffectDetailState owner = (EffectDetailState) listener.first;
            // If first is null, getClass() throws NullPointerException here, before the service is
            // fetched.
            owner.getClass();
            ICreatorCenterApi service = ServiceManager.get().getService(ICreatorCenterApi.class);
            NewFaceStickerBean sticker = owner.currentSticker;
            // With no current sticker, effect source 0 is sent, and the id becomes the string
            // "null" because String.valueOf receives a null reference, so openEffect(ctx, 0,
            // "null", "effect_detail_page", null).
            service.openEffect(view.getContext(), sticker != null ? sticker.effectSource : 0, String.valueOf(sticker != null ? sticker.effectId : null), "effect_detail_page", null);
            // The event carries three params: is_self is "1" or "0", while resource_id and
            // effect_source read "null" when no sticker is set.
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair<>("is_self", owner.isSelf ? "1" : "0");
            pairArr[1] = new Pair<>("resource_id", String.valueOf(owner.currentSticker != null ? owner.currentSticker.effectId : null));
            pairArr[2] = new Pair<>("effect_source", String.valueOf(owner.currentSticker != null ? Integer.valueOf(owner.currentSticker.effectSource) : null));
            // The event is logged after openEffect returns, so an exception from the service skips
            // the event.
            EventLogger2.logEvent("prop_detail_page_top_effect_badge_click", MapUtils2.ofPairs(pairArr));
        }
    }

    // Routes the click to the handler selected by kind
    @Override
    public final void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                onHideTipClick(this, view);
                return;
            case 1:
                onTipCallbackClick(this, view);
                return;
            case 2:
                onTipToggleOffClick(this, view);
                return;
            case 3:
                onEffectBadgeClick(this, view);
                return;
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
