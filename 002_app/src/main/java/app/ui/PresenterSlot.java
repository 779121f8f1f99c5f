package app.ui;

/**
 * Generic marker interface bound to Presenter3 subtypes; it declares no methods.
 */
public interface PresenterSlot<P extends Presenter3> {
}
