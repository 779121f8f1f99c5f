/*
 * Task that, when run, sets the disposable in the PdpJumpState it was given to null.
 */
package app.ui;

public final class PdpClearStateTask implements Task2 {
    public final PdpJumpState jumpState;

    public PdpClearStateTask(PdpJumpState pdpJumpState) {
        this.jumpState = pdpJumpState;
    }

    @Override
    public void run() {
        this.jumpState.disposable = null;
    }
}
