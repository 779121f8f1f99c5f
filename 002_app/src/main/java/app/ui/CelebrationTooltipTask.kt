/*
 * Runs as a task that tries to show a one-time celebration tooltip above an anchor view and then
 * reports the outcome to the tab host. run wraps the attempt in trace markers and lets CrashGuard
 * decide whether a thrown error is swallowed or rethrown. The attempt checks a feature flag, the
 * visibility gate and camera and audio permissions, then takes the first preload config with
 * usable tooltip text whose per-id shown flag is not yet set in shared preferences. The visibility
 * gate holds the single current popup, and the flag is stored after showing so that config is not
 * offered again.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.celebration.PreloadConfig
import com.ss.android.ugc.gamora.celebration.TooltipConfig

class CelebrationTooltipTask(
    private val anchorView: View,
    private val visibilityGate: TabVisibilityGate,
    private val preloadConfigs: List<PreloadConfig>,
    private val tabHost: EditorTabModule,
    private val tabId: String
) : Runnable {
    /**
     * When CrashGuard declines to swallow an error it is rethrown, and the end trace marker below
     * is then not reached.
     */
    override fun run() {
        TraceLogger.begin("EditorTabModule@a6e1.tryShowCelebrationTooltipAndReport$1")
        try {
            tryShowCelebrationTooltip()
        } catch (e: Throwable) {
            if (!CrashGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("EditorTabModule@a6e1.tryShowCelebrationTooltipAndReport$1")
    }

    fun tryShowCelebrationTooltip() {
        // A detached anchor, or a context with no activity, returns without calling
        // reportGuideShown, so the host gets no report in those cases.
        if (anchorView.parent == null) {
            return
        }
        val activity =
            ContextUtils.getActivity(anchorView.context)
                ?: return
        val lifecycle: Lifecycle = tabHost.scene.lifecycle
        var tooltipShown = false
        // All four checks must pass; the && chain stops at the first false one. When false the
        // loop is skipped and the host is told no tooltip was shown.
        val canShowTooltip =
            AbTestHelper2.isEnabled(EditorTabFeature.CREATE_TAB_CELEBRATION) && visibilityGate.canShow(
                TabStage.CELEBRATION
            ) && PermissionUtils3.isGranted("android.permission.CAMERA") && PermissionUtils3.isGranted("android.permission.RECORD_AUDIO")
        if (canShowTooltip) {
            val configsIterator = preloadConfigs.iterator()
            // Configs are scanned in list order; a missing id, tooltip or text, empty text, or a
            // shown flag already set moves on to the next config.
            while (configsIterator.hasNext()) {
                val config =
                    configsIterator.next()
                val configId =
                    config.id
                        ?: continue
                val tooltip: TooltipConfig =
                    config.tooltip
                        ?: continue
                val content =
                    tooltip.content
                        ?: continue
                if (content.isEmpty()) {
                    continue
                }
                // The key is the prefix plus the config id, e.g. id "a1" gives
                // "has_shown_celebration_tooltip_a1"; the same key is rebuilt when the flag is
                // stored.
                val shownKey =
                    StringBuilderUtils.toStringAndRecycle(
                        StringBuilderUtils.obtain()
                            .append("has_shown_celebration_tooltip_").append(configId)
                    )
                val shown =
                    SharedPrefs4.getInstance().getBoolean(shownKey, false)
                if (shown) {
                    continue
                }
                val matched = MDTuple3<String, String, String?>(
                    configId,
                    content,
                    tooltip.image
                )
                // The first eligible config always ends the loop. Below RESUMED nothing is shown,
                // its flag stays unset and later configs are not tried.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val cfgId = matched.first
                    val text = matched.second
                    val imagePath = matched.third
                    val location = ViewUtils.getLocationOnScreen(anchorView)
                    val x = location.first
                    val y = location.second
                    val popupBuilder = PopupBuilder(activity)
                    popupBuilder.text = text
                    popupBuilder.setLocation(x, y)
                    val params = popupBuilder.params
                    params.direction = PopupDirection.TOP
                    params.duration = 3000L
                    // 12 dp converted to pixels and rounded, e.g. 24 px at density 2.0.
                    val offset = MathUtils.roundToInt(DimenUtils.dp2px(12))
                    popupBuilder.params.offset = offset
                    popupBuilder.params.autoDismiss = true
                    // A decode failure becomes null through runCatching, as does a null or empty
                    // path; with no bitmap the popup keeps its default size and has no icon.
                    val bitmap: Bitmap? = runCatching {
                        if (imagePath != null && imagePath.length > 0) {
                            BitmapFactory.decodeFile(imagePath)
                        } else {
                            null
                        }
                    }.getOrNull()
                    if (bitmap != null) {
                        popupBuilder.sizeType = PopupSizeType.MEDIUM
                        popupBuilder.icon = { bitmap }
                    }
                    val popup = popupBuilder.build()
                    val stage = TabStage.CELEBRATION
                    // Only one guide popup is visible at a time
                    visibilityGate.currentPopup?.second?.dismiss()
                    visibilityGate.currentPopup = Pair(stage, popup)
                    popup.setOnDismissListener(TooltipDismissListener(visibilityGate))
                    popup.show()
                    SharedPrefs4.getInstance().storeBoolean(
                        StringBuilderUtils.toStringAndRecycle(
                            StringBuilderUtils.obtain()
                                .append("has_shown_celebration_tooltip_").append(cfgId)
                        ),
                        true
                    )
                    tooltipShown = true
                }
                break
            }
        }
        // tooltipShown is true only when a popup was actually shown in this run.
        tabHost.reportGuideShown(
            tabId,
            tooltipShown
        )
    }
}
