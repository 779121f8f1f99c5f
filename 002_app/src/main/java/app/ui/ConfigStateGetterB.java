/*
 * Same configState read as ConfigStateGetter, kept as a separate class with its own shared
 * INSTANCE.
 */
package app.ui;

public final class ConfigStateGetterB extends PropertyReferenceBase {
    public static final ConfigStateGetterB INSTANCE = new ConfigStateGetterB();

    @Override
    public final Object get(Object obj) {
        // A non-SideBarConfigHolder argument throws ClassCastException.
        return ((SideBarConfigHolder) obj).configState;
    }

    public ConfigStateGetterB() {
        super(SideBarConfigHolder.class, "configState",
                "getConfigState()Lcom/ss/android/ugc/aweme/sidebar/components/ConfigState;", 0);
    }
}
