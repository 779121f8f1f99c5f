/*
 * Binds the owner to its view: it stores the owner in the view's tags under ViewScopeOwner.TAG_KEY
 * and subscribes the owner to the view's attach and detach events, returning Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAttachInitializer extends LambdaBase implements Function0 {
    public final ViewScopeOwner owner;

    @Override
    public final Object invoke() {
        View view = this.owner.view;
        // The tag lets the owner be looked up later from the view itself.
        view.setTag(ViewScopeOwner.TAG_KEY, this.owner);
        this.owner.view.addOnAttachStateChangeListener(this.owner);
        return Unit.INSTANCE;
    }

    public ViewAttachInitializer(ViewScopeOwner viewScopeOwner) {
        super(0);
        this.owner = viewScopeOwner;
    }
}
