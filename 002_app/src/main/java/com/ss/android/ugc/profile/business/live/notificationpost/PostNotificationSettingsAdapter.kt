/*
 * Backs a settings list for post notifications with a section title, a switch for new-video push,
 * an optional friend-only switch and one row per user. bindListeners maps each item type to a
 * holder, and each holder wires itself up in onCreate. The switch and user-row holders lazily
 * resolve a PostNotificationSettingsViewModel from their view-holder proxy's store under the view
 * model's class name, then subscribe to slices of its state to update their views. The view model
 * can only be resolved after the proxy is bound, so this happens in onCreate or later. The
 * companion's mutable flags are shared by every adapter instance.
 */
package com.ss.android.ugc.profile.business.live.notificationpost

import app.ui.AccessoryHolder
import app.ui.CheckedChangeListener2
import app.ui.CurrentUserHolder3
import common.DataModel
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import common.ItemListAdapter
import common.ItemTypeFactory
import app.ui.JediSubscribeHelper
import common.LazyFactory
import common.LazyValue
import app.ui.ListItem2
import common.ListItemBinder
import common.OptionReducer
import common.OptionStateReducer
import app.ui.PresenterProvider
import app.ui.PushOptionStore
import common.PushSettingController
import common.PushSettingControllerProvider
import common.PushSettingFetchPresenter
import app.ui.PushSettingPresenter
import common.PushSettingsListener
import common.StringBuilderUtils
import app.ui.StringResolver8
import app.ui.SwitchAccessory
import common.SwitchStateReducer
import common.ThemedContext
import common.ToastBuilder
import app.ui.ToggleAccessory
import common.ToggleListener
import common.ToggleReducer
import common.UserAvatarView
import app.ui.VerifyBadgeBinder
import common.ViewHolderState
import app.ui.ViewModelCreator2
import common.ViewUtils
import common.ViewUtils2

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.JediViewHolderProxyViewModelStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.ext.adapter.internal.JediViewHolderProxy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseViewHolder
import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.user.repository.UserViewModel
import com.ss.android.ugc.aweme.utils.UserVerify

import online.lihon.tiktok.R

/**
 * The lifecycle owner and a new ItemTypeFactory go to the base list adapter; OptionsItemHolder
 * keeps a reference to this adapter so it can read itemCount.
 */
