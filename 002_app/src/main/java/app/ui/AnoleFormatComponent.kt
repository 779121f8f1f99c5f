/*
 * Acts as an Anole component for the format scene. It builds launch params whose bundle is filled
 * by a commercialize component binder, and it forwards common Anole events onto EventBus4 tagged
 * with the aweme id. Its other callbacks return fixed defaults or do nothing, apart from reporting
 * the container's size and centre.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AnoleFormatComponent(val context: Context, val aweme: Aweme) :
    AnoleComponent {
    var anoleService: IAnoleService? = null
    var anoleManager: IAnoleManager? = null
    var container: ViewGroup? = null
    var sparkContext: SparkContext? = null

    val FeatureFlag = FeatureFlagHelper.FFO
    /**
     * Holds a lazily fetched IAnoleService only when FeatureFlag is below zero; otherwise it is
     * null.
     */
    val lazyAnoleService = if (FeatureFlag < 0L) lazy { ServiceManager.get().getService(IAnoleService::class.java) } else null

    override fun getExtraParams() = null

    override fun postTask(key: String, runnable: Runnable, delay: Int) = true

    override fun registerListener(scene: String, listener: AnoleListener) {
    }

    override fun getRootContainer(): ViewGroup? = null

    override fun getLaunchParams(): AnoleLaunchParams? {
        val sceneCode: String = SceneNames.placeCode("scene_anole_format")
        val launchParams = AnoleBundleBuilder()
        val commercializeParams = Bundle()
        // pluggableSpi may yield no service, and the binder may be of another type; in either case
        // the bundle stays empty.
        val component = pluggableSpi(ICommercializeAdService::class.java)?.getComponentBinder(17)
        // Only a ComponentBinder3 fills commercializeParams from the context and aweme.
        if (component is ComponentBinder3) component.bindParams(context, commercializeParams, aweme)

        // The launch params are always returned, even with an empty bundle, using the
        // scene_anole_format place code.
        return AnoleLaunchParams(commercializeParams, sceneCode, launchParams)
    }

    override fun isReady() = true

    override fun shouldIntercept() = false

    override fun onStateChanged(enable: Int) {
    }

    override fun onComponentAppear(key: String, sink: AnoleEventSink?, component: AnoleComponentAppearModel?) =
        true

    override fun getPriority(): Int? = null

    override fun callMethod(flag: Long, event: String, method: String, callback: AnoleCallback) {

    }

    override fun getStartDelay(): Long = 0L

    override fun onDestroy() {

    }

    override fun getOffset(): Int = 0

    override fun addLayoutChangeListener(key: String, listener: View.OnLayoutChangeListener) {

    }

    override fun getChannel(key: String): IAnoleChannel? = null

    override fun onResume() {

    }

    override fun getPlayPosition(): Long = 0L

    override fun onPause() {
    }

    override fun pauseVideo() {
    }

    override fun onRelease() {
    }

    override fun handleEvent(event: AnoleEvent?, sink: AnoleEventSink?) {
        when (event) {
            is AnoleCommonEvent -> {
                // Only AnoleCommonEvent is forwarded; it is wrapped with aweme.aid so the event
                // carries its aweme id. Every other event type is dropped.
                EventBus4.post(AnoleEventWrapper(aweme.aid, event));
            }
        }
    }

    override fun getAnchorLayout(): AnoleLayout? {
        return null
    }

    override fun getTrackParams(): Map<String, Any>? {
        return null
    }

    override fun getExtraJson() = null

    override fun getComponentSize(uuid: String) = EmptyRect.obtain()

    override fun getContainerLayout() =
        if (container != null) {
            // The centre uses integer halves, so a 720x101 container gives (360.0, 50.0).
            AnoleLayout(
                LayoutParamsHolder(container!!.width, container!!.height),
                PointF((container!!.width / 2).toFloat(), (container!!.height / 2).toFloat())
            )
        } else null
}
