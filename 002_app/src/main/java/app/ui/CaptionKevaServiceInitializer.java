/*
 * Function of one argument that looks up ICaptionKevaService through ServiceManager on each invoke
 * and stores its caption component in the given AssemComponentHost's value field, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ICaptionKevaService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionKevaServiceInitializer extends Lambda implements Function1 {
    @Override
    final public Object invoke(Object host) {
        AssemComponentHost target = (AssemComponentHost) host;
        ICaptionKevaService captionKevaService =
                ServiceManager.get().getService(ICaptionKevaService.class);
        target.value = captionKevaService.getCaptionKevaComponent();
        return Unit.INSTANCE;
    }
    public CaptionKevaServiceInitializer() {
        super(1);
    }
}
