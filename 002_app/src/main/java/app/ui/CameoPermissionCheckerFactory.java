/*
 * Singleton factory whose createChecker wraps one of two shared result objects in a
 * DefaultPermissionResult.
 */
package app.ui;

import java.util.List;

/**
 * Picks the checker's initial result by whether the list has entries.
 */
public final class CameoPermissionCheckerFactory {

    public static final CameoPermissionCheckerFactory INSTANCE = new CameoPermissionCheckerFactory();

    public static DefaultPermissionResult createChecker(List list) {
        // Null and empty lists both get PermissionResultDefaults, while a list with even one entry
        // gets PermissionResultAllowed.
        if (list == null || list.isEmpty()) {
            return new DefaultPermissionResult(
                PermissionResultDefaults.INSTANCE
            );
        }
        return new DefaultPermissionResult(
            PermissionResultAllowed.INSTANCE
        );
    }
}
