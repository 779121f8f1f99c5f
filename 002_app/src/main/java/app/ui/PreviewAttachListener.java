/*
 * One-shot attach listener that starts the fragment's shared transition once the preview root
 * reaches a window. It starts the transition only if the fragment still shows the same root view
 * and image it was built with, the snapshot is not yet marked ready, and no transition exists.
 * Setting snapshotReady before the start blocks a second start and lets the initial-image callback
 * release the preview bitmap.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;

public final class PreviewAttachListener implements android.view.View.OnAttachStateChangeListener {

    public final AiCanvasResultPreviewFragment fragment;

    public final View root;

    public final View targetView;

    public final SmartImageView image;

    public final View anchorView;

    public PreviewAttachListener(View view, AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment, View view2, SmartImageView smartImageView, View view3) {
        this.root = view;
        this.fragment = aiCanvasResultPreviewFragment;
        this.targetView = view2;
        this.image = smartImageView;
        this.anchorView = view3;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed first, so a later re-attach never runs this again, even when the checks below
        // fail.
        this.root.removeOnAttachStateChangeListener(this);
        View view2 = this.fragment.getView();
        if (view2 == this.targetView &&
                this.fragment.previewImageView == this.image &&
                !this.fragment.snapshotReady &&
                this.fragment.transition == null) {
            AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment = this.fragment;
            aiCanvasResultPreviewFragment.snapshotReady = true;
            aiCanvasResultPreviewFragment.startSharedTransition(this.targetView, this.image, this.anchorView, aiCanvasResultPreviewFragment.sourceBounds);
        }
    }

    /**
     * Detaching needs no action here.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
