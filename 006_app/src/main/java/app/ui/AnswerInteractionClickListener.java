/*
 * Debounced click handler for an answer interaction cell: it reads the item's interaction payload
 * and launches an interaction job on the assem's lifecycle scope.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.interaction.AIRemixAnswerInteractionAssem;

public final class AnswerInteractionClickListener extends DebouncedClickListener2 {

    public final AIRemixAnswerInteractionAssem assem;
    public final ChatItem4 item;

    public AnswerInteractionClickListener(
            AIRemixAnswerInteractionAssem assem,
            ChatItem4 item
    ) {
        super();
        this.assem = assem;
        this.item = item;
    }

    public void onDebouncedClick(
            View view
    ) {
        InteractionInfo info = this.item.interactionInfo;
        // When either the interaction info or its payload is null, the click does nothing.
        if (info != null) {
            InteractionPayload payload = info.payload;
            if (payload != null) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.assem), null, null, new InteractionClickJob(this.assem, payload, null), 3);
            }
        }
    }
}
