/*
 * Looks up AIMEModule from ServiceManager on every invocation and returns its generation state;
 * nothing is cached, so each call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeModelProvider extends _02pH implements Function0<AimeGenerationState> {
    @Override
    public final AimeGenerationState invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getGenerationState();
    }

    public AimeModelProvider() {
        super(0);
    }
}
