/*
 * Handles value changes of one slider property in the makeup panel. When a drag ends and an effect
 * is loaded, it reports a property change and a general_effect_edit_sliderdrag event. Then, for
 * user changes or when the config source is enabled, it writes the slider value into the matching
 * float property of the effect for the selected category.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class SliderDragListener implements SliderListener {

    public final MakeupPanelFragment fragment;

    public final SliderProperty property;

    public SliderDragListener(MakeupPanelFragment makeupPanelFragment, SliderProperty sliderProperty) {
        this.fragment = makeupPanelFragment;
        this.property = sliderProperty;
    }

    public final void onSliderChanged(SliderEvent sliderEvent) {
        // Analytics fire only at the END stage, so one drag is reported once however many values
        // it passed through.
        if (sliderEvent.stage == SliderStage.END) {
            AdjustEffectHandle adjustEffectHandle = (AdjustEffectHandle) this.fragment.viewModel().effectState;
            if (adjustEffectHandle != null) {
                ChangeStyleReporter.reportChange("property_change", false, null, null, 8, null, null, false, 238);
                EventTracker36 c = AnalyticsHolder4.getTracker();
                if (c != null) {
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair("ame_asset_id", FeatureUtils.getAssetId(adjustEffectHandle));
                    pairs[1] = new Pair("feature_id", adjustEffectHandle.getExtra("cke_effect_identity"));
                    String categoryKey = FeatureUtils.getCategoryKey(adjustEffectHandle);
                    // A missing category key is sent as an empty string; the asset id and feature
                    // id go as returned.
                    pairs[2] = new Pair("category_key", categoryKey == null ? "" : categoryKey);
                    c.logEvent("general_effect_edit_sliderdrag", _02oX.LJIIJ(pairs));
                }
            }
        }
        // Changes not made by the user are applied only when a config source exists and is
        // enabled; user changes always go through.
        if (!sliderEvent.fromUser) {
            TutorialConfigSource configSource = EffectConfigProvider.get();
            if (configSource == null || !configSource.isEnabled()) {
                return;
            }
        }
        MakeupViewModel model = this.fragment.viewModel();
        String str = this.property.key;
        float f = sliderEvent.value;
        // Reads the current category list from the state; a state without data stops here.
        List list = (List) ((GifsUiEvent) model.categoriesState.getValue()).getData();
        if (list != null) {
            CategoryInfo2 categoryInfo2 = null;
            // Takes the first selected category; its id is then used to find the effect in the
            // group.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((CategoryInfo2) next).isSelected) {
                    categoryInfo2 = (CategoryInfo2) next;
                    break;
                }
            }
            if (categoryInfo2 != null) {
                EffectGroup effectGroup = (EffectGroup) model.effectState;
                if (effectGroup != null) {
                    // Each lookup below can fail and return null, and then the value is silently
                    // not applied.
                    AdjustEffectHandle effectHandle = effectGroup.findEffect(categoryInfo2.id);
                    if (effectHandle != null) {
                        EffectProperty effectProperty = effectHandle.findProperty(str);
                        if (effectProperty != null) {
                            // Only float properties accept the value; a property of any other type
                            // is left unchanged.
                            FloatEffectProperty floatProperty = FloatPropertyCast.asFloatProperty(effectProperty);
                            if (floatProperty != null) {
                                floatProperty.setValue(f);
                            }
                        }
                    }
                }
            }
        }
    }
}
