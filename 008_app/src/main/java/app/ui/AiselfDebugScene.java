/*
 * Hosts a Compose UI inside a Scene that lists debug tasks read from a view model's store. The
 * constructor sets up a view model that is bound to this scene's ViewModelStore. onCreateView
 * returns a dark-themed ComposeView whose body is DebugTaskListContent, and that content calls
 * back into renderItem once per row. renderItem draws one task as a clickable button and leaves a
 * block on its restart scope so the row can be recomposed alone.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.c;
import androidx.compose.ui.platform.ComposeView;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.aime.debugtask.AiselfDebugViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiselfDebugScene extends Scene {

    /**
     * Read through getValue() by DebugTaskListContent. Its store comes from this scene through
     * SceneGetter and ViewModelStoreProducer, and its factory comes from ViewModelFactoryProducer.
     */
    public final ViewModelDelegate viewModel;

    public AiselfDebugScene() {
        ViewModelFactoryProducer create = new ViewModelFactoryProducer();
        SceneGetter sceneGetter = new SceneGetter(this);
        this.viewModel = ViewModelHelper.createViewModel(this, Reflection.getOrCreateKotlinClass(AiselfDebugViewModel.class), new ViewModelStoreProducer(sceneGetter), create);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(onGetSceneContext(), null, 6);
        composeView.setFitsSystemWindows(true);
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT);
        ThemeMode dark = ThemeMode.Dark;
        DebugTaskListContent content = new DebugTaskListContent(this);
        // Dark mode is fixed here. The content lambda captures this scene so rows can reach
        // viewModel and renderItem.
        ComposeBinder.bind(composeView, dark, new ComposableLambda(true, -1108043579, content));
        return composeView;
    }

    public final void renderItem(TaskInfo item, Function0<Unit> onCopy, Composer composer, final int index) {
        ComposerImpl composerImpl = composer.startRestartGroup(1384853235);
        // Here "index" carries change flags, not a list position. TaskItemRowContent passes 0, so
        // both checks run: the item gets 4 if it differs from the last composition and 2 if not,
        // and onCopy gets 32 or 16.
        int i = (index & 6) == 0 ? (composerImpl.changedInstance(item) ? 4 : 2) | index : index;
        if ((index & 48) == 0) {
            i |= composerImpl.changed(onCopy) ? 32 : 16;
        }
        // Skip when neither the item nor the callback changed.
        if ((i & 19) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = c.LJI(Modifier.Companion);
            composerImpl.startReplaceableGroup(5004770);
            // This is true only when onCopy was flagged 32, meaning it changed. In that case a new
            // ClickHandler is remembered; otherwise the one from an earlier pass is reused.
            boolean z = (i & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new ClickHandler(onCopy);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.setSkipping(false);
            // The button's inner content is TaskItemContent for this item, remembered under a
            // fixed key so it is reused across recompositions.
            ButtonHelper.Button(ClickableModifier.clickable(modifier, false, null, null, (Function0) rememberedValue, 7), null, 0L, null, 8, (Function2) ComposableLambdaFactory.rememberComposableLambda(-1968929738, new TaskItemContent(item), composerImpl), composerImpl, 221184, 14);
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored block captures this scene, the item, onCopy and the flags, so this group
            // can be re-invoked with the same arguments.
            endRestartGroup.block = new RecomposeBlock(this, item, onCopy, index);
        }
    }
}
