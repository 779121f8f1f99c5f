/*
 * Reacts to the string result of an image compression. An empty string counts as failure: it is
 * logged, shown as an error toast, and the active editor's loading state is reset. A non-empty
 * string starts a success block on the fragment's lifecycle scope.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompressResultHandler2 extends LambdaBase implements Function1<String, Unit> {
    public final CreatorStickerFragment fragment;

    public CompressResultHandler2(CreatorStickerFragment creatorStickerFragment) {
        super(1);
        this.fragment = creatorStickerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String it = str;
        // Only emptiness is checked, so any non-empty string is treated as success and handed to
        // the success block.
        if (!(it.length() > 0)) {
            Logger15.error("CreatorStickerFragment", "compress fail");
            ToastUtils toastUtils = ToastUtils.instance;
            Application application = AppContextHolder.application;
            if (application == null) {
                application = null;
            }
            toastUtils.show(1678377092, application);
            EditorSession4 editorSession = ActiveEditorHolder.get();
            if (editorSession != null) {
                // If there is no active editor session, only the log and the toast happen.
                editorSession.setLoadingState(false, true);
            }
        } else {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new CompressSuccessBlock(this.fragment, it, null), 3);
        }
        return Unit.INSTANCE;
    }
}
