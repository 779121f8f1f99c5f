/*
 * Binds one captured ItemListener2 to whatever AnimationSource it is invoked with by handing both
 * to LayoutHelper.bindListener. The same listener is reused for every source.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentScopeListenerAction extends Lambda implements Function1<AnimationSource, Unit> {
    public ContentScopeListenerAction(ItemListener2 listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object p1) {
        LayoutHelper.bindListener((AnimationSource) p1, listener);
        return Unit.INSTANCE;
    }

    public final ItemListener2 listener;
}
