/*
 * LaunchApi implementation with no members, so it only has what the interface itself provides.
 */
package app.ui;

public final class NoOpApiListener implements LaunchApi {
}
