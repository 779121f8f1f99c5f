/*
 * Empty abstract base type with no members, which DefaultState2 extends.
 */
package app.ui;

public abstract class BaseState {
}
