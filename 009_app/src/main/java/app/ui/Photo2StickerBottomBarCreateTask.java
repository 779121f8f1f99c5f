/*
 * Starts background work when the photo-to-sticker bottom bar component is created. Inside the
 * scope kept by create, it builds a Photo2StickerBottomBarAsyncTask as a lazy async job on
 * CatPool2's dispatcher. It starts the job at once and stores it in the component's deferred field
 * as a Deferred that can be awaited there.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.bottombar.Photo2StickerBottomBarComponent$onCreate$1", f = "Photo2StickerBottomBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerBottomBarCreateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // This holds the CoroutineScope passed to create, and invokeSuspend casts it back. The task
    // must therefore run through create or invoke; calling invokeSuspend on a directly constructed
    // instance would find it null.
    public Object scope;
    public final Photo2StickerBottomBarComponent component;

    public Photo2StickerBottomBarCreateTask(Photo2StickerBottomBarComponent component, Continuation<? super Photo2StickerBottomBarCreateTask> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Photo2StickerBottomBarCreateTask photo2StickerBottomBarCreateTask = new Photo2StickerBottomBarCreateTask(this.component, (Continuation<? super Photo2StickerBottomBarCreateTask>) continuation);
        // Unlike the tasks that ignore their scope, this one keeps it so the async job is launched
        // inside it.
        photo2StickerBottomBarCreateTask.scope = obj;
        return photo2StickerBottomBarCreateTask;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((Photo2StickerBottomBarCreateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerBottomBarComponent@b013.onCreate$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Photo2StickerBottomBarComponent component = this.component;
        // The job is created lazily and started right away.
        Job job = CoroutineLauncher.async(coroutineScope, CatPool2.dispatcher, CoroutineStart.LAZY, new Photo2StickerBottomBarAsyncTask(component, null));
        ((JobSupport) job).start();
        // The field is assigned only after start, so it never holds a job that has not begun.
        component.deferred = (Deferred) job;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerBottomBarComponent@b013.onCreate$1");
        return unit;
    }
}
