/*
 * Contract for confirming an apply request, reporting the outcome through one of two callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StickerActionCallback extends ApiComponent {
    void confirmEffect(EffectApplyRequest req, Function0<Unit> onSuccess, Function0<Unit> onFailure);
}
