/*
 * Runs, as a coroutine body, the step that builds a sub-leaf's view and attaches it under a parent
 * leaf. The four captured values sit in final fields so that create can make a fresh copy bound to
 * a new continuation. invoke builds that copy and runs its invokeSuspend with Unit straight away.
 * invokeSuspend has no suspension points: it asks the sub-leaf for a view and layout params and
 * adds the view to the container. It then links the sub-leaf to the parent's id, parent and
 * container, records it in the parent's sub-leaf list and calls onLeafAttached.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.ui.framework.BaseLeaf$addSubLeaf$1$1$1", f = "BaseLeaf.kt", l = {}, m = "invokeSuspend")
public final class AddSubLeafContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GiftPanelTabs subLeaf;
    public final Context context;
    public final ViewGroup container;
    public final BaseGiftPanelLeaf leaf;

    public AddSubLeafContinuation(GiftPanelTabs giftPanelTabs, Context context, ViewGroup container, BaseGiftPanelLeaf baseGiftPanelLeaf, Continuation<? super AddSubLeafContinuation> continuation) {
        // Arity 2 matches the Function2 shape: a CoroutineScope receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.subLeaf = giftPanelTabs;
        this.context = context;
        this.container = container;
        this.leaf = baseGiftPanelLeaf;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddSubLeafContinuation(subLeaf, context, container, leaf, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BaseContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("BaseLeaf@4cfe.addSubLeaf$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resumed result carries a failure, so a failed resume never reaches the
        // view building below.
        ResultUtils.throwOnFailure(obj);
        Context context = this.context;
        // The pair itself may be null; in that case both the stored view and the layout params
        // stay null.
        Pair<View, ConstraintLayoutParams> viewAndParams = subLeaf.createSubLeafView(context, container, ViewUtils.getDefaultWidth(context));
        View component1;
        if (viewAndParams != null) {
            component1 = viewAndParams.getFirst();
        } else {
            component1 = null;
        }
        subLeaf.avatarView = component1;
        ViewGroup.LayoutParams layoutParams = null;
        if (viewAndParams != null) {
            layoutParams = viewAndParams.getSecond();
        }
        // Passes 0, Android's View.VISIBLE value, for the container before the sub-leaf view is
        // added to it.
        ViewUtils.setVisible(0, container);
        container.addView(subLeaf.avatarView, layoutParams);
        GiftPanelTabs giftPanelTabs = subLeaf;
        BaseGiftPanelLeaf parentLeaf = leaf;
        // The parent links are set before the sub-leaf joins the parent's list and before
        // onLeafAttached runs, so that callback already sees its id, parent and container.
        giftPanelTabs.id = parentLeaf.id;
        giftPanelTabs.parent = parentLeaf;
        giftPanelTabs.parentContainer = parentLeaf.diContainer;
        ((ArrayList) parentLeaf.subLeaves).add(giftPanelTabs);
        subLeaf.onLeafAttached();
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("BaseLeaf@4cfe.addSubLeaf$1$1$1");
        return unit;
    }
}
