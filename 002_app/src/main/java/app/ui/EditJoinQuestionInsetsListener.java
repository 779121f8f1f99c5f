/*
 * Watches window insets for the join-question edit fragment and, when the keyboard disappears
 * after having been shown, posts a task to the anchor view. The fragment's pendingFocus flag
 * carries the previous keyboard state from one insets callback to the next.
 */
package app.ui;

import lambdas.JoinQuestionRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionFragment;

public final class EditJoinQuestionInsetsListener implements WindowInsetsListener {
    public final EditJoinQuestionFragment fragment;
    public final View anchorView;

    public EditJoinQuestionInsetsListener(EditJoinQuestionFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsets) {
        boolean keyboardVisible = windowInsets.isVisible(8);
        EditJoinQuestionFragment frag = this.fragment;
        // Post to the anchor view once the keyboard goes from visible to hidden
        if (frag.pendingFocus && !keyboardVisible) {
            HandlerHook.viewPost(this.anchorView, new JoinQuestionRunnable(frag, 61));
        }
        // Stored only after the check, so the next callback compares against this state; writing
        // it first would hide the visible-to-hidden transition.
        this.fragment.pendingFocus = keyboardVisible;
        // The insets are passed back unchanged, so nothing is consumed here.
        return windowInsets;
    }
}
