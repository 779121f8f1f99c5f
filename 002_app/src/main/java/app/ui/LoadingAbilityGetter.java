/*
 * Returns the loading ability found in the locator scope of the given assem, looked up by class
 * when invoked, with null as the third argument to find.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

import kotlin.jvm.functions.Function0;

public final class LoadingAbilityGetter extends LambdaBase implements Function0 {
    public final PcsServiceBioContentAssemV2 assem;

    public LoadingAbilityGetter(PcsServiceBioContentAssemV2 assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.find(AbilityLocator.of(this.assem), IPcsLoadingAbility.class, null);
    }
}
