/*
 * Packs args made from the signature component's context together with its own args into a new
 * ComponentArgs on each call. The context is read at call time, so the result follows the
 * component's current context.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.ProfileHeaderBaseSignatureComponent;

import kotlin.jvm.functions.Function0;

public final class SignatureContainerProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderBaseSignatureComponent component;

    @Override
    public final Object invoke() {
        return new ComponentArgs(ArgsFactory.create(component.getContext()), component.args);
    }

    public SignatureContainerProvider(ProfileHeaderBaseSignatureComponent component) {
        super(0);
        this.component = component;
    }
}
