/*
 * Callback that passes a keyboard-open Boolean to the DragLayout under the activity root. When
 * that search finds nothing, it falls back to the layout binder of an activity that is a
 * LiveComponentProvider.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardOpenHandler implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public KeyboardOpenHandler(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = this.fragment;
        Boolean isOpen = (Boolean) obj;
        FragmentActivity activity = fragment.getActivity();
        DragLayout layout = DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(activity));
        // Lookup order matters: the layout found in the view tree wins, and the provider is asked
        // only when that search returns null.
        if (layout != null) {
            layout.setKeyboardOpen(isOpen);
        } else if (activity instanceof LiveComponentProvider) {
            layout = ((LiveComponentProvider) activity).getLayoutBinder();
            if (layout != null) {
                layout.setKeyboardOpen(isOpen);
            }
        }
        return Unit.INSTANCE;
    }
}
