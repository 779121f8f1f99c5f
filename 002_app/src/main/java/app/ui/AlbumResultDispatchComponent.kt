/*
 * Delivers the album's final outcome, either a result taken from the next-step flow or a cancel.
 * onCreate collects each AlbumResultPayload from nextStepApi and passes it to dispatchResult. Two
 * flags record which kind of outcome has been dispatched. A result after a cancel throws, and a
 * cancel after a result throws unless the launch key is AWEME_API, in which case the cancel is
 * ignored. Both paths go to the platform service for AWEME_API; otherwise they set the result on
 * the root scene and finish it.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.adaptation.TikTokSAARootGroupScene
import com.ss.android.ugc.aweme.shortvideo.album.internal.AlbumOpenApiSessionData
import com.ss.android.ugc.aweme.shortvideo.album.nextstep.AlbumNextStepApi
import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class AlbumResultDispatchComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), DiContainerOwner, AlbumComponentHost {

    private val _apiHost: AlbumComponentHost = this

    private val platformService: CreationAlbumPlatformService? by diContainer.magicDIBoxedProvider()
    private val sessionData: AlbumOpenApiSessionData by diContainer.magicDIProvider()
    private val activity: FragmentActivity by diContainer.magicDIProvider()
    private val rootScene: TikTokSAARootGroupScene by diContainer.magicDIProvider()
    val nextStepApi: AlbumNextStepApi by diContainer.magicDIProvider()

    /**
     * Both flags only go from false to true; nothing resets them.
     */
    private var hasDispatchedResult = false
    private var hasDispatchedCancel = false

    override fun getApiComponent() = _apiHost

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            nextStepApi.getResultFlow()
                .filterIsInstance<AlbumResultPayload>()
                .collect { dispatchResult(it) }
        }
    }

    override fun dispatchCancel() {
        if (hasDispatchedResult) {
            // Only the open API launch tolerates a cancel after the result was delivered
            if (sessionData.launchIntentKey != AlbumLaunchKeys.AWEME_API) {
                throw IllegalStateException("Can't dispatchCancel after dispatched result")
            }
            return
        }
        // Set before delivery, so a later dispatchResult throws even when the platform service is
        // absent and nothing was sent.
        hasDispatchedCancel = true
        when (sessionData.launchIntentKey) {
            AlbumLaunchKeys.AWEME_API -> platformService?.onAlbumCancel(sessionData.data)
            else -> {
                rootScene.setResult(Activity.RESULT_CANCELED, null)
                rootScene.finish()
            }
        }
    }

    override fun dispatchResult(result: AlbumResultPayload) {
        if (hasDispatchedCancel) {
            throw IllegalStateException("Can't dispatchResult after dispatched cancel")
        }
        // Only a later cancel is guarded; repeated results are each delivered.
        hasDispatchedResult = true
        val mediaList = result.mediaList
        // The payload's media list is passed on unfiltered.
        val data = AlbumResultData(result.intent, mediaList)
        when (sessionData.launchIntentKey) {
            AlbumLaunchKeys.AWEME_API ->
                platformService?.onAlbumResult(
                    activity,
                    rootScene,
                    data,
                    sessionData.data,
                )
            else -> {
                // The payload's own intent becomes the RESULT_OK data, and it is set before
                // finish.
                rootScene.setResult(Activity.RESULT_OK, result.intent)
                rootScene.finish()
            }
        }
    }
}
