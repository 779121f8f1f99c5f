/*
 * Layout change listener that republishes the bottom bar height to the assem's height view model
 * each time the observed view is laid out again.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class BottomBarLayoutListener implements View.OnLayoutChangeListener {
    public final DecorationEditAssem assem;

    public BottomBarLayoutListener(DecorationEditAssem decorationEditAssem) {
        this.assem = decorationEditAssem;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AssemVMLazy lazy = this.assem.bottomBarHeightViewModel;
        AssemViewModel value = lazy.getValue();
        // The height comes from the view passed in, not from the coordinate arguments, and
        // non-positive heights are ignored.
        int height = view.getHeight();
        if (height > 0) {
            value.setState(new BottomBarHeightAction(height));
        }
    }
}
