/*
 * Click handler that resends the holder's message through the assem's AIRemixMessageActionApi, and
 * does nothing when that API resolves to null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.reusableslot.SendMessageStatusSlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.sendmessage.api.AIRemixMessageActionApi;

public final class RemixMessageResendAction extends DebouncedClickListener2 {
    public final SendMessageStatusSlotAssem assem;
    public final MessageHolder holder;

    public RemixMessageResendAction(SendMessageStatusSlotAssem assem, MessageHolder holder) {
        super();
        this.assem = assem;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The message is read at click time, so a holder rebound to a new message resends the new
        // one.
        ChatMessage2 message = this.holder.message;

        // 调用 resendMessage 重新发送消息
        AIRemixMessageActionApi actionApi = (AIRemixMessageActionApi)
                this.assem.actionApi.getValue();

        // 如果获取失败，不执行任何操作
        if (actionApi == null) return;

        actionApi.resendMessage(message);
    }
}
