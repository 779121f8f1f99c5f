package com.ss.android.ugc.aweme.tag

import app.ui.ActualReceiver
import common.AssemVMScope
import common.AvatarImageView
import app.ui.CheckableView2
import common.CollectionUtils
import app.ui.DispatcherProvider
import common.FiveArgFunction
import common.FourArgFunction
import common.FriendAttachListener
import app.ui.FriendItem
import common.FriendListEvents
import common.GlobalVMScope
import common.HostVMScope
import common.ImageViewExtensions
import common.ImmutableEmptySet
import common.LazyInitConfig
import common.LazyValue
import common.LazyValues
import app.ui.LifecycleOwnerHolder
import common.PropertyRef
import common.PropertyRefImpl
import common.ProviderVMScope
import common.ReceiverHolder
import app.ui.RecommendReason
import common.ReflectionHelper
import common.SelectStatus
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import common.ThreeArgFunction
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import app.ui.UserItem
import common.VMStateFactory
import common.VMSubscriber
import app.ui.VerifyBadgeBinder
import app.ui.ViewState
import common.ViewUtils

import Y.ACListenerS159S0100000_32_I1
import Y.AObjectS166S0200000_32_I1
import Y.AObjectS97S0100000_32_I1

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.search.service.ISearchUserService
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagSearchListViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1

open class BaseFriendsListCell<T : FriendItem> : PowerCell<T>(), VMSubscriber {

    @JvmField var featureEnabledCache: ISearchUserService? = null
    @JvmField var editExitApi: Boolean = false
    @JvmField val searchUserFlag: Int = LazyInitConfig.MODE
    @JvmField val diContainer: AssemVMLazy<*>
    @JvmField val avatarView: AssemVMLazy<*>
    @JvmField val editPreviewApi: LazyValue<*>?
    @JvmField var aiLivePhotoApi: SelectStatus
    @JvmField val editStickerScene: RecommendReason

    companion object {
        // Property references of the two view model properties, in declaration order
        @JvmField
        val changeAvatarApi: Array<PropertyRef<Any>> = arrayOf<PropertyRef<Any>>(
            PropertyRefImpl(BaseFriendsListCell::class.java, "vm", "getVm()Lcom/ss/android/ugc/aweme/tag/viewmodel/VideoTagFriendsListViewModel;", 0),
            PropertyRefImpl(BaseFriendsListCell::class.java, "searchListVM", "getSearchListVM()Lcom/ss/android/ugc/aweme/tag/viewmodel/VideoTagSearchListViewModel;", 0)
        )
    }

