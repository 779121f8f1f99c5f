/*
 * Coroutine body that shows a toast confirming the state of a banner toggle. The checked flag
 * picks one of two string resources, and only the checked case adds a tick icon. invoke builds a
 * fresh copy through create and runs its body at once with Unit as the result. That body never
 * suspends, so the toast shows in one step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

import online.lihon.tiktok.R;

/* compiled from: DmAutoArchiveGuideBannerVH.kt */
public final class ArchiveBannerIconCoroutine extends SuspendLambda implements Function2 {
    public final boolean checked;
    public final ArchiveBannerViewHolder viewHolder;

    @Override
    public final Object invokeSuspend(Object result) {
        int i;
        TraceLogger.begin("DmAutoArchiveGuideBannerVH@a63c.onBindItem$3$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows the failure if the resumed result carries one, so a failed resume never shows a
        // toast.
        ResultUtils.throwOnFailure(result);
        if (this.checked) {
            i = 2131830776;
        } else {
            i = 2131835028;
        }
        // The toast is built from the view holder's context, so that holder must still have one
        // when this runs.
        ToastBuilder toastBuilder = new ToastBuilder(this.viewHolder.context);
        toastBuilder.setText(i);
        // The unchecked state gets plain text with no icon or tint.
        if (this.checked) {
            toastBuilder.setIcon(R.raw.icon_tick_circle_fill);
            toastBuilder.setIconTint(R.attr.er);
        }
        toastBuilder.show();
        TraceLogger.end("DmAutoArchiveGuideBannerVH@a63c.onBindItem$3$1$1");
        // Returns the builder itself as the coroutine's result.
        return toastBuilder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance from create, so this instance's state is never reused
        // between runs.
        return ((SuspendBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ArchiveBannerIconCoroutine(boolean checked, ArchiveBannerViewHolder archiveBannerViewHolder, Continuation<? super ArchiveBannerIconCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.checked = checked;
        this.viewHolder = archiveBannerViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ArchiveBannerIconCoroutine(this.checked, this.viewHolder, (Continuation) continuation);
    }
}
