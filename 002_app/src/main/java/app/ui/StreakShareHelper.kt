/*
 * Prepares streak share info and shows the streak invite share panel. showStreakSharePanel first
 * calls fetchShareInfo. That step refreshes state and picks between cached and requested share
 * info, registers share callbacks or listeners when the feature lists are empty, and waits for the
 * internal and external URL tasks. The panel method then reports trace timing and gives up with
 * code 1 when no share URL exists. Otherwise it builds a share package with scene extras and, when
 * a copy-link channel is available, configures and shows the dialog, returning code 0.
 */
package app.ui

import android.app.Activity

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.share.CopyStreakLinkChannel
import com.ss.android.ugc.aweme.im.streak.api.StreakShareInfo
import com.ss.android.ugc.aweme.im.streak.impl.pet.share.StreakSharePackage
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object StreakShareHelper {

    /**
     * The Boolean in the returned Pair is always true on return.
     */
    suspend fun fetchShareInfo(
        pageSource: String?,
        useSceneAsFeatureKey: Boolean?,
    ): Pair<StreakShareInfo, Boolean> {
        val shareRefresh = StreakShareRefresh.getInstance()
        shareRefresh.refresh()
        // runBlocking inside this suspend function blocks the calling thread until the cached info
        // is loaded.
        val cachedInfo: StreakShareInfo = runBlocking {
            StreakShareInfoSource.getInstance().loadCachedShareInfo()
        }
        val cachedUrl = cachedInfo.shareUrl
        val cachedH5Url = cachedInfo.h5Url
        // A fresh request is made if any one of these holds: the cached share or H5 URL is empty,
        // the account is offline or in regression test, or the frequency value is null or not
        // allowed. For example, both URLs set while online with the check returning true takes the
        // fetch branch instead.
        val shareInfo =
            if (cachedUrl.isNullOrEmpty()
                || cachedH5Url.isNullOrEmpty()
                || AccountService.inst().isOffline()
                || AccountService.inst().isRegressionTest()
                || StreakShareInfoSource.getInstance().getFrequency().getValue()
                    ?.checkAllowed(AccountService.inst().getServerTimeMills(), "") != true
            ) {
                runBlocking { StreakShareInfoSource.getInstance().requestShareInfo() }
            } else {
                StreakShareInfoSource.getInstance().fetch(key = StreakShareInfoSource.getInstance().getKey())
            }
        // A null pageSource becomes an empty string, and a null flag is treated as false.
        val featureKey = StreakUrlBuilder.buildKey(
            pageSource.orEmpty(),
            useSceneAsFeatureKey == true,
        )
        val internalSuggestions = ShareFeature.getFeature()?.getInternalShareSortedUids() ?: emptyList<String>()
        // The share callback is registered only when there are no internal sorted uids.
        if (internalSuggestions.isEmpty()) {
            ShareFeature.getFeature()?.setShareCallback(
                ShareSourceAction.SOURCE_ACTION_SHARE.value,
                StreakShareCallback(featureKey)
            )
        }
        val internalTask = StreakUrlBuilder.buildInternalTask(featureKey, internalSuggestions)
        // Built from the same arguments as featureKey, so it carries the same inputs to the
        // external task.
        val featureKey2 = StreakUrlBuilder.buildKey(
            pageSource.orEmpty(),
            useSceneAsFeatureKey == true,
        )
        val shareChannels = ShareFeature.getFeature()?.getShareChannelNames() ?: emptyList()
        // The share listener is set only when no share channel names are reported.
        if (shareChannels.isEmpty()) {
            ShareFeature.getFeature()?.setShareListener(
                ShareSourceAction.SOURCE_ACTION_SHARE.value,
                StreakShareListener(featureKey2)
            )
        }
        // Suspends until both tasks finish; if either fails, awaitAll throws and no Pair is
        // returned.
        awaitAll(
            internalTask,
            StreakUrlBuilder.buildExternalTask(featureKey2, shareChannels)
        )
        return Pair(shareInfo, true)
    }

    suspend fun showStreakSharePanel(
        activity: Activity,
        pageSource: String?,
        useSceneAsFeatureKey: Boolean?,
        shareTrace: ShareTrace?,
        isGroupHatchingSession: Boolean,
        panelBgUrl: String?,
    ): Pair<Int, DownloadController> {
        val fetchShareInfo = fetchShareInfo(
            pageSource,
            useSceneAsFeatureKey,
        )
        val shareInfo = fetchShareInfo.first
        val animationKey = StreakServiceHolder.getService().getAnimationKey()
        if (shareTrace != null) {
            // The measured duration covers the time from shareTrace.startTime until after
            // fetchShareInfo.
            shareTrace.durationMillis = System.currentTimeMillis() - shareTrace.startTime
        }
        val shareUrl = shareInfo.shareUrl
        // With no share URL, the trace is marked no_url and reported, and the cached info is
        // cleared on the IO dispatcher. The method then returns code 1 with a controller over an
        // empty config.
        if (shareUrl.isNullOrEmpty()) {
            LogUtil.warn("ShareStreakUtil, share url is empty")
            shareTrace?.status = "no_url"
            TraceReporter.report(TraceReporter.getInstance(), shareTrace)
            withContext(Dispatchers.IO) { StreakShareInfoSource.getInstance().clearCachedShareInfo() }
            return Pair(1, DownloadController(SharePanelConfig()))
        }
        // A missing animation key only marks the trace; the panel is still built, with a null or
        // empty sourceTag.
        if (animationKey.isNullOrEmpty() && shareTrace != null) {
            shareTrace.status = "no_animation"
        }
        val url = shareInfo.shareUrl.orEmpty()
        val sharePackageBuilder = SharePackageBuilder()
        with(sharePackageBuilder) {
            this.url = url
            dynamicTask = SendMessageTemplateDynamicTask(
                SharePackageBuildJob(null),
                SendMessageEventParcel(pageSource.orEmpty()),
            )
            this.tag = "streak_invite"
        }
        val streakSharePackage: BaseSharePackage = StreakSharePackage(sharePackageBuilder)
        streakSharePackage.extras.apply {
            putString("streak_panel_scene", pageSource)
            putBoolean("streak_use_scene_as_feature_key", useSceneAsFeatureKey == true)
            // Reads streak_expire_time from the package URL's query. A missing or non-numeric
            // value such as abc makes toLongOrNull return null, which selects the default expire
            // time.
            putLong(
                "streak_expire_time",
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(streakSharePackage.url),
                    "streak_expire_time",
                )?.toLongOrNull() ?: StreakExpireTimeHelper.getDefaultExpireTime()
            )
            // Group chats are filtered out, and the create-group hint is hidden, unless this is a
            // group hatching session.
            putBoolean("key_filter_group_chat", !isGroupHatchingSession)
            putBoolean("key_show_checkbox_directly_when_select", true)
            putBoolean("key_add_share_more_icon", true)
            putBoolean("key_hide_create_group_chat_hint", !isGroupHatchingSession)
            putFloat("custom_auto_size_max_height_ratio", 0.95f)
            putBoolean("filter_self", true)
            putString("enter_method", "button")
            putString("enter_from", "streak_invite")
        }
        val appContext = AccountService.inst().getApplicationContext()
        // This string serves both as the entry subtitle and as the format argument of the entry
        // title.
        val string = appContext.getResources().getString(R.string.pet_send_invitation)
        val sharePanelConfig = SharePanelConfig()
        sharePanelConfig.traceListener = ShareTraceListener(shareTrace)
        val copyLinkChannel: CopyStreakLinkChannel? = ShareFeature.getFeature()?.getCopyLinkChannel()
        // Without a copy-link channel, no dialog is shown and code 1 is returned.
        if (copyLinkChannel != null) {
            sharePanelConfig.setChannel(copyLinkChannel)
            val sharePackage = streakSharePackage
            sharePanelConfig.sharePackage = sharePackage
            // These keys are added to the same extras bundle filled above, so the package carries
            // both sets.
            sharePackage.extras?.also { bundle ->
                bundle.putBoolean(
                    "hit_group_hatching_exp",
                    isGroupHatchingSession
                )
                bundle.putString("share_panel_bg_url", panelBgUrl)
            }
            sharePanelConfig.showCheckbox = true
            sharePanelConfig.filterSelf = true
            sharePanelConfig.filterGroupChat = !isGroupHatchingSession
            val context = AccountService.inst().getApplicationContext()
            val entryTitle = context.getResources()
                .getString(
                    (if (isGroupHatchingSession) R.string.share_panel_create_new_group_chat_title_hatching else R.string.share_panel_create_new_group_chat_title),
                    string,
                )
            val context2 = AccountService.inst().getApplicationContext()
            val buttonText = context2.getResources()
                .getString(R.string.share_panel_create_new_group_chat_button)
            sharePanelConfig.entry = StreakShareEntry(
                text = entryTitle,
                subtitle = string,
                onClick = {
                    StreakGroupChatLauncher.startGroupChat(activity, shareInfo)
                },
                sourceTag = animationKey,
                buttonText = buttonText,
            )
            // If the share feature is null at this point, no dialog appears, yet code 0 is still
            // returned.
            ShareFeature.getFeature()?.showShareDialog(sharePanelConfig, activity)
            return Pair(0, DownloadController(sharePanelConfig))
        }
        return Pair(1, DownloadController(SharePanelConfig()))
    }
}
