/*
 * Shows the comment list for one aweme as a list view driven by CommentListVM, with CommentCell
 * rows and a loading footer. When the view is created, it copies the aweme's id, author, tracking
 * data and highlight ids from the holder arguments into the view model, and may add a description
 * header above the comments. It then subscribes to the keyboard, sync and list state, and
 * registers itself with the ability host as ICommentListAssemAbility; onDestroy removes that
 * registration. syncCommentState pushes the newer end comment of the list into the shared
 * InteractionSyncVM.
 */
package com.ss.android.ugc.now.interaction.assem

import app.ui.AbilityLocator
import app.ui.AssemLifecycleProvider
import app.ui.AssemOwners
import app.ui.AssemVMHelper
import app.ui.AuthorMapper
import app.ui.AvatarView2
import app.ui.AwemeHolderUtils
import app.ui.BizViewModelLazy
import app.ui.BubbleTypeResolver
import app.ui.CommentListState
import app.ui.CommentUtils
import app.ui.DefaultStoreSource
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.FragmentFinder
import app.ui.ListConfig
import app.ui.ListView
import app.ui.NowKeyboardState
import app.ui.SharedStoreProvider
import app.ui.StatusView
import app.ui.VMArgsFactory
import app.ui.VMKeyFactory
import app.ui.ViewUtils
import app.ui.subscribe
import app.ui.uniqueOnly

import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import online.lihon.tiktok.R

class CommentListAssem : UIListContentAssem<CommentListVM>(), ICommentListAssemAbility {

    /**
     * Built on first access, so getContext_2 must already return a usable context by then.
     */
    private val commentList: ListView by lazy {
        ListView(getContext_2())
    }

    val commentHeaderView: StatusView by lazy {
        StatusView(getContext_2())
    }

    private val loadingView: View by lazy {
        View(getContext_2())
    }

    /**
     * Looked up in this assem's store owner under the class name.
     */
    private val vm: CommentListVM by AssemVMHelper.createLazy(
        this,
        AssemVMHelper.storeOwnerFor(this, CommentListVM::class),
        DefaultVMScope,
        DefaultStoreSource,
        { CommentListVM::class.java.name },
        { it },
        null,
        true
    )

    //评论键盘 vm
    private val keyboardVm: NowKeyboardVM by run {
        // The key and argument factories are made once when the property initialises; only
        // provideViewModel waits until keyboardVm is first read.
        val keyboardClass = NowKeyboardVM::class
        val keyFactory = VMKeyFactory(keyboardClass)
        val argsFactory = VMArgsFactory()
        lazy {
            AssemVMHelper.provideViewModel(this, keyboardClass, DefaultStoreSource, keyFactory, argsFactory, null)
        }
    }

    /**
     * Keyed by the aid read from the holder arguments and scoped through the host store owner and
     * parent owner.
     */
    val interactionSyncVm: InteractionSyncVM by BizViewModelLazy(
        InteractionSyncVM::class,
        null,
        DefaultViewModelFactory(),
        AssemVMHelper.hostStoreOwner(this),
        AssemOwners.parentOwner(this),
        { it },
        { AwemeHolderUtils.getArgs(this)?.aweme?.aid },
        AssemLifecycleProvider(this, true, true),
        SharedStoreProvider(this)
    )

    override fun getListConfig(): ListConfig {
        val listConfig = ListConfig()
        // preLoadCount sets how early the list asks for the next page before reaching the end.
        listConfig.preLoadCount = 5
        //指定 LoadingFooter Cell
        listConfig.footerCell = LoadingFooterCell::class.java
        return listConfig
    }

    override fun getListAssem(): ListView {
        return commentList
    }

    override fun getViewModel(): CommentListVM {
        return vm
    }

