/*
 * Gives a fixed lookup from anchor types to the icon image address shown for each, filled once
 * when the class is first initialized. The map is keyed by the AnchorType constants themselves, so
 * callers look up with the enum value rather than its numeric type code. Several anchor kinds
 * share one image, most notably the template kinds, which all point at the same card icon.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Holds only static state and has no instance members, so it is used purely through the iconUrls
 * field.
 */
public final class AnchorIcons {
    /**
     * Filled by the static block; a type without an entry, such as AnchorType.POI, gives null from
     * get under the Map contract, so callers need their own fallback icon.
     */
    public static final Map<AnchorType, String> iconUrls;

    static {
        // Twenty-two pairs are listed; the eight template types (UGC, PUGC, MV, photo mode, auto
        // cut, TT CC, AIGT and SGT) all map to the same image.
        iconUrls = MapUtils2.mapOf(new Pair<>(AnchorType.CT_AI_MAGIC_ANCHOR, "https://static.cdn.example/obj/assets/AI_Magic_Purple.png"), new Pair<>(AnchorType.CT_DUET_ANCHOR, "https://static.cdn.example/obj/assets/Duet_Purple.png"), new Pair<>(AnchorType.CT_FILTER_ANCHOR, "https://static.cdn.example/obj/assets/Filter_Purple.png"), new Pair<>(AnchorType.PROP, "https://static.cdn.example/obj/assets/Effect_Purple.png"), new Pair<>(AnchorType.ANCHOR_UGC_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.ANCHOR_PUGC_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.MV_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.ANCHOR_PHOTO_MODE_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.ANCHOR_AUTO_CUT, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.ANCHOR_TT_CC_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.ANCHOR_AIGT_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.ANCHOR_SGT_TEMPLATE, "https://static.cdn.example/obj/assets/Templates_Cards_Purple.png"), new Pair<>(AnchorType.GREEN_SCREEN_ANCHOR_TYPE, "https://static.cdn.example/obj/assets/Green_Screen_Purple.png"), new Pair<>(AnchorType.ANCHOR_VOICECONVERSION, "https://static.cdn.example/obj/assets/Voice_Filter_Purple.png"), new Pair<>(AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR, "https://static.cdn.example/obj/assets/Caption_Purple.png"), new Pair<>(AnchorType.CAMERA_LAYOUT_ANCHOR_TYPE, "https://static.cdn.example/obj/assets/Layout_Purple.png"), new Pair<>(AnchorType.AI_IMAGINE_ANCHOR_TYPE, "https://static.cdn.example/obj/assets/anchor_map_pin.png"), new Pair<>(AnchorType.TTS_VOICE, "https://static.cdn.example/obj/assets/TTS_Purple.png"), new Pair<>(AnchorType.AI_SELF_ANCHOR, "https://static.cdn.example/obj/assets/AI_Self_Purple.png"), new Pair<>(AnchorType.AI_LIVE_PHOTO_ANCHOR_TYPE, "https://static.cdn.example/obj/assets/AI_Alive_Purple.png"), new Pair<>(AnchorType.TEXT_TO_IMAGE_ANCHOR, "https://static.cdn.example/obj/assets/text_image_purple.png"), new Pair<>(AnchorType.LYRIC_EFFECT_ANCHOR, "https://static.cdn.example/obj/assets/Lyric_Effect_Purple.png"));
    }
}
