/*
 * Singleton guide bubble listener that logs the voice wave bubble for a guest and stores true in
 * the voiceWaveBubbleShown setting.
 */
package app.ui;

public final class VoiceWaveBubbleShowListener implements GuideBubbleListener {
    public static final VoiceWaveBubbleShowListener INSTANCE = new VoiceWaveBubbleShowListener();

    @Override
    public final void onShow() {
        Logger.logInfo("ToolbarMultiGuestManageBehavior", "show voiceWave bubble for guest");
        LiveSettings.voiceWaveBubbleShown.setValue(Boolean.TRUE);
    }
}
