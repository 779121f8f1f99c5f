/*
 * Opens the AI makeup album picker from the makeup page when the button is clicked, and reports
 * the click. A per-view flag in BehaviourRegistry.clickStates blocks further clicks until a
 * runnable posted 500 ms later runs. The album opens only if the effect creator service, its icon
 * handler and each fragment-side object are present. The analytics event fires on every accepted
 * click regardless of that.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment
import com.ss.android.ugc.aweme.data.IconListPageConfig
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.Pair

class AiMakeupButtonClickListener(
    val view: View,
    val fragment: MakeupPageFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Keyed by the hash of the view this listener was built with, not the clicked view passed
        // in, so the flag belongs to that one view.
        val k = this.view.hashCode()
        // Ignore repeated clicks until the delayed runnable releases this view again
        if (!(BehaviourRegistry.clickStates[k] != null && BehaviourRegistry.clickStates[k] == true)) {
            BehaviourRegistry.clickStates[k] = true
            // The flag is set before the release is posted, so a second tap inside the 500 ms
            // window sees true and does nothing.
            ViewUtils.postDelayed(
                500L,
                this.view.handler,
                RemoveAiEntranceKeyRunnable(k)
            )
            // Plugin lookup; when it yields null nothing opens, but the click is still tracked
            // below.
            val iEffectCreatorService =
                pluggableSpi(IEffectCreatorService::class.java)
            if (iEffectCreatorService != null) {
                // Each nested let stops silently on null: with no icon handler, context, parent
                // fragment, fragment manager or activity, no album opens.
                iEffectCreatorService.aiMakeupIcon()?.let { albumActionHandler ->
                    fragment.context?.let { context ->
                        fragment.parentFragment?.let { parentFragment ->
                            ViewAnimUtils.managerOf(parentFragment)?.let { childFragmentManager ->
                                fragment.activity?.let { activity ->
                                    val albumConfig = albumActionHandler.getAlbumConfig(EditPage.AI_MAKEUP)
                                    // The same ref object goes to both the select listener and the
                                    // result callback, so the two work on one shared slot.
                                    val resultRef = ObjectRef<Any?>()
                                    val selectListener = AlbumSelectListener(resultRef, fragment)
                                    val resultCallback = AlbumResultCallback(resultRef, fragment)
                                    val topHintBinder = TopHintBinder(fragment.topHintVm.value)
                                    val pageConfig = IconListPageConfig(32, 4)
                                    // Launches the album with the album config for the AI makeup
                                    // edit page, both listeners, the album handler, a hint binder
                                    // over the fragment's current top-hint state and the tag
                                    // ai_makeup_album.
                                    albumActionHandler.openAlbum(
                                        AlbumLaunchParams(
                                            context,
                                            activity,
                                            childFragmentManager,
                                            albumConfig,
                                            selectListener,
                                            resultCallback,
                                            albumActionHandler.albumHandler(),
                                            topHintBinder,
                                            pageConfig,
                                            "ai_makeup_album"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Runs for every accepted click, whether or not the album opened; the only parameter
            // is the fragment's category key.
            AnalyticsRegistry.get()?.let { tracker ->
                val params = MapUtils.singletonMap(
                    Pair(
                        "category_key",
                        fragment.categoryKey
                    )
                )
                tracker.trackWithContext(
                    fragment.getPageViewModel().eventContext,
                    "ai_makeup_button_click",
                    params
                )
            }
        }
    }
}
