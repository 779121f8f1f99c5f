package app.ui;

public final class StringHolder {
    /**
     * Set once in the constructor; it holds null if given null.
     */
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
