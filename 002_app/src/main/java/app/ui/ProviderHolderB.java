/*
 * Holds three LazyValues, each made by LazyFactory.create from its own provider object when the
 * class initializes.
 */
package app.ui;

public final class ProviderHolderB {
    public static final LazyValue firstProvider = LazyFactory.create(new FirstProviderB());
    public static final LazyValue secondProvider = LazyFactory.create(new SecondProviderB());
    public static final LazyValue thirdProvider = LazyFactory.create(new ThirdProviderB());
}
