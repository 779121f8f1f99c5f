/*
 * Property reference whose get returns the requestState field of a PromptPageState. One shared
 * instance is kept in INSTANCE, and any other argument type throws ClassCastException.
 */
package app.ui;

public final class PresetPromptRequestStateProperty extends PropertyReference {
    public PresetPromptRequestStateProperty() {
        super(PromptPageState.class, "presetPromptRequestState", "getPresetPromptRequestState()Lcom/ss/android/ugc/aweme/creative/model/ailive/PromptRequestState;", 0);
    }

    public static final PresetPromptRequestStateProperty INSTANCE = new PresetPromptRequestStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((PromptPageState) obj).requestState;
    }
}
