package app.ui;

/** One HTTP header: name and value. */
public final class HttpHeader2 {
    public final String key;
    public final String value;

    public HttpHeader2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
