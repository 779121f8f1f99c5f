/*
 * Builds the adapter for the liquefy page fragment's prefab items. The adapter is tied to the
 * page's view lifecycle and to its click handler.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;

import kotlin.jvm.functions.Function0;

public final class LiquefyPageAdapterProvider extends Lambda implements Function0<PrefabItemAdapter> {
    public final LiquefyV2PageFragment fragment;

    public LiquefyPageAdapterProvider(LiquefyV2PageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final PrefabItemAdapter invoke() {
        LiquefyV2PageFragment fragment = this.fragment;
        // A new adapter is made on each invoke. The fragment is passed to both the lifecycle-owner
        // provider and the click listener, so it must outlive the adapter's use.
        return new PrefabItemAdapter(true, new LiquefyViewLifecycleOwnerProvider(fragment), null, new PageItemClickListener(fragment));
    }
}
