/*
 * Runs one of six cashier or effect-list UI steps, chosen by the action number, against an untyped
 * target and one int value. The value means something different per action: a string resource for
 * the toast, a state for the tracking method, or a list position for the effect-list steps. The
 * highlight step marks an item selected and then posts a new task with action 3 and the same
 * position to the name view, so the name is set on a later turn of that view's queue. Every step
 * is wrapped in TraceLogger markers and routes throwables through ExceptionFilter.
 */
package Y;

import X.EffectItem7;
import X.EffectListAdapter3;
import X.ExceptionFilter;
import X.TraceLogger;
import X.ToastBuilder4;
import X.TrackingReadyMethod;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierFragment;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public class UiActionTask implements Runnable {
    public final int action;
    public Object target;
    /**
     * For actions 2 to 5 this is an index into the adapter's items and the position passed to
     * notifyItemChanged or smoothScrollToPosition.
     */
    public int value;

    public UiActionTask(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    public static final void showPriceInfoChangedToast(UiActionTask type) {
        TraceLogger.begin("CashierViewModel@ddc8.showPriceInfoChangedToast$2");
        try {
            CashierFragment cashierFragment = ((CashierViewModel) type.target).fragment;
            // No toast is shown when the view model has no fragment, and no error is raised.
            if (cashierFragment != null) {
                ToastBuilder4 toastBuilder4 = new ToastBuilder4(cashierFragment);
                toastBuilder4.setText(type.value);
                toastBuilder4.show();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("CashierViewModel@ddc8.showPriceInfoChangedToast$2");
    }

    public static final void sendResolvedState(UiActionTask type) {
        TraceLogger.begin("EcShopCartPiPTrackingReadyMethod@7996.sendResolvedState$1");
        try {
            ((TrackingReadyMethod) type.target).sendState(type.value);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcShopCartPiPTrackingReadyMethod@7996.sendResolvedState$1");
    }

    public static final void scrollToItem(UiActionTask type) {
        TraceLogger.begin("CenterSelectionView@80dd.<init>$2$onItemClick$1");
        try {
            int i = type.value;
            // Scrolling happens only while the recycler view has a parent; a detached list is left
            // as it is.
            if (((EffectListAdapter3) type.target).recyclerView.getParent() != null) {
                ((EffectListAdapter3) type.target).recyclerView.smoothScrollToPosition(i);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.<init>$2$onItemClick$1");
    }

    public static final void showSelectedName(UiActionTask type) {
        Effect effect;
        TraceLogger.begin("CenterSelectionView@80dd.highlightSelection$1$1");
        try {
            EffectItem7 effectItem7 = null;
            List<EffectItem7> list = ((EffectListAdapter3) type.target).items;
            if (list != null) {
                // Stays null when the adapter has no item list. The name view then gets null text,
                // as it does when the item or its effect is null.
                effectItem7 = ListProtector.get(list, type.value);
            }
            ((EffectListAdapter3) type.target).nameView.setText((effectItem7 == null || (effect = effectItem7.effect) == null) ? null : effect.getName());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.highlightSelection$1$1");
    }

    public static final void highlightSelection(UiActionTask type) {
        TraceLogger.begin("CenterSelectionView@80dd.highlightSelection$1");
        try {
            // markSelected runs inside this try, so its throwables, including any raised while
            // posting the follow-up task, pass through ExceptionFilter.
            type.markSelected();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.highlightSelection$1");
    }

    public static final void lowlightSelection(UiActionTask type) {
        TraceLogger.begin("CenterSelectionView@80dd.lowlightSelection$1");
        try {
            int i = type.value;
            // Unlike markSelected, this step checks that the list is attached before it touches
            // items or notifies the adapter.
            if (((EffectListAdapter3) type.target).recyclerView.getParent() != null) {
                List<EffectItem7> list = ((EffectListAdapter3) type.target).items;
                if (list != null) {
                    EffectItem7 effectItem7 = ListProtector.get(list, i);
                    if (effectItem7 != null) {
                        effectItem7.selected = false;
                    }
                }
                ((EffectListAdapter3) type.target).adapter.notifyItemChanged(i);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.lowlightSelection$1");
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                showPriceInfoChangedToast(this);
                return;
            case 1:
                sendResolvedState(this);
                return;
            case 2:
                scrollToItem(this);
                return;
            case 3:
                showSelectedName(this);
                return;
            case 4:
                highlightSelection(this);
                return;
            case 5:
                lowlightSelection(this);
                return;
            // Unknown action values do nothing.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.action + "_" + super.toString();
    }

    // Marks the item selected, refreshes it, then posts the name update to the name view.
    public final void markSelected() {
        // Has no trace markers or exception handling of its own and relies on highlightSelection
        // for both.
        List<EffectItem7> list = ((EffectListAdapter3) this.target).items;
        if (list != null) {
            EffectItem7 effectItem7 = ListProtector.get(list, this.value);
            if (effectItem7 != null) {
                effectItem7.selected = true;
            }
        }
        ((EffectListAdapter3) this.target).adapter.notifyItemChanged(this.value);
        EffectListAdapter3 effectListAdapter3 = (EffectListAdapter3) this.target;
        HandlerHook.viewPost(effectListAdapter3.nameView, new UiActionTask(effectListAdapter3, this.value, 3));
    }

    /**
     * Fixes the value to the toast's string resource, which only the action 0 step reads as text.
     */
    public UiActionTask(CashierViewModel cashierViewModel, int action) {
        this.action = action;
        this.target = cashierViewModel;
        // string resource shown by the price-change toast
        this.value = 2131841365;
    }
}
