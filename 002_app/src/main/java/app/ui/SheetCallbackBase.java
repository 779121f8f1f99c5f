package app.ui;

// Base for bottom sheet state callbacks.
public abstract class SheetCallbackBase {
}
