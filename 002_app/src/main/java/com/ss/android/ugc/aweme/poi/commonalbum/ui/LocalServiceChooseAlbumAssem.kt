/*
 * Shows a panel of photo albums: a "Recent" section first, then one section per folder, built from
 * the view model's recentPhotos and bucketPhotos and rendered as LocalServiceAlbumCell items.
 * onViewCreated registers that cell and binds the view model's AlbumListProp event on the main
 * scope. loadAlbums acts as a toggle: when the panel layout is already visible it slides the panel
 * away instead of rebuilding the list. animatePanel moves the album list vertically by the
 * layout's measured height over 300 ms.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import shared.AlbumListProp
import shared.AlbumSection
import shared.AssemEventBinder
import shared.AssemLazyConfig
import shared.AssemScopes
import shared.AssemViewModels
import shared.BindingConfig
import shared.ChooseAlbumBinding
import shared.ChooseAlbumStateInit
import shared.LazyFactory
import shared.PropertyHandle
import shared.PropertyHandleImpl
import shared.ReflectionRegistry
import shared.VMScopes
import shared.ViewUtils
import android.animation.ObjectAnimator
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import callbacks.PanelAnimatorAdapter
import callbacks.ReloadRunnable
import callbacks.ViewModelKeyLambda

class LocalServiceChooseAlbumAssem : UIContentAssem() {

    companion object {
        @JvmField
        val propertyRefs: Array<PropertyHandle<Any>> = arrayOf(
            PropertyHandleImpl(LocalServiceChooseAlbumAssem::class.java, "vm", "getVm()Lcom/ss/android/ugc/aweme/poi/commonalbum/viewmodel/LocalServiceAlbumVM;", 0)
        )
    }

    @JvmField
    var binding: ChooseAlbumBinding? = null

    /**
     * Read once at construction: a negative mode means the binding always comes from bindingLazy,
     * otherwise it is bound from LJJIZ() on first use and cached in binding.
     */
    @JvmField
    val bindingMode = BindingConfig.mode

    @JvmField
    val bindingLazy = if (bindingMode < 0) LazyFactory.create(AwS531S0100000_28_I1(this, 766)) else null

    /**
     * Resolves LocalServiceAlbumVM with ChooseAlbumStateInit as the initial state;
     * LocalServiceMainBodyAssem uses the same view model class and resets its photo collections
     * before querying media.
     */
    @JvmField
    val vmLazy = ReflectionRegistry.classOf(LocalServiceAlbumVM::class.java).let { vmClass ->
        AssemViewModels.lazyViewModel(this, AssemViewModels.keyOf(this, vmClass), AssemLazyConfig.DEFAULT, VMScopes.DEFAULT,
            ViewModelKeyLambda(vmClass, 151), ChooseAlbumStateInit.INSTANCE, null,
            true)
    }

    /**
     * bindingLazy is only non-null when bindingMode is negative, so the !! matches the
     * constructor's choice; in the other mode the first call binds and caches, and later calls
     * reuse the cached binding.
     */
    fun getBinding(): ChooseAlbumBinding = if (bindingMode < 0) bindingLazy!!.value as ChooseAlbumBinding else
        binding ?: ChooseAlbumBinding.bind(LJJIZ()).also { binding = it }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getBinding().albumList.registerCell(LocalServiceAlbumCell::class.java)
        AssemEventBinder.bindEvent(this, vmLazy.value, AlbumListProp.INSTANCE, AssemScopes.main(), AwS593S0100000_28_I1(this, 110), 4)
    }

    fun animatePanel(show: Boolean) {
        val layout = getBinding().layout
        val rv = getBinding().albumList
        val height = layout.measuredHeight
        // Example: with a measured height of 600 px, show animates translationY from -600 to 0
        // (sliding in from above), and hide animates from 0 to -600.
        val translation = if (show) -height.toFloat() else 0f
        val hideTranslation = if (show) 0f else -height.toFloat()
        val animator = ObjectAnimator.ofFloat(rv, "translationY", translation, hideTranslation)
        animator.duration = 300L
        // The listener gets the direction, the list and the layout; this method itself changes no
        // visibility.
        animator.addListener(PanelAnimatorAdapter(show, rv, layout, 0))
        ViewUtils.startAnimator(animator)
    }

    fun loadAlbums() {
        // A visible layout means the panel is open, so this call closes it and leaves the list
        // contents unchanged.
        if (getBinding().layout.visibility == View.VISIBLE) {
            animatePanel(false)
            return
        }

        val rv = getBinding().albumList
        val sections = mutableListOf<AlbumSection>()

        // 1. Recent section
        val recentItems = (vmLazy.value as LocalServiceAlbumVM).recentPhotos.map { it.media }
        // The recent section is added first, so it always heads the list even when bucketPhotos is
        // empty; its flags (true, 4) differ from the folder sections' (false, 12).
        sections.add(AlbumSection("Recent", recentItems, true, 4))

        // 2. Folder sections
        val buckets = (vmLazy.value as LocalServiceAlbumVM).bucketPhotos
        // One section per bucket entry, in the map's iteration order, each holding that bucket's
        // media.
        val folderSections = buckets.map { (bucketName, items) ->
            AlbumSection(bucketName, items.map { it.media }, false, 12)
        }
        sections.addAll(folderSections)

        // Replaces the whole list in a single submission, with a runnable handed to submitList.
        rv.state.submitList(sections, ReloadRunnable(this, 129))
    }
}
