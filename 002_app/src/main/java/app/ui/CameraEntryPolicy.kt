/*
 * Decides whether a camera entry described by a ShortVideoContext may proceed, based on shoot way,
 * entry source, draft state, an experiment and an optional search service. isEntryAllowed walks an
 * ordered chain of conditions and returns at the first one that matches, so reordering branches
 * changes results. The two shoot-way helpers it calls each require both a listed shoot way and
 * ShootWayHelper's enabled check.
 */
package app.ui

import android.text.TextUtils
import camera.AppContextHolder6
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.csi.ISearchCSIService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShootWayHelper
import com.ss.android.ugc.aweme.story.StoryExperimentHelper
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabPageConfig
import kotlin.jvm.internal.AwS523S0100000_20_I1

object CameraEntryPolicy {

    /**
     * True only when shootWay is found in the one-entry "prop_page" list and ShootWayHelper also
     * reports the shoot way enabled.
     */
    @JvmStatic
    fun isPropPageShoot(bundle: ShortVideoContext): Boolean {
        val list = arrayOf("prop_page");
        val matched = ArraySearch.indexOf(bundle.shootWay, list) >= 0;
        return matched && ShootWayHelper.isShootWayEnabled(bundle);
    }

    /**
     * Same two-part check as isPropPageShoot, but either "single_song" or "followup_square"
     * qualifies.
     */
    @JvmStatic
    fun isSingleSongOrFollowup(bundle: ShortVideoContext): Boolean {
        val list = arrayOf(
            "single_song",
            "followup_square"
        );
        val matched = ArraySearch.indexOf(bundle.shootWay, list) >= 0;
        return matched && ShootWayHelper.isShootWayEnabled(bundle);
    }

    @JvmStatic
    fun isEntryAllowed(bundle: ShortVideoContext): Boolean {
        // Entries from a draft or restored from saved instance state skip the whole chain and are
        // judged by the stored shootMode alone.
        if (!bundle.mIsFromDraft && !bundle.isRestoreFromSaveInstance) {

            // Resolved only on this non-draft path, and compared only against 16.
            val shootMode = AppContextHolder6.resolveShootMode(bundle, AwS523S0100000_20_I1(bundle, 639));

            val list = arrayOf("reuse_layout", "filter_anchor")
            // Mode 16 and the "homepage_explore" source allow entry before any of the refusals
            // below are checked.
            return if (shootMode == 16) {
                true
            } else if (bundle.enterFrom == "homepage_explore") {
                true
            } else if (AddYoursUtils.isAddYours(bundle)) {
                // Add Yours entries and "super_entrance" are refused here. An entry for which
                // isAddYours is true therefore never reaches the isAddYoursRecord allow branch
                // further down.
                false
            } else if (TextUtils.equals(bundle.enterFrom, "super_entrance")) {
                false
            } else if (bundle.creativeModel.recordEffectModel.hasAutoApplyEffect && !isPropPageShoot(bundle)
                && !isSingleSongOrFollowup(
                    bundle
                )
            ) {
                // An auto-applied effect refuses entry unless the shoot way is the prop page or
                // single song/followup kind. Those cases fall through and are allowed further
                // down.
                false
            } else if (bundle.creativeModel.draftInfoModel.isDraft) {
                // The creative model's draft flag refuses entry even though mIsFromDraft was false
                // at the top.
                false
            } else if (ArraySearch.indexOf(
                    bundle.shootWay,
                    list
                ) >= 0 && ShootWayHelper.isShootWayEnabled(bundle)
            ) {
                // Allows "reuse_layout" or "filter_anchor" when the shoot way is enabled.
                true
            } else if (AddYoursUtils.isAddYoursRecord(bundle)) {
                true
            } else if (ListUtils3.contains(
                    bundle.shootWay,
                    BottomTabPageConfig.shootWays
                ) && !StoryExperimentHelper.isBottomStoryTabEnabled()
            ) {
                // A bottom-tab shoot way is allowed only while the bottom story tab experiment is
                // off.
                true
            } else if (isSingleSongOrFollowup(
                    bundle
                )
            ) {
                true
            } else if (isPropPageShoot(bundle)) {
                true
            } else if (ShootWayHelper.isSearchCsi(bundle) && !(pluggableSpi(ISearchCSIService::class.java).let { service ->
                    service != null && service.handlesRecord(
                        bundle
                    )
                })
            ) {
                // Search CSI entries are allowed when no ISearchCSIService is found or when it
                // declines to handle the record. If the service handles it, the chain continues.
                true
            } else if (!ShortVideoUtils.isSpecialFlow(bundle) && !bundle.mIsFromDraft && !StringUtils4.isEmpty(bundle.newDraftId)
                && bundle.enterFrom != "super_entrance" && !bundle.isSpecialRecordMode()
                && bundle.presetEffectId.isNullOrEmpty() && !bundle.putPresetStickerAtFirst
                && bundle.getPresetStickerParam().isNullOrEmpty() && bundle.isSpecialPlusIcon == 0
                && "direct_shoot" == bundle.shootWay && !bundle.cameraComponentModel.isEditorProRecordMode
                && !bundle.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground
            ) {
                // Allows a plain "direct_shoot" entry that has a new draft id and none of: a
                // special flow, preset effect or sticker, special plus icon, editor-pro record
                // mode, or AI playground origin.
                true
            } else if ("camera_shortcut" != bundle.shootWay) {
                // Whatever remains is allowed only for "camera_shortcut". Every other shoot way,
                // including null, is refused.
                false
            } else {
                true
            }
        } else {
            // For example, a draft stored with shootMode 16 is allowed; any other stored mode is
            // refused.
            return bundle.shootMode == 16;
        }
    }
}
