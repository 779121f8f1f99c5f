/*
 * Shared getter reference for SugMobParam.rawQuery, created once statically; get casts its
 * receiver to SugMobParam and returns the string field.
 */
package app.ui;

public final class SugRawQueryProperty extends PropertyGetterReference {
    public static final SugRawQueryProperty INSTANCE;

    static {
        INSTANCE = new SugRawQueryProperty();
    }

    public SugRawQueryProperty() {
        super(SugMobParam.class, "rawQuery", "getRawQuery()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SugMobParam)receiver).rawQuery;
    }
}
