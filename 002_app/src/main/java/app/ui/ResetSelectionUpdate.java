/*
 * Reducer that clears a font selection. It passes FontState.copy fresh ValueHolders wrapping null
 * in the slots FontDataUpdate fills with the style ref and the smbFontStyle, with 22 as the last
 * argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetSelectionUpdate extends LambdaBase implements Function1 {
    public ResetSelectionUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FontState state = (FontState) receiver;
        ValueHolder clearedRef = new ValueHolder(null);
        ValueHolder clearedStyle = new ValueHolder(null);
        return FontState.copy(state, clearedRef, null, clearedStyle, null, 22);
    }
}
