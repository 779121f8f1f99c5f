/*
 * Turns a numeric anchor type code into a sort order value, choosing between two fixed tables by
 * an integer setting read on every call. Both tables are built once in the static block and are
 * only read afterward. getSortOrder first checks that the code is a key of the chosen table, then
 * reads its value. The fallback of 101 sits just above the largest listed value, 100 for NO_TYPE.
 * The two tables hold mostly the same types but rank some differently.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Sort order values of anchor types. The "anchor_with_new_sort" setting selects which table is used;
 * types missing from the table get 101.
 */
public final class AnchorTypeSortConfig {

    /**
     * Table used whenever the setting is anything other than 1, including the default of 0 passed
     * to the lookup.
     */
    public static final Map<? extends Object, Integer> sortOrderDefault;
    /**
     * Table used only when the setting equals 1; it adds creation-tool types such as
     * CT_FILTER_ANCHOR and LYRIC_EFFECT_ANCHOR at 14 and moves AI_SELF_ANCHOR from 1 to 14.
     */
    public static final Map<? extends Object, Integer> sortOrderWithNewSort;

    /**
     * The setting is queried on each call rather than cached here. Example: AI_SELF_ANCHOR's code
     * gives 1 with the setting at 0 and 14 with it at 1, while a code listed in neither table
     * gives 101.
     */
    public static int getSortOrder(int type) {
        // Only an exact value of 1 selects the new table; 0 or any other value, such as 2, keeps
        // the default table.
        boolean bWithNewSort = (1 == SettingsManager.getInstance().getIntValue(31744, 0, "anchor_with_new_sort", true));
        // Stays 101 unless the chosen table contains the code and a branch below overwrites it.
        int order = 101;
        if (bWithNewSort) {
            // Membership is tested first so a code the table lacks keeps 101 instead of reaching
            // the null check below.
            if (ListUtils3.contains(type, sortOrderWithNewSort.keySet())) {
                Integer value = sortOrderWithNewSort.get(type);
                // A key present with a null value raises IllegalArgumentException; every value in
                // the static block is a non-null literal, so this fires only if the table is
                // changed to hold a null.
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                order = value;
            }
        } else {
            // This branch repeats the membership test but has no explicit null check; the get
            // result is unboxed directly into order.
            if (ListUtils3.contains(type, sortOrderDefault.keySet())) {
                order = sortOrderDefault.get(type);
            }
        }
        return order;
    }

