/*
 * Collapses the profile's bio link row when invoked with any non-null value. If the link container
 * is visible, it is hidden, one event is reported per profile link, and the component is marked as
 * collapsed. A later call then finds the container not visible and does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.profile.business.profile.BioProfileLinkComponent;
import com.ss.android.ugc.profile.business.profile.ProfileBioLinkData;
import com.ss.android.ugc.profile.business.profile.ProfileLinkData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BioLinkVisibilityHandler extends BaseLambda implements Function1 {

    public final BioProfileLinkComponent component;

    public BioLinkVisibilityHandler(BioProfileLinkComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public Object invoke(Object it) {
        if (it != null) {
            BioProfileLinkComponent bioProfileLinkComponent = this.component;
            View view = bioProfileLinkComponent.linkContainer;
            // 0 is View.VISIBLE; a container that is missing or already hidden skips all of the
            // work below, including the collapsed flag.
            if (view != null && view.getVisibility() == 0) {
                LinearLayout linearLayout = bioProfileLinkComponent.linkContainer;
                if (linearLayout != null) {
                    // 8 is View.GONE, so the row also stops taking layout space.
                    ViewUtils.setVisibility(8, linearLayout);
                }
                ProfileBioLinkData bioLinkData = bioProfileLinkComponent.bioLinkData;
                if (bioLinkData != null) {
                    List<ProfileLinkData> profileLinks = bioLinkData.getProfileLinks();
                    if (profileLinks != null) {
                        for (ProfileLinkData headLinkData : profileLinks) {
                            BioLinkType bioLinkType = BioLinkType.BIO;
                            ProfileLinkKind linkKind = bioProfileLinkComponent.getLinkKind(headLinkData.getProfileLinkId());
                            String linkName;
                            // A link id that maps to no kind is still reported, with an empty
                            // name.
                            if (linkKind == null || (linkName = linkKind.name()) == null) {
                                linkName = "";
                            }
                            // The container is passed to the resolver after it has been hidden,
                            // once for each link.
                            bioProfileLinkComponent.reportLinkEvent(bioLinkType, linkName, StringResolver8.resolve(bioProfileLinkComponent.linkContainer));
                        }
                    }
                }
                // Set even when there is no link data or no list to report.
                bioProfileLinkComponent.bioLinksCollapsed = true;
            }
        }
        return Unit.INSTANCE;
    }
}
