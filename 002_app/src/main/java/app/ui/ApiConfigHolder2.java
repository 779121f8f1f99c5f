/*
 * Two static defaults built from an all-false, all-null HookOptions; CONFIG_SPEC pairs one with
 * its class and a description.
 */
package app.ui;

public final class ApiConfigHolder2 {
    public static final HookOptions DEFAULT_CONFIG = new HookOptions(false, null, null, null, false, null, null);
    public static final ConfigSpec CONFIG_SPEC = new ConfigSpec(new HookOptions(false, null, null, null, false, null, null), HookOptions.class,
            "apicalling system-api config.");
}
