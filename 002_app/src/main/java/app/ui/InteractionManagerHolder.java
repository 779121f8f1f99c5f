/*
 * DefaultValueKey typed to InteractionDialogManager, with no members of its own.
 */
package app.ui;

public final class InteractionManagerHolder extends DefaultValueKey<InteractionDialogManager> {
}
