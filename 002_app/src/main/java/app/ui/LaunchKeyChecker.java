/*
 * Checks a key against the lazily loaded launch key set. A miss is reported as an error carrying
 * the key only while LaunchKeyHolder.loaded is still false.
 */
package app.ui;

import java.util.HashSet;

public final class LaunchKeyChecker {

    public final LaunchConfigRepo config = LaunchConfigRepo.INSTANCE;

    public static final boolean containsLaunchKey(String key) {
        boolean contained = ((HashSet) LaunchKeyHolder.key$delegate.getValue()).contains(key);
        // LibraConfigRepoProvider sets loaded, so misses after that call are returned silently.
        if (!contained && !LaunchKeyHolder.loaded) {
            ErrorReporter.report(
                    "IConfigRepo",
                    new Throwable(
                            "launch_key:" + key
                    )
            );
        }
        return contained;
    }
}
