/*
 * Callback that hands an SEI string to BoardSessionState when the b0.LJJIJIIJI check against
 * "live_boards_sei" passes, and ignores it otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class SeiMessageFilter extends LambdaBase implements Function1 {

    public SeiMessageFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; anything else throws ClassCastException.
        String str2 = (String) obj;
        if (b0.LJJIJIIJI(str2, "live_boards_sei", false)) {
            BoardSessionState boardSessionState = BoardSessionState.INSTANCE;
            BoardSessionState.handleSei(str2);
        }
        return Unit.INSTANCE;
    }
}
