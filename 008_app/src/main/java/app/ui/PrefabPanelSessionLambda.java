/*
 * Looks up the TabInfoProvider from a service holder, registers category-tab report parameters
 * built from the panel fragment with it, and returns it. When the holder or its provider is
 * missing, it returns null.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;

import kotlin.jvm.functions.Function0;

public final class PrefabPanelSessionLambda extends BaseLambda implements Function0<TabInfoProvider> {
    public final PrefabPanelFragment fragment;

    public final TabInfoProvider invoke() {
        PrefabPanelFragment fragment = this.fragment;
        TabInfoProvider provider;
        ServiceHolder5 in = ServiceLocator25.getInstance();
        if (in != null) {
            provider = in.getProvider();
        } else {
            provider = null;
        }
        CategoryTabReportParams reportParams = new CategoryTabReportParams(fragment);
        // Registration happens before the provider is returned, so callers receive one already set
        // up with this fragment's parameters.
        if (provider != null) {
            provider.register(reportParams);
        }
        return provider;
    }

    public PrefabPanelSessionLambda(PrefabPanelFragment prefabPanelFragment) {
        super(0);
        this.fragment = prefabPanelFragment;
    }
}
