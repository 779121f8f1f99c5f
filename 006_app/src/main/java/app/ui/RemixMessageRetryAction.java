/*
 * Click handler that behaves like RemixMessageResendAction: it resends the holder's message
 * through the assem's action API, or does nothing if that API is null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.reusableslot.SendMessageStatusSlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.sendmessage.api.AIRemixMessageActionApi;

public final class RemixMessageRetryAction extends DebouncedClickListener2 {
    public final SendMessageStatusSlotAssem assem;
    public final MessageHolder holder;

    public RemixMessageRetryAction(SendMessageStatusSlotAssem assem, MessageHolder holder) {
        super();
        this.assem = assem;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SendMessageStatusSlotAssem assem = this.assem;
        // Read on each click, so the holder's current message is resent rather than the one
        // present at construction.
        ChatMessage2 message = this.holder.message;

        AIRemixMessageActionApi actionApi = (AIRemixMessageActionApi) assem.actionApi.getValue();

        // 如果获取失败，不执行任何操作
        if (actionApi == null) return;

        actionApi.resendMessage(message);
    }
}
