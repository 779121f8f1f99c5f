/*
 * Singleton whose get casts its argument to ExploreFeedState2 and returns ListExtractor.extract of
 * it. The constructor passes the owner class, the property name and the getter signature.
 */
package app.ui;

// Property reference for ExploreFeedState2.listItemState
public final class ListItemStateAccessor extends PropertyReference {
    public static final ListItemStateAccessor INSTANCE = new ListItemStateAccessor();

    public ListItemStateAccessor() {
        super(ExploreFeedState2.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListExtractor.extract((ExploreFeedState2) obj);
    }
}
