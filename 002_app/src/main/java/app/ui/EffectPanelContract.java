/*
 * API for an effect panel component. It offers commands to show, hide, select, preview, apply and
 * reset effects and providers, plus LiveEvent streams and value holders that other components
 * observe. The Pair-typed events carry an effect together with a string, the same shape as the
 * arguments of applyEffect and selectEffect.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import kotlin.Pair;
import kotlin.Unit;

public interface EffectPanelContract extends ApiComponent {

    void setEffectPanelCallback(EffectPanelCallback2 callback);

    void onPanelShown();

    void onPanelHidden();

    void reportUsage(boolean flag, String label, long value);

    void applyEffect(Effect effect, String str);

    void selectProvider(ProviderEffect providerEffect);

    void previewEffect(Effect effect);

    boolean isEffectApplied(Effect effect);

    void resetSearch();

    void selectEffect(Effect effect, String str);

    LiveEvent<Unit> getRefreshEvent();

    SearchConfig getSearchConfig();

    ValueHolder3<String> getEnterMethod();

    void clearSelection();

    void applyProvider(ProviderEffect providerEffect);

    LiveEvent<Boolean> getLoadingState();

    LiveEvent<Unit> getClearEvent();

    ValueHolder3<Long> getEffectCount();

    LiveEvent<Pair<Effect, String>> getEffectSelectEvent();

    LiveEvent<Unit> getEmptyEvent();

    LiveEvent<Pair<Effect, String>> getDownloadEvent();

    LiveEvent<Pair<Effect, String>> getEffectApplyEvent();

    LiveEvent<Unit> getShowTipEvent();
}
