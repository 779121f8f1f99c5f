/*
 * Empty abstract base type with no members; DefaultState extends it and exposes a single shared
 * instance.
 */
package app.ui;

public abstract class AbstractState {
}
