package com.ss.android.ugc.profile.business.live.notificationlive.adapter

import common.AccessoryCheckListener
import app.ui.AccessoryHolder
import app.ui.AddressDataSource
import app.ui.AddressListParams
import app.ui.DpConverter
import common.FollowStateKeys
import common.FollowUserItem
import app.ui.GradientDrawableBuilder
import common.HolderCheckListener
import common.ItemComparer
import app.ui.JediSubscribeHelper
import common.LazyFactory
import common.LazyValue
import common.ListItem
import common.LiveSecUidBinder
import common.LogConfig
import common.NotifyEnabledKeys
import common.NotifyIconKeys
import app.ui.PresenterProvider
import app.ui.PushOptionStore
import common.PushSettingChangeView
import common.PushSettingView
import common.SettingsApplyContinuation
import common.StringBuilderUtils
import app.ui.SwitchAccessory
import common.SwitchItem
import common.SwitchStateKeys
import common.ClassRefFactory
import app.ui.TaskExecutor
import common.ToastBuilder
import app.ui.ToggleAccessory
import common.UserAvatarView
import common.UserNameUtils
import app.ui.VerifyBadgeBinder
import common.ViewAlphaHelper
import common.ViewModelBuilder
import common.ViewRef
import common.ViewUtils
import callbacks.UserItemListener
import callbacks.SettingsUpdateCallable

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.JediViewHolderProxyViewModelStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.ext.adapter.internal.JediViewHolderProxy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.arch.JediBaseViewHolder
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.notification.NotificationLiveViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.user.repository.UserViewModel
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.profile.business.live.notificationlive.ui.PushSettingNotificationChoiceViewModel

import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS113S0101000_30_I1
import kotlin.jvm.internal.AwS202S0000000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS28S0010000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import kotlin.jvm.internal.AwS625S0100000_30_I1

import online.lihon.tiktok.R

