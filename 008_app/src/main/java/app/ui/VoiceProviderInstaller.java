/*
 * Gives an AvatarHost a new DefaultConfigFactory as its avatar provider, matching
 * MusicProviderInstaller on the voice search side.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceProviderInstaller extends LambdaBase implements Function1<AvatarHost, Unit> {
    @Override
    public final Object invoke(Object o) {
        ((AvatarHost) o).setAvatarProvider(new DefaultConfigFactory());
        return Unit.INSTANCE;
    }
    
    public VoiceProviderInstaller() {
        super(1);
    }
}
