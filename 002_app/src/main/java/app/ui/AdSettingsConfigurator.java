/*
 * Copies the ad service's settings into an AssemBindingHolder: invoke casts its argument, stores
 * getAdSettings() in the holder's settings field and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdSettingsConfigurator extends LambdaBase implements Function1 {
    public final IAdComponentService adService;

    public AdSettingsConfigurator(final IAdComponentService adService) {
        super(1);
        this.adService = adService;
    }

    @Override
    public final Object invoke(Object a1) {
        final AssemBindingHolder holder = (AssemBindingHolder) a1;
        holder.settings = adService.getAdSettings();
        return Unit.INSTANCE;
    }
}
