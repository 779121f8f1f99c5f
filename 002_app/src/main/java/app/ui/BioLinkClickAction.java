/*
 * One-argument callback that opens a stored profile link through its bio link component whenever
 * invoked, ignoring the argument it receives.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.BioProfileLinkComponent;
import com.ss.android.ugc.profile.business.profile.ProfileLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BioLinkClickAction extends FunctionBase implements Function1<Object, Object> {
    public final ProfileLinkData data;
    public final BioProfileLinkComponent component;

    public BioLinkClickAction(BioProfileLinkComponent bioProfileLinkComponent, ProfileLinkData profileLinkData) {
        super(1);
        this.component = bioProfileLinkComponent;
        this.data = profileLinkData;
    }

    /**
     * Each call opens the same link data captured at construction, whatever the argument is, and
     * yields Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        this.component.openLink(this.data);
        return Unit.INSTANCE;
    }
}
