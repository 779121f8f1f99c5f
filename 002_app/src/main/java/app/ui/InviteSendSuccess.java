/*
 * Singleton success outcome; InviteCardSendCallback resumes with it when a message is sent.
 */
package app.ui;

/**
 * 邀请卡发送结果。
 */
public final class InviteSendSuccess extends InviteSendResult {
    public static final InviteSendSuccess INSTANCE = new InviteSendSuccess();
}
