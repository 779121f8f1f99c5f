/*
 * Immutable holder for six optional strings and one optional integer code, all set once through
 * the full constructor.
 */
package app.ui;

public final class ConfigParams {
    public final Integer code;
    public final String extra;
    public final String footer;
    public final String message;
    public final String source;
    public final String subtitle;
    public final String title;

    public ConfigParams() {
        this(0);
    }

    /**
     * The int argument is ignored; both short constructors leave every field null.
     */
    public ConfigParams(int i) {
        this(null, null, null, null, null, null, null);
    }

    public ConfigParams(String str, String str2, String str3, Integer num, String str4, String str5, String str6) {
        this.title = str;
        this.subtitle = str2;
        this.footer = str3;
        this.code = num;
        this.message = str4;
        this.extra = str5;
        this.source = str6;
    }
}
