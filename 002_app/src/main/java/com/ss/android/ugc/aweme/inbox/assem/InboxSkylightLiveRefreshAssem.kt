/*
 * Keeps the skylight live-room monitor registered with the "fyp_skylight_refresh" tag only while
 * the notification tab is the current tab. onCreate adds the tab listeners, registers and starts
 * the monitor. onResume re-registers, onPause unregisters, and onDestroy removes the listeners and
 * unregisters. Tab refresh callbacks and badge queries both check the current tab first.
 * featureValue decides the storage: below zero, the lazy holders supply each value; otherwise the
 * nullable fields cache it on first use.
 */
package com.ss.android.ugc.aweme.inbox.assem

import app.ui.AbilityLookup
import app.ui.AssemHost
import app.ui.FeatureFlags
import app.ui.HomeTabAbilityHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveBadgeResult
import app.ui.LiveRoomMonitor
import app.ui.RefreshSource
import app.ui.RoomMonitorListener
import app.ui.TabChangeListener
import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxFragmentAbility
import com.ss.android.ugc.aweme.live.ILiveOuterService

class InboxSkylightLiveRefreshAssem : AssemHost(), TabChangeListener, RoomMonitorListener {

  /**
   * Used only when featureValue is zero or above; they stay null on the lazy path.
   */
  var cachedTabName: String? = null

  var cachedRoomMonitor: LiveRoomMonitor? = null

  var inboxAbility: IInboxFragmentAbility? = null

  var refreshTag: String? = null

  // Below zero the values come from lazy holders, otherwise they are cached in the fields above
  val featureValue = FeatureFlags.mode

  /**
   * Non-null exactly when featureValue is below zero, which is the only branch where the getters
   * apply !! to it.
   */
  val refreshTagHolder: Lazy<String>? =
    if (featureValue < 0) lazy { "fyp_skylight_refresh" } else null

  val sourceName = "inbox_skylight"

  val tabNameHolder: Lazy<String>? =
    if (featureValue < 0) lazy { "NOTIFICATION" } else null

  val abilityHolder: Lazy<IInboxFragmentAbility?>? =
    if (featureValue < 0) lazy {
      AbilityLookup.find(AbilityLookup.getOwner(this), IInboxFragmentAbility::class.java, null)
    } else null

  /**
   * Unlike the other holders, this one is created whatever featureValue is, and it resolves Hox
   * from the owner.
   */
  val hoxHolder: LazyValue<Hox?> = LazyFactory.create {
    AbilityLookup.find(AbilityLookup.getOwner(this), Hox::class.java, null)
  }

  val roomServiceHolder: Lazy<LiveRoomMonitor>? =
    if (featureValue < 0) lazy {
      ServiceManager.get().getService(ILiveOuterService::class.java).getSkylightService().getRoomMonitor()
    } else null


  /**
   * Does nothing when no Hox is found or the notification tab is not the current tab.
   */
  fun registerRefresh() {
    val hox = hoxHolder.value
    if (hox != null && hox.isCurrentTab(getTabName())) {
      obtainRoomMonitor().register(this, obtainRefreshTag())
    }
  }

  /**
   * On the cached path the service is looked up once; later calls return the stored monitor.
   */
  fun obtainRoomMonitor(): LiveRoomMonitor {
    if (featureValue < 0) {
      return roomServiceHolder!!.value
    }
    var monitor = cachedRoomMonitor
    if (monitor == null) {
      monitor = ServiceManager.get().getService(ILiveOuterService::class.java).getSkylightService().getRoomMonitor()
      cachedRoomMonitor = monitor
    }
    return monitor
  }

  /**
   * Both paths return the same literal, which keeps register, start and unregister calls using a
   * matching tag.
   */
  fun obtainRefreshTag(): String {
    if (featureValue < 0) {
      return refreshTagHolder!!.value
    }
    var tag = refreshTag
    if (tag == null) {
      tag = "fyp_skylight_refresh"
      refreshTag = "fyp_skylight_refresh"
    }
    return tag
  }

  fun getTabName(): String {
    if (featureValue < 0) {
      return tabNameHolder!!.value
    }
    var name = cachedTabName
    if (name == null) {
      name = "NOTIFICATION"
      cachedTabName = "NOTIFICATION"
    }
    return name
  }

  override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
    return false
  }

  override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
    return false
  }

  /**
   * Listeners are added first, then the monitor is registered (if the tab is current) and started
   * with the same tag.
   */
  override fun onCreate() {
    super.onCreate()
    HomeTabAbilityHelper.get(AbilityLookup.getOwner(this))?.addTabSelectedListener(this)

    HomeTabAbilityHelper.get(AbilityLookup.getOwner(this))?.addTabRefreshListener(this)
    registerRefresh()

    obtainRoomMonitor().start(obtainRefreshTag())
  }

  /**
   * Removes both listeners added in onCreate and unregisters whether or not the tab is current.
   */
  override fun onDestroy() {
    super.onDestroy()
    HomeTabAbilityHelper.get(AbilityLookup.getOwner(this))?.removeTabSelectedListener(this)

    HomeTabAbilityHelper.get(AbilityLookup.getOwner(this))?.removeTabRefreshListener(this)

    obtainRoomMonitor().unregister(this, obtainRefreshTag())
  }

  /**
   * When another tab is current, nothing is unregistered here.
   */
  override fun onPause() {
    super.onPause()
    val hox = hoxHolder.value
    if (hox != null && hox.isCurrentTab(getTabName())) {
      obtainRoomMonitor().unregister(this, obtainRefreshTag())
    }
  }

  override fun onResume() {
    super.onResume()
    registerRefresh()
  }

  /**
   * The first flag is true only when the tab is current and the inbox ability asks for a badge for
   * new high-value lives. A null ability counts as false. The second flag is always false, and the
   * source is always "inbox_skylight".
   */
  override fun queryLiveBadge(message: FeedUserRoomMonitorMessage): LiveBadgeResult {
    val hox = hoxHolder.value
    if (hox != null && hox.isCurrentTab(getTabName())) {
      val ability: IInboxFragmentAbility?
      if (featureValue < 0) {
        ability = abilityHolder!!.value
      } else {
        // A null lookup result is not cached, so the next query tries again.
        var cached = inboxAbility
        if (cached == null) {
          cached = AbilityLookup.find(AbilityLookup.getOwner(this), IInboxFragmentAbility::class.java, null)
          inboxAbility = cached
        }
        ability = cached
      }
      val needShowBadge = ability?.shouldShowBadge(RefreshSource.INBOX_NEW_HIGH_VALUE_LIVE)
      return LiveBadgeResult(
        needShowBadge == true,
        false,
        sourceName
      )
    }
    return LiveBadgeResult(
      false,
      false,
      sourceName
    )
  }

  /**
   * Both string arguments are ignored. A refresh while the notification tab is current
   * re-registers; otherwise the monitor is unregistered.
   */
  override fun onRefreshTrigger(s: String, s1: String) {
    val hox = hoxHolder.value
    if (hox != null && hox.isCurrentTab(getTabName())) {
      registerRefresh()
      return
    }
    obtainRoomMonitor().unregister(
      this,
      obtainRefreshTag()
    )
  }
}
