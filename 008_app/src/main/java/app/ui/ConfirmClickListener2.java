/*
 * Handles the confirm button of the cover editing screen by starting cover generation in the view
 * model's coroutine scope. When the fragment reports a stroke style, a stroke cover block runs on
 * the background dispatcher. Otherwise a bitmap is chosen: the view model's seek-done bitmap comes
 * first, and the editor session's current display image is the fallback. If neither exists, a
 * failure block is launched instead and no cover is generated.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment;
import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditViewModel;

public final class ConfirmClickListener2 extends DebouncedClickListener2 {
    public final AMECoverEditFragment fragment;

    public ConfirmClickListener2(AMECoverEditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View button) {
        AppLogger.info("AMECoverEditFragment", "click confirm");
        StrokeStyle3 strokeInfo = fragment.getStrokeStyle();
        if (strokeInfo != null) {
            AMECoverEditViewModel viewModel = fragment.getViewModel();
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers2.BACKGROUND, null, new GenerateStrokeCoverBlock(strokeInfo, viewModel, null), 2);
        } else {
            AMECoverEditViewModel viewModel = fragment.getViewModel();
            AppLogger.info("AMECoverEditViewModel", "generateCover");
            Bitmap image = (Bitmap) viewModel.seekDoneBitmap.getValue();
            if (image == null) {
                AppLogger.info("AMECoverEditViewModel", "generateCover, get currDisplayImage");
                // The session may be absent, in which case image stays null and the failure path
                // below is taken.
                TTEditorSession session = viewModel.sessionHolder.session;
                if (session != null) {
                    image = session.getCurrDisplayImage();
                }
                if (image == null) {
                    AppLogger.error("AMECoverEditViewModel", "generateCover, displayBitmap == null");
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new GenerateCoverFailedBlock(viewModel, null), 3);
                    return;
                }
            } else {
                AppLogger.info("AMECoverEditViewModel", "generateCover, use seekDoneBitmap");
            }
            // Reached only with a non-null image, from either the seek-done bitmap or the session
            // fallback.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers2.BACKGROUND, null, new GenerateCoverBlock(image, viewModel, null), 2);
        }
    }
}
