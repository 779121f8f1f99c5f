package app.ui;

/**
 * Holds a text value that defaults to an empty string.
 */
public final class UpvoteTextState {

    /**
     * Final and assigned only in the constructor, so it is always empty.
     */
    public final String text;

    public UpvoteTextState() {
        this.text = "";
    }

}
