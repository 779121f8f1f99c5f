/*
 * Empty abstract base type for inspiration states. EmptyInspirationState is one subclass.
 */
package app.ui;

public abstract class InspirationState {
}
