/*
 * Abstract base with no members, extended by BackPressAction and NoOpAction2.
 */
package app.ui;

public abstract class ActionBase {
}
