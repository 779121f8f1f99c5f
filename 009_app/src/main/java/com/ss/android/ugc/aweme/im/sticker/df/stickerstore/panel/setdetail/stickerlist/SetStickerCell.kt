/*
 * Shows one sticker of a sticker set in a list cell, and sends that sticker when the cell is
 * tapped. onBindItemView sets the live tag, the click listener and the image load for each item.
 * The detail-page ViewModel and the activity-level event ViewModel are created lazily and feed
 * sendSticker. sendSticker either sends the sticker at once into the current conversation or posts
 * a send event, then closes the enclosing StickerSetDetailFragment if one is found.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.stickerlist

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AppContextHolder
import app.ui.AssemOwnerHelper
import app.ui.AssemStoreHelper
import app.ui.CallerPage
import app.ui.CellTapListener
import app.ui.CircleOptions
import app.ui.CommonArgumentsAcceptor
import app.ui.CustomContextProducer
import app.ui.CustomFactoryProducer
import app.ui.CustomHierarchyProducer
import app.ui.CustomLifecycleProducer
import app.ui.CustomOwnerProducer
import app.ui.CustomScopeOwnerProducer
import app.ui.CustomScopeResolver
import app.ui.CustomStoreProducer
import app.ui.CustomVMScope
import app.ui.CustomVmKeyFactory
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultFactoryProducer
import app.ui.DefaultHierarchyProducer
import app.ui.DefaultLifecycleProducer
import app.ui.DefaultOwnerProducer
import app.ui.DefaultStoreProducer
import app.ui.DefaultVMScope
import app.ui.DefaultVmKeyFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventArgumentsAcceptor
import app.ui.EventFactoryProducer
import app.ui.EventVmKeyFactory
import app.ui.FavouriteTabType
import app.ui.FragmentNavigator
import app.ui.HostArgumentsAcceptor
import app.ui.HostFactoryProducer
import app.ui.HostHierarchyProducer
import app.ui.HostLifecycleProducer
import app.ui.HostOwnerProducer
import app.ui.HostStoreProducer
import app.ui.HostVMScope
import app.ui.HostVmKeyFactory
import app.ui.ImageDisplayOptions
import app.ui.ImageLoadHelper
import app.ui.NavigationTarget
import app.ui.ParentScopeArgumentsAcceptor
import app.ui.ParentScopeFactoryProducer
import app.ui.ParentScopeHierarchyProducer
import app.ui.ParentScopeKeyFactory
import app.ui.ParentScopeOwnerProducer
import app.ui.ParentScopeStoreProducer
import app.ui.ParentVMScope
import app.ui.ReferenceInfoConverter
import app.ui.ReplyingMessageServiceHolder
import app.ui.ScopedViewModelLazy
import app.ui.SetStickerClickListener
import app.ui.StickerCellItem
import app.ui.StickerEntrance
import app.ui.StickerImageLoadListener
import app.ui.StickerMediaType
import app.ui.StickerSendEvent
import app.ui.StickerSpace
import app.ui.VmClassProvider
import app.ui.VmExtrasProducer
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerSubType
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel

/**
 * 贴纸包界面的贴纸列表 Cell
 */
class SetStickerCell : PowerCell<StickerCellItem>() {

    private val stickerImage by lazy { itemView.findViewById<SmartImageView>(R.id.iv_set_detail_sticker) }

    private val tagView by lazy { itemView.findViewById<View>(R.id.fl_sticker_set_detail_tag_container) }

    /**
     * 68 dp converted to pixels once per cell and rounded to an int; it is passed as both the
     * width and the height of each load request.
     */
    private val imageSize = DimenUtils.roundToInt(DpConverter.dpToPx(68))

    /**
     * Read once when the cell is constructed, so a later change to the feature has no effect on
     * this cell; a null feature counts as disabled.
     */
    private val liveEnabled = LiveFeature.get()?.enabled ?: false

    /**
     * Null whenever the lifecycle owner seen at view creation is not a Fragment.
     */
    var hostFragment: Fragment? = null

    /**
     * Started in onResume and stopped in onPause.
     */
    var animatable: Animatable? = null

