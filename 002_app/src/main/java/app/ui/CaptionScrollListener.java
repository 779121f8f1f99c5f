/*
 * Keyboard listener for the inline caption fragment. When the keyboard shows, it adds a
 * CaptionItemDecoration built from the keyboard height and scrolls the caption list so the target
 * row sits 100 dp below the top; when the keyboard hides, it removes that decoration. The
 * fragment's decoration field is the shared state that keeps the decoration from being added twice
 * or removed when absent.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.InlineCaptionTextFragment;

public final class CaptionScrollListener
implements KeyboardEventListener {
    public final InlineCaptionTextFragment captionFragment;

    public CaptionScrollListener(InlineCaptionTextFragment inlineCaptionTextFragment) {
        this.captionFragment = inlineCaptionTextFragment;
    }

    @Override
    public final void onKeyboardHeightChange(int n) {
    }

    @Override
    public final void onKeyboardHide(int n) {
        InlineCaptionTextFragment fragment = this.captionFragment;
        CaptionItemDecoration decoration = fragment.decoration;
        if (decoration != null) {
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView == null) {
                recyclerView = null;
            }
            recyclerView.removeItemDecoration(decoration);
            // Clearing the field lets the next onKeyboardShow add a new decoration.
            fragment.decoration = null;
        }
    }

    @Override
    public final void onKeyboardShow(int n) {
        InlineCaptionTextFragment fragment = this.captionFragment;
        // Only the first show adds a decoration and scrolls; repeated show calls before a hide do
        // nothing.
        if (fragment.decoration == null) {
            fragment.decoration = new CaptionItemDecoration(0, n);
            InlineCaptionTextFragment fragment1 = this.captionFragment;
            RecyclerView recyclerView = fragment1.recyclerView;
            if (recyclerView == null) {
                recyclerView = null;
            }
            recyclerView.addItemDecoration(fragment1.decoration);
            RecyclerView recyclerView2 = this.captionFragment.recyclerView;
            if (recyclerView2 == null) {
                recyclerView2 = null;
            }
            // Assumes a LinearLayoutManager; any other manager makes this cast throw
            // ClassCastException.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView2.getLayoutManager();
            InlineCaptionTextFragment fragment2 = this.captionFragment;
            CaptionScrollTarget scrollTarget = fragment2.scrollTarget;
            if (scrollTarget == null) {
                scrollTarget = null;
            }
            // Offset example: at density 2.0, 100 dp becomes 200 px from the list's top edge.
            linearLayoutManager.scrollToPositionWithOffset(scrollTarget.position, (int)ViewVisibility.dpToPx(100.0f, fragment2.getActivity()));
        }
    }
}
