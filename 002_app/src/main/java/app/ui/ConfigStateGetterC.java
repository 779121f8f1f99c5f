/*
 * Same configState read as ConfigStateGetter, kept as a separate class with its own shared
 * INSTANCE.
 */
package app.ui;

public final class ConfigStateGetterC extends PropertyReferenceBase {
    public static final ConfigStateGetterC INSTANCE = new ConfigStateGetterC();

    @Override
    public final Object get(Object obj) {
        // A non-SideBarConfigHolder argument throws ClassCastException.
        return ((SideBarConfigHolder) obj).configState;
    }

    public ConfigStateGetterC() {
        super(SideBarConfigHolder.class, "configState",
                "getConfigState()Lcom/ss/android/ugc/aweme/sidebar/components/ConfigState;", 0);
    }
}
