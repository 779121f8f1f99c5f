/*
 * Static helpers that build and send analytics events for decoration editing. Each one creates a
 * named event, adds the current user id as anchor_id plus the entrance, adds its own parameters
 * and then reports. In the art-text and version-editing reporters, optional text parameters are
 * added only when they are non-null and non-blank, so the key is left out rather than sent empty.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.text.StringsKt;

public final class DecorationEventReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportArtTextEdit(String clickPosition, String artTextTemplateId, String decorationEntrance, String recTemplateId, String decorationSetId, String clickedColor) {
        EventBuilder3 builder = EventFactory.create("livesdk_decoration_art_text_edit");
        // addParam takes the value first and the key second.
        builder.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        builder.addParam(decorationEntrance, "decoration_entrance");
        builder.addParam(artTextTemplateId, "art_text_template_id");
        builder.addParam(clickPosition, "click_position");
        // The null check comes first, so isBlank never sees null; empty or whitespace-only ids are
        // omitted.
        if (recTemplateId != null && !StringsKt.isBlank(recTemplateId)) {
            builder.addParam(recTemplateId, "rec_template_id");
        }

        if (decorationSetId != null && !StringsKt.isBlank(decorationSetId)) {
            builder.addParam(decorationSetId, "decoration_set_id");
        }
        if (clickedColor != null && !StringsKt.isBlank(clickedColor)) {
            builder.addParam(clickedColor, "clicked_color");
        }
        builder.report();
    }

    public static void reportItemManipulate(
            String actionType,
            String decorationEntrance,
            String boardType,
            long boardSetId,
            Long itemId,
            String boardSource,
            String itemType,
            String recTemplateId,
            String generateVersion,
            String artTextTemplateId
    ) {
        EventBuilder3 builder = EventFactory.create("livesdk_decoration_item_manipulate");
        builder.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        builder.addParam(decorationEntrance, "decoration_entrance");
        builder.addParam(boardSource, "board_source");
        // Unlike the other reporters, this one adds rec_template_id and the other fields even when
        // they are null or blank; only art_text_template_id goes through addParamLazy with a
        // BlankTextCheck.
        builder.addParam(recTemplateId, "rec_template_id");
        builder.addParam(itemId, "item_id");
        builder.addParam(actionType, "action_type");
        builder.addParam(boardType, "board_type");
        // item_id is a boxed Long and may be null, while board_set_id is a primitive long and
        // always has a value.
        builder.addParam(boardSetId, "board_set_id");
        builder.addParam(itemType, "item_type");
        builder.addParam(generateVersion, "generate_version");
        builder.addParamLazy(artTextTemplateId, "art_text_template_id", new BlankTextCheck(artTextTemplateId));
        builder.report();
    }

    public static void reportVersionEditing(
            String actionType,
            String decorationEntrance,
            String recTemplateId,
            String decorationSetId,
            String clickPosition,
            boolean isImage
    ) {
        // isImage picks between two event names; the parameters that follow are the same for both.
        EventBuilder3 builder = EventFactory.create(((isImage) ?
                ("livesdk_decoration_image_version_editing_page")
                : ("livesdk_decoration_dsl_version_editing_page")));
        builder.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        builder.addParam(decorationEntrance, "decoration_entrance");
        builder.addParam(actionType, "action_type");
        if (recTemplateId != null && !StringsKt.isBlank(recTemplateId)) {
            builder.addParam(recTemplateId, "rec_template_id");
        }
        if (decorationSetId != null && !StringsKt.isBlank(decorationSetId)) {
            builder.addParam(decorationSetId, "decoration_set_id");
        }
        if (clickPosition != null && !StringsKt.isBlank(clickPosition)) {
            builder.addParam(clickPosition, "click_position");
        }
        builder.report();
    }

}
