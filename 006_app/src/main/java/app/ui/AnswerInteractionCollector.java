/*
 * Flow collector for an answer cell's interaction state: a partial-success state makes the content
 * view visible and installs a click listener bound to the same assem and item.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.interaction.AIRemixAnswerInteractionAssem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AnswerInteractionCollector<T> implements FlowCollector {

    public final AIRemixAnswerInteractionAssem assem;
    public final ChatItem4 item;

    public AnswerInteractionCollector(
            AIRemixAnswerInteractionAssem assem,
            ChatItem4 item
    ) {
        this.assem = assem;
        this.item = item;
    }

    @Override
    public Object emit(Object state, Continuation continuation) {
        // Other states change nothing, and each partial-success emission builds a new listener.
        if (state instanceof PartialSuccessState) {
            // Visibility 0 is View.VISIBLE.
            ViewUtils.setVisibility(0, ((ReusedUISlotAssem) this.assem).getContentView());
            ViewUtils.setOnClickListener(new AnswerInteractionClickListener(this.assem, this.item), (View) this.assem.contentViewLazy.getValue());
        }

        return Unit.INSTANCE;
    }
}
