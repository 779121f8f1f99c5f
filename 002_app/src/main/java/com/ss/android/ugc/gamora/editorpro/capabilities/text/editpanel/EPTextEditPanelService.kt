/*
 * Provides the text edit panel service and registers its sticker panel components. getInstance
 * returns an implementation found through ServiceLocator2 if there is one. Otherwise it creates a
 * single shared EPTextEditPanelService and caches it in ServiceLocator2.textEditPanelService. Each
 * register method logs the pairing it registers, then passes the provider's registry a binding of
 * the StickerView api to a panel class, along with the provider's lifecycle, view model, tag and
 * config.
 */
package com.ss.android.ugc.gamora.editorpro.capabilities.text.editpanel

import app.ui.ComponentBinder
import app.ui.ComponentProvider3
import app.ui.Logger2
import app.ui.ServiceLocator2
import app.ui.StickerView
import app.ui.StringBuilderUtils
import app.ui.TextEditPanelFragment
import app.ui.TextEditPanelScene
import app.ui.TextStickerPanel3
import app.ui.TextStickerPanelPresenter

import android.widget.FrameLayout

import com.ss.android.ugc.editorpro.components.api.text.editpanel.IEPTextEditPanelService

import kotlin.jvm.internal.AwS102S0400000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1

class EPTextEditPanelService : IEPTextEditPanelService {
    companion object {
        @JvmStatic
        fun getInstance(): IEPTextEditPanelService {
            // A registered implementation takes priority over the cached fallback, and the cast on
            // return assumes it implements IEPTextEditPanelService.
            val service = ServiceLocator2.findService(IEPTextEditPanelService::class.java, false)
            if (service != null) {
                return service as IEPTextEditPanelService
            }
            // Double-checked lazy singleton when no registered implementation exists
            if (ServiceLocator2.textEditPanelService == null) {
                synchronized(IEPTextEditPanelService::class.java) {
                    // The second check inside the lock means that two threads which both saw null
                    // still create only one instance.
                    if (ServiceLocator2.textEditPanelService == null) {
                        ServiceLocator2.textEditPanelService = EPTextEditPanelService()
                    }
                }
            }
            // Reached only when the locator found nothing, so this returns the shared fallback
            // instance.
            return ServiceLocator2.textEditPanelService
        }
    }

    override fun registerTextStickerPanel(
        componentProvider: ComponentProvider3,
        containerView2: FrameLayout,
        containerView3: FrameLayout
    ) {
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register slotUIComponent ").append(TextStickerPanel3::class.java.name)
                    .append(" api ").append(StickerView::class.java.name)
            )
        )
        // Each call builds its own binder, so separate registrations never share binder state.
        val componentBinder = ComponentBinder()

        // Binds TextStickerPanel3 to TextEditPanelFragment under the StickerView api; the callback
        // object carries the binder, the provider and both container views.
        componentProvider.host.registry.register(
            null,
            componentProvider.lifecycle,
            componentProvider.viewModel,
            StickerView::class.java,
            TextStickerPanel3::class.java,
            TextEditPanelFragment::class.java,
            componentProvider.tag,
            componentProvider.config,
            AwS102S0400000_23_I1(componentBinder, componentProvider, containerView2, containerView3, componentProvider, 2)
        )
    }

    override fun registerTextStickerPanelPresenter(componentProvider: ComponentProvider3) {
        Logger2.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("register slotUIComponent ").append(TextStickerPanelPresenter::class.java.name)
                    .append(" api ").append(StickerView::class.java.name)
            )
        )
        val componentBinder = ComponentBinder()

        // Same registration shape as the panel, but pairs the presenter with TextEditPanelScene
        // and passes no container views.
        componentProvider.host.registry.register(
            null,
            componentProvider.lifecycle,
            componentProvider.viewModel,
            StickerView::class.java,
            TextStickerPanelPresenter::class.java,
            TextEditPanelScene::class.java,
            componentProvider.tag,
            componentProvider.config,
            AwS388S0200000_23_I1(componentBinder, componentProvider, componentProvider, 206)
        )
    }
}
