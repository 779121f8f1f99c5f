/*
 * Contract for an effect service built around EffectManager and EffectConfiguration, covering
 * effects, channels, panels, categories, mixed assets, provider effects and info stickers, along
 * with download, cache and teardown control. Every fetch method returns void and reports its
 * outcome only through the listener or callback argument. getAssetCategory and getAssetPanel
 * return their responses directly instead. Paged requests take a count and a cursor. Several
 * overloads differ only in extra flags, maps or filters, and in where the listener falls among the
 * parameters, so positional arguments must follow each signature exactly.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.EffectConfiguration;
import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IDownloadProviderEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetCategoryInfo;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetPanelInfo;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchProviderEffect;
import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;
import com.ss.android.ugc.effectmanager.effect.listener.IModFavoriteList;
import com.ss.android.ugc.effectmanager.effect.listener.ISearchEffectListenerV2;
import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters;
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo;
import com.ss.android.ugc.effectmanager.effect.model.MixedItemAssetsRequestBodyInfo;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetPanelResponse;
import com.ss.ugc.effectplatform.model.net.GetCustomizedEffectIDData;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;
import com.ss.ugc.effectplatform.model.net.TopEffectsData;

import java.util.List;
import java.util.Map;

public interface EffectService2 {

    /**
     * Interface fields are implicitly static and final, so DEFAULT is one shared reference to
     * EffectServiceDefaults.INSTANCE, fixed once the interface is initialized.
     */
    public static final EffectServiceDefaults DEFAULT = EffectServiceDefaults.INSTANCE;

    /**
     * Returns void and takes no listener, so the caller gets no direct word that the sticker was
     * applied.
     */
    void applyInfoSticker(EffectHolder holder, InfoStickerEffect sticker);

    void cancelEffectDownload(Effect effect);

    void checkChannelUpdate(String panel, String channel, int type, Map params, ICheckChannelListener listener);

    void checkTagNeedUpdate(String id, List<String> tags, String extra, IIsTagNeedUpdatedListener listener);

    /**
     * clearCache and clearCacheByKey have the same String-only signature; the shown contract does
     * not say how they differ.
     */
    void clearCache(String key);

    void clearCacheByKey(String key);

    void clearChannelCache();

    /**
     * destroy and release both take no arguments, and the contract sets no order between them, so
     * read the implementation before calling both.
     */
    void destroy();

    void downloadProviderEffect(ProviderEffect effect, IDownloadProviderEffectListener listener);

    /**
     * Here count comes before the body info and there is no cursor; fetchAssetCategoryWithParams
     * adds panel, category and cursor for paging.
     */
    void fetchAssetCategory(MixedAssetsQueryAdditionalParameters parameters, int count, MixedAssetsRequestBodyInfo bodyInfo, IFetchAssetCategoryInfo listener);

    void fetchAssetCategoryWithParams(MixedAssetsQueryAdditionalParameters parameters, String panel, String category, int count, int cursor, MixedAssetsRequestBodyInfo bodyInfo, IFetchAssetCategoryInfo listener);

    void fetchAssetItems(MixedAssetsQueryAdditionalParameters parameters, MixedItemAssetsRequestBodyInfo bodyInfo, IFetchAssetItemInfo listener);

    void fetchAssetPanel(MixedAssetsQueryAdditionalParameters parameters, String panel, String category, int count, int cursor, MixedAssetsRequestBodyInfo bodyInfo, boolean flag, IFetchAssetPanelInfo listener);

    void fetchAssetPanelByParams(MixedAssetsQueryAdditionalParameters parameters, String panel, int count, MixedAssetsRequestBodyInfo bodyInfo, IFetchAssetPanelInfo listener);

    /**
     * The listener comes before panel and category in this signature, unlike fetchChannelEffects
     * where it comes last; the untyped Map is not checked at compile time.
     */
    void fetchCategoryEffects(int count, int cursor, int position, int type, IFetchCategoryEffectListener listener, String panel, String category, String extra, Map params, boolean flag);

    /**
     * Same as fetchCategoryEffects but without the type argument and the params map.
     */
    void fetchCategoryEffectsByType(int count, int cursor, int position, IFetchCategoryEffectListener listener, String panel, String category, String extra, boolean flag);

    void fetchChannelEffects(String channel, IFetchEffectChannelListener listener);

    void fetchChannelEffectsByKey(String key, IFetchEffectChannelListener listener);

    void fetchChannelEffectsFlagged(String channel, boolean firstFlag, boolean secondFlag, IFetchEffectChannelListener listener);

    /**
     * The only fetch here that takes a ChannelFilter; count limits the request alongside the
     * filter.
     */
    void fetchChannelEffectsWithFilter(String channel, ChannelFilter filter, boolean flag, int count, IFetchEffectChannelListener listener);

    void fetchChannelEffectsWithParams(String channel, Map params, IFetchEffectChannelListener listener);

    /**
     * Takes a long id and reports through the generic EffectCallback typed to
     * GetCustomizedEffectIDData instead of a dedicated listener.
     */
    void fetchCustomizedEffectIds(long id, EffectCallback<GetCustomizedEffectIDData> callback);

    void fetchEffectById(String effectId, Map<String, String> params, IFetchEffectListener listener);

    void fetchEffectByKey(String key, Map<String, String> params, IFetchEffectListener listener);

    void fetchEffectChannel(String channel, boolean flag, IFetchEffectChannelListener listener);

    void fetchEffectDetail(Effect effect, IFetchEffectListener listener);

    void fetchEffectInfo(Effect effect, IFetchEffectListener listener);

    /**
     * fetchEffectList and fetchEffects have identical parameter types; both take a raw List and
     * Map, so element types are not checked at compile time.
     */
    void fetchEffectList(List ids, boolean flag, Map params, IFetchEffectListListener listener);

    void fetchEffectListByEffects(List<Effect> effects, IFetchEffectListListener listener);

    void fetchEffects(List ids, boolean flag, Map params, IFetchEffectListListener listener);

    /**
     * Pages by count, cursor and position and reports through EffectsByCategoryCallback.
     */
    void fetchEffectsByCategory(String panel, String category, int count, int cursor, int position, String extra, EffectsByCategoryCallback callback);

    void fetchEffectsByIds(List<String> ids, Map<String, String> params, IFetchEffectListByIdsListener listener);

    /**
     * The callback comes last, after the params map and type.
     */
    void fetchEffectsByPage(String panel, String category, String extra, int count, int cursor, Map params, int type, PageCallback callback);

    /**
     * Takes only a key and a FetchCallback2; any options are presumably fixed by the
     * implementation.
     */
    void fetchEffectsWithOptions(String key, FetchCallback2 callback);

    void fetchEffectsWithResult(List ids, Map params, ResultCallback callback);

    /**
     * The three booleans are positional, so swapping two of them compiles without error and
     * changes behavior.
     */
    void fetchEffectWithFlags(Effect effect, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IFetchEffectListener listener);

    /**
     * The listener is the first parameter here, and ids is a raw List.
     */
    void fetchFavoriteList(IModFavoriteList listener, String panel, List ids, boolean flag);

    /**
     * Leads with the params map, and the callback sits before the flag, panel and count.
     */
    void fetchHorizontalEffects(Map<String, String> params, EffectCallback<HorizontalEffectsModel> callback, boolean flag, String panel, int count);

    void fetchMixedAssetsWithPage(MixedAssetsQueryAdditionalParameters parameters, int count, int cursor, MixedAssetsPageCallback callback);

    /**
     * The listener comes before the final secondFlag, whereas fetchPanelInfoExtended ends with the
     * params map instead.
     */
    void fetchPanelInfo(String panel, boolean firstFlag, String category, int count, int cursor, Map<String, String> params, IFetchPanelInfoListener listener, boolean secondFlag);

    void fetchPanelInfoExtended(String panel, boolean firstFlag, String category, int count, int cursor, boolean secondFlag, boolean thirdFlag, int type, IFetchPanelInfoListener listener, Map<String, String> params);

    /**
     * Same panel request keyed by an int type, with cursor ahead of category.
     */
    void fetchPanelInfoWithType(String panel, int type, int count, int cursor, String category, Map params, IFetchPanelInfoListener listener, boolean flag);

    void fetchProviderEffect(String provider, int count, int cursor, String keyword, String extra, Map params, IFetchProviderEffect listener);

    /**
     * Both extra strings are positional Strings, so they can be swapped without any compile error.
     */
    void fetchProviderEffectWithParams(String provider, String keyword, int count, int cursor, boolean flag, String firstExtra, String secondExtra, IFetchProviderEffect listener);

    void fetchTopEffects(String panel, String category, Map<String, String> params, EffectCallback<TopEffectsData> callback);

    /**
     * Returns the response directly rather than through a listener, unlike every fetch method
     * above.
     */
    AssetCategoryResponse getAssetCategory(String panel, String category, int count, int cursor);

    /**
     * Takes no cursor, so it can only request a first page of count items.
     */
    AssetPanelResponse getAssetPanel(String panel, String category, int count);

    EffectConfiguration getEffectConfiguration();

    EffectManager getEffectManager();

    /**
     * Both boolean queries take an Effect and answer synchronously through the return value.
     */
    boolean isEffectApplicable(Effect effect);

    boolean isEffectDownloaded(Effect effect);

    void release();

    void removeEffect(Effect effect);

    /**
     * Search is paged by count and cursor and reports through ISearchEffectListenerV2.
     */
    void searchEffects(String panel, String keyword, String extra, int count, int cursor, Map params, int type, ISearchEffectListenerV2 listener);

    void updateTag(String id, String tag, IUpdateTagListener listener);
}
