/*
 * Singleton property reference for SearchHelpPostCardState.preGenState; get casts the receiver and
 * returns the field as is.
 */
package app.ui;

public final class PreGenStateProperty extends PropertyRef {
    public static final PreGenStateProperty INSTANCE = new PreGenStateProperty();

    public PreGenStateProperty() {
        super(SearchHelpPostCardState.class, "preGenState", "getPreGenState()Lcom/ss/android/ugc/aweme/search/pages/result/topsearch/helppost/PreGenerationState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchHelpPostCardState) obj).preGenState;
    }
}
