/*
 * Empty final class declaring no members beyond the implicit constructor.
 */
package app.ui;

public final class EmptyMarkerV { }
