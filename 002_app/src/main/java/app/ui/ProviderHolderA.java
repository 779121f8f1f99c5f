/*
 * Holds four LazyValues, each made by LazyFactory.create from a newly constructed provider object
 * when the class initializes.
 */
package app.ui;

public final class ProviderHolderA {
    public static final LazyValue firstProvider = LazyFactory.create(new FirstProvider());
    public static final LazyValue secondProvider = LazyFactory.create(new SecondProvider());
    public static final LazyValue thirdProvider = LazyFactory.create(new ThirdProvider());
    public static final LazyValue fourthProvider = LazyFactory.create(new FourthProvider());
}
