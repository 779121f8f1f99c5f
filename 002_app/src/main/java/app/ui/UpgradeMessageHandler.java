/*
 * Message listener whose only work is registering the upgrade message type. Every other lifecycle
 * callback is left empty.
 */
package app.ui;

public final class UpgradeMessageHandler implements MessageListener {
    @Override
    public final void onChannel(ChannelEvent channelEvent) {
    }

    @Override
    public final void onConnect(ConnectionEvent connectionEvent) {
    }

    @Override
    public final void onFrame(FrameEvent frameEvent) {
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onLayer(LayerEvent layerEvent) {
    }

    @Override
    public final void onRegistry(ExtendedDelegateRegistryBase extendedDelegateRegistryBase) {
    }

    @Override
    public final void onSession(SessionEvent sessionEvent) {
    }

    @Override
    public final void onMessage(MessageSender messageSender) {
        // When the sender reports skipped, it returns at once and registers nothing. Otherwise it
        // passes the int form of UPGRADE_MESSAGE, so each non-skipped sender gets one registration
        // per call.
        if (messageSender.isSkipped()) {
            return;
        }
        messageSender.registerMessageType(MessageType2.UPGRADE_MESSAGE.getIntType());
    }
}
