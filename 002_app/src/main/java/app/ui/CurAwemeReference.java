/*
 * Singleton property reference that reads curAweme from a SeriesInnerFeedState; get casts its
 * receiver, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

public final class CurAwemeReference extends PropertyReference {
    public static final CurAwemeReference INSTANCE = new CurAwemeReference();

    @Override
    public final Object get(Object receiver) {
        return ((SeriesInnerFeedState) receiver).curAweme;
    }

    public CurAwemeReference() {
        super(SeriesInnerFeedState.class, "curAweme", "getCurAweme()Lcom/ss/android/ugc/aweme/feed/model/Aweme;", 0);
    }
}
