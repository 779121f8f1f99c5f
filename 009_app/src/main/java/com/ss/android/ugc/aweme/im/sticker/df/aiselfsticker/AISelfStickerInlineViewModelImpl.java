/*
 * Picks the first AI self sticker message out of a chat event and publishes its uuid through an
 * observable value, so the UI can show an inline prompt for that message. The writable and
 * read-only fields hold the same object. It starts from the default message id stored by
 * AiMojiFeature, so a non-null stored id blocks new picks from the start. Once a value is set,
 * each later call returns early without scanning.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker;

import app.ui.AiMojiFeature;
import app.ui.ChatEvent;
import app.ui.ChatMessage;
import app.ui.ChatMessagesEvent;
import app.ui.ChatPendingEvent;
import app.ui.ChatRefreshEvent;
import app.ui.CollectionUtils;
import app.ui.InlineViewState;
import app.ui.MutableObservableValue;
import app.ui.ObservableValue;
import app.ui.StateFlowFactory;
import app.ui.StickerConverter;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel;

public final class AISelfStickerInlineViewModelImpl extends AISelfStickerInlineViewModel {
    /**
     * Writable side of the trigger, set here only by updateTargetMessageForAISelfInline.
     */
    public final MutableObservableValue<String> _msgIdTriggerInline;
    /**
     * Read-only view returned by getMsgIdTriggerInline; the constructor assigns it the same object
     * as the writable field.
     */
    public final ObservableValue<String> msgIdTriggerInline;

    public ViewState defaultState() {
        return new InlineViewState();
    }

    public void markInlineShown(String msgId, String trust) {
        // 此处不做处理
    }

    @Override
    public void updateTargetMessageForAISelfInline(String convId, ChatEvent event, Long readIndex) {
        // 如果已经有待展示的消息，不再覆盖
        if (getMsgIdTriggerInline().getValue() != null) {
            return;
        }
        
        // 1. 检查开关是否打开
        if (!AiMojiFeature.getInstance().isInlineEnabled()) {
            return;
        }

        // 2. 在事件的消息中查找第一条 AI Self 表情消息（待处理事件只看前 10 条）
        ChatMessage msg = null;
        if (event instanceof ChatPendingEvent) {
            // Pending events are capped at their first 10 messages. For a pending batch of 25
            // whose only AI self sticker sits at index 12, nothing is picked, while a messages or
            // refresh event with the same list would find it.
            for (ChatMessage m : CollectionUtils.take(((ChatPendingEvent) event).messages, 10)) {
                if (StickerConverter.isAiSelfSticker(m)) {
                    msg = m;
                    break;
                }
            }
        } else if (event instanceof ChatMessagesEvent) {
            for (ChatMessage m : ((ChatMessagesEvent) event).messages) {
                if (StickerConverter.isAiSelfSticker(m)) {
                    msg = m;
                    break;
                }
            }
        } else if (event instanceof ChatRefreshEvent) {
            for (ChatMessage m : ((ChatRefreshEvent) event).messages) {
                if (StickerConverter.isAiSelfSticker(m)) {
                    msg = m;
                    break;
                }
            }
        }

        // Other event types leave msg null, so nothing changes. A match without a uuid is also
        // ignored, because the uuid is the value that gets published.
        if (msg != null && msg.getUuid() != null) {
            String msgId = msg.getUuid();
            
            // 记录该消息并更新状态，通知 UI 展示
            AiMojiFeature.getInstance().markInlineMessage(msgId);
            _msgIdTriggerInline.setValue(msgId);
        }
    }
    
    @Override
    public ObservableValue<String> getMsgIdTriggerInline() {
        return msgIdTriggerInline;
    }

    public AISelfStickerInlineViewModelImpl() {
        // 以配置中记录的消息 ID 作为初始值
        this._msgIdTriggerInline = (MutableObservableValue<String>) StateFlowFactory.create(AiMojiFeature.getInstance().getDefaultInlineMsgId());
        this.msgIdTriggerInline = this._msgIdTriggerInline;
    }
}
