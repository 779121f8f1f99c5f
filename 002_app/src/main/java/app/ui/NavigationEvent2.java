/*
 * Base for named navigation events. toString prints the runtime class's simple name followed by
 * the name in parentheses, such as SwitchTabEvent2(switch_tab).
 */
package app.ui;

public abstract class NavigationEvent2 {
    public NavigationEvent2(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        // The builder comes from obtain and is turned into the result by releaseString. The class
        // name is resolved through the Kotlin reflection class of the runtime type.
        return StringBuilderUtils.releaseString(StringBuilderUtils.obtain().append(Reflection.getOrCreateKotlinClass(getClass()).getSimpleName()).append('(').append(this.name).append(')'));
    }
    public final String name;
}
