/*
 * Abstract entry state that adds nothing to EntryState, so each subclass supplies its own
 * getString.
 */
package app.ui;

public abstract class EntryStateBase implements EntryState {
}
