/*
 * A Consumer2 whose constructor-fixed kind routes each accepted value to one of five handlers,
 * with the untyped target and callback cast inside each handler to whatever that kind expects. One
 * handler rewrites content reuse settings from a LiveData choice, one copies a privacy prompt
 * response into stored user settings and restrictions, one forwards or rejects a photo label
 * response, and two apply toolbar diffs. Every handler brackets its work with TraceLogger.begin
 * and end calls on the same string. Passing target or callback of the wrong type for the chosen
 * kind fails with a ClassCastException.
 */
package Y

import app.ui.ContentReuseSettingsStore
import app.ui.DiffUpdateResult
import app.ui.DiffUpdateResultLite
import app.ui.FadeView3
import app.ui.InboxBus
import app.ui.PnsSettingsStore
import app.ui.PrivacyModuleInitializer
import app.ui.RestrictionStore
import app.ui.ServiceLocator
import app.ui.TraceLogger
import app.ui.UploadResult
import app.ui.UserSettingsWriter
import toolbar.ToolbarView

import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.api.PaPromptResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.viewmodel.PaPromptViewModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import com.ss.android.ugc.tiktok.tpsc.privacy.account.effectcount.NoPAControlSettings

import app.ui.Consumer2

open class DispatchingConsumer3(
    @JvmField var target: Any?,
    @JvmField var callback: Any?,
    @JvmField val kind: Int,
) : Consumer2 {

    // kind selects which of the five callbacks this instance runs
    final override fun accept(value: Any) {
        // A kind outside 0 to 4 drops the value silently; kind 0 ignores the value and reads
        // target's LiveData instead.
        when (kind) {
            0 -> applyContentReuseChoice(value)
            1 -> submitPaPromptChoice(value)
            2 -> requestPhotoLabel(value)
            3 -> setToolbarAdapter(value)
            4 -> setPhotoToolbarAdapter(value)
            else -> return
        }
    }

    private fun applyContentReuseChoice(value: Any) {
        TraceLogger.begin("PrivacyContentReuseSettingNotificationManager@e73.showAccountPromptSheet${'$'}3${'$'}2${'$'}1")
        InboxBus.record(2, "unified_toggle_popup")
        val current = (this.target as MutableLiveData<Int?>).value
        if (current != null) {
            // Only stored choices 1, 4 and 5 map to a setting, so a current value of 4 writes 1
            // into both middle fields, while any other value leaves settings untouched though the
            // callback still runs.
            val intValue: Int? = when (current) {
                1 -> 0
                4 -> 1
                5 -> 3
                else -> null
            }
            if (intValue != null) {
                PnsSettingsStore.contentReuseSettings()
                // When no settings are loaded nothing is saved; otherwise download and
                // contentReusePermission are carried over unchanged from the loaded copy.
                ContentReuseSettingsStore.load()?.let { noPAControlSettings ->
                    ContentReuseSettingsStore.save(NoPAControlSettings(noPAControlSettings.download, intValue, intValue, noPAControlSettings.contentReusePermission))
                }
            }
        }
        (this.callback as () -> Unit).invoke()
        TraceLogger.end("PrivacyContentReuseSettingNotificationManager@e73.showAccountPromptSheet${'$'}3${'$'}2${'$'}1")
    }

    private fun submitPaPromptChoice(value: Any) {
        TraceLogger.begin("PaPromptViewModel@f269.submitChoice${'$'}1")
        val response = value as PaPromptResponse
        // If either field is missing, all setting updates are skipped, but isSubmitting is still
        // reset and the callback still runs.
        if (response.privacySettingsRestriction != null && response.privacyUserSettings != null) {
            this.target as PaPromptViewModel
            PrivacyModuleInitializer.instance()
            // Without cached settings the updates start from a fresh PrivacyUserSettingsV2(0)
            // rather than being dropped.
            val user = InboxBus.cachedUserSettings() ?: PrivacyUserSettingsV2(0)
            // Only these nine keys are copied, and a key absent from the response leaves its
            // existing value in user.
            listOf(
                "private_account",
                "duet",
                "stitch",
                "comment",
                "direct_message",
                "content_reuse_permission",
                "dm_setting_friends",
                "dm_setting_potential_connection",
                "dm_setting_others",
            ).forEach { key ->
                val privacyUserSettings = response.privacyUserSettings
                if (privacyUserSettings != null) {
                    privacyUserSettings[key]?.let { user.update(it, key) }
                }
            }
            (pluggableSpi(IPrivacySettingsDepService::class.java))?.let { iPrivacySettingsDepService ->
                iPrivacySettingsDepService.onPrivateAccountChanged((response.privacyUserSettings)?.get("private_account") ?: 1)
            }
            PnsSettingsStore.userSettingsWriter()
            // The write happens once, after all nine keys have been applied to user.
            UserSettingsWriter.write(user)
            // Restrictions are updated only when the response carries an account map.
            response.privacySettingsRestriction?.account?.let { map ->
                PrivacyModuleInitializer.instance()
                PnsSettingsStore.restrictionStore()
                RestrictionStore.update(0, map)
            }
        }
        (this.target as PaPromptViewModel).isSubmitting.postValue(false)
        (this.callback as () -> Unit).invoke()
        TraceLogger.end("PaPromptViewModel@f269.submitChoice${'$'}1")
    }

    private fun requestPhotoLabel(value: Any) {
        TraceLogger.begin("RecommendDescApi@bf84.requestPhotoLabel${'$'}1")
        val response = value as RequestLabelResponse
        // A null or empty label list goes to the callback as NO_RESULT_RETURN, so target receives
        // the response only when at least one label exists.
        if (!response.labels.isNullOrEmpty()) {
            ServiceLocator.get().publishService.publishLogger().log("ai_tip label", "ai_tip photo_text_description/label success")
            (this.target as (RequestLabelResponse) -> Unit).invoke(response)
        } else {
            ServiceLocator.get().publishService.publishLogger().log("ai_tip label", "ai_tip photo_text_description/label no data return")
            (this.callback as (UploadResult) -> Unit).invoke(UploadResult.NO_RESULT_RETURN)
            if (response.statusCode == 3019014) {
            }
        }
        TraceLogger.end("RecommendDescApi@bf84.requestPhotoLabel${'$'}1")
    }

    private fun setToolbarAdapter(value: Any) {
        TraceLogger.begin("ToolbarListView@4ad4.setAdapter${'$'}1")
        // The diff is applied first, then the optional callback runs, and only after it is the
        // batch view state listener told about the new fixed and slide data.
        val result = value as DiffUpdateResult
        (target as ToolbarView).applyDiff(result)
        (callback as (() -> Unit)?)?.invoke()
        (target as ToolbarView).batchViewStateListener.onDataChanged(result.newFixedData, result.newSlideData)
        TraceLogger.end("ToolbarListView@4ad4.setAdapter${'$'}1")
    }

    private fun setPhotoToolbarAdapter(value: Any) {
        TraceLogger.begin("PhotoToolbarView@bbec.setAdapter${'$'}2")
        // Unlike the toolbar path, no listener is notified after the optional callback.
        val result = value as DiffUpdateResultLite
        (target as FadeView3).applyDiff(result)
        (callback as (() -> Unit)?)?.invoke()
        TraceLogger.end("PhotoToolbarView@bbec.setAdapter${'$'}2")
    }
}
