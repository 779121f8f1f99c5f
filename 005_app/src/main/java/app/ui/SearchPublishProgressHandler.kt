/*
 * Attaches the publish progress view to the host activity and shows it. When a non-empty thumbnail
 * URI arrives, it also hands the URI to the top search fragment ability and broadcasts a
 * SearchEvent. A failed activity cast or a missing service from either lookup ends the call
 * silently before anything is attached.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.vertical.SearchVerticalNimbleContainerAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.services.IExternalService

class SearchPublishProgressHandler(
    private val activity: Activity,
    private val assem: SearchVerticalNimbleContainerAssem
) : Function1<String?, Unit> {

    override fun invoke(thumbUri: String?) {
        val hostActivity = activity as? HostActivity ?: return

        val externalService = pluggableSpi(IExternalService::class.java) ?: return
        val publishService = externalService.publishService() ?: return

        // 挂载发布进度条
        publishService.addPublishProgressToActivity(
            hostActivity,
            false,
            dp(16).dimen(),
            dp(108).dimen(),
            false,
            PublishProgressCallback.DEFAULT,
            false
        )

        // 非空时才通知顶部搜索页并发送事件
        if (!thumbUri.isNullOrEmpty()) {
            // The ability is resolved from the assem's owner; if none is found the text step is
            // skipped but the event is still sent.
            val topFragmentAbility = AbilityLocator.findAbility(
                AbilityLocator.getAbilityOwner(assem),
                SearchTopFragmentAbility::class.java,
                null
            )
            topFragmentAbility?.handlePublishText(thumbUri)

            AppContext2.getInstance().sendEvent(
                SearchEvent(false, "")
            )
        }

        // 显示进度条
        publishService.showProgress(hostActivity, false)
    }

}
