/*
 * Draws the remix source card's title and subtitle, plus a localized string, inside a scope
 * through A2UIComponents.renderTitledContent. It skips the group when the flags and the composer
 * allow it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitledContent extends LambdaBase implements ScopedComposable<ContentScope, Composer, Integer, Unit> {
    public final CreateUiState uiState;
    public final Function0<Unit> onClick;

    public TitledContent(CreateUiState createUiState, Function0<Unit> function0) {
        super(3);
        this.uiState = createUiState;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Requires uiState.remixSourceCard to be non-null here. The localized string is
            // resolved through the composer, and the call passes false, the click callback, two
            // nulls and fixed flag values.
            A2UIComponents.renderTitledContent(this.uiState.remixSourceCard.title, StringResources2.stringResource(2131826811, composer), this.uiState.remixSourceCard.subtitle, false, this.onClick, null, null, composer, 3072, 96);
        }
        return Unit.INSTANCE;
    }
}
