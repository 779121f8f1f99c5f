/*
 * Resets the photo-chooser scene after its album becomes invalid. It notifies the scene's
 * mixed-media controller and choose-all fragment, clears the static selection state in
 * AlbumPicker, refreshes the media selector data and finishes the scene with false. invoke builds
 * a fresh instance bound to the same scene and runs its body at once. The body has no suspension
 * point, so it returns Unit directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$initChooseListener$allChooseListener$1$invalidMediaPrivateAlbum$1", f = "MvChoosePhotoScene.kt", l = {}, m = "invokeSuspend")
public final class MvInvalidPrivateAlbumAction extends CoroutineLambda implements Function2 {
    public final MvChoosePhotoScene scene;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MvChoosePhotoScene@c985.initChooseListener$allChooseListener$1$invalidMediaPrivateAlbum$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultUtils.throwOnFailure(obj);
        MixedMediaController mixedMediaController = this.scene.videoImageMixedController;
        if (mixedMediaController != null) {
            mixedMediaController.onAlbumInvalidated();
        }
        ChooseAllFragment chooseAllFragment = this.scene.chooseAllFragment;
        if (chooseAllFragment != null) {
            chooseAllFragment.onAlbumInvalidated();
        }
        // These fields are static, so clearing them affects every reader of AlbumPicker, not only
        // this scene.
        AlbumPicker.currentIndex = -1;
        AlbumPicker.selectedItems.clear();
        // Runs after the shared selection has been emptied, so the refresh works from an empty
        // selection.
        this.scene.fullRefreshMediaSelectorData();
        this.scene.finishScene(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MvChoosePhotoScene@c985.initChooseListener$allChooseListener$1$invalidMediaPrivateAlbum$1");
        return unit;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each call creates a new instance so every run has its own continuation; the scene is the
        // only state it captures.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MvInvalidPrivateAlbumAction(this.scene, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MvInvalidPrivateAlbumAction(MvChoosePhotoScene mvChoosePhotoScene, CoroutineContinuation<? super MvInvalidPrivateAlbumAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.scene = mvChoosePhotoScene;
    }
}