    init {
        // The view model factories depend on the current VM scope
        val scope = AssemVMScope.CURRENT
        val friendsListClass = ReflectionHelper.getKClass(VideoTagFriendsListViewModel::class.java)
        val friendsKey = AwS535S0100000_32_I1(friendsListClass, 725)
        val friendsArgs = AFwS205S0000000_32_I1.`get$arr$`(301)
        val hostScope = HostVMScope.INSTANCE
        diContainer = if (scope == hostScope) {
            AssemVMLazy<VideoTagFriendsListViewModel>(AwS535S0100000_32_I1(friendsListClass, 717), friendsKey, AFwS157S0000000_32_I1.`get$arr$`(181),
                AwS535S0100000_32_I1(this, 710), AwS535S0100000_32_I1(this, 718),
                AObjectS97S0100000_32_I1(this, 220), friendsArgs, AwS535S0100000_32_I1(this, 721), null,
                AwS535S0100000_32_I1(this, 722))
        } else if ((scope as Any?) is ProviderVMScope) {
            val ownerFactory = AwS535S0100000_32_I1(this, 707)
            val receiverFactory = AObjectS97S0100000_32_I1(this, 215)
            val providerScope = (scope as Any?) as ProviderVMScope
            val classFactory = AwS535S0100000_32_I1(friendsListClass, 711)
            val scopeOwner = LazyValues.create(AObjectS166S0200000_32_I1(providerScope, ownerFactory, 14))
            val first = AObjectS97S0100000_32_I1(scopeOwner, 217)
            val second = AObjectS97S0100000_32_I1(scopeOwner, 218)
            val third = AObjectS97S0100000_32_I1(scopeOwner, 219)
            val fourth = AObjectS97S0100000_32_I1(scopeOwner, 221)
            val fifth = AObjectS97S0100000_32_I1(scopeOwner, 222)
            AssemVMLazy<VideoTagFriendsListViewModel>(classFactory, friendsKey, VMStateFactory(), first, second, receiverFactory, friendsArgs, third, fourth, fifth)
        } else if (scope == scope) {
            AssemVMLazy<VideoTagFriendsListViewModel>(AwS535S0100000_32_I1(friendsListClass, 723), friendsKey, AFwS157S0000000_32_I1.`get$arr$`(180),
                AwS535S0100000_32_I1(this, 726), AwS535S0100000_32_I1(this, 727),
                AObjectS97S0100000_32_I1(this, 227), friendsArgs, AwS535S0100000_32_I1(this, 728), null,
                AwS535S0100000_32_I1(this, 729))
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<VideoTagFriendsListViewModel>(AwS535S0100000_32_I1(friendsListClass, 730), friendsKey, AFwS157S0000000_32_I1.`get$arr$`(182),
                AwS535S0100000_32_I1(this, 732), AwS535S0100000_32_I1(this, 734),
                AwS535S0100000_32_I1(this, 700), friendsArgs, null, null, AwS535S0100000_32_I1(this, 701))
        }
        val searchListClass = ReflectionHelper.getKClass(VideoTagSearchListViewModel::class.java)
        val searchKey = AwS535S0100000_32_I1(searchListClass, 703)
        val searchArgs = AFwS205S0000000_32_I1.`get$arr$`(302)
        avatarView = if (scope == hostScope) {
            AssemVMLazy<VideoTagSearchListViewModel>(AwS535S0100000_32_I1(searchListClass, 706), searchKey, AFwS157S0000000_32_I1.`get$arr$`(179),
                AwS535S0100000_32_I1(this, 709), AwS535S0100000_32_I1(this, 712),
                AObjectS97S0100000_32_I1(this, 216), searchArgs, AwS535S0100000_32_I1(this, 715), null,
                AwS535S0100000_32_I1(this, 719))
        } else if ((scope as Any?) is ProviderVMScope) {
            val ownerFactory = AwS535S0100000_32_I1(this, 720)
            val receiverFactory = AObjectS97S0100000_32_I1(this, 223)
            val providerScope = (scope as Any?) as ProviderVMScope
            val classFactory = AwS535S0100000_32_I1(searchListClass, 724)
            val scopeOwner = LazyValues.create(AObjectS166S0200000_32_I1(providerScope, ownerFactory, 15))
            val first = AObjectS97S0100000_32_I1(scopeOwner, 224)
            val second = AObjectS97S0100000_32_I1(scopeOwner, 225)
            val third = AObjectS97S0100000_32_I1(scopeOwner, 226)
            val fourth = AObjectS97S0100000_32_I1(scopeOwner, 228)
            val fifth = AObjectS97S0100000_32_I1(scopeOwner, 229)
            AssemVMLazy<VideoTagSearchListViewModel>(classFactory, searchKey, VMStateFactory(), first, second, receiverFactory, searchArgs, third, fourth, fifth)
        } else if (scope == scope) {
            AssemVMLazy<VideoTagSearchListViewModel>(AwS535S0100000_32_I1(searchListClass, 731), searchKey, AFwS157S0000000_32_I1.`get$arr$`(183),
                AwS535S0100000_32_I1(this, 733), AwS535S0100000_32_I1(this, 699),
                AObjectS97S0100000_32_I1(this, 214), searchArgs, AwS535S0100000_32_I1(this, 702), null,
                AwS535S0100000_32_I1(this, 704))
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<VideoTagSearchListViewModel>(AwS535S0100000_32_I1(searchListClass, 705), searchKey, AFwS157S0000000_32_I1.`get$arr$`(178),
                AwS535S0100000_32_I1(this, 708), AwS535S0100000_32_I1(this, 713),
                AwS535S0100000_32_I1(this, 714), searchArgs, null, null, AwS535S0100000_32_I1(this, 716))
        }
        // A negative mode resolves the search service through a lazy value
        editPreviewApi = if (searchUserFlag < 0) LazyValues.create(AFwS157S0000000_32_I1.`get$arr$`(177)) else null
        aiLivePhotoApi = SelectStatus.NONE
        editStickerScene = RecommendReason.ANY
    }

