/*
 * Function1 that casts its argument to Function0 and passes it to the view's
 * setOnIconClickListener, which makes the icon container clickable with that callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetIconClickAction extends LambdaBase implements Function1 {
    public final GroupShotEntryView view;

    public SetIconClickAction(GroupShotEntryView groupShotEntryView) {
        super(1);
        this.view = groupShotEntryView;
    }

    @Override
    public final Object invoke(Object obj) {
        this.view.setOnIconClickListener((Function0) obj);
        return Unit.INSTANCE;
    }
}
