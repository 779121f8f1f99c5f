/*
 * Singleton property reference to the String keyword of SearchEvents; get casts the receiver and
 * returns the field as is.
 */
package app.ui;

public final class KeywordProperty1 extends PropertyReference {
    public static final KeywordProperty1 INSTANCE = new KeywordProperty1();

    public KeywordProperty1() {
        super(SearchEvents.class, "keyword", "getKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchEvents) obj).keyword;
    }
}
