package app.ui;

/**
 * A language option.
 */
public final class LanguageOption {
    public final String code;

    public final String name;

    /**
     * This is the only mutable field. code and name stay fixed after construction.
     */
    public boolean checked;

    /**
     * Constructor for a language option.
     *
     * @param code    The language code
     * @param name    The language name
     * @param checked Initial checked value
     */
    public LanguageOption(String code, String name, boolean checked) {
        this.code = code;
        this.name = name;
        this.checked = checked;
    }

}
