/*
 * Moves the rich-text editor to the next style preset from the model's registry, stores that
 * preset's style type and icon factory in the state, and reports the clicked style. Unlike
 * alignment clicks, this event is sent for every hierarchy, not only for rich text.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextStyleCycler extends LambdaBase implements Function1 {
    public final RichTextStyleEditViewModel model;

    public TextStyleCycler(RichTextStyleEditViewModel richTextStyleEditViewModel) {
        super(1);
        this.model = richTextStyleEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TextPreset preset;
        TextPresetRegistry registry = this.model.getPresetRegistry();
        // With no presets, the registry's default is used and nothing rotates. Otherwise the list
        // itself is changed, so repeated clicks walk through every preset; for presets A, B, C,
        // the first click leaves B, C, A and applies B.
        if (registry.presets.isEmpty()) {
            preset = registry.defaultPreset();
        } else {
            ItemList<TextPreset> itemList = registry.presets;
            // Rotates the presets so the next one comes first.
            itemList.addLast(itemList.removeFirst());
            preset = registry.presets.first();
        }
        int i = preset.styleType;
        Function0 function0 = preset.iconFactory;
        this.model.setState(new StyleStateSetter(i, function0));
        String clickedStyle;
        switch (i) {
            case 0:
                clickedStyle = "no_outline";
                break;
            case 1:
                clickedStyle = "with_outline";
                break;
            case 2:
                clickedStyle = "solid_color";
                break;
            case 3:
                clickedStyle = "translucent";
                break;
            case 4:
                clickedStyle = "3d";
                break;
            case 6:
                clickedStyle = "outline_thin";
                break;
            case 999:
                clickedStyle = "ignore";
                break;
            // Types without a case, such as 5, are reported with an empty label, while 999 is
            // reported as ignore.
            default:
                clickedStyle = "";
                break;
        }
        EventBuilder3 event = EventFactory.create("livesdk_decoration_text_item_editing_page");
        event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.appendParam(this.model.getHierarchyData().decorationEntrance, "decoration_entrance");
        event.appendParam("click", "action_type");
        event.appendParam("style", "click_position");
        event.appendParam(clickedStyle, "clicked_style");
        event.report();
        return Unit.INSTANCE;
    }
}
