/*
 * Turns a sticker edit panel action into an analytics event. The action's type code is mapped to
 * an item name, and parameters are gathered from the panel's pass-through data, its adjust handle
 * and the green screen type. A TrackingCoroutine is then launched on the panel's lifecycle scope
 * with the main dispatcher to send them.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Reports analytics events when a sticker edit action is performed.
 */
public final class StickerEditTracker implements ItemActionListener<StickerEditState> {

    /** The sticker edit panel this listener reports for. */
    public final TTCreatorStickerEditPanel panel;

    public StickerEditTracker(TTCreatorStickerEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPanelAction(final IndexedItem<StickerEditState> indexedItem) {
        TTCreatorStickerEditPanel fragment = this.panel;
        StickerEditState state = indexedItem.value;
        int action = state.getType();
        String edititem;
        // Several codes share a name: 2 and 3 are edit, and 4, 5 and 18 are property. Any code
        // without a case, such as 17, gives an empty name.
        switch (action) {
            case 1:
                edititem = "behaviour";
                break;
            case 2:
            case 3:
                edititem = "edit";
                break;
            case 4:
            case 5:
            case 18:
                edititem = "property";
                break;
            case 6:
                edititem = "mirror";
                break;
            case 7:
                edititem = "delete";
                break;
            case 8:
                edititem = "copy";
                break;
            case 9:
                edititem = "flip";
                break;
            case 10:
                edititem = "tracking";
                break;
            case 11:
                edititem = "loop";
                break;
            case 12:
                edititem = "reshape";
                break;
            case 13:
                edititem = "placeholder";
                break;
            case 14:
                edititem = "clip";
                break;
            case 15:
                edititem = "cutout";
                break;
            case 16:
                edititem = "face_area";
                break;
            default:
                edititem = "";
                break;
        }
        String item_name = edititem;
        // An empty name means the action is not tracked, and nothing is launched.
        if (item_name.length() == 0) {
            return;
        }
        // LinkedHashMap keeps the parameters in insertion order.
        HashMap<String, String> parameters = new LinkedHashMap<>();
        PassThroughParams amePassThroughParams = PassThroughParamsReader.readParams(fragment);
        // Without pass-through params none of these keys, including item_name, are added; only
        // greenscreen_type below may be set.
        if (amePassThroughParams != null) {
            parameters.put("is_ame_data", "1");
            parameters.put("ame_enter_from", amePassThroughParams.ameEnterFrom);
            parameters.put("enter_from", amePassThroughParams.enterFrom);
            // Stays -1 when the panel has no adjust handle, and that value is still converted to a
            // feature type name.
            int featureType = -1;
            AdjustEffectHandle adjustHandle2 = fragment.adjustHandle;
            if (adjustHandle2 != null) {
                featureType = FeatureUtils.getFeatureType(adjustHandle2);
            }
            parameters.put("feature_type", FeatureTypeNames.toFeatureType(featureType));
            parameters.put("item_name", item_name);
        }
        Long l;
        AdjustEffectHandle adjustHandle3 = fragment.adjustHandle;
        if (adjustHandle3 != null) {
            l = Long.valueOf(adjustHandle3.effect.objectId());
        } else {
            l = null;
        }
        // The object id is passed as null when there is no adjust handle, and the green screen key
        // is added only when a type comes back.
        String str = GreenScreenReporter.getGreenScreenType(l);
        if (str != null) {
            parameters.put("greenscreen_type", str);
        }
        // The coroutine is tied to the panel's lifecycle scope and receives the raw action code
        // alongside the parameters.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), AppDispatchers.MAIN, null, new TrackingCoroutine(action, fragment, parameters, null), 2);
    }
}