    /**
     * Only the first and last list items are compared, and the one with the later createTime wins;
     * a tie keeps the first. For example, createTimes 100 and 200 pick the last item. An empty
     * list sends a null comment. Both items must be CommentItem, or the cast throws.
     */
    fun syncCommentState(aweme: Aweme) {
        val comment = if (getListAssem().state.getItemCount() != 0) {
            val item0 = getListAssem().state.getItem(0) as CommentItem
            val item1 = getListAssem().state.getItem(getListAssem().state.getItemCount() - 1) as CommentItem
            if (item0.comment.createTime < item1.comment.createTime) item1 else item0
        } else null
        interactionSyncVm?.setState {
            InteractionSyncState(
                comment = comment?.comment,
                aweme.aid
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Uses the same ability host as the registration at the end of onViewCreated.
        CommentUtils.getAbilityHost(this)?.also {
            AbilityLocator.unregisterAbility(it, ICommentListAssemAbility::class.java, null)
        }
    }
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Cells and the layout manager are set before any data is bound.
        getListAssem().registerCells(CommentCell::class.java)
        getListAssem().setLayoutManager(LinearLayoutManager(getContext_2()))

        // Skipped when the arguments or the aweme are null, so the view model keeps its defaults,
        // such as aid "0".
        AwemeHolderUtils.getArgs(this)?.aweme?.also { aweme ->
            vm.aid = aweme.aid
            vm.authorUid = aweme.authorUid
            vm.mobHierarchyData = AwemeHolderUtils.getArgs(this)?.mobHierarchyData

            vm.trackingHelper.awemeId = aweme.aid
            vm.trackingHelper.authorId = aweme.authorUid
            vm.trackingHelper.extraParams = vm.trackingHelper.extraParams

            vm.aweme = aweme
            vm.isPrivate = aweme.isPrivate
        }
        // Assigned even without an aweme, and used only by the first-page refresh.
        vm.highlightCids = AwemeHolderUtils.getArgs(this)?.highlightCommentIds
        // Mode 2 shows the description header only for enabled feed types
        with(BubbleTypeResolver) {
            // Mode 0 never adds the header. Any other mode except 2 always adds it. Mode 2 needs a
            // nowFeedType for which isEnabledFor returns true.
            if (getMode() != 0 && (getMode() != 2 || AwemeHolderUtils.getArgs(this@CommentListAssem).mobHierarchyData?.nowFeedType?.let {
                    isEnabledFor(
                        it
                    )
                } == true)) {
                val aweme = AwemeHolderUtils.getArgs(this@CommentListAssem).aweme
                // No header is added when the description is null or empty.
                if (!aweme?.desc.isNullOrEmpty()) {
                    val headerView = ViewUtils.inflate(
                        ViewUtils.from(FragmentFinder.findContext(this@CommentListAssem)),
                        R.layout.cyf, null, false
                    )
                    // Index 0 puts the header above the comment rows.
                    getListAssem().addHeaderView(0, headerView)

                    val avatar = headerView.findViewById<AvatarView2>(R.id.lwg)
                    val user = headerView.findViewById<TextView>(R.id.tv_name)
                    val desc = headerView.findViewById<TextView>(R.id.dk_)

                    val avatarModel =
                        AuthorMapper.toAvatarModel(AwemeHolderUtils.getArgs(this@CommentListAssem).aweme?.author)
                    // The avatar stays unbound when the author maps to no avatar model.
                    if (avatarModel != null && avatar != null) {
                        avatar.bindImage(avatarModel, showBorder = false)
                    }
                    // A null nickname shows as an empty string, and a null author leaves the text
                    // null.
                    user.text = AwemeHolderUtils.getArgs(this@CommentListAssem).aweme?.author?.let {
                        it.nickname ?: ""
                    }
                    desc.text = AwemeHolderUtils.getArgs(this@CommentListAssem).aweme?.desc
                }
            }
        }

        subscribe(keyboardVm, NowKeyboardState::sentComment, uniqueOnly()) {

        }
        subscribe(interactionSyncVm, InteractionSyncState::comment, uniqueOnly()) {

        }
        subscribe(keyboardVm, NowKeyboardState::deletedComment, uniqueOnly()) {

        }

        subscribe(vm, CommentListState::listState) {

        }
        subscribe(vm, CommentListState::total) {

        }
        subscribe(vm, CommentListState::emptyState, uniqueOnly()) {

        }

        vm.asyncSubscribe(
            CommentListState::refreshResult,
            onFail = { },
            onLoading = { },
            onSuccess = { }
        )
        subscribe(keyboardVm, NowKeyboardState::keyboardVisible) {

        }
        // Done last, after the view model and subscriptions are in place.
        CommentUtils.getAbilityHost(this)?.also {
            AbilityLocator.registerAbility(it, this, ICommentListAssemAbility::class.java, null, null)
        }
    }

}
