/*
 * Handles a liquefy asset coming into view, but only while this page's tab is the selected one. It
 * finds the index of the first selected item in the view model's loaded list and compares it with
 * the position stored in the fragment's init data. On a match it takes the adapter item at the
 * given position and records its key in the shared shownAssets set, so each key is handled once
 * for that set. The item type then decides the call: "1", "2" and "3" call
 * EffectToRequestMapper.map with preset, custom and face_stretch, and "2" also sends a
 * liquify_asset_show event first.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyV2PageFragmentInitData;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;
import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData;
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.CommonFetchViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiquefyAssetSelectHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final LiquefyV2PageFragment fragment;
    /**
     * Shared across calls and filled here, so it must be a mutable set; it holds the keys already
     * handled.
     */
    public final Set<String> shownAssets;

    @Override
    public final Object invoke(Object index) {
        List items;
        int position = ((Number) index).intValue();
        CommonFetchViewModel vm = (CommonFetchViewModel) this.fragment.getViewModel();
        Object state = vm.state.getValue();
        // Any state other than FetchSuccessState leaves loadedState null, so selectedIndex stays
        // null and nothing further happens.
        GifsLoadedEvent loadedState = state instanceof FetchSuccessState ? (GifsLoadedEvent) state : null;

        // Index of the currently selected tab, or -1 when none is selected
        Integer selectedIndex = null;
        if (loadedState != null && (items = (List) loadedState.getItems()) != null) {
            // Linear search for the first item whose selected flag is set. For example, flags
            // [false, true, true] give 1, and a list with no set flag gives -1.
            Iterator iter = items.iterator();
            int idx = 0;
            while (true) {
                if (!iter.hasNext()) {
                    idx = -1;
                    break;
                }
                if (((SelectableItem6) iter.next()).selected) {
                    break;
                }
                idx++;
            }
            selectedIndex = Integer.valueOf(idx);
        }

        LiquefyV2PageFragmentInitData initData = this.fragment.getInitData();
        // A -1 index only matches an init data position that is also -1; a null index or missing
        // init data skips everything.
        if (initData != null && selectedIndex != null && initData.position == selectedIndex.intValue()) {
            LiquefyV2PageFragment fragment = this.fragment;
            // The item comes from the position argument, while the tab check above uses the view
            // model's selected index.
            AssetItem3 item = fragment.getAdapter().getItem(position);
            if (item != null) {
                String key = item.key;
                // The key is added before the type is checked, so an item with a null or unknown
                // type is also marked as handled and is never looked at again.
                if (!this.shownAssets.contains(key)) {
                    this.shownAssets.add(key);

                    String type = item.type;
                    // This check is needed because a switch on a null String throws
                    // NullPointerException.
                    if (type != null) {
                        switch (type) {
                            case "1":
                                PassThroughParams therm = PassThroughParamsReader.read(fragment);
                                LiquefyV2PageFragmentInitData initData2 = fragment.getInitData();
                                // Router data is passed as null when the fragment has no init
                                // data.
                                EffectToRequestMapper.map("preset", item.assetId, therm, initData2 != null ? initData2.routerData : null);
                                break;
                            case "2":
                                PassThroughParams therm2 = PassThroughParamsReader.read(fragment);
                                LiquefyV2PageFragmentInitData initData3 = fragment.getInitData();
                                AMEPanelCommonRouterData routerData = initData3 != null ? initData3.routerData : null;
                                // A LinkedHashMap keeps the event parameters in insertion order.
                                HashMap map = new LinkedHashMap<>();
                                map.put("ame_asset_id", item.assetId);
                                // Without pass-through params, the event leaves out both
                                // enter-from keys.
                                if (therm2 != null) {
                                    map.put("ame_enter_from", therm2.ameEnterFrom);
                                    map.put("enter_from", therm2.enterFrom);
                                }
                                // add_method is deep_link when the init data carries router data,
                                // and self_try otherwise, including when there is no init data.
                                map.put("add_method", routerData != null ? "deep_link" : "self_try");
                                EventReporter reporter = EventReporterProvider.get();
                                // With no reporter the event is dropped, but the custom mapping
                                // below still runs.
                                if (reporter != null) {
                                    reporter.report("liquify_asset_show", map);
                                }
                                PassThroughParams therm3 = PassThroughParamsReader.read(fragment);
                                LiquefyV2PageFragmentInitData initData4 = fragment.getInitData();
                                EffectToRequestMapper.map("custom", item.assetId, therm3, initData4 != null ? initData4.routerData : null);
                                break;
                            case "3":
                                PassThroughParams therm4 = PassThroughParamsReader.read(fragment);
                                LiquefyV2PageFragmentInitData initData5 = fragment.getInitData();
                                EffectToRequestMapper.map("face_stretch", item.assetId, therm4, initData5 != null ? initData5.routerData : null);
                                break;
                            // Unknown types do nothing here, yet their key stays in shownAssets.
                            default:
                                break;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public LiquefyAssetSelectHandler(LiquefyV2PageFragment fragment, Set<String> shownAssets) {
        super(1);
        this.fragment = fragment;
        this.shownAssets = shownAssets;
    }
}
