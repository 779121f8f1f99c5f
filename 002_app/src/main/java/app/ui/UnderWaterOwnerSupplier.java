/*
 * Lazily looks up the IOnHolderSelectOwner ability for an under-water bottom banner assembler:
 * invoke finds the assembler's owner through AbilityLocator, then queries that owner for the
 * ability and returns the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.bottombar.UnderWaterBottomBannerAssem;
import com.ss.android.ugc.feed.platform.IOnHolderSelectOwner;

import kotlin.jvm.functions.Function0;

public final class UnderWaterOwnerSupplier extends LambdaBase implements Function0 {
    public final UnderWaterBottomBannerAssem assembler;

    public UnderWaterOwnerSupplier(UnderWaterBottomBannerAssem underWaterBottomBannerAssem) {
        super(0);
        this.assembler = underWaterBottomBannerAssem;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.findAbility(AbilityLocator.getOwner(this.assembler), IOnHolderSelectOwner.class, null);
    }
}
