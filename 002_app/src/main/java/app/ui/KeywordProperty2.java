/*
 * Shared property reference to SearchEvents.keyword, a String by its getter descriptor; get casts
 * the receiver and reads the field.
 */
package app.ui;

public final class KeywordProperty2 extends PropertyReference {
    public static final KeywordProperty2 INSTANCE = new KeywordProperty2();

    public KeywordProperty2() {
        super(SearchEvents.class, "keyword", "getKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchEvents) obj).keyword;
    }
}
