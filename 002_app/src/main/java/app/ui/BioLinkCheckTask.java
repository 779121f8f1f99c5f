/*
 * Callback receiving a result for a BioStructuralLinkProtocol; its only work is a getClass() call
 * on the protocol when the result is non-null.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.biolink.BioStructuralLinkProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Task for checking bio link
public final class BioLinkCheckTask extends Lambda implements Function1<Object, Unit> {
    public final BioStructuralLinkProtocol protocol;

    public BioLinkCheckTask(BioStructuralLinkProtocol protocol) {
        super(1);
        this.protocol = protocol;
    }

    @Override
    public Unit invoke(Object result) {
        // A null result touches nothing, while a non-null result with a null protocol throws
        // NullPointerException at getClass(); Unit is returned otherwise.
        if (result != null) {
            this.protocol.getClass();
        }
        return Unit.INSTANCE;
    }
}
