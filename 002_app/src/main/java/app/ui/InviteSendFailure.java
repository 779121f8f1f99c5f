/*
 * Singleton failure outcome; InviteCardSendCallback resumes with it when a message fails to send.
 */
package app.ui;

/**
 * 邀请卡发送结果。
 */
public final class InviteSendFailure extends InviteSendResult {
    public static final InviteSendFailure INSTANCE = new InviteSendFailure();
}