class PostNotificationSettingsAdapter(val resumeFlag: String, val lifecycleOwner: LifecycleOwner) :
        ItemListAdapter<ListItem2>(lifecycleOwner, ItemTypeFactory(), 4) {
    companion object {
        /**
         * Key for an int in PushOptionStore; a stored value of 1 means the friend-only option is
         * selected.
         */
        private const val FOLLOW_NEW_VIDEO_PUSH_SELECT = "follow_new_video_push_select"

        /**
         * Static and shared by every instance; FriendOnlySwitchHolder reads it once in onCreate
         * for the cell's initial enabled state, and later view-model emissions override it.
         */
        @JvmField
        var cellEnabled = true

        /**
         * Overwritten from PushOptionStore each time a FriendOnlySwitchHolder runs onCreate, so it
         * holds the last value read.
         */
        @JvmField
        var followNewVideoPushEnabled = true

        /**
         * The controller is created on the first access of value, not when the class loads.
         */
        @JvmField
        val settingsLazy: LazyValue<PushSettingController> = LazyFactory.create { PushSettingControllerProvider.get() }
    }

    /**
     * Each registration pairs a holder factory with a predicate on item.type, and a row gets the
     * holder whose predicate matches. The friend-only holder is registered only while
     * AddOptionForGuidanceExp.enabled is true when this runs.
     */
    override fun bindListeners(binder: ListItemBinder) {
        binder.bindItem({ parent: ViewGroup -> SwitchHolder(parent) },
                { _: Int, item: ListItem2 -> item.type == ListItem2.TYPE_SWITCH }, null)
        binder.bindItem({ parent: ViewGroup -> TitleHolder(parent) },
                { _: Int, item: ListItem2 -> item.type == ListItem2.TYPE_TITLE }, null)
        if (AddOptionForGuidanceExp.enabled) {
            binder.bindItem({ parent: ViewGroup -> FriendOnlySwitchHolder(parent) },
                    { _: Int, item: ListItem2 -> item.type == ListItem2.TYPE_FRIEND_ONLY }, null)
        }
        binder.bindItem({ parent: ViewGroup -> OptionsItemHolder(parent, this) },
                { _: Int, item: ListItem2 -> item.type == ListItem2.TYPE_USER }, null)
    }

    /**
     * A nonzero type from the base adapter wins; for example, if the base returns 0 for position
     * 3, the type comes from typeRegistry.getType(3).
     */
    override fun getBasicItemViewType(position: Int): Int {
        val basicItemViewType = super.getBasicItemViewType(position)
        if (basicItemViewType != 0) {
            return basicItemViewType
        }
        return typeRegistry.getType(position)
    }

    /**
     * Inflates the same themed layout as SwitchHolder. Its root view must be an AccessoryHolder,
     * or the cast on the next field throws ClassCastException.
     */
    class FriendOnlySwitchHolder(val parent: ViewGroup) :
            JediBaseViewHolder<FriendOnlySwitchHolder, ViewHolderState>(ViewUtils.inflate(ViewUtils.wrap(ThemedContext(parent.context, R.style.my)), R.layout.eoj, parent, false)),
            PushSettingPresenter {
        val accessoryHost: AccessoryHolder = itemView as AccessoryHolder
        /**
         * Uses the same key as the other holders' lazies, the view model's class name, inside the
         * proxy's store. It throws IllegalStateException if first read before the proxy is bound.
         */
        val viewModelLazy: LazyValue<PostNotificationSettingsViewModel> = run {
            val viewModelClass = PostNotificationSettingsViewModel::class
            LazyFactory.create {
                val holderProxy: JediViewHolderProxy = proxy
                        ?: throw IllegalStateException("proxy not bound to viewHolder yet")
                ViewModelCreator2(viewModelFactory, holderProxy.LLJJIJI.value)
                        .get(viewModelClass.java.name, viewModelClass.java) as PostNotificationSettingsViewModel
            }
        }
        /**
         * Yields this holder itself as the PushSettingPresenter.
         */
        val switchLazy: LazyValue<PushSettingPresenter> = LazyFactory.create { this }

        /**
         * Sends the switch state to setFollowing; if the accessory is not a SwitchAccessory, false
         * is sent.
         */
        override fun refreshAccessory() {
            PushSettingControllerProvider.get().setFollowing((accessoryHost.accessory as? SwitchAccessory)?.isChecked
                    ?: false)
        }

        override fun showToast() {
            ToastBuilder(this.itemView).apply { setText(R.string.mvp) }.show()
        }

        fun viewModel(): PostNotificationSettingsViewModel = viewModelLazy.value

        /**
         * Order matters here: the view is configured and the listener attached first, then the
         * stored selection is read into the static flag, then it is copied into view-model state
         * and the switch, and only then does the holder subscribe.
         */
        override fun onCreate() {
            accessoryHost.setInteractive(true, true)
            val enabled = PostNotificationSettingsAdapter.cellEnabled
            // Starts from the shared static value; the subscription at the end of onCreate
            // replaces it on each emission.
            accessoryHost.setCellEnabled(enabled)
            accessoryHost.setTitle(StringResolver8.resolve(2131847028))
            accessoryHost.setSubtitle(StringResolver8.resolve(2131847027))
            val accessory = accessoryHost.accessory
            if (accessory is SwitchAccessory) {
                val toggle: ToggleAccessory = accessory
                toggle.setOnCheckedChangeListener(CheckedChangeListener2(this, 6))
                toggle.setOnClickAction { showToast() }
            }
            // Only a stored 1 gives true; 0 or any other value gives false.
            PostNotificationSettingsAdapter.followNewVideoPushEnabled =
                    PushOptionStore.instance.getInt(FOLLOW_NEW_VIDEO_PUSH_SELECT) == 1
            val viewModel = viewModel()
            val selected = PostNotificationSettingsAdapter.followNewVideoPushEnabled
            // Seeds friendOnly in view-model state with the stored selection before any subscriber
            // reacts.
            viewModel.setState { copy(friendOnly = selected) }
            val currentAccessory = accessoryHost.accessory
            if (currentAccessory is SwitchAccessory) {
                val toggle: ToggleAccessory = currentAccessory
                toggle.isChecked = PostNotificationSettingsAdapter.followNewVideoPushEnabled
            }
            // SwitchStateReducer selects a Boolean from view-model state, and each emission
            // enables or disables the whole cell.
            JediSubscribeHelper.subscribe(this, viewModel(), SwitchStateReducer.INSTANCE) { cellEnabled: Boolean ->
                accessoryHost.setCellEnabled(cellEnabled)
            }
        }

        /**
         * A row click only shows the toast; it does not change the switch.
         */
        override fun onClick(position: Int) {
            showToast()
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }
    }

    /**
     * One row per user, inflated from an unthemed layout. Its views are looked up once, at
     * construction.
     */
    class OptionsItemHolder(val parent: ViewGroup, val adapter: PostNotificationSettingsAdapter) :
            JediBaseViewHolder<OptionsItemHolder, CurrentUserHolder3>(ViewUtils.inflate(ViewUtils.wrap(parent.context), R.layout.eok, parent, false)) {
        var pending = false
        var user: User? = null
        val avatarView: UserAvatarView = itemView.findViewById<UserAvatarView>(R.id.sjl)
        val titleText: TuxTextView = itemView.findViewById<TuxTextView>(R.id.sjn)
        val subtitleText: TuxTextView = itemView.findViewById<TuxTextView>(R.id.sjm)
        val icon: TuxIconView = itemView.findViewById<TuxIconView>(R.id.bb3)
        val topDivider: View = itemView.findViewById<View>(R.id.zja)
        val bottomDivider: View = itemView.findViewById<View>(R.id.ckw)
        /**
         * Records the last value passed to updateEnabled.
         */
        var enabledState = true
        val viewModelLazy: LazyValue<PostNotificationSettingsViewModel> = run {
            val viewModelClass = PostNotificationSettingsViewModel::class
            LazyFactory.create {
                val holderProxy: JediViewHolderProxy = proxy
                        ?: throw IllegalStateException("proxy not bound to viewHolder yet")
                ViewModelCreator2(viewModelFactory, holderProxy.LLJJIJI.value)
                        .get(viewModelClass.java.name, viewModelClass.java) as PostNotificationSettingsViewModel
            }
        }

        override fun onCreate() {
            // buildBackground layers each divider's current background, so the dividers must
            // already have their layout backgrounds when this runs.
            topDivider.background = buildBackground(true)
            bottomDivider.background = buildBackground(false)
            // Caps the subtitle at 35% of the screen width minus 16dp. For example, a 1080px
            // screen where 16dp is 48px gives (1080 - 48) * 0.35 = 361.2, truncated to 361px.
            subtitleText.maxWidth = ((parent.resources.displayMetrics.widthPixels
                    - DimenUtils.round(DpConverter.toPx(16))) * 0.35).toInt()

            // Keeps the most recent account in the user field.
            val userCallback = { account: User -> user = account }
            val holderProxy: JediViewHolderProxy = proxy
                    ?: throw IllegalStateException("proxy not bound to viewHolder yet")
            val factory = viewModelFactory
            // Fetches the store directly, not through viewModelLazy, because the UserViewModel is
            // looked up under a different key.
            val store: JediViewHolderProxyViewModelStore = holderProxy.LLJJIJI.value
            // The key pairs this holder class with the view model class
            val model = ViewModelCreator2(factory, store)
                    .get(StringBuilderUtils.release(StringBuilderUtils.obtain().append(OptionsItemHolder::class.java.name).append('_')
                            .append(UserViewModel::class.java.name)), UserViewModel::class.java)
            // An initializer is run only when create returns one for UserViewModel.
            val initializer = model.LLJJIJI.create(UserViewModel::class.java)
            initializer?.initialize()
            model.C53(userCallback)
            // Each User emitted by the model re-binds this row through bindUser.
            JediSubscribeHelper.subscribeState(this, model) { account: User -> bindUser(account) }

            // Two reducers feed the callback, but only the first Boolean is used and the second
            // value is ignored.
            JediSubscribeHelper.subscribePair(this, viewModelLazy.value, OptionReducer.INSTANCE, OptionStateReducer.INSTANCE) { enabled: Boolean, _: Any? ->
                updateEnabled(enabled)
            }
        }

        /**
         * Stacks the divider's existing background under a shape filled from attribute a0b. The
         * top divider gets 8dp rounded top corners and the bottom divider gets 8dp rounded bottom
         * corners. Both shapes are built with topDivider's context.
         */
        fun buildBackground(isTop: Boolean): LayerDrawable {
            val divider = if (isTop) topDivider else bottomDivider
            return LayerDrawable(arrayOf(divider.background, GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0b
                if (isTop) {
                    topLeftRadius = DpConverter.toPx(8)
                    topRightRadius = DpConverter.toPx(8)
                } else {
                    bottomLeftRadius = DpConverter.toPx(8)
                    bottomRightRadius = DpConverter.toPx(8)
                }
            }.build(topDivider.context)))
        }

        /**
         * Fills the avatar, nickname, verify badge and subtitle from the account, then decides
         * which dividers show based on this row's position.
         */
        fun bindUser(account: User) {
            val verify = UserVerify(account.avatarThumb, account.customVerify,
                    account.enterpriseVerifyReason, account.verificationType)
            avatarView.setUserData(verify)
            avatarView.refresh()

            // The avatar and the title share one listener that routes to onUserClick, while a tap
            // anywhere else on the row goes to onItemClick.
            val listener = View.OnClickListener { viewModelLazy.value.onUserClick(account) }
            ViewUtils.bindAvatarListener(avatarView, listener)
            ViewUtils.bindTitleListener(titleText, listener)
            ViewUtils.bindClickListener(View.OnClickListener { viewModelLazy.value.onItemClick(account) }, itemView)

            titleText.text = account.nickname
            VerifyBadgeBinder.bind(itemView.context, account.customVerify, account.enterpriseVerifyReason, titleText)
            updateSubtitle(account.postNotificationStatus)

            // The top divider shows only at position 2 and the bottom one only at itemCount - 2.
            // With 6 items, those are positions 2 and 4; with 4 items, position 2 shows both.
            ViewUtils.setVisibility(if (itemPosition == 2) View.VISIBLE else View.GONE, topDivider)
            ViewUtils.setVisibility(if (itemPosition == adapter.itemCount - 2) View.VISIBLE else View.GONE, bottomDivider)
        }

        /**
         * Uses full opacity when enabled and 0.34 when disabled, applied to the avatar, title,
         * subtitle and icon alike. The avatar is made visible before its alpha is set.
         */
        fun updateEnabled(enable: Boolean) {
            val view: View = avatarView
            val alpha = if (enable) 1f else 0.34f
            ViewUtils2.ensureVisible(view)
            view.alpha = alpha
            ViewUtils.setTextAlpha(titleText, if (enable) 1f else 0.34f)
            ViewUtils.setTextAlpha(subtitleText, if (enable) 1f else 0.34f)
            ViewUtils.setIconAlpha(icon, if (enable) 1f else 0.34f)
            enabledState = enable
        }

        /**
         * Statuses 1 to 3 each map to their own string; 0 or any other value clears the subtitle.
         */
        fun updateSubtitle(status: Int) {
            subtitleText.text = when (status) {
                1 -> StringResolver8.resolve(2131850931)
                2 -> StringResolver8.resolve(2131850932)
                3 -> StringResolver8.resolve(2131850933)
                else -> ""
            }
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }
    }

    /**
     * Uses the same layout and theme as FriendOnlySwitchHolder, but drives setFollowNewVideoPush
     * and loads its initial value from a server fetch.
     */
    class SwitchHolder(val parent: ViewGroup) :
            JediBaseViewHolder<SwitchHolder, ViewHolderState>(ViewUtils.inflate(ViewUtils.wrap(ThemedContext(parent.context, R.style.my)), R.layout.eoj, parent, false)),
            PushSettingsListener, PushSettingPresenter {
        val accessoryHost: AccessoryHolder = itemView as AccessoryHolder
        val presenterLazy = LazyFactory.create { PresenterProvider.instance.providePushSettingFetchPresenter() }
        val viewModelLazy: LazyValue<PostNotificationSettingsViewModel> = run {
            val viewModelClass = PostNotificationSettingsViewModel::class
            LazyFactory.create {
                val holderProxy: JediViewHolderProxy = proxy
                        ?: throw IllegalStateException("proxy not bound to viewHolder yet")
                ViewModelCreator2(viewModelFactory, holderProxy.LLJJIJI.value)
                        .get(viewModelClass.java.name, viewModelClass.java) as PostNotificationSettingsViewModel
            }
        }

        /**
         * Sends the switch state to setFollowNewVideoPush; if the accessory is not a
         * SwitchAccessory, false is sent.
         */
        override fun refreshAccessory() {
            PushSettingControllerProvider.get().setFollowNewVideoPush((accessoryHost.accessory as? SwitchAccessory)?.isChecked
                    ?: false)
        }

        override fun showToast() {
            ToastBuilder(this.itemView).apply { setText(R.string.mvp) }.show()
        }

        override fun onCreate() {
            accessoryHost.setInteractive(true, true)
            val accessory = accessoryHost.accessory
            if (accessory is SwitchAccessory) {
                val toggle: ToggleAccessory = accessory
                toggle.setOnCheckedChangeListener(ToggleListener(this, toggle, 6))
            }
            // A separate presenter is taken from the provider here, independent of presenterLazy.
            val presenter: PushSettingFetchPresenter<DataModel<PushSettings>, PushSettingsListener> =
                    PresenterProvider.instance.providePushSettingFetchPresenter()
            // The view is bound before fetch so that onSuccess and onFailed reach this holder.
            presenter.bindView(this)
            presenter.fetch()
            // ToggleReducer selects a Boolean from view-model state, and each emission is mirrored
            // into the switch.
            JediSubscribeHelper.subscribe(this, viewModelLazy.value, ToggleReducer.INSTANCE) { checked: Boolean ->
                val current = accessoryHost.accessory
                if (current is SwitchAccessory) {
                    current.isChecked = checked
                }
            }
        }

        /**
         * State ends with pushEnabled true only if followNewVideoPush is 1 and the controller
         * reports enabled. For example, if followNewVideoPush is 1 but the controller is disabled,
         * state gets false while the controller is still told true. If the view model cannot be
         * resolved, the exception is swallowed and the controller is still updated.
         */
        override fun onSuccess(settings: PushSettings) {
            try {
                val viewModel = viewModelLazy.value
                viewModel.setState { copy(pushEnabled = true) }
            } catch (e: Exception) {
            }
            val enabled = settings.followNewVideoPush == 1 && PushSettingControllerProvider.get().isEnabled()
            try {
                val viewModel = viewModelLazy.value
                viewModel.setState { copy(pushEnabled = enabled) }
            } catch (e: Exception) {
            }
            PushSettingControllerProvider.get().setFollowNewVideoPush(settings.followNewVideoPush == 1)
        }

        /**
         * A row click only shows the toast.
         */
        override fun onClick(position: Int) {
            showToast()
        }

        /**
         * A failed fetch leaves the switch, view-model state and controller as they were.
         */
        override fun onFailed(e: Exception) {
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }
    }

    /**
     * Builds the title row in code, with no layout inflation: 24dp side margins, a 16dp top margin
     * and an 8dp bottom margin.
     */
    class TitleHolder(group: ViewGroup) : JediBaseViewHolder<TitleHolder, ViewHolderState>(
            TuxTextView(group.context).apply {
                setTuxFont(52)
                setText(StringResolver8.resolve(2131850951))
                setTextColorRes(R.attr.a2d)
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.leftMargin = DimenUtils.round(DpConverter.toPx(24))
                params.rightMargin = DimenUtils.round(DpConverter.toPx(24))
                params.bottomMargin = DimenUtils.round(DpConverter.toPx(8))
                params.topMargin = DimenUtils.round(DpConverter.toPx(16))
                ViewUtils.setLayoutParams(this, params)
            }) {

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }
    }
}
