/*
 * Coroutine body that hands a prepared spannable builder to a caller's callback. create copies the
 * captured callback and builder into a fresh instance bound to the given continuation. invoke
 * builds that instance and runs its invokeSuspend at once. invokeSuspend does its work without
 * suspending, so one call completes the whole body.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comment.emoji.EmojiTextHelper$matchEmoji$3$1$onDrawableLoaded$3", f = "EmojiTextHelper.kt", l = {}, m = "invokeSuspend")
public final class EmojiSpanContinuation extends SuspendLambda implements Function2 {
    // Optional callback. When it is null, invokeSuspend skips the call and only returns Unit.
    public final Function2<SpannableStringBuilder, Boolean, Unit> $doCallback;
    public final SpannableStringBuilder $spannableStringBuilder;

    public EmojiSpanContinuation(Function2<? super SpannableStringBuilder, ? super Boolean, Unit> function2, SpannableStringBuilder spannableStringBuilder, Continuation<? super EmojiSpanContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$doCallback = (Function2<SpannableStringBuilder, Boolean, Unit>) function2;
        this.$spannableStringBuilder = spannableStringBuilder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EmojiSpanContinuation emojiSpanContinuation = new EmojiSpanContinuation(this.$doCallback, this.$spannableStringBuilder, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) emojiSpanContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmojiSpanContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("EmojiTextHelper@efde.matchEmoji$3$1$onDrawableLoaded$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown before any work, so the callback never fires after
        // a failure.
        ResultKt.throwOnFailure(obj);
        Function2<SpannableStringBuilder, Boolean, Unit> function2 = this.$doCallback;
        if (function2 != null) {
            // The second argument is the literal false on this path.
            function2.invoke(this.$spannableStringBuilder, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("EmojiTextHelper@efde.matchEmoji$3$1$onDrawableLoaded$3");
        return unit;
    }
}
