/*
 * When run, logs appeal_status_on_dispose under the ban type given at construction.
 */
package app.ui;

import X._02vq;

/** 申诉状态请求被释放时记录处置消息。 */
public final class AppealStatusDisposeTask implements _02vq {
    public final String banType;

    public AppealStatusDisposeTask(String banType) {
        this.banType = banType;
    }

    @Override
    public void run() {
        SessionBanLogger.log(banType, "appeal_status_on_dispose");
    }
}
