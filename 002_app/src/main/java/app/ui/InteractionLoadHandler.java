/*
 * Starts the interaction setup for an audience fragment when invoked, ignoring its argument.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractionLoadHandler implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public InteractionLoadHandler(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        // Interaction init runs at once, on the calling thread. After that, the load task is
        // handed to the delayed executor under the fragment's room id.
        absAudienceInteractionFragment.initInteraction();
        InteractionLoadTask interactionLoadTask = new InteractionLoadTask(absAudienceInteractionFragment);
        DelayedExecutor.execute(absAudienceInteractionFragment.roomId, interactionLoadTask);
        return Unit.INSTANCE;
    }
}
