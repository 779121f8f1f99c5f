/*
 * Abstract base with no members, extended by PrimaryAction, SecondaryAction and DismissAction3.
 */
package app.ui;

public abstract class RequestAction {
}
