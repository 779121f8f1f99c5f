/*
 * Singleton property reference built and behaving exactly like ListItemStateAccessor: get casts to
 * ExploreFeedState2 and returns ListExtractor.extract.
 */
package app.ui;

public final class ListItemStateProperty extends PropertyReference {
    public static final ListItemStateProperty INSTANCE = new ListItemStateProperty();

    public ListItemStateProperty() {
        super(ExploreFeedState2.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListExtractor.extract((ExploreFeedState2) obj);
    }
}
