/*
 * Shows and positions the edit button on the sticker set content page, and moves it vertically as
 * the enclosing sticker panel reports progress. onViewCreated checks the injected content config:
 * in the ADDED state it shows the button, wires its click and view-model subscriptions, applies an
 * initial offset and registers itself with the panel; in every other case it hides the button. The
 * panel then drives onStateChanged and onProgress, and onDestroy unregisters. Screen height and
 * the panel are either read through Kotlin lazies or cached by hand, as LazyConfig.mode selects.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem

import android.view.View
import common.ApplicationHolder
import common.AssemExtensions
import common.AssemInjector
import common.AssemVMProvider
import common.ButtonView
import app.ui.ContentConfig
import app.ui.DimenUtils
import common.EditButtonClickListener
import app.ui.EditButtonHideAction
import app.ui.EditButtonHideOnError
import common.EditButtonLoadingAction
import app.ui.EditButtonStateListener
import common.EditButtonStateSubscriber
import app.ui.EditButtonStateUpdater
import common.EditButtonUpdateProperty
import common.EditButtonVMArgs
import common.EditButtonVMKey
import app.ui.EditButtonViewProvider
import common.EditModeProperty
import app.ui.FragmentState
import common.LazyConfig
import common.NumberUtils
import app.ui.ParentFragmentProvider
import common.ProgressListener
import common.ScreenHeightProvider
import common.ScreenUtils
import app.ui.SelectableSource
import common.StickerPanelLocator
import app.ui.SubscribeHelper
import common.SupervisorLazy
import common.VMScope
import common.VMStoreOwners
import common.ViewUtils
import common.WindowUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerInternalApi
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel

/**
 * 管理表情集 展示页面的“编辑”按钮
 */
class StickerSetContentEditButtonAssem : UIContentAssem(), ProgressListener {
    /**
     * Height measured by the manual path; null until the first read of screenHeight in that mode.
     */
    private var cachedScreenHeight: Int? = null
    /**
     * Panel found by the manual path; stays null while the lookup finds nothing.
     */
    private var cachedPanel: SelectableSource? = null

    // 小于 0 时使用 lazy，否则手动缓存
    private val lazyMode: Int = LazyConfig.mode
    /**
     * Last state passed to onStateChanged, -1 before any call; onProgress applies negative
     * progress only while this is 2.
     */
    private var panelState: Int = -1

    /**
     * Built once when the assem is constructed; contentVM casts the result of LIZ() on every
     * access.
     */
    private val contentVMLazy: AssemVMLazy = StickerSetContentViewModel::class.let { vmClass ->
        AssemVMProvider.create(
            this,
            AssemVMProvider.findOwner(this, vmClass),
            VMScope.INSTANCE,
            VMStoreOwners.DEFAULT,
            EditButtonVMKey(vmClass),
            EditButtonVMArgs.INSTANCE,
            null,
            true
        )
    }
    /**
     * Config injected under the sticker set content key; read once in onViewCreated to decide
     * whether the button is shown at all.
     */
    private val contentConfig = SupervisorLazy(
        checkSupervisorPrepared(),
        AssemInjector(this, ContentConfig::class.java, "sticker_store_sticker_set_content_config")
    )
    private val editButton: ButtonView by lazy(EditButtonViewProvider(this))
    private val screenHeightLazy: Lazy<Int>? = if (lazyMode < 0) lazy(ScreenHeightProvider(this)) else null
    private val panelLazy: Lazy<SelectableSource?>? = if (lazyMode < 0) lazy(ParentFragmentProvider(this)) else null

    val contentVM: StickerSetContentViewModel
        get() = contentVMLazy.LIZ() as StickerSetContentViewModel

    val screenHeight: Int
        get() {
            if (lazyMode < 0) {
                return screenHeightLazy!!.value
            }
            // Manual mode measures once and keeps the value: the window height when an activity is
            // attached, otherwise the full screen height from the application context.
            var height = cachedScreenHeight
            if (height == null) {
                val activity = AssemExtensions.getActivity(this)
                height = if (activity != null) {
                    WindowUtils.getWindowHeight(activity)
                } else {
                    ScreenUtils.getScreenHeight(ApplicationHolder.getApplication().applicationContext)
                }
                cachedScreenHeight = height
            }
            return height
        }

    val panel: SelectableSource?
        get() {
            if (lazyMode < 0) {
                return panelLazy!!.value
            }
            // The panel is searched two fragment levels above this assem's fragment; a null result
            // is not stored, so the search repeats on the next read.
            var found = cachedPanel
            if (found == null) {
                val fragment = AssemExtensions.getFragment(this)
                found = StickerPanelLocator.find(fragment?.parentFragment?.parentFragment)
                cachedPanel = found
            }
            return found
        }

    override fun onProgress(progress: Float) {
        // The offset is (progress - 1) * bar value * screen height + 1dp. For example, progress
        // 0.5, bar value 0.1 and height 2000 give -100 px plus 1dp, and progress 1 leaves only the
        // 1dp shift.
        if (progress >= 0 || panelState == 2) {
            val transY = IMStickerInternalApi.get()?.showRecentBarHeight() ?: 0f
            ViewUtils.setTranslationY(
                LJJIZ(),
                (progress - 1) * transY * screenHeight + NumberUtils.roundToInt(DimenUtils.dp2px(1))
            )
        }
    }

    override fun onStateChanged(state: Int) {
        panelState = state
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whether or not onViewCreated registered the listener; in manual mode this read can
        // trigger the panel lookup for the first time.
        panel?.removeListener(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The button is wired only when the config exists and is in the ADDED state; a null config
        // or any other state falls through to GONE.
        val config = contentConfig.value as ContentConfig?
        if (config != null && config.state == FragmentState.ADDED.type) {
            ViewUtils.setVisibility(View.VISIBLE, LJJIZ())
            editButton.setButtonVariant(1)
            ViewUtils.setOnClick(editButton, EditButtonClickListener(this))
            // Edit-mode changes, the async load result (error, loading, done) and update events
            // each go to their own handler object.
            SubscribeHelper.selectSubscribe(this, contentVM, EditModeProperty.INSTANCE, null, EditButtonStateSubscriber(this))
            contentVM.asyncSubscribe(
                EditButtonStateListener.INSTANCE,
                this,
                null,
                EditButtonHideOnError(this),
                EditButtonLoadingAction(this),
                EditButtonHideAction(this)
            )
            SubscribeHelper.selectSubscribe(this, contentVM, EditButtonUpdateProperty.INSTANCE, null, EditButtonStateUpdater(this))
            // Matches the offset onProgress gives for progress 0, so the button sits at the
            // zero-progress position until the panel reports progress.
            val transY = IMStickerInternalApi.get()?.showRecentBarHeight() ?: 0f
            ViewUtils.setTranslationY(
                LJJIZ(),
                -transY * screenHeight + NumberUtils.roundToInt(DimenUtils.dp2px(1))
            )
            // Registration comes after the initial offset, so later progress updates replace it.
            panel?.addListener(this)
            return
        }
        ViewUtils.setVisibility(View.GONE, LJJIZ())
    }
}
