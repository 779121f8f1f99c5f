/*
 * Drives the bulletin comment input bar. It fills the text field from the action view model's
 * state, keeps the send button's enabled flag in step with the text, and sends the text through
 * the list view model when the button is tapped. Events from the action view model clear, blur or
 * focus the field, and the current user's avatar is loaded beside it. Between onBind and onUnbind
 * the list view model is exposed as CommentListContract in BulletinFragmentScope. At the end of
 * onViewCreated the state is set to a panel hide mode or to switching to the keyboard, depending
 * on the hierarchy data.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.comment.assem

import android.view.View
import android.widget.TextView
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityScopes
import app.ui.AccountService
import app.ui.ActionButton
import app.ui.AssemHostRef
import app.ui.AssemLifecycles
import app.ui.AssemOwnerOptions
import app.ui.AssemOwners
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelLazy
import app.ui.BulletinCommentActionState
import app.ui.BulletinCommentKeyboardHierarchyData
import app.ui.CommentDeletedEvent
import app.ui.CommentListContract
import app.ui.CommentReplyEvent
import app.ui.CommentSentEvent
import app.ui.CommentStateEvent
import app.ui.EditTextView
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.ImageLoader
import app.ui.KClassRefs
import app.ui.PanelHideMode
import app.ui.SwitchingTextWatcher
import app.ui.TuxIconParams
import app.ui.UserAccount
import app.ui.setDebouncedClickListener
import app.ui.submitImageRequest
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.ability.RequestKeyboardAbility
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import online.lihon.tiktok.R

class BulletinCommentKeyboardInputAssem : UIContentAssem(), AbilityBinder {

    /**
     * Set in onViewCreated to the field found by R.id.d6u; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var inputView: EditTextView

    /**
     * Optional hierarchy data; at the end of onViewCreated its showPanel flag decides whether the
     * input opens on a panel or on the keyboard.
     */
    val hierarchyDataHolder = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinCommentKeyboardHierarchyData::class.java, "BulletinCommentKeyboardHierarchyData")
    )

    /**
     * Its lazy value is the target of the send button and also the object registered in the
     * fragment scope; onBind and onUnbind pass this same lazy value, so the unbind matches the
     * bind.
     */
    val commentListViewModelLazy = AssemViewModelLazy(
        KClassRefs.of(BulletinCommentListViewModel::class.java),
        null,
        AssemViewModelFactory(),
        AssemOwners.storeOwner(this),
        AssemLifecycles.owner(this),
        { BulletinCommentListViewModel::class.java.name },
        { this },
        AssemOwnerOptions(this, true, true),
        AssemHostRef(this)
    )

    val commentActionViewModelLazy = AssemViewModelLazy(
        KClassRefs.of(BulletinCommentActionViewModel::class.java),
        null,
        AssemViewModelFactory(),
        AssemOwners.storeOwner(this),
        AssemLifecycles.owner(this),
        { BulletinCommentActionViewModel::class.java.name },
        { this },
        AssemOwnerOptions(this, true, true),
        AssemHostRef(this)
    )

    /**
     * Each read casts the lazy value. Handlers read state through getState_2 at the moment they
     * run, so they see the current text rather than the text at setup.
     */
    val commentActionViewModel: BulletinCommentActionViewModel
        get() = commentActionViewModelLazy.value as BulletinCommentActionViewModel

    /**
     * 初始化输入框并订阅ViewModel事件
     *
     * @param view 根视图
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // After a send the field is emptied. The next three subscriptions blur the field on delete
        // and focus it on reply. They also enable the send button only when the reported value's
        // string form is non-empty, so a value of "" disables it.
        AssemSubscriber.selectSubscribe(this, commentActionViewModel, CommentSentEvent, null, { _ ->
            rootView.findViewById<TextView>(R.id.d6u).text = ""
        }, 6)
        AssemSubscriber.selectSubscribe(this, commentActionViewModel, CommentDeletedEvent, null, { _ ->
            rootView.findViewById<View>(R.id.d6u).clearFocus()
        }, 6)
        AssemSubscriber.selectSubscribe(this, commentActionViewModel, CommentReplyEvent, null, { _ ->
            rootView.findViewById<View>(R.id.d6u).requestFocus()
        }, 6)
        AssemSubscriber.selectSubscribe(this, commentActionViewModel, CommentStateEvent, null, { value ->
            rootView.findViewById<ActionButton>(R.id.d6x)?.isEnabled = value.toString().isNotEmpty()
        }, 6)
        // The saved state text is set before the watcher is attached, so restoring it does not
        // pass through the watcher.
        rootView.findViewById<EditTextView>(R.id.d6u).apply {
            setText((commentActionViewModel.getState_2() as BulletinCommentActionState).text)
            addTextChangedListener(SwitchingTextWatcher(this@BulletinCommentKeyboardInputAssem, 14))
        }.also {
            inputView = it
        }

        val photoComment: SmartImageView = rootView.findViewById(R.id.d6s)
        val selfAvatar = (AccountService.currentUser() as UserAccount).avatarUrl
        // Loads the current user's avatar into R.id.d6s, shows the default avatar icon while
        // loading and on error, and retries the request on failure.
        ImageLoader.load(selfAvatar).apply {
            placeholder(TuxIconParams().apply { iconRes = R.raw.icon_color_default_avatar }.build(rootView.context))
            error(TuxIconParams().apply { iconRes = R.raw.icon_color_default_avatar }.build(rootView.context))
            into(photoComment)
            retryOnFailure = true
        }.let { submitImageRequest(it) }

        // When the emoji panel service asks for the keyboard on R.id.d6v, the state sets
        // switchToKeyboard to true.
        IMProxy.get().assembleEmojiPanelService.apply {
            bindKeyboardRequest(this@BulletinCommentKeyboardInputAssem, object : RequestKeyboardAbility {
                override fun requestKeyboard() {
                    commentActionViewModel.setState { copy(switchToKeyboard = true) }
                }
            }, R.id.d6v)
        }

        // The initial enabled flag mirrors the saved text. A click sends whatever text the state
        // holds at click time, not at setup.
        rootView.findViewById<ActionButton>(R.id.d6x)?.apply {
            isEnabled = (commentActionViewModel.getState_2() as BulletinCommentActionState).text.isNotEmpty()
            setDebouncedClickListener({
                (commentListViewModelLazy.value as CommentListContract)
                    .sendComment((commentActionViewModel.getState_2() as BulletinCommentActionState).text)
            }, this)
        }

        // 层级数据要求展示面板时设置面板模式，否则切换到键盘
        (hierarchyDataHolder.value as BulletinCommentKeyboardHierarchyData?)?.run {
            // run is inline, so this return leaves onViewCreated itself, and with showPanel true
            // switchToKeyboard is never set. Null data or showPanel false falls through to the
            // keyboard switch below.
            if (showPanel) {
                val mode = PanelHideMode
                commentActionViewModel.setState { copy(panelHideMode = mode) }
                return
            }
        }
        commentActionViewModel.setState { copy(switchToKeyboard = true) }
    }

    /**
     * 绑定Ability
     *
     * @param host Ability提供者
     */
    override fun onBind(host: AbilityHost) {
        // Registers the list view model as CommentListContract in the enclosing
        // BulletinFragmentScope; onUnbind removes the same pairing.
        AbilityScopes.findScope(host, BulletinFragmentScope::class.java).apply {
            bindAbility(commentListViewModelLazy.value, CommentListContract::class.java)
        }
    }

    /**
     * 解绑Ability
     *
     * @param host Ability提供者
     */
    override fun onUnbind(host: AbilityHost) {
        AbilityScopes.findScope(host, BulletinFragmentScope::class.java).apply {
            unbindAbility(commentListViewModelLazy.value, CommentListContract::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
