/*
 * Final class that declares no fields, constructors or methods at all.
 */
package app.ui;

public final class EmptyStateHolder3 {
}
