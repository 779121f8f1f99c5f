/*
 * Hosts a Lynx template inside one FrameLayout list cell. Each bind reuses or creates a
 * TemplateViewFactory, builds a view from the item's template URL and optional JSON data, attaches
 * it to the container and logs the render time. The observer added at construction releases the
 * factory when the lifecycle is destroyed.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells

import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import app.lifecycle.LifecycleOwnerUtils
import app.ui.ComponentData2
import app.ui.ListItem2
import app.ui.Logger25
import app.ui.PaymentLogger
import app.ui.TemplateParams
import app.ui.TemplateViewFactory
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM

class SkuLynxPowerCell : PowerCell() {

    private val vm: SkuPanelAssemVM by assemViewModel()

    /**
     * Built with the cell so onCreateItemView returns this same instance; width -1 and height -2
     * are MATCH_PARENT and WRAP_CONTENT.
     */
    private val container = FrameLayout(itemView.context).apply {
        ViewUtils.applyLayoutParams(
            this,
            FrameLayout.LayoutParams(
                -1,
                -2,
            ),
        )
    }

    var viewFactory: TemplateViewFactory? = null

    /**
     * False until a bind finishes; logged as "first bind" and set back to false by the factory's
     * callback.
     */
    private var bound = false

    init {
        lifecycle.addObserver(SkuLynxPowerCellObserver(this))
    }

    override fun onBindItemView(item: ListItem2) {
        val componentData = item as ComponentData2
        super.onBindItemView(componentData)

        val templateParams = TemplateParams()
        val start = SystemClock.elapsedRealtime()

        val factory = viewFactory ?: TemplateViewFactory(container) {
            if (bound) bound = false
        }
        viewFactory = factory

        Logger25.debug { "bind: ${componentData.templateUrl}" }

        val context = LifecycleOwnerUtils.getFragment(currentLifecycleOwner).context ?: itemView.context
        val view = factory.createView(
            context,
            url = componentData.templateUrl,
            logData = templateParams,
            parent = container,
            templateData = componentData.templateJson?.let { TemplateData.fromString(it) },
            addParams = null,
        )

        // A view that already has a parent is not added again, because adding it would throw
        // IllegalStateException.
        if (view != null && view.parent == null) {
            container.addView(view)
        }

        PaymentLogger.log {
            "render cost: ${SystemClock.elapsedRealtime() - start}, first bind: ${!bound}, url: ${componentData.templateUrl}"
        }

        if (!bound) {
            bound = true
        }
    }

    override fun onCreateItemView(parent: ViewGroup) = container
}
