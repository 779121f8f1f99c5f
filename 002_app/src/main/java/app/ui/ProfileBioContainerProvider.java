/*
 * Builds a new ComponentArgs on each call from args made from the component's current context and
 * its bioArgs. SchoolContainerProvider and SignatureContainerProvider do the same with their own
 * components.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.bio.container.ProfileHeaderBioBaseComponent;

import kotlin.jvm.functions.Function0;

public final class ProfileBioContainerProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderBioBaseComponent component;

    @Override
    public final Object invoke() {
        return new ComponentArgs(ArgsFactory.create(component.getContext()), component.bioArgs);
    }

    public ProfileBioContainerProvider(ProfileHeaderBioBaseComponent component) {
        super(0);
        this.component = component;
    }
}
