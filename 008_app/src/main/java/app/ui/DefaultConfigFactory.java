/*
 * Supplies a fresh ActionFlags(true, 1) as the avatar view on each invoke; VoiceProviderInstaller
 * installs it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigFactory extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final Object invoke() {
        return new ActionFlags(true, 1);
    }
    
    public DefaultConfigFactory() {
        super(0);
    }
}
