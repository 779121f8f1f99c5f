/*
 * Predicate that matches any factory whose type equals the captured factory's type; the registry
 * uses it to drop earlier factories of that type.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SameTypeFilter extends LambdaBase implements Function1 {
    public final StickerFactory factory;

    public SameTypeFilter(StickerFactory receiver) {
        super(1);
        this.factory = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((StickerFactory) obj).getType() == this.factory.getType());
    }
}
