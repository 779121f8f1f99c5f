/*
 * Item spacing for the preview bottom sheet's list: after the base offsets are applied, adapter
 * position 1 gets a 1 dp top gap and position 2 an 8 dp top gap, both converted to pixels.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewBottomSheetDialogFragment;

public final class PreviewItemDecoration extends ItemDecorationBase {
    public PreviewItemDecoration(TTPreviewBottomSheetDialogFragment tTPreviewBottomSheetDialogFragment) {
        super(((Fragment) tTPreviewBottomSheetDialogFragment).getContext());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The base offsets run first, so the top value set below overrides whatever top the base
        // gave those two positions; all other positions keep the base result.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (recyclerView.getAdapter() != null) {
            if (childAdapterPosition == 1) {
                rect.top = DpConverter2.dpToPx(1);
            } else if (childAdapterPosition == 2) {
                rect.top = DpConverter2.dpToPx(8);
            }
        }
    }
}
