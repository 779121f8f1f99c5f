/*
 * Asks an editor session to render a set of frames at the size of a thumbnail bitmap. The frame
 * index list is turned into an int array, the width and height come from thumb.bitmap, and
 * rendering runs in normal get-frames mode. An empty bitmap list, the callback, the indexes and
 * the editor are all handed to a FrameRenderCallback, which receives the frames. The job itself
 * returns Unit as soon as the render call returns.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.vesdk.VEEditor;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.utils.EffectImgCreatorVEUtils$renderImageNLE$1", f = "EffectImgCreatorVEUtils.kt", l = {}, m = "invokeSuspend")
public final class RenderImageNleJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final EditorSession3 editor;
    // Boxed indexes; they are converted to primitive ints before the render call.
    public final List<Integer> frameIndexes;
    public final ThumbRequest2 thumb;
    public final Function1<ThumbFrame, Unit> callback;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("EffectImgCreatorVEUtils@fa0a.renderImageNLE$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        // Created for each run and handed to the render callback, so frames from separate runs
        // never share a list.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // Example: a 720 by 1280 thumbnail bitmap requests every listed frame at 720 by 1280.
        editor.renderFrames(ListUtils3.toIntArray(frameIndexes), thumb.bitmap.getWidth(), thumb.bitmap.getHeight(),
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL, new FrameRenderCallback(callback, bitmaps, frameIndexes, editor));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgCreatorVEUtils@fa0a.renderImageNLE$1");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RenderImageNleJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public RenderImageNleJob(EditorSession3 editor, List<Integer> frameIndexes, ThumbRequest2 thumb, Function1<? super ThumbFrame, Unit> callback, Continuation<? super RenderImageNleJob> completion) {
        super(2, (Continuation) completion);
        this.editor = editor;
        this.frameIndexes = frameIndexes;
        this.thumb = thumb;
        // Unchecked narrowing of the wildcard type so the function can be stored in the field and
        // passed on.
        this.callback = (Function1<ThumbFrame, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // All four captured values move into the new instance unchanged.
        return new RenderImageNleJob(this.editor, this.frameIndexes, this.thumb, this.callback, (Continuation<? super RenderImageNleJob>) completion);
    }
}
