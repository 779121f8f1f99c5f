/*
 * Empty final class with no members, so it carries no behavior beyond its type.
 */
package app.ui;

public final class ReservedPlaceholder {
}
