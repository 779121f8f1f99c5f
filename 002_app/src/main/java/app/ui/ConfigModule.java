/*
 * Contract for a named module with config specs, dependency names, and init and deferred-load
 * callbacks.
 */
package app.ui;

import java.util.Set;

public interface ConfigModule {
    Set<ConfigSpec> getConfigSpecs();

    Set<String> getDependencies();

    String getName();

    void onDeferredLoad(ModuleEnv env);

    void onInit(ModuleEnv env);
}
