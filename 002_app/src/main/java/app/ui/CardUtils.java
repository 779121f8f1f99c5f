/*
 * Declares an empty final class that holds no members or logic.
 */
package app.ui;

public final class CardUtils {}
