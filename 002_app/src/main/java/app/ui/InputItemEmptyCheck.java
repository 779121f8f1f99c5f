/*
 * A null result, a null text and an empty text all count as empty input.
 */
package app.ui;

public final class InputItemEmptyCheck {

    public static final boolean isInputEmpty(AutoFillResult autoFillResult) {
        String text = autoFillResult != null ? autoFillResult.text : null;
        return text == null || text.length() == 0;
    }
}
