/*
 * Refreshes the adjust panel after an item change. It scrolls the fragment's list to the chosen
 * index, or to the top when there is none. It hides the panel icon when the item carries no
 * adjustment. Then it refreshes the panel, rebuilds params from the fragment's adjust state,
 * applies them, and forwards them to the optional listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdjustRefreshLambda extends LambdaBase implements Function0<Unit> {
    public final IntHolder indexRef;
    public final AdjustPrefabPageFragment fragment;
    public final HslEditRecord itemState;

    public AdjustRefreshLambda(IntHolder indexRef, AdjustPrefabPageFragment fragment, HslEditRecord itemState) {
        super(0);
        this.indexRef = indexRef;
        this.fragment = fragment;
        this.itemState = itemState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        TuxIconView tuxIconView;
        RecyclerView recyclerView;
        // A negative index means no selection; for example, -1 takes the else branch and jumps to
        // position 0 at once.
        if (this.indexRef.element >= 0) {
            AdjustPanelBinding adjustPanelBinding = this.fragment.binding;
            RecyclerView targetView = adjustPanelBinding != null ? adjustPanelBinding.recyclerView : null;
            if (targetView != null) {
                // Posted to the view's message queue, so the scroll runs after this invoke
                // returns. Nothing is scheduled when the binding or its list is null.
                HandlerHook.viewPost(targetView, new ScrollToPositionRunnable(this.fragment, this.indexRef));
            }
        } else {
            AdjustPanelBinding adjustPanelBinding = this.fragment.binding;
            if (adjustPanelBinding != null && (recyclerView = adjustPanelBinding.recyclerView) != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        HslEditRecord it = this.itemState;
        // Visibility 4 is View.INVISIBLE, which hides the icon but keeps its layout space. This
        // happens only when an item state exists and isAdjusted returns false.
        if (it != null && !FeatureUtils.isAdjusted(it)) {
            AdjustPanelBinding adjustPanelBinding = this.fragment.binding;
            if (adjustPanelBinding != null && (tuxIconView = adjustPanelBinding.iconView) != null) {
                ViewUtils.setVisibility(tuxIconView, 4);
            }
        }
        this.fragment.refreshPanel();
        AdjustParams params = this.fragment.getAdjustState().toParams();
        this.fragment.applyParams(params);
        // The params are applied to the fragment first, whether or not a listener is set; the
        // listener only receives the same object afterwards.
        IAdjustListener adjustListener = this.fragment.callback;
        if (adjustListener != null) {
            adjustListener.onAdjust(params);
        }
        return Unit.INSTANCE;
    }
}
