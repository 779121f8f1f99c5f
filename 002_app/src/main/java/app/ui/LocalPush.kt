/*
 * Models a locally created inner push and converts it into the InnerPushMessage shape used by the
 * inner push API. Most fields have defaults. A no-argument constructor builds a placeholder with
 * type -1 and an empty label.
 */
package app.ui

import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushConfig
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushUITemplate
import com.ss.android.ugc.aweme.innerpush.api.setting.InnerPushLocalCheckExp
import org.json.JSONObject

data class LocalPush(
    val type: Int,
    val label: String,
    val id: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),
    val config: InnerPushConfig = InnerPushConfigFactory.create(),
    val uiTemplate: InnerPushUITemplate,
    val mobEventMap: Map<String, String>? = null,
    val extrasMap: Map<String, Any>? = null,
    val innerPushTracker: InnerPushTracker = InnerPushTracker(0),
) : BasePushMessage(extrasMap, mobEventMap) {
    constructor() : this(-1, "", uiTemplate = InnerPushUITemplate({}))

    /**
     * Arguments are positional, and id fills two slots. Local checking is on only when the
     * experiment enables it and type is not in its unsupported list. A null mobEventMap becomes
     * the string "null" rather than null.
     */
    fun toInnerPushMessage() = InnerPushMessage(
        1, 2, id, createTime, null, type, 0, label, 0L, false, uiTemplate, config, null, false, null,
        InnerPushLocalCheckExp.openLocalCheck && !InnerPushLocalCheckExp.unSupportTncPush.contains(type),
        false, false, extrasMap, mobEventMap?.let { JSONObject(it) }.toString(), id, null, null, null, false, false,
    )

    fun isCoinBannerPush(): Boolean {
        return CoinBannerSettings.check(this)
    }
}
