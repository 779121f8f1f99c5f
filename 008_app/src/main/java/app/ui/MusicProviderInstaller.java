/*
 * Configures an AvatarHost by giving it a new MusicDefaultConfigFactory as its avatar provider;
 * VoiceProviderInstaller does the same with DefaultConfigFactory.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicProviderInstaller extends LambdaBase implements Function1<AvatarHost, Unit> {
    @Override
    public final Object invoke(Object o) {
        ((AvatarHost) o).setAvatarProvider(new MusicDefaultConfigFactory());
        return Unit.INSTANCE;
    }
    
    public MusicProviderInstaller() {
        super(1);
    }
}
