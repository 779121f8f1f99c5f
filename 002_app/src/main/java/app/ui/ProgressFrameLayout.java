/*
 * A FrameLayout that inflates layout g36 into itself, keeps the child with id gfj as progress, and
 * forwards its own visibility changes to that view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public class ProgressFrameLayout extends FrameLayout {

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progress = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.g36, this, true).findViewById(R.id.gfj);
    }

    public final View getProgress() {
        return this.progress;
    }

    public final android.widget.FrameLayout.LayoutParams getProgressLayoutParams() {
        // Returns null when there is no progress view or its params are not FrameLayout params, so
        // callers must check before editing them.
        ViewGroup.LayoutParams pp = this.progress != null ? this.progress.getLayoutParams() : null;
        return pp instanceof android.widget.FrameLayout.LayoutParams ? (android.widget.FrameLayout.LayoutParams) pp : null;
    }

    public final void setProgress(View progress) {
        this.progress = progress;
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // A view swapped in through setProgress is synced as well; a null progress is skipped.
        if (this.progress != null) {
            ViewUtils.syncVisibility((i), this.progress);
        }
    }

    public View progress;
}
