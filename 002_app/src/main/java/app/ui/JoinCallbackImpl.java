/*
 * Applies anchor settings around a join, using the room and data channel from the data package
 * held by a JoinHolder, and reports join errors. onJoinStart applies the settings with true, and a
 * successful onJoinResult applies them again with false. dataPackage is read fresh on every call.
 */
package app.ui;

public final class JoinCallbackImpl implements JoinCallback {
    /**
     * Its dataPackage may be null, and every handler checks for that before reading room, channel
     * or context.
     */
    public final JoinHolder joinHolder;

    public JoinCallbackImpl(JoinHolder mempool) {
        this.joinHolder = mempool;
    }

    @Override
    public final void onJoinResult(boolean success) {
        MultiGuestDataPackage packageVar;
        // A failed result, a missing package or a missing data channel skips the call; room can
        // still be null when the call is made.
        if (success && (packageVar = this.joinHolder.dataPackage) != null && packageVar.dataChannel != null) {
            AnchorSettingsTransformer.applySettings(packageVar.room, packageVar.dataChannel, false);
        }
    }

    @Override
    public final boolean isJoinable() {
        // Always true, so joins are never blocked by this callback.
        return true;
    }

    @Override
    public final void onJoinStart() {
        MultiGuestDataPackage blockStorage = this.joinHolder.dataPackage;
        // Unlike onJoinResult, this runs even when no package is held, and then it passes null for
        // both room and channel.
        AnchorSettingsTransformer.applySettings(blockStorage != null ? blockStorage.room : null, blockStorage != null ? blockStorage.dataChannel : null, true);
    }

    @Override
    public final void onJoinError(Throwable throwable) {
        MultiGuestDataPackage blockStorage = this.joinHolder.dataPackage;
        // Context is null when no package is held; the numeric argument is passed on as is.
        ErrorReporter16.report(blockStorage != null ? blockStorage.context : null, throwable, 2131855288);
    }

    @Override
    public final void onJoinCancel() {
    }
}
