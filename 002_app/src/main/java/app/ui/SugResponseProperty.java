/*
 * Singleton getter reference reading the SearchSugResponse held by a SugResponseMapper; get casts
 * the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class SugResponseProperty extends PropertyGetterReference {
    public static final SugResponseProperty INSTANCE;

    static {
        INSTANCE = new SugResponseProperty();
    }

    public SugResponseProperty() {
        super(SugResponseMapper.class, "sugResponse", "getSugResponse()Lcom/ss/android/ugc/aweme/editeffect/search/middleware/sug/SearchSugResponse;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SugResponseMapper)receiver).sugResponse;
    }
}
