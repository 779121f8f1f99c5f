/*
 * Fills the POI post page's chip bar with the post tags from the share view model, restores the
 * previously selected tag, and publishes a click on/off ability. onViewCreated shows or hides the
 * bar and maps each chip index to its tag in tagsByIndex. It logs an impression per chip, restores
 * the selection from hierarchyData, pushes that selection to the share view model and hands later
 * changes to TagSelectedChangeListener. It then registers IPoiPostPageTagClickAbility in the
 * fragment scope. Any existing registration is merged with this one through a dynamic proxy whose
 * AbilityInvokeHandler forwards calls to a listener list.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.post.IPoiPostPageAbility
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import java.lang.reflect.Proxy
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemDataLazy
import app.ui.ChildViewSequence
import app.ui.ChipClickListener
import app.ui.ChipItem
import app.ui.ChipsView
import app.ui.FragmentLookup
import app.ui.HostFragmentLookup
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.PoiLogReporter
import app.ui.PoiPostPageHierarchyData
import app.ui.TagSelectedChangeListener
import app.ui.ViewModelFactory
import app.ui.ViewVisibility
import online.lihon.tiktok.R

class PoiPostPageTagAssem : UIContentAssem() {
    /**
     * These cached fields are read only when lazyMode is not negative.
     */
    var cachedPostTags: List<PoiListApi.PostTag>? = null
    var cachedShareVm: PoiPostPageShareVM? = null
    /**
     * Set in onViewCreated when a stored selection maps to a chip.
     */
    var selectedTag: PoiListApi.PostTag? = null
    var tagBar: ChipsView? = null

    // Negative value: resolve the share VM and tags through lazy holders instead of the cached fields
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Holds page-level state; only selectedTagIndex is read here, when the view is created.
     */
    val hierarchyData: AssemDataLazy<PoiPostPageHierarchyData> = AssemDataLazy(
        checkSupervisorPrepared(),
        ViewModelFactory(this, PoiPostPageHierarchyData::class.java, "PoiPostPageHierarchyData")
    )

    val shareVmLazy: LazyValue<PoiPostPageShareVM?>? =
        if (lazyMode < 0) LazyFactory.create {
            HostFragmentLookup.findHostFragment(this)?.let {
                AbilityLocator.locate(AbilityScopes.forFragment(it, null), IPoiPostPageAbility::class.java, null)
            }?.provideShareViewModel()
        } else null

    /**
     * Resolves through shareVm, so in lazy mode the view model is looked up first.
     */
    val postTagsLazy: LazyValue<List<PoiListApi.PostTag>?>? =
        if (lazyMode < 0) LazyFactory.create {
            shareVm?.getState_2()?.listStateHolder?.poiInitPostModule?.postTagList
        } else null

    /**
     * Maps chip position to tag. Tags with empty names get no chip, so positions can differ from
     * list indices; for tags [A, "", B] the map is 0→A, 1→B.
     */
    val tagsByIndex = LinkedHashMap<Int, PoiListApi.PostTag>()

    /**
     * A null result is not cached, so the lookup repeats until the list is available.
     */
    val postTags: List<PoiListApi.PostTag>?
        get() {
            if (lazyMode < 0) {
                return postTagsLazy!!.value
            }
            var list = cachedPostTags
            if (list == null) {
                list = shareVm?.getState_2()?.listStateHolder?.poiInitPostModule?.postTagList
                cachedPostTags = list
            }
            return list
        }

    val shareVm: PoiPostPageShareVM?
        get() {
            if (lazyMode < 0) {
                return shareVmLazy!!.value
            }
            var vm = cachedShareVm
            if (vm == null) {
                vm = HostFragmentLookup.findHostFragment(this)?.let {
                    AbilityLocator.locate(AbilityScopes.forFragment(it, null), IPoiPostPageAbility::class.java, null)
                }?.provideShareViewModel()
                cachedShareVm = vm
            }
            return vm
        }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        tagBar = rootView.findViewById(R.id.s3e)
        tagBar?.setHorizontalMargin(16)
        // With a null or empty list the bar is hidden, but the listener and the ability below are
        // still registered.
        if (postTags.isNullOrEmpty()) {
            ViewVisibility.hide(tagBar)
        } else {
            tagBar?.let { ViewVisibility.show(it) }
            // Cleared so that a repeated onViewCreated does not keep indices from an earlier fill.
            tagsByIndex.clear()
            //填充tagBar
            val tagNames = ArrayList<ChipItem>()
            // Index counts only the tags that get a chip
            var index = 0
            postTags?.forEach { postTag ->
                val tagName = postTag.tagName
                if (!tagName.isNullOrEmpty()) {
                    tagNames.add(ChipItem(postTag.tagName, null, 14))
                    tagsByIndex[index] = postTag

                    // The host and page finder are looked up once per chip; both are null when no
                    // fragment is found.
                    val host = FragmentLookup.findFragment(this)?.let { fragment -> AbilityScopes.forFragment(fragment, null) }
                    val pageFinder = FragmentLookup.findFragment(this)?.let { fragment -> PageFinder.via(fragment) }
                    PoiLogReporter.logTagImpr(index, pageFinder, host, postTag.tagCode)
                    index++
                }
            }
            tagBar?.setChips(tagNames)
            // The stored index is applied only if it names an existing chip; otherwise nothing is
            // selected.
            val indexFromState = hierarchyData.value?.state?.selectedTagIndex
            if (indexFromState != null) {
                if (tagsByIndex[indexFromState] != null) {
                    selectedTag = tagsByIndex[indexFromState]
                    tagBar?.select(indexFromState, true, ChipClickListener.DEFAULT)
                    shareVm?.selectTag(tagsByIndex[indexFromState])
                }
            }
        }

        tagBar?.setOnSelectedChangeListener(TagSelectedChangeListener(this))

        /**
         * tagBar作为 Tab 的位置, 在右滑返回. 界面消失时应该失去点击能力.
         */
        val fragment = FragmentLookup.findFragment(this)
        if (fragment != null) {
            val host = AbilityScopes.forFragment(fragment, null)
            // Toggles clickability on the bar and on each child of its inner RecyclerView.
            val impl = object : IPoiPostPageTagClickAbility {
                override fun enableClicks() {
                    tagBar?.isClickable = true
                    tagBar?.recyclerView?.let { recyclerView ->
                        val iterator = ChildViewSequence(recyclerView, 6).iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as View).isClickable = true
                        }
                    }
                }

                override fun disableClicks() {
                    tagBar?.isClickable = false
                    tagBar?.recyclerView?.let { recyclerView ->
                        val iterator = ChildViewSequence(recyclerView, 5).iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as View).isClickable = false
                        }
                    }
                }
            }

            // A found ability may already be a combined proxy; in that case impl joins its
            // listeners, so each call reaches every listener.
            val created = AbilityLocator.locate(host, IPoiPostPageTagClickAbility::class.java, null)
            if (created != null) {
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when the object
                    // is not a proxy; that case and a foreign handler both lead to the catch
                    // block.
                    val handler = Proxy.getInvocationHandler(created)
                    if (handler is AbilityInvokeHandler<*>) {
                        (handler as AbilityInvokeHandler<IPoiPostPageTagClickAbility>).listeners.add(impl)
                    } else {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                } catch (e: IllegalArgumentException) {
                    // Not a combined proxy yet: wrap the existing ability and this one in a new proxy
                    val newHandler = AbilityInvokeHandler<IPoiPostPageTagClickAbility>()
                    newHandler.listeners.add(impl)
                    newHandler.listeners.add(created)
                    val proxy = Proxy.newProxyInstance(
                        IPoiPostPageTagClickAbility::class.java.classLoader,
                        arrayOf(IPoiPostPageTagClickAbility::class.java),
                        newHandler
                    ) as IPoiPostPageTagClickAbility
                    AbilityLocator.register(host, proxy, IPoiPostPageTagClickAbility::class.java, null, null)
                }
            } else {
                // With no earlier registration, impl is registered directly.
                AbilityLocator.register(host, impl, IPoiPostPageTagClickAbility::class.java, null, null)
            }

        }
    }


}
