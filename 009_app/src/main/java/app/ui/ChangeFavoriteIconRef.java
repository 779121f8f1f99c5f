/*
 * Singleton property reference that reads changeFavoriteIcon from a SceneState; the last
 * constructor string is the getter's JVM descriptor, where Z means boolean.
 */
package app.ui;

public final class ChangeFavoriteIconRef extends PropertyReference {
    public static final ChangeFavoriteIconRef INSTANCE = new ChangeFavoriteIconRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).changeFavoriteIcon;
    }

    public ChangeFavoriteIconRef() {
        super(SceneState.class, "changeFavoriteIcon", "getChangeFavoriteIcon()Z", 0);
    }
}
