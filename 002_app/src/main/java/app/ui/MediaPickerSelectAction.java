/*
 * Coroutine body that sets a shared boolean flag, held in slot 0 of an array, to true. Because
 * every copy refers to the same array, anyone holding that array sees the change.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerListKt$MediaPickerList$2$1$2$1", f = "MediaPickerList.kt", l = {}, m = "invokeSuspend")
public final class MediaPickerSelectAction extends SuspendLambda implements Function2 {
    public final int $index;
    public final boolean[] $isSelected$delegate;
    public final boolean $isSwipe;
    public final long $mediaId;

    public MediaPickerSelectAction(int i, boolean[] zArr, boolean z, long j, Continuation<? super MediaPickerSelectAction> continuation) {
        super(2, (Continuation) continuation);
        this.$index = i;
        this.$isSelected$delegate = zArr;
        this.$isSwipe = z;
        this.$mediaId = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create passes on the same array reference, so every copy writes to the same flag.
        return (Continuation<Unit>) (Continuation) new MediaPickerSelectAction(this.$index, this.$isSelected$delegate, this.$isSwipe, this.$mediaId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaPickerSelectAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList$2$1$2$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // Only a positive index sets the flag: index 0 leaves it unchanged, and a flag that is
        // already true is not written again. Example: index 3 with the flag false sets it to true.
        if (this.$index > 0 && !this.$isSelected$delegate[0]) {
            this.$isSelected$delegate[0] = true;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList$2$1$2$1");
        return unit;
    }
}
