/*
 * Defines feed spec 37 for card type 2 items, using the shared effect card view factory and
 * EffectCardHolderFactory.
 */
package app.ui;

public final class EffectCardSpec extends FeedSpecBase {
    public EffectCardSpec() {
        super(
            37,
            new EffectCardFilter(),
            ComponentBinder2.effectCardViewFactory,
            new EffectCardHolderFactory()
        );
    }

    public static final EffectCardSpec INSTANCE = new EffectCardSpec();
}