    // 按 VMScope 构造详情页 ViewModel 的 AssemVMLazy
    private val vm: StickerSetDetailViewModel by run {
        // The scope is fixed to DefaultVMScope, so only the branch that matches it is ever taken
        // here.
        val scope: Any = DefaultVMScope
        val viewModelClass = StickerSetDetailViewModel::class
        val classProvider = VmClassProvider(viewModelClass)
        val extrasProducer = VmExtrasProducer()
        // Tests run in this order: Host, then a CustomVMScope type check, then Default, then
        // Parent. A scope that matches none of them throws when the delegate is built.
        when {
            scope == HostVMScope -> AssemVMLazy(
                HostVmKeyFactory(viewModelClass), classProvider, HostArgumentsAcceptor(),
                HostOwnerProducer(this), HostStoreProducer(this), HostFactoryProducer(this),
                extrasProducer, HostLifecycleProducer(this), null, HostHierarchyProducer(this)
            )
            scope is CustomVMScope -> {
                val scopeOwnerProducer = CustomScopeOwnerProducer(this)
                val factoryProducer = CustomFactoryProducer(this)
                val keyFactory = CustomVmKeyFactory(viewModelClass)
                val scopeOwner = lazy(CustomScopeResolver(scope, scopeOwnerProducer))
                AssemVMLazy(
                    keyFactory, classProvider, CommonArgumentsAcceptor(),
                    CustomOwnerProducer(scopeOwner), CustomStoreProducer(scopeOwner), factoryProducer,
                    extrasProducer, CustomLifecycleProducer(scopeOwner), CustomContextProducer(scopeOwner),
                    CustomHierarchyProducer(scopeOwner)
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                DefaultVmKeyFactory(viewModelClass), classProvider, DefaultArgumentsAcceptor(),
                DefaultOwnerProducer(this), DefaultStoreProducer(this), DefaultFactoryProducer(this),
                extrasProducer, DefaultLifecycleProducer(this), null, DefaultHierarchyProducer(this)
            )
            scope == ParentVMScope -> AssemVMLazy(
                ParentScopeKeyFactory(viewModelClass), classProvider, ParentScopeArgumentsAcceptor(),
                ParentScopeOwnerProducer(this), ParentScopeStoreProducer(this), ParentScopeFactoryProducer(this),
                extrasProducer, null, null, ParentScopeHierarchyProducer(this)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Uses the activity owner and store producers, so the event ViewModel comes from the
     * activity's store and not from this cell's scope.
     */
    private val eventViewModelLazy = ScopedViewModelLazy(
        IMStickerPanelEventViewModel::class,
        EventVmKeyFactory(this),
        EventArgumentsAcceptor(),
        AssemOwnerHelper.activityOwnerProducer(this),
        AssemStoreHelper.activityStoreProducer(this),
        EventFactoryProducer(),
        null,
        null,
        null
    )

    /**
     * A single listener instance is reused for every image load this cell starts.
     */
    private val imageLoadListener = StickerImageLoadListener(this)

    override fun onCreateItemView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.im_sticker_cell_set_detail_sticker_list_item, parent, false)

    override fun onItemViewCreated() {
        // A safe cast, so a non-Fragment lifecycle owner leaves hostFragment null and does not
        // throw.
        hostFragment = currentLifecycleOwner as? Fragment
    }

    override fun onBindItemView(item: StickerCellItem) {
        // Cells are reused across items, so the value is cleared on each bind. Otherwise onResume
        // or onPause could start or stop a value left over from the previous item.
        animatable = null
        // When live is disabled, the tag view and corner options are left as they are, and only
        // the set-sticker click listener is installed.
        if (liveEnabled) {
            val showLive = item.showLive
            // Every image gets a 10 dp corner radius while live is enabled.
            val smartImageViewOptions = ImageDisplayOptions().apply {
                cornerRadius = DpConverter.dpToPx(10)
            }
            stickerImage.setCircleOptions(CircleOptions(smartImageViewOptions))
            // The tag is visible only for LIVE or LIVE_BINDING stickers whose item has showLive
            // set. A null sticker gives a null subtype and falls to GONE.
            when (item.sticker?.stickerSubType) {
                StickerSubType.LIVE, StickerSubType.LIVE_BINDING -> {
                    tagView.visibility = if (showLive) View.VISIBLE else View.GONE
                }
                else -> {
                    tagView.visibility = View.GONE
                }
            }

            // Live items get no click listener at all. The null listener clears one that a
            // previous bind may have set.
            if (showLive) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener(CellTapListener(item, this))
            }
        } else {
            itemView.setOnClickListener(SetStickerClickListener(item, this))
        }

        // Static stickers load staticUrl and animated ones load animateUrl, both at mid
        // resolution. Any other type, or a null sticker, gives a null url.
        val stickerType = item.sticker?.stickerType
        val staticType = StickerMediaType.STATIC.type
        val url = when {
            stickerType != null && stickerType == staticType -> item.sticker?.staticUrl?.midResolutionUrl
            stickerType != null && stickerType == StickerMediaType.ANIMATED.type -> item.sticker?.animateUrl?.midResolutionUrl
            else -> null
        }

        // Any sticker that is not static, including a null sticker, uses the animated space. For
        // example, a null stickerType gives a null url but still ANIMATED_STICKER.
        val staRequestParams = if (item.sticker?.stickerType == staticType) StickerSpace.STATIC_STICKER else StickerSpace.ANIMATED_STICKER

        // The same imageSize is used for width and height, and bitmaps are decoded as ARGB_8888.
        ImageLoadHelper.loadImage(
            stickerImage,
            url,
            "sticker_set_detail_sticker",
            CallerPage.STICKER_STORE.callerId,
            imageSize,
            imageSize,
            0,
            1,
            imageLoadListener,
            Bitmap.Config.ARGB_8888,
            staRequestParams.space,
            true,
            true,
            null,
            null
        )
    }

    override fun onResume(isUserResume: Boolean) {
        super.onResume(isUserResume)
        // super runs first, then a pending animation resumes when the cell becomes visible again.
        animatable?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops the animation when the cell pauses; the reference is kept so onResume can restart
        // it.
        animatable?.stop()
    }

    /**
     * 发送贴纸
     */
    fun sendSticker(sticker: SetSticker, fragment: Fragment?) {
        // The send@ label lets the direct-send path skip the event post while still reaching the
        // page close below.
        run send@{
            val config = vm.config
            // A direct send needs both a config and a conversationId. If either is missing,
            // control goes to the event post.
            if (config != null && config.conversationId != null) {
                val cardUrl = item?.url
                // A non-empty card url on the item also routes the send through the event post
                // instead of sending directly.
                if (cardUrl.isNullOrEmpty()) {
                    val viewModel = vm
                    val conversationId = viewModel.config?.conversationId
                    if (conversationId != null) {
                        val replyingMessageService = ReplyingMessageServiceHolder.get()
                        // The message being replied to is read first and then marked read, so it
                        // becomes the reference of this sticker.
                        val message = replyingMessageService.getMessage(conversationId, viewModel)
                        ReplyingMessageServiceHolder.get().markRead(conversationId, viewModel)
                        // With no replying message, the reference info is null and the sticker is
                        // sent without a quote.
                        val referenceInfo = message?.let { ReferenceInfoConverter.convert(it) }
                        StickerStoreHelper.sendSetSticker(
                            AppContextHolder.getApplication().applicationContext,
                            null,
                            referenceInfo,
                            FavouriteTabType.STICKER_STORE,
                            sticker,
                            null,
                            null,
                            conversationId,
                            null,
                            null,
                            null,
                            false
                        )
                    }
                    // Returns only from the run block, so the detail page is still closed after a
                    // direct send.
                    return@send
                }
            }
            // The event ViewModel is created on first use here, through the lazy built from the
            // activity producers.
            val eventViewModel = eventViewModelLazy.getViewModel()
            val sendEvent = StickerSendEvent(
                sticker,
                FavouriteTabType.STICKER_STORE,
                null,
                StickerEntrance.USE.value,
                12
            )
            // Updates state through copy, so only stickerSendEvent changes and all other state
            // fields are kept.
            eventViewModel.setState { copy(stickerSendEvent = sendEvent) }
        }

        // 关闭贴纸包详情页
        var popContext = fragment
        // Climbs through parentFragment links until a StickerSetDetailFragment is reached. For
        // example, a fragment nested two levels below the detail page is found after two steps.
        // Reaching null ends the method without closing anything.
        while (popContext !is StickerSetDetailFragment) {
            if (popContext == null) {
                return
            }
            popContext = popContext.parentFragment
        }
        // popContext is smart-cast to StickerSetDetailFragment here, because the loop exits only
        // on that type.
        FragmentNavigator.pop(popContext, NavigationTarget)
    }
}
