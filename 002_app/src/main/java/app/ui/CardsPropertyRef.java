/*
 * Reflective property reference to the cards field of ShoppingState; the shared INSTANCE reads
 * that field directly from a given state.
 */
package app.ui;

public final class CardsPropertyRef extends PropertyReference {
    public static final CardsPropertyRef INSTANCE = new CardsPropertyRef();

    public CardsPropertyRef() {
        super(ShoppingState.class, "cards", "getCards()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ShoppingState) obj).cards;
    }
}
