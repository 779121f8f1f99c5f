/*
 * No-op implementation of LayoutOptions: every callback ignores its arguments, the two transform
 * methods return their input unchanged, and shouldUseFullScreen answers false. Most methods are
 * final, so a subclass can only change onConnectionStatusChanged, onNetworkQualityChanged,
 * onAudioMuteUpdated, onWindowShown, onShapeChanged, onLinkMicEnabledChanged and
 * shouldUseFullScreen. Every other hook stays empty for all subclasses.
 */
package app.ui;

import android.graphics.Rect;

import java.util.List;

import alrelin.linkmic.common.MultiGuestLayoutExtra;

public class DefaultLinkMicLayoutListener implements LayoutOptions {

    @Override
    public final void onLinkMicToggled(String linkMicId,
                                       boolean enabled) {
    }

    /**
     * Overridable hook for connection status transitions. By default nothing happens.
     */
    @Override
    public void onConnectionStatusChanged(ArchType newArch,
                                          LinkMicKey linkMicTag,
                                          ConnectionStatus oldStatus,
                                          ConnectionStatus newStatus) {
    }

    /**
     * Overridable hook. By default network quality changes are ignored here.
     */
    @Override
    public void onNetworkQualityChanged(ArchType archType,
                                        LinkMicKey linkMicTag,
                                        NetworkQuality oldQuality,
                                        NetworkQuality newQuality) {
    }

    @Override
    public final void onLayoutReset() {
    }

    /**
     * Returns the very same Rect object it receives. A caller that mutates the result also mutates
     * its own input, and any subclass cannot change this because the method is final.
     */
    @Override
    public final Rect adjustWindowRect(ElementConfig window,
                                        Rect currentRect,
                                        TextContent2 info2) {
        Rect finalRect = currentRect;
        return finalRect;
    }

    /**
     * Overridable, unlike the final onVideoMuteUpdated below, so subclasses can react to audio
     * mute changes but not to video mute changes.
     */
    @Override
    public void onAudioMuteUpdated(ArchType archType,
                                   LinkMicKey oldTag,
                                   boolean previousMuteState,
                                   boolean newMuteState) {
    }

    @Override
    public final void onLayoutExtraChanged(MultiGuestLayoutExtra layoutExtra,
                                            String trigger,
                                            TextContent2 info2) {
    }

    @Override
    public final void onArchTypeChanged(ArchType oldArch,
                                        ArchType newArch,
                                        TextContent2 info2) {
    }

    @Override
    public final void onLayoutRendered(LayoutExtraHolder layoutExtraHolder,
                                       List<RenderedWindow> renderedWindows,
                                       MultiGuestLayoutExtra layoutExtra,
                                       TextContent2 info2) {
    }

    @Override
    public final void onLinkMicRemoved(String linkMicId,
                                        TextContent2 info2) {
    }

    @Override
    public final void onLinkMicAdded(String linkMicId,
                                      TextContent2 info2) {
    }

    /**
     * Overridable. AlternateLinkMicLayoutListener overrides it with a final no-op of its own.
     */
    @Override
    public void onWindowShown(String linkMicId,
                              TextContent2 info2) {
    }

    /**
     * Overridable hook receiving the current and new ConnectionState. The default ignores both.
     */
    @Override
    public void onShapeChanged(ArchType archType,
                               LinkMicKey linkMicKey,
                               ConnectionState currentState,
                               ConnectionState info2) {
    }

    @Override
    public final void onLinkMicLayoutUpdated(String linkMicId,
                                              TextContent2 info2) {
    }

    @Override
    public final void onLayoutCleared() {
    }

    @Override
    public final void onWindowsRemoved(List<ElementConfig> windowsToRemove,
                                        TextContent2 info2) {
    }

    @Override
    public final void onStateUpdated(RangeInfo2 rangeInfo2,
                                      TextContent2 info2) {
    }

    /**
     * False by default, so layouts built from this listener do not request full screen unless a
     * subclass overrides this.
     */
    @Override
    public boolean shouldUseFullScreen() {
        return false;
    }

    /**
     * Final and empty, so no subclass of this listener can observe video mute changes.
     */
    @Override
    public final void onVideoMuteUpdated(ArchType oldArch,
                                         LinkMicKey oldTag,
                                         boolean oldMuted,
                                         boolean newMuted) {
    }

    @Override
    public final void onArchTypeSwitched(ArchType oldArch,
                                         ArchType newArch,
                                         TextContent2 info2) {
    }

    /**
     * Identity transform: the given params object is returned as is.
     */
    @Override
    public final RenderParams resolveRenderParams(RenderParams originalParams,
                                                   TextContent2 info2) {
        RenderParams renderParams = originalParams;
        return renderParams;
    }

    @Override
    public final void onLinkMicStatusChanged(int status,
                                              String linkMicId,
                                              TextContent2 info2) {
    }

    /**
     * Overridable hook for enabled-state transitions of one link-mic key. The default does
     * nothing.
     */
    @Override
    public void onLinkMicEnabledChanged(ArchType archType,
                                        LinkMicKey linkMicKey,
                                        boolean previousEnabled,
                                        boolean currentEnabled) {
    }

    @Override
    public final void onLayoutUpdated(RangeInfo2 rangeInfo2,
                                       TextContent2 info2) {
    }

    @Override
    public final void onLinkMicRoleChanged(int role,
                                           String linkMicId,
                                           TextContent2 info2) {
    }

}
