/*
 * Empty abstract base for the success and failure outcome singletons.
 */
package app.ui;

public abstract class OutcomeKind {
}
