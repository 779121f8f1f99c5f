/*
 * No-argument callback that opens a stored profile link in the half_page mode through its bio link
 * component.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.BioProfileLinkComponent;
import com.ss.android.ugc.profile.business.profile.ProfileLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BioLinkHalfPageAction extends FunctionBase implements Function0<Object> {
    public final ProfileLinkData data;
    public final BioProfileLinkComponent component;

    /**
     * Each call passes the fixed mode string half_page together with the link data captured at
     * construction, then returns Unit.
     */
    @Override
    public final Object invoke() {
        this.component.openLinkWithMode("half_page", this.data);
        return Unit.INSTANCE;
    }

    public BioLinkHalfPageAction(BioProfileLinkComponent bioProfileLinkComponent, ProfileLinkData profileLinkData) {
        super(0);
        this.component = bioProfileLinkComponent;
        this.data = profileLinkData;
    }
}
