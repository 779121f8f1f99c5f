/*
 * Handles each PrefabEditEvent by opening the secondary edit screen. It builds the navigation
 * arguments, sends "general_effect_edit_click" and, when pass-through params exist,
 * "secondary_edit_panel_enter". It then navigates and finally calls _03am.LIZIZ with 100L before
 * completing. Both events are sent before navigation.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

import java.util.List;
import java.util.Map;

import X._03W0;
import X._03Y4;
import X._03am;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EditNavigationCollector<T> implements FlowCollector {
    public final PrefabPanelFragment fragment;
    public final _03W0 scope;

    public EditNavigationCollector(_03W0 scope, PrefabPanelFragment prefabPanelFragment) {
        this.fragment = prefabPanelFragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PrefabEditEvent prefabEditEvent = (PrefabEditEvent) obj;
        Bundle args = PrefabEditArgs.build(prefabEditEvent.effect, prefabEditEvent.categoryKey, prefabEditEvent.position, prefabEditEvent.extras, false, 48);
        PrefabPanelFragment prefabPanelFragment = this.fragment;
        PrefabViewModel prefabViewModel = prefabPanelFragment.getPrefabViewModel();
        AdjustEffectHandle effectHandle = prefabViewModel.currentEffectHandle;
        // This feature_type comes from the view model's current effect handle, or type 0 when none
        // is set, not from the event. The enter event below uses the event's own featureType, so
        // the two values can differ.
        String featureType = ChangeStyleReporter.featureTypeName(effectHandle != null ? FeatureUtils.getFeatureType(effectHandle) : 0);
        Map clickParams = MapUtils.mapOf(new Pair[]{new Pair("feature_type", featureType), new Pair("feature_id", String.valueOf(prefabEditEvent.featureId)),
                new Pair("ame_asset_id", prefabEditEvent.assetId), new Pair("category_key", prefabEditEvent.categoryKey)});
        EventTracker tracker = AnalyticsHolder.get();
        if (tracker != null) {
            tracker.onEvent("general_effect_edit_click", clickParams);
        }
        List<String> eventNames = EventReporter.eventNames;
        PassThroughParams params = PassThroughParamsReader.read(prefabPanelFragment);
        if (params != null) {
            // Only enter_from and ame_enter_from are copied from the params. The event adds
            // feature_type, ame_asset_id and slider_number, with the slider count written as a
            // decimal string, e.g. 3 becomes "3".
            Map enterParams = PassThroughParamsReader.toMap(params, new String[]{"enter_from", "ame_enter_from"});
            enterParams.put("feature_type", AnalyticsTracker.featureTypeOf(prefabEditEvent.featureType));
            enterParams.put("ame_asset_id", prefabEditEvent.assetId);
            enterParams.put("slider_number", String.valueOf(prefabEditEvent.sliderCount));
            EventTracker tracker2 = AnalyticsHolder.get();
            if (tracker2 != null) {
                tracker2.onEvent("secondary_edit_panel_enter", enterParams);
            }
        }
        PrefabPanelFragment prefabPanelFragment2 = this.fragment;
        // Embedded and standalone panels navigate to different destinations, using the same
        // arguments.
        if (prefabPanelFragment2.isEmbedded) {
            NavigationUtils.navigate(NavHostFragment.findNavController(prefabPanelFragment2), 1678114852, args);
        } else {
            NavigationUtils.navigate(NavHostFragment.findNavController(prefabPanelFragment2), 1678114829, args);
        }
        Object delayResult = _03am.LIZIZ(100L, continuation);
        // Like a collect result, the _03Y4.LJFF() value is returned as is; otherwise the method
        // returns Unit.INSTANCE.
        return delayResult == _03Y4.LJFF() ? delayResult : Unit.INSTANCE;
    }
}
