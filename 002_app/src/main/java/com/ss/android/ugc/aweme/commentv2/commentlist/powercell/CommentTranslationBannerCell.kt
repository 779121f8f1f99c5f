/*
 * Shows a comment-translation banner as a PowerCell row in the comment list and removes it once it
 * has been seen. onCreateItemView inflates the row, and onItemViewCreated finds its icon and text
 * views and attaches exposure and click listeners that each hold this cell. markBannerShown
 * reaches the shared list state through CommentListAssemVM, drops the banner item from it and
 * stores a persistent Keva flag. The view-model is built only on first access to listVm, through
 * AssemVMLazy, with providers chosen by scope.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import X.ActivityVmScope
import X.BannerActivityArgumentsProvider
import X.BannerActivityHostProvider
import X.BannerActivityLifecycleOwnerProvider
import X.BannerActivityStoreOwnerProvider
import X.BannerActivityStoreProvider
import X.BannerActivityVmClassProvider
import X.BannerActivityVmFactory
import X.BannerDefaultArgumentsProvider
import X.BannerDefaultHostProvider
import X.BannerDefaultLifecycleOwnerProvider
import X.BannerDefaultStoreOwnerProvider
import X.BannerDefaultStoreProvider
import X.BannerDefaultVmClassProvider
import X.BannerDefaultVmFactory
import X.BannerExposureListener
import X.BannerFragmentArgumentsProvider
import X.BannerFragmentHostProvider
import X.BannerFragmentLifecycleOwnerProvider
import X.BannerFragmentOwnerInitializer
import X.BannerFragmentParentProvider
import X.BannerFragmentProducer
import X.BannerFragmentStoreOwnerProvider
import X.BannerFragmentStoreProvider
import X.BannerFragmentVmClassProvider
import X.BannerIconClickListener
import X.BannerParentArgumentsProvider
import X.BannerParentLifecycleOwnerProvider
import X.BannerParentStoreOwnerProvider
import X.BannerParentStoreProvider
import X.BannerParentVmClassProvider
import X.BannerParentVmFactory
import X.BannerTextClickListener
import X.BannerVmInitializer
import X.BannerVmKeyProvider
import X.CommentTranslationBannerItem
import X.DefaultVmScope
import X.FragmentVmFactory
import X.FragmentVmScope
import X.ItemListHolder
import X.KevaHolder
import X.LayoutInflaterUtils
import X.ListItem
import X.ParentVmScope
import X.ViewClickHelper
import X.ViewExposureHelper

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM

import java.util.ArrayList

import online.lihon.tiktok.R

class CommentTranslationBannerCell : PowerCell<CommentTranslationBannerItem>() {

    // Resolves the list view-model from the scope this cell is attached to.
    private val listVm: CommentListAssemVM by run {
        // scope holds DefaultVmScope; the when below tests it against each supported scope in turn
        // and throws IllegalArgumentException for any other value.
        val scope: Any = DefaultVmScope
        val vmClass = CommentListAssemVM::class
        // Every branch shares this key provider and initializer, so the same key and setup apply
        // whichever scope matches.
        val keyProvider = BannerVmKeyProvider(vmClass)
        val initializer = BannerVmInitializer()
        when (scope) {
            ActivityVmScope -> AssemVMLazy(
                BannerActivityVmClassProvider(vmClass), keyProvider, BannerActivityVmFactory(),
                BannerActivityStoreOwnerProvider(this), BannerActivityStoreProvider(this),
                BannerActivityArgumentsProvider(this), initializer, BannerActivityHostProvider(this), null,
                BannerActivityLifecycleOwnerProvider(this)
            )
            is FragmentVmScope -> {
                val fragmentProducer = BannerFragmentProducer(this)
                val argumentsProvider = BannerFragmentArgumentsProvider(this)
                val classProvider = BannerFragmentVmClassProvider(vmClass)
                // All five providers below get this one Lazy, so they share a single owner that is
                // resolved on first use.
                val lazyOwner = lazy(BannerFragmentOwnerInitializer(scope, fragmentProducer))
                val storeOwnerProvider = BannerFragmentStoreOwnerProvider(lazyOwner)
                val storeProvider = BannerFragmentStoreProvider(lazyOwner)
                val hostProvider = BannerFragmentHostProvider(lazyOwner)
                val parentProvider = BannerFragmentParentProvider(lazyOwner)
                val lifecycleOwnerProvider = BannerFragmentLifecycleOwnerProvider(lazyOwner)
                AssemVMLazy(
                    classProvider, keyProvider, FragmentVmFactory(), storeOwnerProvider, storeProvider,
                    argumentsProvider, initializer, hostProvider, parentProvider, lifecycleOwnerProvider
                )
            }
            DefaultVmScope -> AssemVMLazy(
                BannerDefaultVmClassProvider(vmClass), keyProvider, BannerDefaultVmFactory(),
                BannerDefaultStoreOwnerProvider(this), BannerDefaultStoreProvider(this),
                BannerDefaultArgumentsProvider(this), initializer, BannerDefaultHostProvider(this), null,
                BannerDefaultLifecycleOwnerProvider(this)
            )
            // Unlike the activity and default branches, this one passes null for the host provider
            // as well as the parent provider.
            ParentVmScope -> AssemVMLazy(
                BannerParentVmClassProvider(vmClass), keyProvider, BannerParentVmFactory(),
                BannerParentStoreOwnerProvider(this), BannerParentStoreProvider(this),
                BannerParentArgumentsProvider(this), initializer, null, null,
                BannerParentLifecycleOwnerProvider(this)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Both views stay null until onItemViewCreated runs, and also if the layout lacks the id. The
     * let calls there then skip wiring that listener.
     */
    private var iconView: TuxIconView? = null
    private var textView: TuxTextView? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        iconView = itemView.findViewById(R.id.ej0)
        textView = itemView.findViewById(R.id.ej2)

        // The exposure listener goes on the whole row, while the click listeners go only on the
        // icon and the text.
        ViewExposureHelper.setExposureListener(itemView, BannerExposureListener(this))
        iconView?.let { ViewClickHelper.setClickListener(it, BannerIconClickListener(this)) }
        textView?.let { ViewClickHelper.setTextClickListener(it, BannerTextClickListener(this)) }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflate(parent.context, R.layout.a59, parent, false)
    }

    fun markBannerShown() {
        val itemListHolder = listVm.itemListHolder
        // With no holder, removal is skipped but the shown flag is still stored. getItems() is
        // cast to ArrayList, so any other list type makes the cast throw ClassCastException.
        if (itemListHolder != null) {
            // Only the first banner item in the list is removed.
            val bannerItem = (itemListHolder.getItems() as ArrayList<*>)
                .firstOrNull { it is CommentTranslationBannerItem } as ListItem?
            if (bannerItem != null) {
                // For example, with items [comment A, banner B1, comment C, banner B2],
                // firstOrNull returns B1, so only B1 is removed and B2 stays.
                listVm.itemListHolder?.let { ItemListHolder.removeItem(it, bannerItem) }
            }
        }

        (KevaHolder.kevaLazy.value as Keva).storeBoolean(KEVA_KEY_COMMENT_DEFAULT_TRANSLATION_BANNER_SHOWN, true)
    }

    companion object {
        /**
         * markBannerShown stores this flag as true whether or not a banner item was found and
         * removed, and no code in this class clears it.
         */
        private val KEVA_KEY_COMMENT_DEFAULT_TRANSLATION_BANNER_SHOWN = "comment_default_translation_banner_shown"
    }
}
