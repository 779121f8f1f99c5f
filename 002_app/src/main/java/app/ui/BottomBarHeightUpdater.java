/*
 * Runnable that reads the laid-out height of the bottom bar layout and publishes it to the bottom
 * bar height view model of the decoration edit assem. The work sits between trace begin and end
 * markers.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationBottomBarHeightViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class BottomBarHeightUpdater implements Runnable {
    public final DecorationEditAssem assem;
    public final ConstraintLayout layout;

    public BottomBarHeightUpdater(DecorationEditAssem decorationEditAssem, ConstraintLayout constraintLayout) {
        this.assem = decorationEditAssem;
        this.layout = constraintLayout;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DecorationEditAssem@bb98.onViewCreated$2");
        try {
            AssemVMLazy lazy = this.assem.bottomBarHeightViewModel;
            AssemViewModel value = (DecorationBottomBarHeightViewModel) lazy.getValue();
            int height = this.layout.getHeight();
            // A height of zero, as before the layout is measured, is skipped, so the view model
            // never receives a non-positive height.
            if (height > 0) {
                value.setState(new BottomBarHeightAction(height));
            }
        } catch (Throwable e) {
            // Errors accepted by the filter are swallowed; any other error is rethrown, and then
            // the trace end call below is not reached.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("DecorationEditAssem@bb98.onViewCreated$2");
    }
}
