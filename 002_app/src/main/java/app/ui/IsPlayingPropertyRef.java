/*
 * Singleton property reference registered as isPlaying on AlphaPlayerHolder. Its get returns the
 * holder's featureEnabledCache field, boxed as a Boolean.
 */
package app.ui;

public final class IsPlayingPropertyRef extends _02qU {
    public static final IsPlayingPropertyRef INSTANCE = new IsPlayingPropertyRef();

    public IsPlayingPropertyRef() {
        super(AlphaPlayerHolder.class, "isPlaying", "isPlaying()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((AlphaPlayerHolder) obj).featureEnabledCache);
    }
}
