/*
 * Supplies the editor's NLEModel on demand. Each call reads the current caption state from the
 * scene's editor view model. If that state is an EditorSession3, it returns the model of its
 * session holder's editor. For any other state, or none, it returns null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function0;

public final class NLEModelProvider extends Lambda implements Function0<NLEModel> {
    public final Video2StickerEditRootScene scene;

    public NLEModelProvider(Video2StickerEditRootScene video2stickereditrootscene) {
        super(0);
        this.scene = video2stickereditrootscene;
    }

    @Override
    public final NLEModel invoke() {
        EditorViewModel viewModel = this.scene.editorViewModel;
        EditorState4 editorstate4 = (EditorState4)viewModel.getCaptionState().getValue();
        return editorstate4 instanceof EditorSession3 ? ((EditorSession3)editorstate4).getSessionHolder().editor.getModel() : null;
    }
}
