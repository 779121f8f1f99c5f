/*
 * Empty final class with no members; it holds no state.
 */
package app.ui;

public final class LanguageListPlaceholder {}
