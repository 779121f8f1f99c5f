/*
 * Loads the owner's model through its engine and, on success, loads the extra resources and marks
 * the model as loaded. The engine's (success, message) pair is returned unchanged, and any engine
 * exception propagates to the caller.
 */
package app.ui;

import java.io.File;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class LoadModelTask extends LambdaBase implements Function0<Pair<? extends Boolean, ? extends String>> {
    public final ByteLangDeviceExecution owner;

    @Override
    public final Object invoke() {
        Pair pair = owner.engine().loadModel(owner.config);
        ByteLangDeviceExecution exec = owner;
        if ((Boolean) pair.getFirst()) {
            // Load every extra resource whose file is present on disk.
            for (Map.Entry entry : (Set<Map.Entry>) (Set) exec.config.resources.entrySet()) {
                if (((File) new LocalFile((String) entry.getValue())).exists()) {
                    // Each resource is loaded by its key and path with a factor of 1.0F; resource
                    // loading never changes the returned pair.
                    exec.engine().loadResource((String) entry.getKey(), (String) entry.getValue(), 1.0F);
                }
            }
            // Set only after the resources are loaded; a failed model load leaves the state as it
            // was.
            exec.modelState = ModelState.MODEL_LOADED;
        }
        return pair;
    }

    public LoadModelTask(ByteLangDeviceExecution owner) {
        this.owner = owner;
        super(0);
    }
}
