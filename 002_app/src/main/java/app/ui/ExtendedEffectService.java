/*
 * Extends EffectService2 with lifecycle binding, configuration setters for headers, extra params
 * and EffectConfig, a cached-effect lookup and further fetch overloads. Many members redeclare
 * EffectService2 methods with @Override and unchanged signatures; this adds no behavior, and an
 * implementer still writes one body for each. Several new methods repeat an inherited signature
 * under a new name, so keep each name tied to the behavior its callers expect.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IDownloadProviderEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchProviderEffect;
import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;
import com.ss.android.ugc.effectmanager.effect.listener.IModFavoriteList;
import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import java.util.List;
import java.util.Map;

public interface ExtendedEffectService extends EffectService2 {
    /**
     * Takes an androidx LifecycleOwner; the contract does not say whether binding triggers
     * cleanup.
     */
    void bindLifecycle(LifecycleOwner owner);

    /**
     * A shorter form of checkChannelUpdate without the type and params arguments.
     */
    void checkChannelVersion(String panel, String channel, ICheckChannelListener listener);

    @Override
    void destroy();

    /**
     * Same listener-last shape as fetchCategoryEffects' inputs, but with the params map in place
     * of type and extra.
     */
    void fetchCategoryEffectsByTag(String panel, String category, int count, int cursor, int position, Map params, IFetchCategoryEffectListener listener);

    void fetchCategoryEffectsFlagged(int count, IFetchCategoryEffectListener listener, String panel, String category, boolean flag);

    /**
     * Same parameter types as the inherited fetchEffectChannel(String, boolean, listener); the two
     * are told apart only by name.
     */
    void fetchChannelEffectsNoCache(String channel, boolean flag, IFetchEffectChannelListener listener);

    /**
     * Same parameter types as the inherited fetchChannelEffects(String, listener).
     */
    void fetchChannelEffectsSimple(String channel, IFetchEffectChannelListener listener);

    /**
     * Reports through UrlEffectCallback instead of one of the effect manager's listeners.
     */
    void fetchEffectByUrl(String url, UrlEffectCallback callback);

    void fetchEffectWithCallback(String key, EffectResultCallback callback);

    /**
     * Same signature as the inherited fetchEffectsByIds redeclared below, so the two differ only
     * by name.
     */
    void fetchEffectsByIdsWithParams(List<String> ids, Map<String, String> params, IFetchEffectListByIdsListener listener);

    void fetchPanelInfoSimple(String panel, String category, int count, IFetchPanelInfoListener listener);

    /**
     * Headers are typed String to String, while setExtraParams accepts Object values.
     */
    Map<String, String> getCommonHeaders();

    /**
     * A synchronous boolean lookup keyed by both panel and effect id.
     */
    boolean hasCachedEffect(String panel, String effectId);

    void setCommonHeaders(Map<String, String> headers);

    void setEffectConfig(EffectConfig config);

    void setExtraParams(Map<String, Object> params);

    /**
     * From here on, the members are EffectService2 methods redeclared with identical signatures.
     */
    @Override
    void fetchEffectsByIds(List<String> ids, Map<String, String> params, IFetchEffectListByIdsListener listener);

    @Override
    EffectManager getEffectManager();

    @Override
    void fetchEffectById(String effectId, Map<String, String> params, IFetchEffectListener listener);

    @Override
    void fetchEffectDetail(Effect effect, IFetchEffectListener listener);

    @Override
    void clearCache(String key);

    @Override
    void fetchEffectWithFlags(Effect effect, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IFetchEffectListener listener);

    @Override
    void fetchEffectList(List ids, boolean flag, Map params, IFetchEffectListListener listener);

    @Override
    void fetchEffectChannel(String channel, boolean flag, IFetchEffectChannelListener listener);

    @Override
    boolean isEffectApplicable(Effect effect);

    @Override
    void fetchPanelInfo(String panel, boolean firstFlag, String category, int count, int cursor, Map<String, String> params, IFetchPanelInfoListener listener, boolean secondFlag);

    @Override
    void downloadProviderEffect(ProviderEffect effect, IDownloadProviderEffectListener listener);

    @Override
    void updateTag(String id, String tag, IUpdateTagListener listener);

    @Override
    void checkTagNeedUpdate(String id, List<String> tags, String extra, IIsTagNeedUpdatedListener listener);

    @Override
    void clearChannelCache();

    @Override
    void fetchEffectsWithResult(List ids, Map params, ResultCallback callback);

    @Override
    void fetchEffectListByEffects(List<Effect> effects, IFetchEffectListListener listener);

    @Override
    void fetchProviderEffect(String provider, int count, int cursor, String keyword, String extra, Map params, IFetchProviderEffect listener);

    @Override
    void fetchFavoriteList(IModFavoriteList listener, String panel, List ids, boolean flag);
}
