package app.ui;

/**
 * Lightweight reference to a font style resource
 */
public final class FontStyleRef {
    public final String name;
    public final String fileName;

    /**
     * Both values are stored as given. fileName may be null.
     */
    public FontStyleRef(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }
}
