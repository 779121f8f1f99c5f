/*
 * Action that calls addLocalExt on the captured message with key "dismiss" and value "true", then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLocalExtAction extends LambdaBase implements Function0<Unit> {
    public final ChatMessage2 bag;

    public DismissLocalExtAction(ChatMessage2 bag) {
        super(0);
        this.bag = bag;
    }

    @Override
    public final Object invoke() {
        bag.addLocalExt("dismiss", "true");
        return Unit.INSTANCE;
    }
}
