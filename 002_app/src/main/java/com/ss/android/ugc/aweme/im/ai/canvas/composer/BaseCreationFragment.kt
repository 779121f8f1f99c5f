/*
 * Provides a base for canvas creation sheet fragments that runs one fixed binding sequence around
 * subclass hooks. bindViewContent calls prepareView, shows an optional local preview image and
 * starts a visibility reporter. It then assembles components through populateCanvas, stores the
 * assembler in the session registry under the launch key, calls setupListeners, subscribes to
 * view-model events and finally calls onContentReady. Dismiss events close the sheet and Submit
 * events report a successful send. onDestroy removes and cancels the session stored under the same
 * launch key argument.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer

import app.ui.ActivityScope
import app.ui.ColorResolver
import app.ui.ComposerSessionRegistry
import app.ui.CreationArgs
import app.ui.CurrentPageResolver
import app.ui.CustomScope
import app.ui.CustomScopeVmLazy
import app.ui.DefaultViewModelFactory
import app.ui.FragmentScope
import app.ui.IdentityMapper
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.LocalFile
import app.ui.MentionSelfReporter
import app.ui.ScopedContextProducer
import app.ui.ScopedHolderProducer
import app.ui.ScopedOwnerProducer
import app.ui.ScopedStateProducer
import app.ui.ScopedStoreProducer
import app.ui.SendState
import app.ui.ViewUtils
import app.ui.VmLazySupport
import app.ui.assemble

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.ai.canvas.util.BaseCanvasSheetFragment

import online.lihon.tiktok.R

/**
 * 创作类 Fragment 基类。
 * 负责 AIGC 画布创作类 Fragment 的公共生命周期和组件装配逻辑。
 */
abstract class BaseCreationFragment : BaseCanvasSheetFragment() {

