/*
 * Builds a missing-config message lazily: invoke formats the text only when it is called, reading
 * the module name at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigMissingMessage extends LambdaBase implements Function0 {
    public final String prefix;
    public final ConfigModule module;
    public final String key;

    public ConfigMissingMessage(String prefix, ConfigModule module, String key) {
        super(0);
        this.prefix = prefix;
        this.module = module;
        this.key = key;
    }

    /**
     * Example: prefix "init", a module named "net" and key "timeout" give "init module 'net'
     * missing config for key 'timeout'".
     */
    @Override public final Object invoke() {
        return prefix + " module '" + module.getName() + "' missing config for key '" + key + "'";
    }
}
