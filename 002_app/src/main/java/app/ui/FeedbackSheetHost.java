/*
 * Declares a subclass of BaseSheetFragment2 that adds nothing of its own.
 */
package app.ui;

public final class FeedbackSheetHost extends BaseSheetFragment2 {
}
