/*
 * On every account result it logs the change. When a coordinator exists, it clears that
 * coordinator's live session task and cancels its task scope. It then resets the owner's anchor
 * state to idle.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class CameoAccountChangeHandler implements AccountEventListener {
    public final AiProfileRepositoryImplV2 owner;

    public CameoAccountChangeHandler(AiProfileRepositoryImplV2 owner) {
        this.owner = owner;
    }

    public void onAccountResult(int type, boolean success, int code, User user) {
        Logger10 logger = CameoLogger.logger;
        logger.info("AITheaterProfileRepositoryV2", "loginOrLogout: onAccountChanged + setUninitialized");
        CameoRefreshCoordinator coordinator = this.owner.cameoCoordinator;
        // Without a coordinator only the log line and the state reset run.
        if (coordinator != null) {
            logger.info("CameoRefreshCoordinator", "onAccountChanged");
            coordinator.liveSessionTask = null;
            coordinator.taskScope.cancel();
        }

        AnchorStateHolder holder = this.owner.stateHolder;
        holder.setState(AnchorStateIdle.INSTANCE);
    }
}