    // 按作用域创建 AiComposerVM 的懒加载器，当前使用 Fragment 作用域
    private val vmLazy: AssemVMLazy<AiComposerVM> = run {
        // The scope is fixed to FragmentScope, so the when below builds the lazy from the default
        // store and owner producers with non-scoped state, holder and context producers.
        val scope: Any = FragmentScope
        val vmClass = AiComposerVM::class
        // The key is the view-model class name, so every lookup in the same store resolves to one
        // shared instance.
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = IdentityMapper
        when {
            scope == ActivityScope -> AssemVMLazy(
                VmLazySupport.resolveVmClass(this, vmClass), keyFactory, DefaultViewModelFactory(),
                ScopedStoreProducer(this, true), ScopedOwnerProducer(this, true),
                { this@BaseCreationFragment }, argumentsAcceptor, ScopedStateProducer(this, true),
                ScopedHolderProducer(this, true), ScopedContextProducer(this, true)
            )
            scope is CustomScope -> CustomScopeVmLazy.create(
                this, scope, VmLazySupport.resolveVmClass(this, vmClass), keyFactory,
                { this@BaseCreationFragment }, argumentsAcceptor, null, null, null
            )
            scope == FragmentScope -> AssemVMLazy(
                VmLazySupport.resolveVmClass(this, vmClass), keyFactory, DefaultViewModelFactory(),
                VmLazySupport.defaultStoreProducer(this), VmLazySupport.defaultOwnerProducer(this),
                { this@BaseCreationFragment }, argumentsAcceptor, ScopedStateProducer(this, false),
                ScopedHolderProducer(this, false), ScopedContextProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * This is created on first access, for example when events are observed or when the reporter's
     * tab becomes active.
     */
    val vm: AiComposerVM by vmLazy

    /**
     * This applies only while blur is shown; otherwise the image view is forced square.
     */
    open val aspectRatio: Float = 0.8f

    /** 图片路径参数，用于设置 SmartImageView 的 source。null 表示不设置图片。 */
    open val imagePath: String? get() = null

    /** 子类在此 populate 组件。 */
    abstract fun populateCanvas(assembler: Assembler, launchJsonData: CreationArgs)

    /** 决定是否处理该发送状态，默认不处理。 */
    open fun shouldHandleEvent(state: SendState): Boolean = false

    /** 配置组件间交互监听器。 */
    open fun setupListeners() {}

    /** 绑定内容开始时的准备工作。 */
    open fun prepareView(view: View, launchJsonData: CreationArgs) {}

    /** bindViewContent 结束时调用。 */
    open fun onContentReady() {}

    final override fun bindViewContent(view: View, launchJsonData: Any) {
        // A launch payload of any other type throws ClassCastException here, before any hook runs.
        val args = launchJsonData as CreationArgs

        prepareView(view, args)

        // Set image if imagePath is provided and file exists
        imagePath?.let { path ->
            if (LocalFile(path).exists()) {
                val imageView = view.findViewById<SmartImageView>(R.id.kou)
                if (imageView != null) {
                    val isBlurShown = ColorResolver.isBlurShown(view.context)
                    // With the default 0.8 and blur shown, the view gets ratio 0.8; without blur
                    // it gets 1.0.
                    val ratio = if (isBlurShown) aspectRatio else 1.0f
                    ViewUtils.applyRatio(imageView, ratio)
                    val lp = imageView.layoutParams
                    // A wrap-content height has no fixed size to fill, so the view takes its ratio
                    // from the image itself.
                    val needBitmapPathope = lp?.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    val scaleType = if (needBitmapPathope) {
                        // inJustDecodeBounds reads only the dimensions, without allocating pixels.
                        val opt = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        android.graphics.BitmapFactory.decodeFile(path, opt)
                        // A failed decode leaves the sizes at zero or below, so the ratio stays as
                        // applyRatio set it; a 1080×1350 file gives 0.8.
                        if (opt.outWidth > 0 && opt.outHeight > 0) {
                            imageView.setAspectRatio(opt.outWidth.toFloat() / opt.outHeight.toFloat())
                        }
                        ImageScaleType.FIT_XY
                    } else {
                        // A fixed height keeps the view's ratio and crops the image to fill it.
                        ImageScaleType.CENTER_CROP
                    }
                    val request = ImageLoader.load(LocalFile(path)).also { it.scaleType = scaleType }
                    request.into(imageView)
                    // The request is bound to the view before it is submitted, so the load has a
                    // target when it runs.
                    ViewUtils.submit(request)
                }
            }
        }

        // The returned reporter passes its instance id to vm.onShow when its tab is active and is
        // later handed to notifySubmit.
        val instanceId = MentionSelfReporter(
            fragmentVisible = { isVisible },
            lifecycleOwner = viewLifecycleOwner,
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            tabKey = CurrentPageResolver.resolve(args.hostSceneRef),
            getCurrentTabKey = { CurrentPageResolver.currentTabKey(this) },
            onTabActive = { instanceId -> vm.onShow(instanceId) }
        )

        // ── Canvas 组装 ──
        val launchKey = arguments?.getString("im_ai_canvas_sheet_launch_key") ?: ""
        assemble {
            populateCanvas(this, args)
            // The session keeps this assembler until onDestroy removes it.
            ComposerSessionRegistry.sessionFor(launchKey).assembler = this
        }

        setupListeners()

        observeEvents(vm.uiEvents) { event ->
            when (event) {
                is AiComposerVM.UiEvent.Dismiss -> dismissSafely('M')
                is AiComposerVM.UiEvent.Submit -> {
                    // feedEnabled is true only when the event's mask has the FEED bit set.
                    notifySubmit(
                        view = view,
                        launchJsonData = args,
                        reporter = instanceId,
                        state = SendState.SUCCESS,
                        feedEnabled = ((event.platformMask and com.ss.android.ugc.aweme.im.ai.canvas.PlatformMask.FEED) != 0)
                    )
                }
                else -> Unit
            }
        }

        // This runs last, after components, listeners and event observation are in place.
        onContentReady()
    }

    final override fun onDestroy() {
        val launchKey = arguments?.getString("im_ai_canvas_sheet_launch_key")
        // A missing or blank key skips cleanup, and remove returns null when no session exists, so
        // cancel is skipped.
        if (!launchKey.isNullOrBlank()) {
            ComposerSessionRegistry.sessions.remove(launchKey)?.cancel()
        }
        // Cleanup runs before the superclass teardown.
        super.onDestroy()
    }
}