    final override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    final override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getActualReceiver(): ActualReceiver {
        return this
    }

    final override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    final override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    final override fun onCreateItemView(viewGroup: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.context), online.lihon.tiktok.R.layout.dr6, viewGroup, false)
    }

    final override fun onItemViewCreated() {
        val view = this.itemView
        ViewUtils.bindClickListener(ACListenerS159S0100000_32_I1(this, 33), view)
        SubscribeHelper.selectSubscribeDefault(this, vm, FriendListEvents.STATE_SELECTOR, DispatcherProvider.current(), AwS597S0100000_32_I1(this, 21), 4)
    }

    override fun onBindItemView(itemData: T) {
        ViewUtils.setAlpha(this.itemView, 1.0f)
        val view = this.itemView
        ImageViewExtensions.loadAvatar(view.findViewById<AvatarImageView>(online.lihon.tiktok.R.id.bnh), itemData.user.displayAvatar)
        val nickName = itemData.user.nickName
        view.findViewById<TextView>(online.lihon.tiktok.R.id.prd).setText(nickName?.let { if (it.length == 0) itemData.user.uniqueId else it })
        VerifyBadgeBinder.bind(this.itemView.context, itemData.user.customVerify, itemData.user.enterpriseVerifyReason, view.findViewById<TextView>(online.lihon.tiktok.R.id.prd))
        view.findViewById<TextView>(online.lihon.tiktok.R.id.g3z).setText(itemData.user.uniqueId)
        if (itemData is UserItem) {
            ViewUtils.setVisibleOrGone(view.findViewById<TuxIconView>(online.lihon.tiktok.R.id.hlv), if (itemData.profile.searchIsBusinessAccount) 0 else 8)
        }
        val searchUserService: ISearchUserService
        if (searchUserFlag < 0) {
            searchUserService = editPreviewApi!!.value as ISearchUserService
        } else {
            var cached = featureEnabledCache
            if (cached == null) {
                cached = ServiceManager.get().getService(ISearchUserService::class.java)
                featureEnabledCache = cached
            }
            searchUserService = cached!!
        }
        if (searchUserService.isFriendIconEnabled() && itemData.user.followStatus == 2) {
            ViewUtils.setVisibleOrGone(view.findViewById<TuxIconView>(online.lihon.tiktok.R.id.u6h), 0)
        } else {
            ViewUtils.setVisibleOrGone(view.findViewById<TuxIconView>(online.lihon.tiktok.R.id.u6h), 8)
        }
        view.addOnAttachStateChangeListener(FriendAttachListener(itemData, this))
        val user = itemData.user
        val model = vm
        val isSelected = model.selectedUsers().size != 0 && model.selectedUsers().contains(user)
        if (editExitApi != isSelected) {
            editExitApi = isSelected
            this.itemView.findViewById<CheckableView2>(online.lihon.tiktok.R.id.j2t).setChecked(isSelected)
        }
        resolveSelectStatus(itemData.user)
    }

    val vm: VideoTagFriendsListViewModel get() { return diContainer.value as VideoTagFriendsListViewModel }
    val searchListVM: VideoTagSearchListViewModel get() { return avatarView.value as VideoTagSearchListViewModel }
    fun resolveSelectStatus(user: IMUser) {
        if (editExitApi) return
        val selectStatus: SelectStatus = when {
            user.videoTagBlockStatus == 3L || CollectionUtils.contains(user.uid, vm.excludedUids) ||
                    CollectionUtils.contains(user.uid, vm.uidSetByCategory[3] ?: ImmutableEmptySet.INSTANCE) -> SelectStatus.SELF_REMOVE
            
            vm.getVisibilityMode() == 1 || (vm.getVisibilityMode() == 2 && user.followStatus != 2) || vm.getVisibilityMode() == 4 -> SelectStatus.VISIBILITY
            
            user.videoTagBlockStatus == 1L || user.videoTagBlockStatus == 2L ||
            (run {
                // Whether the current user's account is private, cached on the view model
                val model = vm
                if (model.lazyInitMode < 0) {
                    model.currentUserSecretLazy.value as Boolean
                } else {
                    var secret = model.currentUserSecret
                    if (secret == null) {
                        val currentUser = model.currentUser
                        secret = currentUser?.isSecret ?: false
                        model.currentUserSecret = secret
                    }
                    secret
                }
            } && user.followStatus != 2 && user.followerStatus != 1) ||
            CollectionUtils.contains(user.uid, vm.uidSetByCategory[1] ?: ImmutableEmptySet.INSTANCE) ||
            CollectionUtils.contains(user.uid, vm.uidSetByCategory[2] ?: ImmutableEmptySet.INSTANCE) -> SelectStatus.PRIVACY
            
            vm.selectedUsers().size >= 15 -> SelectStatus.EXCEED_SIZE
            
            else -> SelectStatus.NONE
        }

        setSelectStatus(selectStatus)
    }
    fun setSelectStatus(status: SelectStatus) {
        aiLivePhotoApi = status
        ViewUtils.setAlpha(itemView, if (status != SelectStatus.NONE) 0.34f else 1.0f)
    }
    open fun recommendReason(): RecommendReason { return editStickerScene }

    // Boilerplate
    final override fun getUniqueOnlyDefault(): Boolean { return true }
    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(model: AssemViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>, prop3: StateSelector<S, out C>, prop4: StateSelector<S, out D>, prop5: StateSelector<S, out E>, subscriberConfig: SubscribeConfig2<Tuple5<A, B, C, D, E>>, onFail: Function1<Throwable, Unit>, action: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>): Subscription2 {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, subscriberConfig, onFail, action)
    }
    final override fun <S : ViewState, A, B, C, D> selectSubscribe(model: AssemViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>, prop3: StateSelector<S, out C>, prop4: StateSelector<S, out D>, subscriberConfig: SubscribeConfig2<Tuple4<A, B, C, D>>, onFail: Function1<Throwable, Unit>, action: FiveArgFunction<in ActualReceiver, in A, in B, in C, in D, Unit>): Subscription2 {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, subscriberConfig, onFail, action)
    }
    final override fun <S : ViewState, A, B, C> selectSubscribe(model: AssemViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>, prop3: StateSelector<S, out C>, subscriberConfig: SubscribeConfig2<Tuple3<A, B, C>>, onFail: Function1<Throwable, Unit>, action: FourArgFunction<in ActualReceiver, in A, in B, in C, Unit>): Subscription2 {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, subscriberConfig, onFail, action)
    }
    final override fun <S : ViewState, A, B> selectSubscribe(model: AssemViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>, subscriberConfig: SubscribeConfig2<Tuple2<A, B>>, onFail: Function1<Throwable, Unit>, action: ThreeArgFunction<in ActualReceiver, in A, in B, Unit>): Subscription2 {
        return SubscribeHelper.selectSubscribe2(model, this, subscriberConfig, onFail, action, prop1, prop2)
    }
    final override fun <S : ViewState, A> selectSubscribe(model: AssemViewModel<S>, prop1: StateSelector<S, out A>, subscriberConfig: SubscribeConfig2<Tuple1<A>>, onFail: Function1<Throwable, Unit>, action: Function2<in ActualReceiver, in A, Unit>): Subscription2 {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, subscriberConfig, onFail, action)
    }
    final override fun <S : ViewState, A> selectSubscribeOnAsync(model: AssemViewModel<S>, prop1: StateSelector<S, out A>, subscriberConfig: SubscribeConfig2<Tuple1<A>>, onFail: Function1<Throwable, Unit>, action: Function2<in ActualReceiver, in A, Unit>): Subscription2 {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, subscriberConfig, onFail, action)
    }
    final override fun <S : ViewState> subscribe(model: AssemViewModel<S>, subscriberConfig: SubscribeConfig2<S>, onFail: Function1<Throwable, Unit>, action: Function2<in ActualReceiver, in S, Unit>): Subscription2 {
        return SubscribeHelper.subscribe(this, model, subscriberConfig, onFail, action)
    }
}
