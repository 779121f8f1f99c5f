/*
 * Packs args made from the add-school component's context together with its own args into a new
 * ComponentArgs on each call. The context is read at call time, so the result follows the
 * component's current context.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.bio.business.school.ProfileHeaderAddSchoolComponent;

import kotlin.jvm.functions.Function0;

public final class SchoolContainerProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderAddSchoolComponent component;

    @Override
    public final Object invoke() {
        return new ComponentArgs(ArgsFactory.create(component.getContext()), component.args);
    }

    public SchoolContainerProvider(ProfileHeaderAddSchoolComponent component) {
        super(0);
        this.component = component;
    }
}
