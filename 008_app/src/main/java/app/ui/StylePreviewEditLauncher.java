/*
 * Opens the style edit dialog from the preview scene. invoke creates a fresh
 * StyleEditDialogLauncher and shows a StyleEditDialogTask bound to the scene and the captured
 * callback, under the source name "style_preview_page". The scene supplies the context, lifecycle
 * scope and fragment manager, so it must be attached when this runs.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewEditLauncher extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene this$0;
    public final StyleEditCallback $editCallback;

    public StylePreviewEditLauncher(AIMEStylePreviewScene aIMEStylePreviewScene, StyleEditCallback styleEditCallback) {
        super(0);
        this.this$0 = aIMEStylePreviewScene;
        this.$editCallback = styleEditCallback;
    }

    @Override
    public final Unit invoke() {
        AIMEStylePreviewScene aIMEStylePreviewScene = this.this$0;
        StyleEditCallback styleEditCallback = this.$editCallback;
        StyleEditDialogLauncher dialogLauncher = new StyleEditDialogLauncher();
        // Context and activity are fetched on each call, not cached. The lifecycle scope ties
        // launched work to the scene, and the cast throws ClassCastException if the activity is
        // not a HostActivity.
        dialogLauncher.show("style_preview_page", new StyleEditDialogTask(aIMEStylePreviewScene, styleEditCallback), null,
                aIMEStylePreviewScene.requireSceneContext(),
                LifecycleOwnerKt.getLifecycleScope(aIMEStylePreviewScene),
                ((HostActivity) aIMEStylePreviewScene.requireActivity()).getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
