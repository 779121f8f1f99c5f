/*
 * Sends a creation request to one entry point by testing conditions in a fixed order and acting on
 * the first one that matches. Add Yours runs when the page stack is exactly "1" and the gate is
 * on. Next come the album page, several shoot-page extras that launch coroutine route tasks,
 * instant clone, the AOC flag, live events, story extras and music share story data. If nothing
 * matches, onFail is invoked. Branches handled here invoke onSuccess themselves. Branches that
 * launch a coroutine task return without invoking any callback. All inputs come from compat.basic,
 * including its track data and its extraDict string map.
 */
package app.ui

import android.content.Context
import android.os.Parcelable
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam
import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar
import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumService
import com.ss.android.ugc.aweme.tools.sticker.IAddYoursStickerRecordService
import java.util.UUID
import kotlin.jvm.internal.AwS548S0100000_14_I1

object AddYoursRouter {

    /**
     * Route to creation
     */
    @JvmStatic
    fun routeCreation(context: Context, compat: CreationConfigModelCompat) {
        // Only the exact string "1" matches. A stack such as "1,4" fails this test and is split
        // into entries later.
        val isPageStackMatched = compat.pageStack == "1"
        val basic = compat.basic

        // Add Yours
        if (isPageStackMatched && AddYoursGate.isEnabled() && basic?.addyours != null) {
            val addYoursModel = basic.addyours
            // If context is not a HostActivity, nothing opens here, but onSuccess still runs
            // below.
            if (AddYoursGate.isEnabled() && addYoursModel != null && context is HostActivity) {
                // String.toBoolean is true only for "true", in any letter case. A missing key
                // becomes "" and therefore false.
                val forceLandRecordPage = (compat.basic?.extraDict?.get("force_land_record_page") ?: "").toBoolean()
                // ayEnterEdit is nullable, and null counts as false.
                var enterEdit = addYoursModel.ayEnterEdit == true
                val musicId = compat.basic?.music?.musicId
                val effectId = compat.basic?.prop?.effectId
                val musicSelectedFrom = compat.basic?.track?.musicSelectedFrom
                // Copies the challenges into a new list, which stays empty when basic.challenges
                // is null.
                val challenges = arrayListOf<String>().apply {
                    compat.basic?.challenges?.let { this.addAll(it) }
                }
                val landingPage = compat.basic?.landingPage
                val completedEvent = (compat.basic?.extraDict?.get("completed_event") ?: "").toBoolean()
                val wwaCampaignId = compat.basic?.extraDict?.get("wwa_campaign_id")
                val wwaSourcePlatformChannel = compat.basic?.extraDict?.get("wwa_source_platform_channel")
                val wwaBackUrl = compat.basic?.extraDict?.get("wwa_back_url")
                // toBooleanStrictOrNull accepts only the exact text "true" or "false". "TRUE", any
                // other text, or a missing key gives null, which becomes true. This is unlike the
                // lenient parsing used for force_land_record_page.
                val wwaShowStoryButton =
                    compat.basic?.extraDict?.get("wwa_show_story_button")?.toBooleanStrictOrNull() ?: true
                val ayTopicId = addYoursModel.ayTopicId
                // A non-empty topic id takes precedence, so ayText is ignored whenever a topic id
                // is present.
                if (!ayTopicId.isNullOrEmpty()) {
                    // A topic id opens the record page through the router
                    val route = SmartRouter.buildRoute(context, "openRecordPage/download")
                    route.withParam("extar_start_creation_type", "start_ay_record")
                    // The cast is unchecked and throws ClassCastException at runtime if the model
                    // is not a Parcelable.
                    route.withParam("extar_add_yours_params", addYoursModel as Parcelable)
                    route.withParam("extra_music_id", musicId)
                    route.withParam("extra_effect_id", effectId)
                    route.withParam("extra_landing_back", landingPage)
                    route.withParamStringList("extra_hashtags", challenges)
                    route.withParam("extra_music_selected_from", musicSelectedFrom)
                    route.withParam("extra_completed_event", completedEvent)
                    route.withParam("extra_wwa_campaign_id", wwaCampaignId)
                    route.withParam("extra_wwa_source_platform_channel", wwaSourcePlatformChannel)
                    route.withParam("extra_wwa_back_url", wwaBackUrl)
                    route.withParam("extra_wwa_show_story_button", wwaShowStoryButton)
                    route.open()
                } else {
                    val ayText = addYoursModel.ayText
                    val stickerStruct: AddYoursStickerStruct?
                    if (!ayText.isNullOrEmpty()) {
                        // Build a sticker with the current user's avatar from the given text
                        val avatars = ArrayList<AddYoursAvatar>()
                        val currentUser = ServiceManager.get().getService(IUserService::class.java).currentUser
                        // Clears the first-time flag in both the Keva repository and the in-memory
                        // state, so the two stay in agreement.
                        Keva.getRepo("add_yours_sticker_edit").storeBoolean("is_first", false)
                        AddYoursStickerEditState.isFirst = false
                        // Inserts at index 0 of the empty list, so the current user's avatar is
                        // the only entry.
                        ListProtector.add(
                            avatars, 0,
                            AddYoursAvatar(
                                CastLongProtector.parseLong(currentUser.uid),
                                currentUser.avatarThumb,
                                currentUser.nickname
                            )
                        )
                        // Builds the sticker from the model's text, the avatar list and the
                        // current time. All other arguments are fixed values.
                        stickerStruct = AddYoursStickerStruct(
                            null, null, addYoursModel.ayText, 0, avatars, null, null, null, null,
                            System.currentTimeMillis(), 14.0f, false, null, 0
                        )
                        // A prebuilt sticker overrides ayEnterEdit, so this path never enters edit
                        // mode.
                        enterEdit = false
                    } else {
                        stickerStruct = null
                    }
                    val service = ServiceManager.get().getService(IAddYoursStickerRecordService::class.java)
                    // Falls back to "H5" when the model has no enter method.
                    val enterMethod = compat.basic?.addyours?.ayEnterMethod ?: "H5"
                    service.openRecord(
                        context,
                        null,
                        AddYourRecordParam(
                            stickerStruct, enterEdit, forceLandRecordPage, "H5", "add_yours", enterMethod, null,
                            false, false, null, null, null, 0, effectId, musicId, challenges,
                            landingPage, musicSelectedFrom, completedEvent, false, null, null, wwaCampaignId,
                            wwaSourcePlatformChannel, wwaBackUrl, wwaShowStoryButton, false
                        )
                    ).start()
                }
            }
            // Runs whenever the Add Yours condition matched, even if the inner checks opened
            // nothing.
            compat.callback?.onSuccess?.invoke()
            return
        }

        // For example, "4" splits into one entry and uses AlbumLaunchRequest(9968). "1,4" gives
        // two entries and uses DefaultAlbumLaunch, as long as PageStackUtils.currentPage returns
        // "4".
        val pageStack = compat.pageStack.split(",")
        if (PageStackUtils.currentPage(pageStack) == "4") {

            // If the album service is unavailable, album is null. The launch is then skipped, but
            // onSuccess still fires for a HostActivity.
            val album = pluggableSpi(CreationAlbumService::class.java)
                ?.openAlbum("tangram", AwS548S0100000_14_I1(compat, 390))

            // Any other context type falls through to the checks below, and may end in onFail.
            if (context is HostActivity) {
                album?.launch(context, if (pageStack.size == 1) AlbumLaunchRequest(9968) else DefaultAlbumLaunch)
                compat.callback?.onSuccess?.invoke()
                return
            }
        }

        // containsValue searches the map's values, not its keys. A null map gives null, which does
        // not match.
        val musicStoryRouteTask = compat.basic?.track?.enterShootPageExtra?.containsValue("link_share_story")

        if (musicStoryRouteTask == true) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher),
                null,
                null,
                MusicStoryRouteTask(compat, context, null),
                3
            )
            return
        }

        // "link_share_story" is checked first, so a map holding both values goes to
        // MusicStoryRouteTask.
        val linkShare = compat.basic?.track?.enterShootPageExtra?.containsValue("link_share")

        if (linkShare == true) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher),
                null,
                null,
                LinkShareRouteTask(compat, context, null),
                3
            )
            return
        }
        val hasMemeSongShootPageExtra = compat.basic?.track?.enterShootPageExtra?.containsValue("meme_song")
        if (hasMemeSongShootPageExtra == true) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher),
                null,
                null,
                MemeSongRouteTask(compat, context, null),
                3
            )
            return
        }
        // Requires an exact, case-sensitive match on shootWay.
        val instantCloneTask = compat.basic?.track?.shootWay == "InstantCloneActivity"
        if (instantCloneTask) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher),
                null,
                null,
                InstantCloneRouteTask(compat, context, null),
                3
            )
            return
        }
        val isFromAoc = compat.basic?.extraDict?.get("is_from_aoc")
        // Only the exact text "true" passes, so "True" or "1" skip this branch.
        if (isFromAoc != null && isFromAoc.toBooleanStrictOrNull() == true) {
            if (context is HostActivity) {
                val forceLandRecordPage = (compat.basic?.extraDict?.get("force_land_record_page") ?: "").toBoolean()
                // Uses the same fields as the Add Yours text path, with these differences: no
                // sticker, edit mode off, the shoot way taken from track (defaulting to
                // "add_yours"), and autoOpenAlbum passed as the final argument.
                val addYoursParam = AddYourRecordParam(
                    null,
                    false,
                    forceLandRecordPage,
                    "H5",
                    compat.basic?.track?.shootWay ?: "add_yours",
                    compat.basic?.addyours?.ayEnterMethod ?: "H5",
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    0,
                    compat.basic?.prop?.effectId,
                    compat.basic?.music?.musicId,
                    arrayListOf<String>().apply {
                        compat.basic?.challenges?.let { addAll(it) }
                    },
                    compat.basic?.landingPage,
                    compat.basic?.track?.musicSelectedFrom,
                    (compat.basic?.extraDict?.get("completed_event") ?: "").toBoolean(),
                    false,
                    null,
                    null,
                    compat.basic?.extraDict?.get("wwa_campaign_id"),
                    compat.basic?.extraDict?.get("wwa_source_platform_channel"),
                    compat.basic?.extraDict?.get("wwa_back_url"),
                    compat.basic?.extraDict?.get("wwa_show_story_button")?.toBooleanStrictOrNull() ?: true,
                    compat.basic?.autoOpenAlbum ?: false,
                )
                ServiceManager.get().getService(IAddYoursStickerRecordService::class.java).openRecord(
                    context,
                    null,
                    addYoursParam,
                ).start()
            }
            // Reported as success even when context is not a HostActivity and nothing was opened.
            compat.callback?.onSuccess?.invoke()
            return
        }
        val liveEventModel = compat.basic?.liveEvent
        if (liveEventModel != null) {
            // Each request gets a new random session id. Null or empty event data skips the async
            // task, but success is still reported below.
            if (!liveEventModel.liveEventData.isNullOrEmpty()) {
                val sessionId = UUID.randomUUID().toString()
                val service = ServiceManager.get().getService(IExternalService::class.java)
                val liveEventAsyncTask = LiveEventAsyncTask(sessionId, liveEventModel, context)
                service.asyncService("LiveEventRecord", liveEventAsyncTask)
            }
            compat.callback?.onSuccess?.invoke()
            return
        }
        val imagineStudioStory = compat.basic?.track
        // Either "imagine_studio_story" or "sticker_popup_story" among the extra's values selects
        // StoryRouteTask.
        if (imagineStudioStory != null &&
            ((imagineStudioStory.enterShootPageExtra?.containsValue("imagine_studio_story") == true)
                || (imagineStudioStory.enterShootPageExtra?.containsValue("sticker_popup_story") == true))
        ) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher),
                null,
                null,
                StoryRouteTask(compat, context, null),
                3
            )
            return
        }
        if (compat.musicShareStoryData != null) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher),
                null,
                null,
                ShareStoryRouteTask(compat, context, null),
                3
            )
            return
        }
        // Reached only when no branch matched or returned earlier, including an album page whose
        // context is not a HostActivity.
        compat.callback?.onFail?.invoke()
    }

}
