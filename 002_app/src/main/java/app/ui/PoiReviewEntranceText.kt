/*
 * Picks the label for a place review entrance from integer settings. Each entrance reads its own
 * setting, which defaults to 0, and maps 0 to 4 onto a set of lazily held text constants. Any
 * other number falls back to a default text. A separate setting turns auto translation on when it
 * is nonzero.
 */
package app.ui

object PoiReviewEntranceText {
    /**
     * Each text is read from PublishReviewTexts only on its first use.
     */
    private val entranceTextDefault by lazy { PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_IN_POST }
    private val entranceTextVariant1 by lazy {
        PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_VARIANT_1
    }
    private val entranceTextVariant2 by lazy {
        PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_VARIANT_2
    }
    private val entranceTextVariant4 by lazy {
        PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_VARIANT_4
    }
    private val entranceTextVariant3 by lazy {
        PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_NEW_VARIANT_3
    }
    /**
     * The PROFILE and DETAIL entrances share these profile texts.
     */
    private val profileEntranceTextDefault by lazy { PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_NEW_PROFILE_DEFAULT }
    private val profileEntranceTextVariant4 by lazy { PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_NEW_PROFILE_VARIANT_4 }
    private val profileEntranceTextVariant1 by lazy { PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_NEW_PROFILE_VARIANT_1 }
    private val profileEntranceTextVariant2 by lazy { PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_NEW_PROFILE_VARIANT_2 }
    private val profileEntranceTextVariant3 by lazy { PublishReviewTexts.REVIEW_ENTRANCE_FOUR_STARS_SET_NEW_PROFILE_VARIANT_3 }

    @JvmStatic
    fun resolveEntranceText(entrance: PoiReviewEntrance): String {
        // Entrance values other than the three handled ones get the profile default text.
        return when (entrance) {
            PoiReviewEntrance.AFTER_POST -> when (
                SettingsManager.getInstance().getIntValue(
                    31744,
                    0,
                    "poi_review_writing_entrance_after_post",
                    false
                )
            ) {
                0 -> entranceTextDefault
                1 -> entranceTextVariant1
                2 -> entranceTextVariant2
                3 -> entranceTextVariant3
                4 -> entranceTextVariant4
                else -> entranceTextDefault
            }

            PoiReviewEntrance.PROFILE -> when (
                SettingsManager.getInstance().getIntValue(
                    31744,
                    0,
                    "poi_review_writing_entrance_profile",
                    false
                )
            ) {
                0 -> profileEntranceTextDefault
                1 -> profileEntranceTextVariant1
                2 -> profileEntranceTextVariant2
                3 -> entranceTextVariant3
                4 -> profileEntranceTextVariant4
                else -> profileEntranceTextDefault
            }

            // DETAIL reads its own setting key but uses the same value-to-text mapping as PROFILE.
            PoiReviewEntrance.DETAIL -> when (
                SettingsManager.getInstance().getIntValue(
                    31744,
                    0,
                    "poi_review_writing_entrance_detail",
                    false
                )
            ) {
                0 -> profileEntranceTextDefault
                1 -> profileEntranceTextVariant1
                2 -> profileEntranceTextVariant2
                3 -> entranceTextVariant3
                4 -> profileEntranceTextVariant4
                else -> profileEntranceTextDefault
            }

            else -> profileEntranceTextDefault
        }
    }

    /**
     * True for any nonzero setting value, including negatives; the default 0 means off.
     */
    @JvmStatic
    fun isAutoTranslationEnabled(): Boolean = SettingsManager.getInstance().getIntValue(
        31744,
        0,
        "poi_review_auto_translation",
        false
    ) != 0
}
