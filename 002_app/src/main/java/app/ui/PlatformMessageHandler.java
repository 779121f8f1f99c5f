package app.ui;

public class PlatformMessageHandler<MESSAGE> {

    public final AssemClass<MESSAGE> messageType;

    public final PlatformMessageListener<MESSAGE> listener;

    public PlatformMessageHandler(KClassRef kClass, PlatformMessageListener listener) {
        // This cast fails with ClassCastException unless kClass is an AssemClass.
        messageType = (AssemClass<MESSAGE>) kClass;
        this.listener = listener;
    }
}
