/*
 * Configures the style generation dialog builder with one button at position 0. The button is
 * labelled with the common OK string from the captured context, and its click runs
 * StyleGenerationDialogClickLambda with the same style id and previous action.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StyleGenerationDialogLambda extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    public final Context context;
    public final String styleId;
    public final Function0<Unit> previousAction;

    public StyleGenerationDialogLambda(Context context, String styleId, Function0<Unit> previousAction) {
        super(1);
        this.context = context;
        this.styleId = styleId;
        this.previousAction = previousAction;
    }

    @Override
    public final Object invoke(Object p1) {
        ((DialogBuilder4) p1).addButton(0, context.getString(R.string.base_common_synp_ok), new StyleGenerationDialogClickLambda(styleId, previousAction));
        return Unit.INSTANCE;
    }
}
