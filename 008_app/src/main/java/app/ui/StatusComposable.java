/*
 * Replays A2UIComponents.Status for a captured AIGEA2UIStatus. invoke casts its first argument to
 * Composer and passes the status with flags derived from the stored changedBits.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final AIGEA2UIStatus status;

    public StatusComposable(AIGEA2UIStatus status, int changedBits) {
        super(2);
        this.status = status;
        this.$$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The low bit is forced on before conversion, so stored 6 becomes 7. This call takes no
        // default bits.
        A2UIComponents.Status(status, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1));
        return Unit.INSTANCE;
    }
}
