/*
 * Fades the container of the fake comment input in or out while the comment list is dragged. Each
 * accepted value is cast to CommentListState. Drag state 1 hides the input's parent view and drag
 * state 2 shows it again, while any other drag state leaves the view untouched. The work sits
 * between TraceLogger begin and end calls that use the same label.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput;

public final class CommentPanelDragConsumer<T> implements Consumer2 {
    public final CommentPanelFakeInput input;

    public CommentPanelDragConsumer(CommentPanelFakeInput input) {
        this.input = input;
    }

    @Override
    public final void accept(Object o) {

        ViewParent parent;

        TraceLogger.begin("CommentPanelFakeInput@799c.subscribePhotoDetail$1");

        CommentListState state = (CommentListState) o;

        // Drag state 1 drives alpha to 0; the flag picks between an instant change and a 120 ms
        // fade.
        if (state.getDragState() == 1) {
            // With the flag set, the alpha is applied at once through ViewUtils rather than
            // animated.
            if (SwitchFlagPi2.enabled) {
                parent = input.getInputView().getParent();
                View parentView;
                // getParent() can return null or a parent that is not a View, so only a View
                // parent is faded; otherwise this branch does nothing.
                if (parent instanceof View) {
                    parentView = (View) parent;
                } else {
                    parentView = null;
                }

                if (parentView != null) {
                    ViewUtils.setAlpha(parentView, 0.0F);
                }
            } else {
                parent = this.input.getInputView().getParent();
                View parentView;
                if (parent instanceof View) {
                    parentView = (View) parent;
                } else {
                    parentView = null;
                }

                if (parentView != null) {

                    ViewPropertyAnimator animator = parentView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator viewPropertyAnimator = animator.alpha(0.0F);
                        if (viewPropertyAnimator != null) {
                            viewPropertyAnimator = viewPropertyAnimator.setDuration(120L);
                            if (viewPropertyAnimator != null) {
                                viewPropertyAnimator.start();
                            }
                        }
                    }
                }
            }
        }

        // Checked separately rather than as else-if; state 2 restores full opacity, always with
        // the 120 ms fade, since no instant path exists for showing.
        if (state.getDragState() == 2) {
            parent = input.getInputView().getParent();
            View parentView;
            if (parent instanceof View) {
                parentView = (View) parent;
            } else {
                parentView = null;
            }

            if (parentView != null) {

                ViewPropertyAnimator animator = parentView.animate();
                if (animator != null) {
                    animator = animator.alpha(1.0F);
                    if (animator != null) {
                        animator = animator.setDuration(120L);
                        if (animator != null) {
                            animator.start();
                        }
                    }
                }
            }
        }

        TraceLogger.end("CommentPanelFakeInput@799c.subscribePhotoDetail$1");
    }
}
