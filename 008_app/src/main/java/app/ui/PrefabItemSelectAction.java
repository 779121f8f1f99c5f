/*
 * Selects an item in the page fragment's item adapter using the router data's resource id. The
 * adapter is read from the fragment at call time, so whatever adapter the fragment holds then is
 * used.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;
import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefabItemSelectAction extends BaseLambda implements Function0<Unit> {
    public final PrefabPageFragment fragment;
    public final AMEPanelCommonRouterData data;

    public final Unit invoke() {
        PrefabItemAdapter adapter = this.fragment.avatarView;
        if (adapter == null) {
            adapter = null;
        }
        // The resource id is read when the action runs, not when it is constructed.
        adapter.selectItem(this.data.getResId());
        return Unit.INSTANCE;
    }

    public PrefabItemSelectAction(PrefabPageFragment prefabPageFragment, AMEPanelCommonRouterData aMEPanelCommonRouterData) {
        super(0);
        this.fragment = prefabPageFragment;
        this.data = aMEPanelCommonRouterData;
    }
}
