/*
 * Empty final class with no members declared.
 */
package app.ui;

public final class ThemeUnusedPlaceholder {}
