package app.ui;

public final class UiConfigProperty extends PropertyReference {
    public static final UiConfigProperty INSTANCE = new UiConfigProperty();

    public UiConfigProperty() {
        // The descriptor records the getter returning BottomUIConfig. get reads uiConfig directly.
        super(ConfirmBottomStates.class, "uiConfig", "getUiConfig()Lcom/ss/android/ugc/gamora/editorpro/components/confirm/BottomUIConfig;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ConfirmBottomStates) obj).uiConfig;
    }
}
