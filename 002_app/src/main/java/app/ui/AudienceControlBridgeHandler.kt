/*
 * Builds a settings result by walking the requested keys in order and always completes through the
 * callback's success path with an empty message.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel

// Answers the requested settings keys; only audience_control is reported, read from IHostAction.
class AudienceControlBridgeHandler : UserLiveSettingsMethod() {
    override fun handle(
        params: UserLiveSettingsParam,
        callback: CompletionBlock<UserLiveSettingsResult>,
        context: BridgeContext
    ) {
        val result = ModelFactory.create(UserLiveSettingsResult::class.java, null)
        val settings = mutableListOf<XBaseModel>()
        // Unknown keys add nothing, a repeated audience_control key adds a repeated item, and an
        // empty key list still succeeds with an empty settingsValue.
        for (key in params.settingsKey) {
            if (key == "audience_control") {
                val item = ModelFactory.create(UserLiveSettingItem::class.java, null)
                item.key = "audience_control"
                // The service is looked up again for each matching key, and the status is sent as
                // its string form.
                item.value = HostServiceLocator.getService(IHostAction::class.java).audienceControlStatus.toString()
                settings.add(item)
            }
        }
        result.settingsValue = settings
        callback.onSuccess(result, "")
    }
}
