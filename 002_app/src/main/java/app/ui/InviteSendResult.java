package app.ui;

/**
 * 邀请卡发送结果。
 */
public abstract class InviteSendResult {
}
