/*
 * Callback that reads a Boolean from the first element of a Pair and passes it to the DragLayout
 * found under the root of the fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CasterShowHandler implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public CasterShowHandler(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = this.fragment;
        Pair pair = (Pair) obj;
        // Only the first element of the Pair is used; unboxing throws if it is null.
        boolean casterShow = ((Boolean) pair.getFirst()).booleanValue();
        DragLayout layout = DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(fragment.getActivity()));
        // When no DragLayout is found, nothing changes.
        if (layout != null) {
            layout.setCasterShow(casterShow);
        }
        return Unit.INSTANCE;
    }
}
