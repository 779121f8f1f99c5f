/*
 * Singleton property reference to InteractionState.likeState, with its JVM getter signature; get
 * returns the like state of the given object.
 */
package app.ui;

public final class LikeStateProperty extends PropertyReference {
    public static final LikeStateProperty INSTANCE = new LikeStateProperty();

    public LikeStateProperty() {
        super(InteractionState.class, "likeState", "getLikeState()Lcom/ss/android/ugc/aweme/search/arch/v2/component/interaction/model/SearchTop1LikeState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InteractionState) obj).likeState;
    }
}
