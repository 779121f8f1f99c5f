/*
 * Starts media selection from a panel fragment. It sets the tab loading, installs a
 * TabResultAction that links the fragment back to the tab, and then, if a media chooser is
 * available, asks it to open with request code 1013 and parameters built from the sticker config.
 * create copies all three captured values into each new instance, and invokeSuspend runs these
 * steps in that order without suspending.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;
import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMECutoutTab$goToMediaChosenActivity$1$1", f = "AMECutoutTab.kt", l = {}, m = "invokeSuspend")
public final class GoToMediaChosenContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Supplies the originating object that is passed into the chooser parameters.
    public final StickerConfig $config;
    public final TTPanelHomeFragment $fragment;
    public final AMECutoutTabController tab;

    public GoToMediaChosenContinuation(AMECutoutTabController aMECutoutTabController, TTPanelHomeFragment tTPanelHomeFragment, StickerConfig stickerConfig, Continuation<? super GoToMediaChosenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.tab = aMECutoutTabController;
        this.$fragment = tTPanelHomeFragment;
        this.$config = stickerConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new GoToMediaChosenContinuation(this.tab, this.$fragment, this.$config, (Continuation<? super GoToMediaChosenContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((GoToMediaChosenContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMECutoutTab@330b.goToMediaChosenActivity$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.tab.setLoading(true);
        // Installed before choose is called, so it is already on the fragment when the chooser is
        // opened.
        this.$fragment.resultAction = new TabResultAction(this.tab, this.$fragment);
        MediaChooser instance = MediaChooserProvider.get();
        // With no chooser, the method still returns normally, leaving loading set and the result
        // action installed.
        if (instance != null) {
            // The literal arguments 1013, 1, "cutout" and 28 are passed through as given.
            instance.choose(this.$fragment, 1013, new MediaChooseParams(this.$config.getFromObject(), 1, "cutout", 28));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AMECutoutTab@330b.goToMediaChosenActivity$1$1");
        return unit;
    }
}
