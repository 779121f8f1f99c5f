/*
 * Plain bottom-tag component that lazily builds a tag view and binder, styles the bottom tag model
 * as text, and tracks show and exit through exposureStatus.state. updateTemplate styles the model
 * and binds it through TagViewBinder. onShow reports a show only when the state is "exited", then
 * marks it "showing". stopExposure and handleManualExposure both set the state back to "exited",
 * so the next onShow reports again. The view is created on first access of tagView or presenter,
 * and rootView must be non-null by then.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import kotlinx.coroutines.CoroutineScope

/**
 * 组件
 */
class PlainBottomTagComponent(
    context: Context,
    componentName: String,
    templateName: String,
    rootView: View?,
    container: ViewGroup,
    lifecycleScope: LifecycleCoroutineScope,
    controller: ControllerHolder?,
    adapter: Adapter?
) : BaseBottomTagComponent(
    context, componentName, templateName, "Plain_Bottom_Tag", container, rootView, controller, adapter
) {

    val scope: CoroutineScope = lifecycleScope

    /**
     * Built on first access. rootView!! throws if the root is null. The view gets the
     * bottom_content_container id, full width and a height that wraps its content.
     */
    private val viewLazy = lazy {
        TagComponentView(rootView!!.context).also {
            it.id = R.id.bottom_content_container
            it.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }
    }
    val tagView: TagComponentView by viewLazy
    /**
     * Reading presenter forces tagView to be created, so the first updateTemplate also builds the
     * view.
     */
    private val presenterLazy = lazy { TagViewBinder(tagView) }
    val presenter: TagViewBinder by presenterLazy

    init {
        val componentStatus =
            pluggableSpi(IComponentStatus::class.java)
        // Click status is set only when both rootView and the IComponentStatus service exist; the
        // gesture tag below is set either way.
        rootView?.let {
            componentStatus?.setComponentClickStatus(
                rootView,
                ClickStatus.POSITIVE
            )
        }
        // 给 bottom tag 的容器设置手势 tag
        GestureTagUtil.setGestureTag(rootView, GestureTag.get())
    }

    override fun stopExposure(stage: String) {
        "component: $componentName, template: $templateName, start stop exposing, aid: ${videoItemParams?.aweme?.aid}"
        // For "un_select" the bottom stays marked exposed; any other stage clears it, and the
        // state becomes "exited" in every case.
        if (stage != "un_select") {
            setBottomExposed(false)
        }
        exposureStatus.state = "exited"
        "component: $componentName, template: $templateName, finish stop exposing, aid: ${videoItemParams?.aweme?.aid}"
    }

    override fun handleManualExposure(stage: String, extra: (() -> Unit)?) {
        "component: $componentName, template: $templateName, start handling manual exposure, stage: $stage, aid: ${videoItemParams?.aweme?.aid}"
        // Only the "exited" stage does anything: it fires the model's expose callback, marks the
        // bottom exposed, sets the state and runs extra last. Other stages are ignored.
        when (stage) {
            "exited" -> {
                (templateState as BottomTemplateState?)?.tagModel?.exposeCallback?.invoke()
                setBottomExposed(true)
                exposureStatus.state = "exited"
                extra?.invoke()
            }
        }
        "component: $componentName, template: $templateName, finish handling manual exposure, stage: $stage, aid: ${videoItemParams?.aweme?.aid}"
    }

    override fun updateTemplate(templateState: ComponentState, extra: (() -> Unit)?) {
        // Throws ClassCastException unless the state is a BottomTemplateState.
        templateState as BottomTemplateState
        "component: $componentName, template: $templateName, start updating template, aid: ${videoItemParams?.aweme?.aid}, template config: ${templateState.tagModel}"
        val tagStyle = MutableTagStyle().apply {
            TagStyleApplier.applyTagStyle(
                context,
                componentName,
                true,
                this, TagLocation.TEXT
            )
        }
        // The style is set on the model before binding so the binder reads it. rebind is used once
        // the binder holds a state, and bindAll on the first bind.
        templateState.tagModel.style = tagStyle.build()
        if (presenter.currentState != null)
            presenter.rebind(templateState.tagModel)
        else
            presenter.bindAll(templateState.tagModel)
        extra?.invoke()
        "component: $componentName, template: $templateName, finish updating template, aid: ${videoItemParams?.aweme?.aid}, template config: ${templateState.tagModel}"
    }

    override fun onShow() {
        "component: $componentName, template: $templateName, start exposing, aid: ${videoItemParams?.aweme?.aid}"
        // Reports only when moving out of "exited". For example, stop then show then show sends a
        // single report, because the second show finds "showing".
        if (exposureStatus.state == "exited") {
            "component: $componentName, template: $templateName, start reporting fdmt show, aid: ${videoItemParams?.aweme?.aid}"
            controller?.cancellable?.cancel()
            reportFdmtShow()
            EventTracker.executor().submit(ReportShowTask(adapter, templateState))
            "component: $componentName, template: $templateName, finish reporting fdmt show, aid: ${videoItemParams?.aweme?.aid}"
        }
        contentView?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
        exposureStatus.state = "showing"
        "component: $componentName, template: $templateName, finish exposing, aid: ${videoItemParams?.aweme?.aid}"
    }
}
