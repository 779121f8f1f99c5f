/*
 * Lazily looks up the asset-group config source for the liquify fragment through ConfigLocator.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;

import kotlin.jvm.functions.Function0;

public final class LiquifyConfigProvider extends Lambda implements Function0<ConfigSource<AssetGroup>> {
    public final TTLiquifyFragmentV2 fragment;

    public LiquifyConfigProvider(TTLiquifyFragmentV2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ConfigSource<AssetGroup> invoke() {
        ConfigHolder holder = ConfigLocator.locate();
        if (holder != null) {
            return holder.getSource();
        }
        // When no holder is located the result is null, so callers must handle a missing source.
        return null;
    }
}
