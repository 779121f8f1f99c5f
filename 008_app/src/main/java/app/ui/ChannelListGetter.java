/*
 * Collects the "channel" values of the owner's resource configs that pass
 * ResourceReadyChecker.isReady, keeping list order. It filters first and then maps, skipping ready
 * configs that have no channel entry. When resourceConf itself is null it returns null, not an
 * empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelListGetter extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public final GeckoResourceLoader owner;

    public ChannelListGetter(GeckoResourceLoader geckoResourceLoader) {
        super(0);
        this.owner = geckoResourceLoader;
    }

    @Override
    public final List<? extends String> invoke() {
        List resourceConf = this.owner.config.resourceConf;
        ArrayList<String> arrayList;
        if (resourceConf != null) {
            ArrayList<TarsConfig.ResourceNewConfig> arrayList2 = new ArrayList<>();
            // The first pass keeps only ready configs. For example, three configs of which two are
            // ready leave two candidates.
            for (Object obj : resourceConf) {
                if (ResourceReadyChecker.isReady((TarsConfig.ResourceNewConfig) obj)) {
                    arrayList2.add((TarsConfig.ResourceNewConfig) obj);
                }
            }
            arrayList = new ArrayList<>();
            for (TarsConfig.ResourceNewConfig resourceConfig : arrayList2) {
                // A ready config with no "channel" entry is skipped, so the result can be shorter
                // than the list of ready configs.
                Object obj = resourceConfig.config.get("channel");
                if (obj != null) {
                    arrayList.add((String) obj);
                }
            }
        } else {
            // null means the owner has no resource list at all, which differs from an empty result
            // when no config is ready.
            arrayList = null;
        }
        return arrayList;
    }
}
