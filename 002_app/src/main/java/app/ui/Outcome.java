/*
 * Abstract base with no members; EmptyOutcome is its singleton subclass.
 */
package app.ui;

public abstract class Outcome {

}
