/*
 * Supplies page context backed by a StellarPageAssem. The page id is looked up through BtmSDK for
 * the assem's fragment, params and tracking state come from the assem's view model, and actions go
 * to the assem's own handle. findAdapter builds a map from upper-cased card type to adapter on
 * first use and caches it on the assem. Every report method forwards to StellarTrackingHelper with
 * this context.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;
import com.bytedance.pipo.stellar.base.page.StellarPageAssem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * PageAssemContext：StellarPageAssem 版 PageContext 实现。
 */
public
final
class PageAssemContext implements PageContext {


    public final StellarPageAssem pageAssem;

    public final Map<String, String> params;

    public PageAssemContext(StellarPageAssem pageAssem) {
        this.pageAssem = pageAssem;

        // This holds a reference to the view model's own map, so writes made through getParams
        // change extraParams.
        this.params = pageAssem.getViewModel().extraParams;
    }

    @Override
    public final String getPageId() {

        Fragment fragment = FragmentFinder.find(this.pageAssem);
        return BtmSDK.INSTANCE.getPageId(PageFinder.via(fragment));
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final StellarCardAdapter<CardEntry2> findAdapter(String cardType) {

        if (cardType != null) {
            String upperType = cardType.toUpperCase(Locale.ROOT);
            StellarPageAssem assem = this.pageAssem;
            Map adapters;
            // 状态为负时取懒加载的适配器表，否则使用（按需构建的）缓存表
            if (assem.cardAdapterCacheState < 0) {
                adapters = (Map) assem.cardAdaptersLazy.getValue();
            } else {
                adapters = assem.cardAdaptersByType;
                // The map is built only on the first lookup and stored on the assem, so later
                // calls reuse it.
                if (adapters == null) {
                    List list = CardAdapterProvider.getAdapters();
                    int capacity = CapacityHelper.mapCapacity(CollectionHelper.collectionSizeOrDefault(list, 10));
                    // Capacity never drops below 16.
                    LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    adapters = map;
                    for (Object adapter : list) {
                        // Keys are upper-cased with Locale.ROOT, like the lookup key. If two
                        // adapters share a type in any casing, the later one in the list replaces
                        // the earlier.
                        map.put(((StellarCardAdapter) adapter).getCardType().toUpperCase(Locale.ROOT), adapter);
                    }
                    assem.cardAdaptersByType = adapters;
                }
            }
            Object found = adapters.get(upperType);
            // A null type, a missing key or a value that is not an adapter gives null.
            if (found instanceof StellarCardAdapter) {
                return (StellarCardAdapter<CardEntry2>) found;
            }
        }
        return null;
    }

    @Override
    public final PageTrackingState getTrackingState() {
        return this.pageAssem.getViewModel().trackingState;
    }

    @Override
    public final ActionTrackingContext getTrackingContext() {

        return (ActionTrackingContext) this.pageAssem.trackingLazy.getValue();
    }

    @Override
    public final void handle(StellarActionDO action, ActionParams3 params, Fragment sourceFragment) {


        this.pageAssem.handle(action, params, sourceFragment);
    }

    @Override
    public final void reportPage(Long enterTimeMillis, String eventType, Long stayTimeMs, Long extra) {


        // The helper expects eventType before enterTimeMillis.
        StellarTrackingHelper.reportPage(this, eventType, enterTimeMillis, stayTimeMs, extra);
    }

    @Override
    public final void reportCard(CardEntry2 card, long longValue, long longValue2, long longValue3, Long extra) {


        StellarTrackingHelper.reportCard(this, card, longValue, longValue2, longValue3, extra);
    }

    @Override
    public final void reportEvent(String eventName, Boolean autoAppendPageParam, String extra, Long duration, Boolean includeCommonParams, String str) {


        // The helper takes extra and duration before autoAppendPageParam, so its argument order
        // differs from this method's.
        StellarTrackingHelper.reportEvent(this, eventName, extra, duration, autoAppendPageParam, includeCommonParams, str);
    }

    @Override
    public final void reportCustom(String eventName, String scene, Map<String, ? extends Object> params) {


        StellarTrackingHelper.reportCustom(this, eventName, scene, params);
    }


}
