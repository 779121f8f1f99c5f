/*
 * Singleton property reference reading the boolean enableClickFavorite flag from a SceneState, for
 * observers that toggle clicking.
 */
package app.ui;

public final class EnableClickFavoriteRef extends PropertyReference {
    public static final EnableClickFavoriteRef INSTANCE = new EnableClickFavoriteRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).enableClickFavorite;
    }

    public EnableClickFavoriteRef() {
        super(SceneState.class, "enableClickFavorite", "getEnableClickFavorite()Z", 0);
    }
}
