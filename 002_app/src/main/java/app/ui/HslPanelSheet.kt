/*
 * Defines the bottom sheet that shows the HSL panel layout and registers the component and
 * providers it needs. `isFullscreen` picks one of two configurations. Fullscreen gives a
 * fixed-height, non-hideable, non-draggable sheet driven by `bottomSheetBehavior`, with the root
 * view sized to 40% of the screen plus panel offsets. Otherwise the sheet has a dynamic height
 * between a minimum and 90% of the device height and uses `sheetCallback`. Both modes clear the
 * window background when the sheet shows and the decor background when it is dismissed.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior

import online.lihon.tiktok.R

class HslPanelSheet : RecordScene<ActivityRouteKey, Unit>() {
    /**
     * Read once, so the sheet configuration, view sizing and view setup always agree on the mode.
     */
    private val isFullscreen: Boolean by lazy { FeatureChecker.isFullscreen() }

    /**
     * Used as the sheet callback only in fullscreen mode.
     */
    private val bottomSheetBehavior = CreativeBottomSheetBehavior<View>().apply {
        this.LJJ = false
        this.LJIIJ = false
    }

    override fun registerComponents(): (ComponentRegistry3.() -> Unit)? {
        return {
            register<MusicListApi5, ActivityComponentFactory.IsWearableComponent> { RecommendMusicListComponent2() }
        }
    }

    override fun registerProviders(): (ActivityRequester5.() -> Unit)? {
        return {
            requester<FadeActionInterface>()
            requester<RangeBarBackgroundData>()
            requester<MeasuredTextPanelData>()
            requester<TextPadBoundsData>()
            requester<TrimSelectApi2>()
            requester<TextPageData>()
        }
    }

    /**
     * Used as the sheet callback only outside fullscreen mode.
     */
    private val sheetCallback = SheetCallback()

    override fun bindKey(key: ActivityRouteKey?): ActivityRouteKey? {
        super.bindKey(key)
        return key
    }

    override fun configureSheet(builder: BottomSheetBuilder?, context: Activity?) {
        // A null builder throws here.
        val _builder = builder!!
        if (isFullscreen) {
            _builder.config.apply {
                cancelable = false
                theme = R.style.y1
                callback = bottomSheetBehavior
            }
            _builder.setHeightMode(HeightMode.FIXED)
            _builder.config.apply {
                isHideable = false
                isDraggable = false
                isSkipCollapsed = false
            }
            _builder.config.onShow = {
                activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        } else {
            _builder.config.apply {
                theme = R.style.y0
                animationDuration = 250
                cancelable = false
                callback = sheetCallback
            }
            // On a device 2400 px tall, the max height is 2160.
            val minHeight = BottomSheetUtils.getMinHeight(context)
            val maxHeight = (DimenUtils2.getRealDeviceHeight(context) * 0.9f).toInt()
            _builder.setHeightMode(HeightMode.DYNAMIC)
            _builder.config.apply {
                this.minHeight = minHeight.toInt()
                this.maxHeight = maxHeight
            }
            // Reset each time the sheet is configured in dynamic mode.
            sheetCallback.mIgnoreFullDragging = false
            _builder.config.onShow = {
                activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        _builder.config.apply {
            // `runOnUiThread` runs at once on the UI thread and queues otherwise, so the decor
            // view is always touched on the UI thread.
            onDismiss = {
                activity?.runOnUiThread {
                    activity?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val root = ViewUtils.inflate(layoutInflater, R.layout.c1r, parent, false) as ViewGroup
        if (isFullscreen) {
            val layoutParams = root.layoutParams
            // On a 2000 px screen this is 800 plus the top and bottom panel offsets.
            layoutParams.height = (ScreenUtils5.getScreenHeight() * 0.4f).toInt() + PanelBottomOffset.offsetTop + PanelBottomOffset.offsetBottom
            ViewUtils.setLayoutParams(root, layoutParams)
            root.setBackgroundResource(R.drawable.bqk)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied only outside fullscreen; a missing view is skipped by the safe call.
        if (!isFullscreen) requireViewById<View>(R.id.ob0)?.let { BottomSheetUtils.setup(it) }
    }
}
