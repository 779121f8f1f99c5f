/*
 * Action that asks the GAN page fragment's prefab adapter to select the resource whose ID comes
 * from the router data it holds. The fragment and data are captured when the action is built, and
 * the adapter is read only when the action runs.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;
import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceSelectAction extends LambdaBase
implements Function0<Unit> {
    public final GanPageFragment fragment;

    public final AMEPanelCommonRouterData data;

    public ResourceSelectAction(GanPageFragment fragment,
                         AMEPanelCommonRouterData data) {
        super(0);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Unit invoke() {
        PrefabItemAdapter adapter = fragment.adapter;
        (adapter == null ? null : adapter).selectResource(data.getResId());
        return Unit.INSTANCE;
    }
}
