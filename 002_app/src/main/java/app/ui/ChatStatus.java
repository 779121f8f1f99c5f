/*
 * Immutable value holding three display flags for a conversation, with equality over all three.
 */
package app.ui;

import java.io.Serializable;

/**
 * 聊天会话状态
 */
public final class ChatStatus implements Serializable {
    public final boolean showBlock;
    public final boolean showMute;
    public final boolean showPin;

    public ChatStatus(boolean showBlock, boolean showMute, boolean showPin) {
        this.showBlock = showBlock;
        this.showMute = showMute;
        this.showPin = showPin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatStatus)) return false;
        ChatStatus status = (ChatStatus) other;
        if (showBlock != status.showBlock) return false;
        if (showMute != status.showMute) return false;
        return showPin == status.showPin;
    }

    @Override
    public int hashCode() {
        // Computes h(showBlock)*961 + h(showMute)*31 + h(showPin), where h is
        // ViewUtils.hashBoolean, so statuses that are equal under equals hash alike.
        int result = ViewUtils.hashBoolean(showBlock);
        result = result * 31 + ViewUtils.hashBoolean(showMute);
        result = result * 31 + ViewUtils.hashBoolean(showPin);
        return result;
    }

    @Override
    public String toString() {
        // Writes into a builder from StringBuilderUtils.obtain, giving text such as
        // IMVOChatStatus(showBlock=true, showMute=false, showPin=false).
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain()
                .append("IMVOChatStatus(showBlock=")
                .append(showBlock)
                .append(", showMute=")
                .append(showMute)
                .append(", showPin=")
                .append(showPin)
                .append(')'));
    }
}
