/*
 * Unbound property reference that returns the navToDetail pair of a FriendsPageEvents given at
 * call time; one INSTANCE is shared.
 */
package app.ui;

public final class NavToDetailProperty extends PropertyReference {

    public static final NavToDetailProperty INSTANCE = new NavToDetailProperty();

    public NavToDetailProperty() {
        super(FriendsPageEvents.class, "navToDetail", "getNavToDetail()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsPageEvents) obj).navToDetail;
    }
}
