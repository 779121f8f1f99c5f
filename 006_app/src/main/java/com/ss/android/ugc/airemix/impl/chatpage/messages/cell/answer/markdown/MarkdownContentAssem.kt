/*
 * Renders a chat answer's markdown into a MarkdownView, then mounts embedded UI components into a
 * container layout. onViewCreated finds both views. If the ICreativeMarkdownService plugin is
 * available, it creates markdownBundle once and attaches the view. onBind sets a RenderSession on
 * the lazy render config. It then either launches a MarkdownCollector over the item's flow or
 * renders messageText directly. Every renderMarkdown call that gets past its early returns then
 * calls parseComponents. That method turns each placeholder span into a reused container. job is
 * cancelled on rebind and unBind.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.markdown

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.service.ICreativeMarkdownService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import app.ui.AssemBindable
import app.ui.BooleanRef
import app.ui.ChatItem4
import app.ui.ChatMessage2
import app.ui.ComponentRegistry
import app.ui.ContainerBinder
import app.ui.ContainerRenderConfigFactory
import app.ui.ContainerSpec
import app.ui.ContentItemModel
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.MarkdownBundle
import app.ui.MarkdownCollector
import app.ui.MarkdownPlaceholderSpan
import app.ui.MarkdownViewFactory
import app.ui.MarkdownView
import app.ui.RenderConfig
import app.ui.RenderConfigFactory
import app.ui.RenderSession
import app.ui.ReplacementTransform
import app.ui.StringBuilderUtils
import app.ui.ViewIdResolver
import app.ui.ViewUtils

/**
 * 问答卡片的文本列表
 */
 class MarkdownContentAssem : ReusedUISlotAssem<MarkdownContentAssem>(), AssemBindable<ChatItem4> {

	@JvmField
	var job: CoroutineJob? = null

	@JvmField
	var mdView: MarkdownView? = null
	@JvmField
	var containerLayout: FrameLayout? = null

	@JvmField
	var markdownBundle: MarkdownBundle? = null
	@JvmField
	val containerConfigLazy = LazyFactory.create(ContainerRenderConfigFactory(this))
	@JvmField
	val renderConfigLazy = LazyFactory.create(RenderConfigFactory(this))

	/**
	 * Text is passed through ComponentRegistry.pattern replacement before either render path.
	 * Streaming renders go through MarkdownView.renderStreaming, which also takes itemId. Other
	 * renders go through the plugin, and that branch does nothing when the plugin is absent.
	 */
	fun renderMarkdown(text: String, itemId: String, isStreaming: Boolean) {
		ALog.d("MarkdownContentAssem",
            StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("bindMarkdown: isStreaming=")
                .append(isStreaming).append(", uuid=").append(itemId).append(", text=").append(text))
		)
		if (text.isEmpty()) {
			ViewUtils.setVisibility(8, LJJIZ())
		} else {
			ViewUtils.setVisibility(0, LJJIZ())
			// Visibility is already updated before these returns, so a missing mdView or bundle
			// leaves the slot showing nothing new.
			val targetView = mdView ?: return
			val bundle = markdownBundle ?: return
			val process = ComponentRegistry.pattern.replace(
                text,
                ReplacementTransform()
            )
			if (isStreaming) {
				MarkdownView.renderStreaming(
                    targetView,
                    itemId,
                    process,
                    bundle,
                    renderConfigLazy.value,
                    renderConfigLazy.value
                )
			} else {
				pluggableSpi(ICreativeMarkdownService::class.java)?.
					render(
                        targetView,
                        process,
                        bundle,
                        renderConfigLazy.value,
                        renderConfigLazy.value
                    )
			}
			// Components are read from the view's rendered content, so rendering must happen
			// first.
			parseComponents(mdView?.markdownContent?.toBuilder())
		}
	}

	/**
	 * 解析 UI 组件
	 */
	private fun parseComponents(ssb: SpannableStringBuilder?) {
		// Null content becomes an empty builder, which yields zero spans and no containers.
		val content = ssb ?: SpannableStringBuilder()
		val cSpanList = content.getSpans(0, content.length, MarkdownPlaceholderSpan::class.java)
		ALog.d("MarkdownContentAssem", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("parseComponents: cSpanList=")
                .append(cSpanList.size)))

		// Each span is handled on its own, and any missing piece skips only that span. For
		// example, an unknown dataType, a null containerLayout or a holder that cannot be created
		// moves on to the next span.
		for (dataSpan in cSpanList) {
			val componentSpec = ComponentRegistry.find(dataSpan.dataType)
            if (componentSpec == null) continue
			val containerWidget = containerLayout?.let {
				MarkdownViewFactory.create(it, content, dataSpan)?.containerView
			}

			ALog.d("MarkdownContentAssem", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("parseComponents: type=")
                    .append(dataSpan.dataType).append(", containerWidget=").append(containerWidget)))
			if (containerWidget == null) continue
			val holder = componentSpec.createHolder(dataSpan.payload())
			if (holder == null) continue

			val function = componentSpec.function
			if (function == null) continue

			val containerSpec = ContainerSpec()
			// ContainerBinder fills containerSpec. Its view, function and holder must all be
			// non-null before a container is built.
			ContainerBinder(containerWidget, holder, function).invoke(containerSpec)
			val view = containerSpec.view
			if (view == null) continue
			val function2 = containerSpec.function
			if (function2 == null) continue
			val holder2 = containerSpec.holder
			if (holder2 == null) continue

			val fragment = FragmentUtils3.find(this)
			val viewProvider = vAssemScope

			// A new container is created for every span that gets this far. It uses the enclosing
			// fragment, this assem, the bound view, vAssemScope and the spec's function.
			val container: AssemReusedContainer = AIRemixMixReusedContainer(fragment, this, view, viewProvider, function2)

			val view2 = containerSpec.view
			if (view2 != null) {
				container.gZ1(view2, container)
			}

			val holder3 = containerSpec.holder
			if (holder3 != null) {
				container.LJJLJ(0, holder3, null)
			}
		}
	}

	/**
	 * Clears the tag on the container layout and the rendered markdown before the slot is
	 * destroyed.
	 */
	override fun onBeforeDestroy() {
		val layout = containerLayout
		if (layout is ViewGroup && layout != null) {
            layout.setTag(R.id.tag_user_vh, null)
        }
		mdView?.clearContent()
	}

	override fun onRecycle() {}

	override fun onUpdate(viewModel: ChatItem4) {}

	override fun canBind(viewModel: ChatItem4): Boolean {
		return true
	}

	override fun onBindPayloads(item: ContentItemModel, payloads: List<Any?>) {
		onBind(item as ChatItem4)
	}

	override fun getLayoutId(): Int {
		return 2063925398
	}

	/**
	 * viewModel must also be a ChatMessage2, since the casts below throw otherwise.
	 */
	override fun onBind(viewModel: ChatItem4) {
		job?.cancel(null)
		ALog.d("MarkdownContentAssem",
            StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onBind msg(").append((viewModel as ChatMessage2).itemId).append(')'))
		)
		val localMessage = viewModel.localMessage?.message

		val config = renderConfigLazy.value
		// The session is set only when the lazy config yields a value. Its id prefers the local
		// message's uuid and falls back to itemId, and conversationId may be null.
		if (config != null) {
			val sessionId = localMessage?.uuid ?: (viewModel as ChatMessage2).itemId
			val conversationId = localMessage?.conversationId
			val keys = RenderConfig.keys
			config.session = RenderSession(sessionId, conversationId, ViewIdResolver.resolve(LJJIZ()))
		}

		val flowHelper = viewModel.flowHolder
		val flow = flowHelper?.flow
		if (flow != null) {
			// Each bind hands a new BooleanRef to its collector.
			val isStreaming = BooleanRef()
			job = CoroutineLauncher.launch(
				lifecycleScope,
				null,
				null,
				MarkdownCollector(
                    flow,
                    viewModel,
                    isStreaming,
                    this,
                    null
                ),
				3
			)
		} else {
			// Without a flow, the message is rendered once from its current text and streaming
			// state.
			val text = viewModel.messageText
			val isStreaming = viewModel.isStreaming
			renderMarkdown(text, (viewModel as ChatMessage2).itemId, isStreaming)
		}
	}

	override fun onViewCreated(rootView: View) {
		containerLayout = rootView.findViewById(R.id.containerLayout)
		mdView = rootView.findViewById(R.id.mdView)
		val context = context
		if (context != null) {
			val mdService = pluggableSpi(ICreativeMarkdownService::class.java)
			if (mdService != null) {
				// An existing bundle is kept, so only the first view creation with the plugin
				// present builds one; attach still runs each time.
				if (markdownBundle == null) {
					markdownBundle = mdService.createBundle(context)
				}

				val view = mdView
				if (view != null) {
					mdService.attach(context, view)
				}
			}
		}
	}

	override fun unBind() {
		job?.cancel(null)
		job = null
	}
}
