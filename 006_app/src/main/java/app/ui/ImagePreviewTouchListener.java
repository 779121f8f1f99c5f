/*
 * Detects taps on an image preview list. The down position is stored on the fragment, and an up
 * that stays within the fragment's touch slop triggers onImageClick.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.aiuikit.impl.imagepreview.ImagePreviewFragment;

public final class ImagePreviewTouchListener extends RecyclerTouchListener {
    public final ImagePreviewFragment fragment;

    public ImagePreviewTouchListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final boolean onTouch(RecyclerView recyclerView, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; every other action returns false.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                return false;
            }
            float abs = Math.abs(motionEvent.getX() - this.fragment.downX);
            float abs2 = Math.abs(motionEvent.getY() - this.fragment.downY);
            ImagePreviewFragment imagePreviewFragment = this.fragment;
            int i = imagePreviewFragment.touchSlop;
            // Slop test: down at (100,200), up at (105,203) and slop 8 give 5 and 3, which counts
            // as a tap; an up at (120,200) gives 20 > 8 and returns false.
            if (abs > ((float) i) || abs2 > ((float) i)) {
                return false;
            }
            imagePreviewFragment.onImageClick();
        } else {
            this.fragment.downX = motionEvent.getX();
            this.fragment.downY = motionEvent.getY();
            return false;
        }
        return true;
    }
}
