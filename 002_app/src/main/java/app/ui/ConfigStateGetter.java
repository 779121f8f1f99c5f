/*
 * Reads the configState field of a SideBarConfigHolder for code that takes a
 * PropertyReferenceBase; INSTANCE is the shared object.
 */
package app.ui;

public final class ConfigStateGetter extends PropertyReferenceBase {
    public static final ConfigStateGetter INSTANCE = new ConfigStateGetter();

    @Override
    public final Object get(Object obj) {
        // Any other argument type throws ClassCastException.
        return ((SideBarConfigHolder) obj).configState;
    }

    public ConfigStateGetter() {
        super(SideBarConfigHolder.class, "configState",
                "getConfigState()Lcom/ss/android/ugc/aweme/sidebar/components/ConfigState;", 0);
    }
}
