/*
 * Singleton read-write accessor for the nullable Long reviewCnt field of a PageState7; set casts
 * its argument to Long, so any other type throws ClassCastException.
 */
package app.ui;

public final class ReviewCountProperty extends MutableBlockCountProperty {

    public static final ReviewCountProperty INSTANCE = new ReviewCountProperty();

    public ReviewCountProperty() {
        super(PageState7.class, "reviewCnt", "getReviewCnt()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).reviewCnt;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((PageState7) obj).reviewCnt = (Long) obj2;
    }
}
