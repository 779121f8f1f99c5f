/*
 * Shows a chat item's images in a horizontal list. onViewCreated sets up the RecyclerView with the
 * adapter and spacing between items. onBind then fills it in one of two ways: it runs an
 * ImageListCollector coroutine over the item's flow, or it passes the item's fixed imageList to
 * setImageList, which diffs it against the current items. job holds the running collection, and it
 * is cancelled on rebind and unBind.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.image

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AdapterCallback
import app.ui.AssemBindable
import app.ui.ChatItem4
import app.ui.ContentItemModel
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DiffUtilHelper
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.HelperInitializer
import app.ui.ImageDiffCallback
import app.ui.ImageItem
import app.ui.ImageListAdapter
import app.ui.ImageListCallbacks
import app.ui.ImageListCollector
import app.ui.ImageSpacingDecoration
import app.ui.LazyFactory
import app.ui.ListUtils3
import app.ui.ViewUtils
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

/**
 * 图片列表内容助手
 */
 class ImageListContentAssem : ReusedUISlotAssem<ImageListContentAssem>(), AssemBindable<ChatItem4> {

	@JvmField
	var callbacks: ImageListCallbacks? = null

	@JvmField
	val featureFlag: Int = FeatureFlags52.value

	@JvmField
	var job: CoroutineJob? = null

	/**
	 * featureFlag is read once when the object is built, so whether lazyHelper exists stays fixed
	 * for this instance.
	 */
	@JvmField
	val lazyHelper = if (featureFlag < 0) {
		LazyFactory.create(HelperInitializer())
	} else {
		null
	}

	/** 列表适配器 */
	@JvmField
	val adapter : ImageListAdapter = ImageListAdapter(AdapterCallback(this))

	/**
	 * 设置图片列表的数据。如果数据发生变化，则使用 [DiffUtil] 进行更新，否则不做处理
	 *
	 * @param images 图片列表
	 */
	fun setImageList(images: List<ImageItem>) {
		// An empty list only changes visibility and returns, so the adapter keeps its previous
		// items.
		if (images.isEmpty()) {
			ViewUtils.setVisibility(8, LJJIZ())
		} else {
			ViewUtils.setVisibility(0, LJJIZ())
			val oldItems = adapter.items
			// Structural list equality skips the diff when the same items arrive again in the same
			// order.
			if (oldItems != images) {
				// The old items are taken before the next two lines clear and refill adapter.items
				// in place.
				val result = DiffUtilHelper.calculate(
					ImageDiffCallback(ListUtils3.copy(oldItems), images),
					true
				)
				(adapter.items as ArrayList<ImageItem>).clear()
				(adapter.items as ArrayList<ImageItem>).addAll(images)
				// Dispatched after the list is replaced, so notified positions match the new
				// contents.
				result.dispatchTo(adapter)
			}
		}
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
		return 2063925279
	}

	override fun onBind(viewModel: ChatItem4) {
		// Cancelling first stops a reused view from still collecting the previously bound item's
		// flow.
		job?.cancel(null)
		val flow = viewModel.flowHolder?.flow
		if (flow != null) {
			// When a flow exists, the item's imageList is not read here.
			job = CoroutineLauncher.launch(lifecycleScope, null, null, ImageListCollector(flow, this, null), 3)
		} else {
			setImageList(viewModel.imageList)
		}
	}

	override fun onViewCreated(rootView: View) {
		val imageRecyclerView = rootView.findViewById<RecyclerView>(R.id.rvImages)
		imageRecyclerView.layoutManager = LinearLayoutManager(rootView.context, 0, false)
		imageRecyclerView.addItemDecoration(ImageSpacingDecoration(DimenUtils.round(DpConverter.dpToPx(6))))
		imageRecyclerView.adapter = adapter
	}

	override fun unBind() {
		job?.cancel(null)
		job = null
	}
}
