package app.ui;

/** An encoded token that a guarded call carries; it is kept as given and never decoded. */
public final class EncodedText {
    public final String value;
    public final Object extra;

    public EncodedText(String value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