class PushSettingFollowListAdapter(
  val pageName: String,
  val lifecycleOwner: LifecycleOwner
) : AddressDataSource<ListItem>(lifecycleOwner, ItemComparer(), 4) {

  var livePushEnabled = true

  override fun registerViewHolders(registry: AddressListParams) {
    registry.register(AwS113S0101000_30_I1(0, this, 12), AwS564S0100000_30_I1(this, 323), null)
    registry.register(AwS113S0101000_30_I1(7, this, 12), AFwS203S0000000_30_I1.`get$arr$`(403), null)
    registry.register(AwS113S0101000_30_I1(9, this, 12), AFwS203S0000000_30_I1.`get$arr$`(404), null)
    registry.register(AwS113S0101000_30_I1(12, this, 12), AFwS203S0000000_30_I1.`get$arr$`(405), null)
    registry.register(AwS113S0101000_30_I1(17, this, 12), AwS202S0000000_30_I1(this, 4), null)
    registry.register(AwS113S0101000_30_I1(18, this, 12), AwS564S0100000_30_I1(this, 324), null)
    registry.register(AwS113S0101000_30_I1(19, this, 12), AwS202S0000000_30_I1(this, 5), null)
    registry.register(AwS113S0101000_30_I1(21, this, 12), AwS202S0000000_30_I1(this, 6), null)
    registry.register(AwS113S0101000_30_I1(22, this, 12), AwS202S0000000_30_I1(this, 7), null)
    registry.register(AwS113S0101000_30_I1(23, this, 12), AwS202S0000000_30_I1(this, 1), null)
    registry.register(AwS113S0101000_30_I1(24, this, 12), AwS202S0000000_30_I1(this, 2), null)
    registry.register(AwS113S0101000_30_I1(60, this, 12), AwS202S0000000_30_I1(this, 3), null)
  }

  override fun getBasicItemViewType(position: Int): Int {
    val basicItemViewType = super.getBasicItemViewType(position)
    if (basicItemViewType != 0) {
      return basicItemViewType
    }
    return itemTypeResolver.resolveViewType(position)
  }

  inner class CampaignItemViewSwitchHolder(parent: ViewGroup) :
    JediBaseViewHolder<SubSpaceItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.item_live_campaign_push, parent, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_live_campaign_push) as AccessoryHolder

    override fun onChangeSuccess() {
      val logLevel = LogConfig.level
      // The built log message is released without being printed.
      StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("onChangeSuccess(live_campaign_push, ")
              .append(PushOptionStore.INSTANCE.getIntSetting("live_sub_space_push")).append(')')
      )
    }

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      val holder = switchView
      var enabled = true
      holder.configureAccessory(true, true)
      val accessory: ToggleAccessory = switchView.accessory as SwitchAccessory
      accessory.setOnCheckedChangeListener(AccessoryCheckListener(this, accessory, 0))
      val store = PushOptionStore.INSTANCE
      if (store.getIntSetting("live_campaign_push") != 1) {
        enabled = false
      }
      val currentAccessory = switchView.accessory
      if (currentAccessory is SwitchAccessory) {
        currentAccessory.setChecked(enabled)
      }
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
      val logLevel = LogConfig.level
      StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("sendRequest(live_campaign_push, ")
              .append(store.getIntSetting("live_sub_space_push")).append(')')
      )
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      TaskExecutor.call(SettingsUpdateCallable(settings, 5))
          .continueWith(SettingsApplyContinuation(this, 21), TaskExecutor.UI_EXECUTOR, null)
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class FollowItemViewHolder(root: ViewGroup) :
    JediBaseViewHolder<FollowItemViewHolder, FollowUserItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(root.context), R.layout.item_add_list, root, false)
    ) {

    var isBound = false
    val avatarView = itemView.findViewById<View>(R.id.item_contacts_avatar) as UserAvatarView
    val nameText: TextView = itemView.findViewById(R.id.txt_user_name)
    val notifyIcon: TuxIconView = itemView.findViewById(R.id.icon_notify)
    val secondaryIcon: TuxIconView = itemView.findViewById(R.id.icon_secondary)
    val choiceViewModelLazy: LazyValue

    init {
      val choiceClassRef = ClassRefFactory.of(PushSettingNotificationChoiceViewModel::class.java)
      choiceViewModelLazy = LazyFactory.create(AwS252S0300000_30_I1(this, choiceClassRef, choiceClassRef, 37))
    }

    fun getNotificationLiveViewModel(): NotificationLiveViewModel {
      val initializer = AFwS203S0000000_30_I1.`get$arr$`(245)
      val boundProxy: JediViewHolderProxy = proxy
          ?: throw IllegalStateException("proxy not bound to viewHolder yet")
      val factory = viewModelFactory
      val store: JediViewHolderProxyViewModelStore = boundProxy.LLJJIJI.value
      val model = ViewModelBuilder(factory, store).get(
          StringBuilderUtils.release(
              StringBuilderUtils.acquire().append(FollowItemViewHolder::class.java.name).append('_')
                  .append(NotificationLiveViewModel::class.java.name)
          ),
          NotificationLiveViewModel::class.java
      )
      val modelInitializer = model.LLJJIJI.create(NotificationLiveViewModel::class.java)
      modelInitializer?.initialize()
      model.C53(initializer)
      return model as NotificationLiveViewModel
    }

    override fun onCreate() {
      val topBackground = itemView.findViewById<View>(R.id.bg_top)
      val topBuilder = GradientDrawableBuilder()
      topBuilder.fillColorAttr = R.attr.itemBackgroundColor
      val fillColorAttr = topBuilder.fillColorAttr
      val radius = 4
      topBuilder.topStartRadius = DpConverter.toPx(radius)
      topBuilder.topEndRadius = DpConverter.toPx(radius)
      topBackground.background = topBuilder.build(topBackground.context)
      val bottomBackground = itemView.findViewById<View>(R.id.bg_bottom)
      val bottomBuilder = GradientDrawableBuilder()
      bottomBuilder.fillColorAttr = fillColorAttr
      bottomBuilder.bottomStartRadius = DpConverter.toPx(radius)
      bottomBuilder.bottomEndRadius = DpConverter.toPx(radius)
      bottomBackground.background = bottomBuilder.build(bottomBackground.context)
      val initializer = AwS564S0100000_30_I1(this, 322)
      val boundProxy: JediViewHolderProxy = proxy
          ?: throw IllegalStateException("proxy not bound to viewHolder yet")
      val factory = viewModelFactory
      val store: JediViewHolderProxyViewModelStore = boundProxy.LLJJIJI.value
      val model = ViewModelBuilder(factory, store).get(
          StringBuilderUtils.release(
              StringBuilderUtils.acquire().append(FollowItemViewHolder::class.java.name).append('_')
                  .append(UserViewModel::class.java.name)
          ),
          UserViewModel::class.java
      )
      val modelInitializer = model.LLJJIJI.create(UserViewModel::class.java)
      modelInitializer?.initialize()
      model.C53(initializer)
      JediSubscribeHelper.subscribe(this, model, AFwS246S0000000_30_I1.`get$arr$`(29))
      JediSubscribeHelper.selectSubscribe(
          this, choiceViewModelLazy.value as JediViewModel<*>, SwitchStateKeys.INSTANCE,
          AwS595S0100000_30_I1(this@PushSettingFollowListAdapter, 74)
      )
    }

    fun bindUser(user: User) {
      val verify = UserVerify(
          user.avatarThumb, user.customVerify,
          user.enterpriseVerifyReason, user.verificationType
      )
      avatarView.setUserData(verify)
      avatarView.refresh()
      val userClickListener = UserItemListener(user, this, this@PushSettingFollowListAdapter, 6)
      ViewUtils.setClickListener(avatarView, userClickListener)
      ViewUtils.setTextClickListener(nameText, userClickListener)
      ViewUtils.setItemClickListener(UserItemListener(user, this, this@PushSettingFollowListAdapter, 5), itemView)
      nameText.text = UserNameUtils.getDisplayName(user)
      VerifyBadgeBinder.bind(itemView.context, user.customVerify, user.enterpriseVerifyReason, nameText)
      updateNotifyIcon(user.livePushNotificationStatus)
      updateEnabledAlpha(this@PushSettingFollowListAdapter.livePushEnabled)
      LiveSecUidBinder.bind(getNotificationLiveViewModel(), user.secUid)
      JediSubscribeHelper.selectSubscribePair(
          this, getNotificationLiveViewModel(), NotifyEnabledKeys.INSTANCE, NotifyIconKeys.INSTANCE,
          AwS625S0100000_30_I1(user, 5)
      )
      if (bindPosition == 2) {
        ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.bg_top))
      } else {
        ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.bg_top))
      }
      if (bindPosition == this@PushSettingFollowListAdapter.itemCount - 2) {
        ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.bg_bottom))
        return
      }
      ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.bg_bottom))
    }

    fun updateNotifyIcon(notifyState: Int) {
      when (notifyState) {
        1 -> {
          notifyIcon.setIconRes(R.raw.icon_bell_activation)
          notifyIcon.setTintColorRes(R.attr.notifyIconTint)
        }
        2 -> {
          notifyIcon.setIconRes(R.raw.icon_bell)
          notifyIcon.setTintColorRes(R.attr.notifyIconTint)
        }
        3 -> {
          notifyIcon.setIconRes(R.raw.icon_bell_slash)
          notifyIcon.setTintColorRes(R.attr.notifyIconTint)
        }
      }
    }

    fun updateEnabledAlpha(enabled: Boolean) {
      val view: View = avatarView
      val alpha = if (enabled) 1.0f else 0.34f
      ViewAlphaHelper.prepare(view)
      view.alpha = alpha
      ViewUtils.setTextAlpha(if (enabled) 1.0f else 0.34f, nameText)
      ViewUtils.setIconAlpha(notifyIcon, if (enabled) 1.0f else 0.34f)
      ViewUtils.setIconAlpha(secondaryIcon, if (!enabled) 0.34f else 1.0f)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class FollowItemViewSwitchHolder(root: ViewGroup) :
    JediBaseViewHolder<FollowItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(root.context), R.layout.item_notification_edit_choice, root, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_notify) as AccessoryHolder
    val choiceViewModelLazy: LazyValue

    init {
      val choiceClassRef = ClassRefFactory.of(PushSettingNotificationChoiceViewModel::class.java)
      choiceViewModelLazy = LazyFactory.create(AwS252S0300000_30_I1(this, choiceClassRef, choiceClassRef, 38))
    }

    override fun onChangeSuccess() {
      ServiceManager.get().getService(ILiveOuterService::class.java).getLiveNotificationService().getLivePushSwitch()
          .setEnabled((switchView.accessory as ToggleAccessory).isChecked())
    }

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      switchView.configureAccessory(true, true)
      val accessory: ToggleAccessory = switchView.accessory as SwitchAccessory
      accessory.setOnCheckedChangeListener(AccessoryCheckListener(this, accessory, 1))
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
      JediSubscribeHelper.selectSubscribe(
          this, choiceViewModelLazy.value as JediViewModel<*>, FollowStateKeys.INSTANCE,
          AwS595S0100000_30_I1(this@PushSettingFollowListAdapter, 73)
      )
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      try {
        val value = choiceViewModelLazy.value as PushSettingNotificationChoiceViewModel
        value.setState(AwS28S0010000_30_I1(true, 23))
      } catch (ignored: Exception) {
      }
      val enabled = settings.livePush == 1 &&
          ServiceManager.get().getService(ILiveOuterService::class.java).getLiveNotificationService()
              .getLivePushSwitch().isEnabled()
      try {
        val value = choiceViewModelLazy.value as PushSettingNotificationChoiceViewModel
        value.setState(AwS28S0010000_30_I1(enabled, 23))
      } catch (ignored: Exception) {
      }
      ServiceManager.get().getService(ILiveOuterService::class.java).getLiveNotificationService().getLivePushSwitch()
          .setEnabled(settings.livePush == 1)
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class FollowItemViewTitleHolder(root: ViewGroup) :
    JediBaseViewHolder<FollowItemViewTitleHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(root.context), R.layout.item_notification_edit_head, root, false)
    ) {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class LiveCustomizedItemViewSwitchHolder(parent: ViewGroup) :
    JediBaseViewHolder<LiveCustomizedItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.item_live_customized_push, parent, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_live_customized_push) as AccessoryHolder

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      val holder = switchView
      var enabled = true
      holder.configureAccessory(true, true)
      val accessory: ToggleAccessory = switchView.accessory as SwitchAccessory
      accessory.setOnCheckedChangeListener(AccessoryCheckListener(this, accessory, 2))
      val settings = PushOptionStore.INSTANCE.getSettings()
      if (settings != null) {
        if (settings.getIntSetting("live_customized_update") != 1) {
          enabled = false
        }
        val currentAccessory = switchView.accessory
        if (currentAccessory is SwitchAccessory) {
          currentAccessory.setChecked(enabled)
        }
      }
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      val value = settings.getIntSetting("live_customized_update")
      var enabled = true
      if (value != 1) {
        enabled = false
      }
      val accessory = switchView.accessory
      if (accessory is SwitchAccessory) {
        accessory.setChecked(enabled)
      }
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onChangeSuccess() {
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class LiveOutMultiGuestPushItemViewSwitchHolder(parent: ViewGroup) :
    JediBaseViewHolder<LiveOutMultiGuestPushItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.item_live_out_multi_guest_push, parent, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_live_out_multi_guest_push) as AccessoryHolder

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      val holder = switchView
      var enabled = true
      holder.configureAccessory(true, true)
      val accessory: ToggleAccessory = switchView.accessory as SwitchAccessory
      accessory.setOnCheckedChangeListener(AccessoryCheckListener(this, accessory, 3))
      val settings = PushOptionStore.INSTANCE.getSettings()
      if (settings != null) {
        if (settings.getIntSetting("live_out_multi_guest_push") != 1) {
          enabled = false
        }
        val currentAccessory = switchView.accessory
        if (currentAccessory is SwitchAccessory) {
          currentAccessory.setChecked(enabled)
        }
      }
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      val value = settings.getIntSetting("live_out_multi_guest_push")
      var enabled = true
      if (value != 1) {
        enabled = false
      }
      val accessory = switchView.accessory
      if (accessory is SwitchAccessory) {
        accessory.setChecked(enabled)
      }
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onChangeSuccess() {
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class LiveTransactionItemViewSwitchHolder(parent: ViewGroup) :
    JediBaseViewHolder<LiveTransactionItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.item_live_transaction_push, parent, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_live_transaction_push) as AccessoryHolder

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      val holder = switchView
      var enabled = true
      holder.configureAccessory(true, true)
      val accessory: ToggleAccessory = switchView.accessory as SwitchAccessory
      accessory.setOnCheckedChangeListener(AccessoryCheckListener(this, accessory, 4))
      val settings = PushOptionStore.INSTANCE.getSettings()
      if (settings != null) {
        if (settings.getIntSetting("live_transaction_push") != 1) {
          enabled = false
        }
        val currentAccessory = switchView.accessory
        if (currentAccessory is SwitchAccessory) {
          currentAccessory.setChecked(enabled)
        }
      }
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      val value = settings.getIntSetting("live_transaction_push")
      var enabled = true
      if (value != 1) {
        enabled = false
      }
      val accessory = switchView.accessory
      if (accessory is SwitchAccessory) {
        accessory.setChecked(enabled)
      }
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onChangeSuccess() {
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class RewardItemViewSwitchHolder(root: ViewGroup) :
    JediBaseViewHolder<RewardItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(root.context), R.layout.item_switch_to_sendroom, root, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_to_sendroom) as AccessoryHolder

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      val holder = switchView
      var enabled = true
      holder.configureAccessory(true, true)
      val accessory: ToggleAccessory = switchView.accessory as SwitchAccessory
      accessory.setOnCheckedChangeListener(AccessoryCheckListener(this, accessory, 5))
      val settings = PushOptionStore.INSTANCE.getSettings()
      if (settings != null) {
        if (settings.liveRewardPush != 1) {
          enabled = false
        }
        val currentAccessory = switchView.accessory
        if (currentAccessory is SwitchAccessory) {
          currentAccessory.setChecked(enabled)
        }
      }
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      val liveRewardPush = settings.liveRewardPush
      var enabled = true
      if (liveRewardPush != 1) {
        enabled = false
      }
      val accessory = switchView.accessory
      if (accessory is SwitchAccessory) {
        accessory.setChecked(enabled)
      }
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onChangeSuccess() {
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }

  inner class SubSpaceItemViewSwitchHolder(parent: ViewGroup) :
    JediBaseViewHolder<SubSpaceItemViewSwitchHolder, SwitchItem>(
      ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.item_live_sub_space_push, parent, false)
    ), PushSettingView, PushSettingChangeView {

    var switchRef: ViewRef<AccessoryHolder>? = null
    val switchView = itemView.findViewById<View>(R.id.switch_live_sub_space_push) as AccessoryHolder

    override fun onChangeSuccess() {
      val logLevel = LogConfig.level
      // The built log message is released without being printed.
      StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("onChangeSuccess(live_sub_space_push, ")
              .append(PushOptionStore.INSTANCE.getIntSetting("live_sub_space_push")).append(')')
      )
    }

    override fun showMessage() {
      val toastBuilder = ToastBuilder(itemView)
      toastBuilder.setMessage(R.string.push_setting_failed)
      toastBuilder.show()
    }

    override fun onCreate() {
      val holder = switchView
      var enabled = true
      holder.configureAccessory(true, true)
      (switchView.accessory as ToggleAccessory).setOnCheckedChangeListener(HolderCheckListener(this, 5))
      val store = PushOptionStore.INSTANCE
      if (store.getIntSetting("live_sub_space_push") != 1) {
        enabled = false
      }
      val accessory = switchView.accessory
      if (accessory is SwitchAccessory) {
        accessory.setChecked(enabled)
      }
      val presenter = PresenterProvider.INSTANCE.providePushSettingFetchPresenter()
      presenter.bindView(this)
      presenter.sendRequest()
      val logLevel = LogConfig.level
      StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("sendRequest(live_sub_space_push, ")
              .append(store.getIntSetting("live_sub_space_push")).append(')')
      )
    }

    override fun onSettingsUpdated(settings: PushSettings) {
      TaskExecutor.call(SettingsUpdateCallable(settings, 6))
          .continueWith(SettingsApplyContinuation(this, 22), TaskExecutor.UI_EXECUTOR, null)
    }

    override fun onError(errCode: Int) {
      showMessage()
    }

    override fun onFailed(e: Exception) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      super.onStateChanged(source, event)
    }
  }
}
