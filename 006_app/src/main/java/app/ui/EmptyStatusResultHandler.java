/*
 * Applies an empty AI remix status result to a profile view, but only if the view has not since
 * been reused for a newer request. When invoked, it compares the integer tag on the view with the
 * version captured when the request was made. If they match, it hides the status view and reports
 * NONE with count 0 to onComplete. If they don't match, it only logs that it skipped the result.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EmptyStatusResultHandler extends Lambda implements Function0<Unit> {
    public final AIChatProfileViewHolderFactory binder;
    public final ViewGroup holder;
    /**
     * Holds the request version that is compared against the view's tag.
     */
    public final int viewTagId;
    public final Ref.ObjectRef<ViewGroup> statusViewRef;
    public final Function2<AiRemixState, Integer, Unit> onComplete;

    public EmptyStatusResultHandler(AIChatProfileViewHolderFactory binder, ViewGroup holder, int viewTagId, Ref.ObjectRef<ViewGroup> statusViewRef, Function2<? super AiRemixState, ? super Integer, Unit> onComplete) {
        super(0);
        this.binder = binder;
        this.holder = holder;
        this.viewTagId = viewTagId;
        this.statusViewRef = statusViewRef;
        this.onComplete = (Function2<AiRemixState, Integer, Unit>) onComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AIChatProfileViewHolderFactory binder = this.binder;
        View view = this.holder;
        int requestVersion = this.viewTagId;
        binder.getClass();
        Object tag = view.getTag(2131365302);
        Integer num;
        // Only apply the result if the view still carries the version this request was made for
        if ((tag instanceof Integer) && (num = (Integer) tag) != null && num.intValue() == requestVersion) {
            // The value 8 is View.GONE. The element of the shared ref is read at invoke time, so
            // it reflects whatever view was stored there last.
            ViewUtils.setVisibility(8, this.statusViewRef.element);
            Function2<AiRemixState, Integer, Unit> function = this.onComplete;
            // onComplete may be null; in that case only the view is hidden.
            if (function != null) {
                function.invoke(AiRemixState.NONE, 0);
            }
        } else {
            // For example, a request made at version 3 arrives after the view has been tagged 4,
            // or the tag is missing. The result is then dropped and requestVersion=3 is logged.
            AIChatProfileViewHolderFactory factory = this.binder;
            String s = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("skip stale empty status result, requestVersion=").append(this.viewTagId));
            factory.getClass();
            AIChatProfileViewHolderFactory.log(s);
        }
        return Unit.INSTANCE;
    }
}
