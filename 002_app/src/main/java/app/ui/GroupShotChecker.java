/*
 * Two checks: whether group shot is supported, and whether it is enabled for the user.
 */
package app.ui;

public interface GroupShotChecker {
    boolean isSupported();
    boolean isEnabledForUser();
}
