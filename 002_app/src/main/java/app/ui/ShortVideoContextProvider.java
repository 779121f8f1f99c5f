/*
 * Answers two route-target queries for the choose-media screen by reading a ShortVideoContext
 * injected from a DI container. Both queries fetch the context through the same delegate and pass
 * it to ShortVideoContextHelper. The provider keeps no other state.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextHelper;

public final class ShortVideoContextProvider implements ChooseMediaRouteTargetE {
    public final ViewModelDelegate shortVideoContextDelegate;
    /**
     * The single entry names the shortVideoContext property; both getters pass it at index 0 to
     * the delegate.
     */
    public static final KProperty<Object>[] delegatedProperties =
            new KProperty[]{
                    new PropertyReference(
                            ShortVideoContextProvider.class,
                            "shortVideoContext",
                            "getShortVideoContext()Lcom/ss/android/ugc/aweme"
                                    + "/shortvideo/ShortVideoContext;",
                            0)
            };

    @Override
    public int getShortVideoCode() {
        // The context is fetched again on every call, so the code always reflects whatever the
        // delegate currently holds.
        return ShortVideoContextHelper.getShortVideoCode(
                (ShortVideoContext) shortVideoContextDelegate.getValue(
                        this,
                        delegatedProperties[0]));
    }

    @Override
    public boolean hasShortVideoFlag() {
        return ShortVideoContextHelper.hasShortVideoFlag(
                (ShortVideoContext) shortVideoContextDelegate.getValue(
                        this,
                        delegatedProperties[0]));
    }

    public ShortVideoContextProvider(DiContainer diContainer) {
        // Only the delegate is kept; the container itself is not stored.
        this.shortVideoContextDelegate =
                DiProvider.inject(
                        diContainer,
                        ShortVideoContext.class,
                        null);
    }
}
