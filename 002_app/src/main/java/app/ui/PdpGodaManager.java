/*
 * Bridges a Goda v2 protocol to the SKU panel page. The constructor wires a PageDataLoader to a
 * new PageDataSource; when the update checker flag is on, it also attaches a PageUpdateChecker
 * that shares the loader's data store and calls back into this object. bindProtocol extracts the
 * sku_panel sub-protocol and loads it, keeping the result as both bound and current.
 * refreshProtocol reloads from bound on request and otherwise resets current to bound. The value
 * accessors read godaManager or scopeHolder, which this class never assigns, and return empty maps
 * or null while those fields are unset.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GlobalStruct;
import com.bytedance.goda.v2.model.dto.GodaV2Extension;
import com.bytedance.goda.v2.model.dto.GodaV2Protocol;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpPageDataModel;

import java.util.Collection;
import java.util.Map;

public final class PdpGodaManager implements PanelStateAbility,
        PropEventTracker,
        PageUpdateAbility {

    public GodaManager godaManager;

    public PageUpdateChecker nativeHook;
    public GodaCallback bound;
    public GodaCallback current;
    public ScopeHolder scopeHolder;
    public final PageDataLoader pageDataLoader;

    public PdpGodaManager() {
        PageDataSource dataSource = new PageDataSource();
        // The data source is published statically before the loader is built on it.
        PageDataHolder.dataSource = dataSource;
        PageDataLoader loader = new PageDataLoader(dataSource);
        loader.setConfig((n_2) SkuPanelTrackParams.config.getValue());
        this.pageDataLoader = loader;

        Object nativeCheck = PdpFlags.updateCheckerEnabled.getValue();
        if (((Boolean) nativeCheck).booleanValue()) {
            PageUpdateChecker checker = new PageUpdateChecker(0);
            // The checker takes the loader's data store and page scope, so both work on the same
            // page state.
            checker.dataStore = pageDataLoader.dataStore;
            checker.pageScope = pageDataLoader.getPageScope();
            checker.ability = this;
            this.nativeHook = checker;
            // Links loader and checker both ways; nativeHook stays null when the flag is off.
            pageDataLoader.updateChecker = nativeHook;
            nativeHook.dataStore = pageDataLoader.dataStore;
        }
    }

    /**
     * Returns null at every missing step: a null protocol, extension or pages map, or no sku_panel
     * entry. It also returns null for a non-map entry, a parse result of another type, or a
     * serialization error, which is logged.
     */
    public static GodaV2Protocol extractSkuPanelProtocol(GodaV2Protocol protocol) {
        if (protocol == null) return null;
        GodaV2Extension extension = protocol.extension;
        if (extension == null) return null;
        Map<String, Object> pages = extension.pages;
        if (pages == null) return null;

        Object skuPanelData = pages.get("sku_panel");
        if (skuPanelData == null) return null;

        GodaV2Protocol v2 = null;
        try {
            Gson gson = GsonHolder10.gson;
            Object obj = null;
            // The sku_panel map is written to JSON and parsed back as a GodaV2Protocol, turning
            // generic map data into typed fields.
            if (skuPanelData instanceof Map) obj = (Map) skuPanelData;
            if (obj != null) {
                String json = GsonProtectorUtils.toJson(gson, obj);
                Object parsed = GsonProtectorUtils.fromJson(gson, json, GodaV2Protocol.class);
                if (parsed instanceof GodaV2Protocol) v2 = (GodaV2Protocol) parsed;
            }
        } catch (Exception e) {
            Logger25.error(
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("SKUGodaManager | extractSkuPanelProtocol failed: ")
                            .append(e.getMessage())));
            return null;
        }

        GlobalStruct global = protocol.global;
        GlobalStruct globalLeta = null;
        if (global instanceof GlobalStruct) globalLeta = global;

        if (v2 == null) return null;
        GlobalStruct subGlobal = v2.global;
        // The sub-protocol's own global wins and the outer global is the fallback; e.g. a
        // sub-protocol without a global takes the parent's.
        GlobalStruct mergedGlobal = subGlobal != null ? subGlobal : globalLeta;
        GodaV2Protocol result = GodaV2Protocol.copyWithGlobal(v2, mergedGlobal, null, null, null, 62);
        // localExtra is carried over explicitly from the parsed sub-protocol onto the copy.
        result.localExtra = v2.localExtra;
        return result;
    }

    @Override
    public Map<String, Object> getPageValue(String s) {
        ScopeHolder local = scopeHolder;
        if (local == null) return null;
        // A null key falls back to a fixed default scope key.
        String key = s != null ? s : "a2270.b9667";
        return MapUtils4.toMap(local.getScopeValues(key));
    }

    @Override
    public Map<String, Object> getPageValues(Collection<String> keys) {
        // An empty key collection or an unset godaManager returns an empty map at once, without
        // blocking.
        if (keys.isEmpty()) return MapUtils2.emptyMap();
        GodaManager manager = godaManager;
        if (manager == null) return MapUtils2.emptyMap();

        try {
            // Blocks the calling thread until the coroutine lookup finishes; any exception is
            // reported with the page-values error code and gives an empty map.
            Object result = CoroutineLauncher.runBlocking(
                    new SkuPageValuesFetch(manager, keys, null));
            return (Map<String, Object>) result;
        } catch (Exception e) {
            ErrorReporter11.report(GodaErrorCode.ERR_GODA_PAGE_VALUES_EXP_ERROR, e, null);
            return MapUtils2.emptyMap();
        }
    }

    @Override
    public Map<String, Object> getDefaultPageValues() {
        return MapUtils2.emptyMap();
    }

    @Override
    public PdpPageDataModel getPageData() {
        return null;
    }

    @Override
    public GodaCallback getCurrentState() {
        return current;
    }

    @Override
    public Object nativeHook(String key, BaseNode node) {
        Object value = null;
        // Returns null when the node or its value holder is absent.
        if (node != null) {
            PageValueHolder holder = node.valueHolder;
            if (holder != null) {
                Object lookup = holder.getValue(key);
                value = lookup;
            }
        }
        return value;
    }

    @Override
    public boolean dispatchEvent(BaseNode node, String event, Map<String, ? extends Object> args) {
        // With no update checker (flag off), nothing is dispatched and false is returned.
        PageUpdateChecker checker = nativeHook;
        if (checker != null) {
            return checker.dispatch(event, node, null, args, null);
        }
        return false;
    }

    @Override
    public Object getValue(String key) {
        GodaManager manager = godaManager;
        if (manager == null) return null;
        try {
            // The blocking coroutine lookup comes first, and the manager's page state is used only
            // when it yields null. Errors are reported and give null.
            Object fromGoda = CoroutineLauncher.runBlocking(
                    new SkuPageValueLookup(manager, key, null));
            if (fromGoda != null) return fromGoda;
            return manager.getPageState().getValue(key);
        } catch (Exception e) {
            ErrorReporter11.report(GodaErrorCode.ERR_GODA_PAGE_VALUE_EXP_ERROR, e, null);
            return null;
        }
    }

    /**
     * Returns null and leaves bound and current untouched when no sku_panel sub-protocol can be
     * extracted.
     */
    public GodaCallback bindProtocol(GodaV2Protocol<?> protocol, DataContext context) {
        GodaV2Protocol sub = extractSkuPanelProtocol(protocol);
        if (sub == null) return null;
        GodaCallback cb = pageDataLoader.load(sub, context);
        bound = cb;
        current = cb;
        return cb;
    }

    public GodaCallback refreshProtocol(GodaV2Protocol<?> protocol, DataContext context, boolean refresh) {
        GodaV2Protocol sub = extractSkuPanelProtocol(protocol);
        // A reload needs both a sub-protocol and refresh set to true; e.g. refresh false, or a
        // protocol without sku_panel, simply resets current to the last bound callback.
        if (sub != null && refresh) {
            GodaCallback updated = pageDataLoader.reload(bound, sub, context, null);
            current = updated;
            return updated;
        }
        current = bound;
        return current;
    }
}
