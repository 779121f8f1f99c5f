/*
 * Empty final class with no members and no behaviour.
 */
package app.ui;

public final class ChooseMediaPlaceholder {
}
