/*
 * Builds the camera screen's control bar from an inflated layout, wires its buttons to click
 * listeners that share one throttle, and keeps its look in step with the editor session.
 * setVERecordHelper must be called with a lifecycle owner to register the record listener, the
 * render mode and cold start observers, and this view as a lifecycle observer. onDestroy undoes
 * the record listener and observer registration through the owner that setVERecordHelper stored.
 * Style and binding work is posted to the views rather than applied inline.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import kotlinx.coroutines.launch

class CameraModeSwitchBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), DefaultLifecycleObserver, GenericLifecycleObserver {

    var cameraModeListener: ShareActions2? = null

    var lifecycleOwner: LifecycleOwner? = null

    val flashButton: ImageView

    val switchCameraButton: ImageView

    @JvmField
    val exitView: ImageView

    val bottomButton: ImageView

    val effectButton: ImageView

    val behaviourButton: LinearLayout

    val beautyLayout: ViewGroup

    val uploadButton: ViewGroup

    val labEnterText: TextView

    val labIndicatorIcon: ImageView

    val shootButtonsLayout: ViewGroup

    val mode: ViewGroup

    val recordListener: RecordListener3

    init {
        // one throttle shared by all click listeners below
        val clickGuard = DraftPanelHost(1200L)
        // Inflation must come first, because every findViewById below looks up children of the
        // layout attached to this view.
        View.inflate(context, 1678180506, this)
        flashButton = findViewById(2131378268)
        switchCameraButton = findViewById(1678115237)
        exitView = findViewById(2131372676)
        bottomButton = findViewById(1678115138)
        effectButton = findViewById(1678115242)
        behaviourButton = findViewById(1678115396)
        beautyLayout = findViewById(1678115400)
        uploadButton = findViewById(1678115149)
        labEnterText = findViewById(1678115626)
        labIndicatorIcon = findViewById(2131379187)
        shootButtonsLayout = findViewById(1678115299)
        mode = findViewById(1678115564)
        // Binding is posted to the views, so it runs later rather than inside the constructor.
        bindRecordState()
        ViewUtil.addLayoutListener(this, LayoutListener(this))
        ViewUtils.bindClickListener(FlashClickListener(clickGuard, this), flashButton)
        ViewUtils.bindClickListener(SwitchClickListener(clickGuard, this), switchCameraButton)
        ViewUtils.bindClickListener(EffectClickListener(clickGuard, this), effectButton)
        ViewUtils.bindClickListener(BehaviourClickListener(clickGuard, this), behaviourButton)
        ViewUtils.bindClickListener(ExitClickListener(clickGuard, this), exitView)
        ViewUtils.bindClickListener(UploadClickListener(clickGuard, this), uploadButton)
        // The long click is not routed through clickGuard, so it is not throttled.
        uploadButton.setOnLongClickListener(UploadLongClickListener(this))
        // Created here, but only registered in setVERecordHelper and unregistered in onDestroy.
        recordListener = RecordListener3(this)
    }

    /**
     * Does nothing without an active session; an unlocked, visible session gets the first drawable
     * and color, and a locked or hidden one gets the second.
     */
    fun refreshStyle() {
        val session = CKEffectEditorContext.activeSession
        if (session != null) {
            uploadButton.background = if (!session.isLocked() && !session.isHidden()) context.getDrawable(1678049462) else context.getDrawable(1678049461)
            labEnterText.setTextColor(if (!session.isLocked() && !session.isHidden()) context.getColor(2131230760) else context.getColor(2131230839))
            HandlerHook.viewPost(labEnterText, StyleRefreshTask(this))
        }
    }

    fun hideAllButtons() {
        ViewUtils.setVisibilityOf(8, mode)
        ViewUtils.setVisibilityTo(8, exitView)
        ViewUtils.setVisibilityTo(8, bottomButton)
        ViewUtils.setVisibilityTo(8, effectButton)
        ViewUtils.setVisibilityWith(8, behaviourButton)
        ViewUtils.setVisibilityOf(8, beautyLayout)
        ViewUtils.setVisibilityOf(8, uploadButton)
        ViewUtils.setVisibilityOf(8, shootButtonsLayout)
    }

    fun bindRecordState() {
        val provider = ServiceLocator33.getInstance().resolve(ComponentProvider2::class.java)
        // Both the provider and its default session must exist, otherwise no binding is posted.
        if (provider != null && provider.getDefaultSession() != null) {
            HandlerHook.viewPost(mode, ProviderBindTask(provider, this))
            HandlerHook.viewPost(labEnterText, LabelBindTask(provider, this))
        }
    }

    fun getBehaviourPreviewView(): View {
        return behaviourButton
    }

    fun getExitView(): View {
        return exitView
    }

    fun getUploadView(): View {
        return uploadButton
    }

    /**
     * Schedules the permission result handler on the host activity; it silently does nothing if
     * the context has no activity or no scheduler is registered.
     */
    fun onPickerClick(result: BooleanPair) {
        val viewContext = context
        if (viewContext != null) {
            val activity = ViewUtil.findActivity(viewContext)
            if (activity != null) {
                val scope = ServiceLocator33.getInstance()
                val scheduler = if (scope != null) scope.resolve(TaskScheduler6::class.java) else null
                if (scheduler != null) {
                    scheduler.schedule(activity, PermissionResultHandler4(this, result), {})
                }
            }
        }
    }

    /**
     * A publishable result selects CAMERA_PREVIEW_MATERIAL, otherwise the no-publish variant; the
     * renderer and controller are updated at once, while SwitchModeTask runs 400 ms later on this
     * view's handler.
     */
    fun switchCameraMode(result: BooleanPair) {
        val renderer = CameraRenderRegistry.getInstance()
        if (renderer != null) {
            renderer.setRenderMode(if (result.publishEnabled) CameraMode.CAMERA_PREVIEW_MATERIAL else CameraMode.CAMERA_PREVIEW_MATERIAL_NO_PUBLISH)
        }
        val controller = ServiceProvider3.getService()
        if (controller != null) {
            controller.setActive(true)
        }
        ViewUtils.postDelayed(400L, handler, SwitchModeTask(this, result))
    }

    public override fun onConfigurationChanged(configuration: Configuration?) {
        HandlerHook.viewPost(this, ConfigChangeTask(this))
    }

    /**
     * Detaches from the owner saved by setVERecordHelper; if that method never ran, only the
     * record listener removal takes effect.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val previousOwner = lifecycleOwner
        if (previousOwner != null) {
            val lifecycle = previousOwner.lifecycle
            if (lifecycle != null) {
                lifecycle.removeObserver(this)
            }
        }
        CKEffectEditorContext.removeRecordListener(recordListener)
        super.onDestroy(owner)
    }

    /**
     * Registers the render mode, record and cold start observers, refreshes the style, and
     * launches PageStateLifecycleJob in owner's scope with the STARTED state and the effect
     * controller's event flow. The owner is saved last so onDestroy can remove this observer from
     * its lifecycle.
     */
    fun setVERecordHelper(owner: LifecycleOwner) {
        CameraRenderHolder.getInstance().getRenderModeData().observe(owner, RenderModeChangeObserver(this))
        CKEffectEditorContext.addRecordListener(recordListener)
        CKEffectEditorContext.coldStartLiveData.observe(owner, RecordingStateObserver(this))
        refreshStyle()
        owner.lifecycle.addObserver(this)
        val eventFlow = AIEffectServices.featureEnabledCache.getEffectController().getEventFlow()
        val state = Lifecycle.State.STARTED
        owner.lifecycleScope.launch(block = PageStateLifecycleJob(owner, state, eventFlow, null, this))
        lifecycleOwner = owner
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    companion object {
        @JvmStatic
        fun getCenterOnScreen(view: View): PointF? {
            val width = view.width
            val height = view.height
            if (width > 0 && height > 0) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val x = (location[0] + width / 2).toFloat()
                val y = (location[1] + height / 2).toFloat()
                return PointF(x, y)
            }
            return null
        }

        @JvmStatic
        fun reportModeSwitch(switchToModel: Boolean) {
            val session = CKEffectEditorContext.getCurrentSession()
            val effects = session?.getEffects()
            val size = if (effects != null) effects.size else 0
            val tracker = AnalyticsHolder4.getTracker()
            if (tracker != null) {
                val pairs = arrayOf(
                    Pair("switch_to", if (switchToModel) "model" else "camera"),
                    Pair("object_num", size.toString())
                )
                tracker.track("camera_modelphoto_switch", MapUtils2.toMap(*pairs))
            }
        }
    }
}
