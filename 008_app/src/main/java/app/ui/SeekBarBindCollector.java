/*
 * Shows, hides and binds the seek-bar panel for each emitted EmptyPrefabState. The panel is taken
 * from this fragment's binding or, when embedded, from the parent fragment's view. It stays
 * visible only when showSeekBar is set, the slider count is between 1 and ConfigThreshold's
 * maximum, and an effect handle exists. If that handle has a feature, it becomes the edit target
 * and a PrefabEditApplier runs through CKEffectEditorContext. When the count is out of range, the
 * panel is hidden and its entrance is reported once per asset id.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

import X._03W0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SeekBarBindCollector<T> implements FlowCollector {
    public final PrefabPanelFragment fragment;
    public final _03W0 scope;

    public SeekBarBindCollector(_03W0 scope, PrefabPanelFragment prefabPanelFragment) {
        this.fragment = prefabPanelFragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        EmptyPrefabState emptyPrefabState = (EmptyPrefabState) obj;
        Logger.log("PrefabPanelFragment", StringBuilderUtil.build(StringBuilderUtil.obtain().append("bindSeekBar: ")
                .append(emptyPrefabState.showSeekBar).append(", parenf fragment: ").append(this.fragment.getParentFragment())));
        PrefabPanelFragment prefabPanelFragment = this.fragment;
        EffectPanelView effectPanelView;
        if (prefabPanelFragment.isEmbedded) {
            // An embedded panel shows its seek bar in the parent fragment's layout.
            Fragment parentFragment = prefabPanelFragment.getParentFragment();
            if (parentFragment == null) {
                // If the parent fragment or its view is missing, the state is dropped without
                // touching any panel; the next emission looks again.
                return Unit.INSTANCE;
            }
            View view = parentFragment.getView();
            if (view == null) {
                return Unit.INSTANCE;
            }
            effectPanelView = (EffectPanelView) view.findViewById(1678115375);
        } else {
            effectPanelView = prefabPanelFragment.binding.seekBarView;
        }
        // With no panel view found, all handling is skipped, including the analytics below.
        if (effectPanelView != null) {
            if (!emptyPrefabState.showSeekBar) {
                // 8 and 0 are the values Android defines for View.GONE and View.VISIBLE.
                ViewUtils.setVisibility(effectPanelView, 8);
            } else {
                int maxCount = ConfigThreshold.getMaxSliderCount();
                int i = emptyPrefabState.sliderCount;
                // Worked example: with a maximum of 4, slider counts 1 to 4 show the panel, while
                // 0 or 5 hide it and take the reporting path below.
                if (1 <= i && i <= maxCount) {
                    ViewUtils.setVisibility(effectPanelView, 0);
                    // The panel is made visible first and hidden again when there is no effect
                    // handle, so a null handle leaves it hidden.
                    if (emptyPrefabState.effectHandle == null) {
                        ViewUtils.setVisibility(effectPanelView, 8);
                    }
                    AdjustEffectHandle adjustEffectHandle = emptyPrefabState.effectHandle;
                    // The edit target is set on the edit view model before PrefabEditApplier is
                    // created and run, and only when the handle resolves to a feature.
                    if (adjustEffectHandle != null && FeatureUtils.getFeature(adjustEffectHandle) != null) {
                        PrefabEditViewModel value = (PrefabEditViewModel) this.fragment.editViewModel.getValue();
                        value.editTarget = FeatureUtils.toEditTarget(emptyPrefabState.effectHandle);
                        PrefabEditApplier applier = new PrefabEditApplier(value);
                        CKEffectEditorContext.runOnEditor(null, applier);
                    }
                } else {
                    ViewUtils.setVisibility(effectPanelView, 8);
                    List<String> eventNames = EventReporter.eventNames;
                    PassThroughParams params = PassThroughParamsReader.read(this.fragment);
                    if (params != null) {
                        AdjustEffectHandle adjustEffectHandle = emptyPrefabState.effectHandle;
                        if (adjustEffectHandle != null) {
                            String assetId = adjustEffectHandle.getStringParam("cke_effect_resource_identity");
                            // The entrance event needs pass-through params, an effect handle and a
                            // non-empty resource identity string, which serves as the asset id.
                            if (assetId.length() != 0) {
                                Set<String> set = EventReporter.shownAssetIds;
                                // EventReporter.shownAssetIds is a static set shared by every
                                // collector, so an asset id is reported at most once while the set
                                // holds it. The id is recorded even when no tracker is registered,
                                // so that asset is not reported later either.
                                if (!set.contains(assetId)) {
                                    int featureType = FeatureUtils.getFeatureType(adjustEffectHandle);
                                    int i2 = emptyPrefabState.sliderCount;
                                    Map map = PassThroughParamsReader.toMap(params, new String[]{"ame_enter_from", "enter_from"});
                                    map.put("feature_type", AnalyticsTracker.featureTypeOf(featureType));
                                    map.put("ame_asset_id", assetId);
                                    map.put("slider_number", String.valueOf(i2));
                                    EventTracker tracker = AnalyticsHolder.get();
                                    if (tracker != null) {
                                        tracker.onEvent("secondary_edit_panel_entrance_show", map);
                                    }
                                    set.add(assetId);
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
