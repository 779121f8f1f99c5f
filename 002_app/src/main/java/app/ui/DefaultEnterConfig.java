/*
 * Shared EnterConfigBase built with three null arguments and the value 7. It does not change after
 * creation.
 */
package app.ui;

public final class DefaultEnterConfig extends EnterConfigBase {
    public static final DefaultEnterConfig INSTANCE = new DefaultEnterConfig();

    public DefaultEnterConfig() {
        super(null, null, null, 7);
    }
}
