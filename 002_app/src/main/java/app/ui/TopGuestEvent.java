/*
 * Declares the empty abstract base type shared by top-guest events.
 */
package app.ui;

public abstract class TopGuestEvent {}
