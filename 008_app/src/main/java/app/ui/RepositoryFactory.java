/*
 * Creates an album picker repository from the adapter's config and picker config. It also passes a
 * coroutine scope taken from the Lifecycle of the adapter's lifecycle owner, so the repository's
 * work is tied to that lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleKt;

import kotlin.jvm.functions.Function0;

public final class RepositoryFactory extends LambdaBase
implements Function0<AlbumPickerRepository> {
    public final AlbumPickerAdapter host;

    public RepositoryFactory(AlbumPickerAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public final AlbumPickerRepository invoke() {
        return new AlbumPickerRepository(this.host.config, this.host.pickerConfig,
                LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(this.host.lifecycleOwner.getLifecycle()));
    }
}
