/*
 * When run, logs appeal_ticket_on_dispose under the session-ban type, which is fixed rather than
 * passed in.
 */
package app.ui;

import X._02vq;

/** 封禁类型为 session_ban 时，申诉票据请求被释放的回调。 */
public final class SessionBanDisposeTask implements _02vq {
    public final String banType;

    public SessionBanDisposeTask() {
        this.banType = AppealConstants.BAN_TYPE_SESSION_BAN;
    }

    @Override
    public void run() {
        SessionBanLogger.log(banType, "appeal_ticket_on_dispose");
    }
}