    static {
        // Built once at class initialization; values run from 1 to 100, with 1 shared by many
        // shopping, AI and photo types.
        sortOrderDefault = MapUtils2.mapOf(
            new Pair<>(AnchorType.SUBSCRIPTION_ANCHOR.getTYPE(), 16),
            new Pair<>(AnchorType.ARTICLE_PHOTO_MODE.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_AIGC_AVATAR.getTYPE(), 1),
            new Pair<>(AnchorType.AI_SELF_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOP_WINDOW.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOP_LINK.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOP_MIX.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOWCASE.getTYPE(), 1),
            new Pair<>(AnchorType.POI_PRODUCT_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType.TIME_PORTAL_ANCHOR, 1),
            new Pair<>(AnchorType.GO_LIVE_INCENTIVE_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType.AI_LIVE_PHOTO_ANCHOR_TYPE.getTYPE(), 1),
            new Pair<>(AnchorType.AI_PORTRAIT_ANCHOR_TYPE, 1),
            new Pair<>(AnchorType.TIKTOK_GAME.getTYPE(), 2),
            new Pair<>(AnchorType.VERTICAL_SOLUTION_GAME, 2),
            new Pair<>(AnchorType.PROP.getTYPE(), 4),
            new Pair<>(AnchorType.ANCHOR_EDIT_EFFECT.getTYPE(), 4),
            new Pair<>(AnchorType.POI.getTYPE(), 3),
            new Pair<>(AnchorType.TIKTOK_GAME.getTYPE(), 5),
            new Pair<>(AnchorType.MV_TEMPLATE.getTYPE(), 7),
            new Pair<>(AnchorType.LIVE_EVENT.getTYPE(), 9),
            new Pair<>(AnchorType.NEWS.getTYPE(), 10),
            new Pair<>(AnchorType.PODCAST.getTYPE(), 10),
            new Pair<>(AnchorType.TTS_VOICE.getTYPE(), 12),
            new Pair<>(AnchorType.DONATION_STICKER.getTYPE(), 13),
            new Pair<>(AnchorType.GREEN_SCREEN.getTYPE(), 14),
            new Pair<>(AnchorType.PAID_COLLECTION, 15),
            new Pair<>(AnchorType.MUSIC_DSP, 19),
            new Pair<>(AnchorType.CAPCUT, 20),
            new Pair<>(AnchorType.VIA_MAKER, 20),
            new Pair<>(AnchorType.WIKIPEDIA, 26),
            new Pair<>(AnchorType.WIKI_ON_EDIT, 29),
            new Pair<>(AnchorType.THIRD_PART_GENERAL, 30),
            new Pair<>(AnchorType.PHOTO_SPARK_ANCHOR.getTYPE(), 97),
            new Pair<>(AnchorType.PHOTO_EVERGREEN_ANCHOR, 98),
            new Pair<>(AnchorType.COMMON_TYPE.getTYPE(), 99),
            new Pair<>(AnchorType.NO_TYPE.getTYPE(), 100),
            new Pair<>(AnchorType.SHORT_DRAMA_RESERVE.getTYPE(), 9)
        );
        // Uses the same value scale as the default table; most creation-tool and AI effect types
        // share 14 here, and SHORT_DRAMA_RESERVE is 9 in both tables.
        sortOrderWithNewSort = MapUtils2.mapOf(
            new Pair<>(AnchorType.ARTICLE_PHOTO_MODE.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_AIGC_AVATAR.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOP_WINDOW.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOP_LINK.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOP_MIX.getTYPE(), 1),
            new Pair<>(AnchorType.ANCHOR_SHOWCASE.getTYPE(), 1),
            new Pair<>(AnchorType.POI_PRODUCT_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType.TIME_PORTAL_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType.GO_LIVE_INCENTIVE_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType.AI_IMAGINE_ANCHOR_TYPE.getTYPE(), 14),
            new Pair<>(AnchorType.AI_LIVE_PHOTO_ANCHOR_TYPE.getTYPE(), 1),
            new Pair<>(AnchorType.AI_PORTRAIT_ANCHOR_TYPE, 1),
            new Pair<>(AnchorType.TIKTOK_GAME.getTYPE(), 2),
            new Pair<>(AnchorType.VERTICAL_SOLUTION_GAME.getTYPE(), 2),
            new Pair<>(AnchorType.POI.getTYPE(), 3),
            new Pair<>(AnchorType.PROP.getTYPE(), 4),
            new Pair<>(AnchorType.ANCHOR_EDIT_EFFECT.getTYPE(), 4),
            new Pair<>(AnchorType.TIKTOK_GAME.getTYPE(), 5),
            new Pair<>(AnchorType.MV_TEMPLATE.getTYPE(), 7),
            new Pair<>(AnchorType.LIVE_EVENT.getTYPE(), 9),
            new Pair<>(AnchorType.NEWS.getTYPE(), 10),
            new Pair<>(AnchorType.PODCAST.getTYPE(), 10),
            new Pair<>(AnchorType.DONATION_STICKER.getTYPE(), 13),
            new Pair<>(AnchorType.AI_SELF_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.CT_AI_MAGIC_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.AI_PLAYGROUND_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.CT_FILTER_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.TEXT_TO_IMAGE_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.CAMERA_LAYOUT_ANCHOR_TYPE.getTYPE(), 14),
            new Pair<>(AnchorType.GREEN_SCREEN_ANCHOR_TYPE.getTYPE(), 14),
            new Pair<>(AnchorType.CT_DUET_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.ANCHOR_VOICECONVERSION.getTYPE(), 14),
            new Pair<>(AnchorType.TTS_VOICE.getTYPE(), 14),
            new Pair<>(AnchorType.LYRIC_EFFECT_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType.PAID_COLLECTION.getTYPE(), 15),
            new Pair<>(AnchorType.SUBSCRIPTION_ANCHOR.getTYPE(), 16),
            new Pair<>(AnchorType.MUSIC_DSP.getTYPE(), 19),
            new Pair<>(AnchorType.CAPCUT.getTYPE(), 20),
            new Pair<>(AnchorType.VIA_MAKER.getTYPE(), 20),
            new Pair<>(AnchorType.WIKIPEDIA.getTYPE(), 26),
            new Pair<>(AnchorType.WIKI_ON_EDIT.getTYPE(), 29),
            new Pair<>(AnchorType.THIRD_PART_GENERAL.getTYPE(), 30),
            new Pair<>(AnchorType.PHOTO_SPARK_ANCHOR.getTYPE(), 97),
            new Pair<>(AnchorType.PHOTO_EVERGREEN_ANCHOR.getTYPE(), 98),
            new Pair<>(AnchorType.COMMON_TYPE.getTYPE(), 99),
            new Pair<>(AnchorType.NO_TYPE.getTYPE(), 100),
            new Pair<>(AnchorType.SHORT_DRAMA_RESERVE.getTYPE(), 9)
        );
    }
}
