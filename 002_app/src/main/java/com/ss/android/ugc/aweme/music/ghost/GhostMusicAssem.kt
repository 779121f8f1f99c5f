/*
 * Shows or hides a ghost-entrance slot on a music profile page, depending on whether the route
 * argument's user passes GhostUtils.isGhostUser. For such users it wires a dialog icon and an
 * action button, and logs show, click and toast events. onViewCreated captures the user, and each
 * profile user-update event calls bindEntranceView, which loads the red-dot flag and stored show
 * count that every later event carries. onShow, reached through GhostTabListener, increments and
 * persists that count. It asks the tab view model to trigger the entrance once the cold-start
 * count reaches the configured threshold.
 */
package com.ss.android.ugc.aweme.music.ghost

import androidx.lifecycle.ViewModelProvider
import android.text.Html
import android.view.View
import app.ui.AccountSheetHelper
import app.ui.ActionButton2
import app.ui.ArtistConfigHolder
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.EventTracker2
import app.ui.GhostEntranceReason
import app.ui.GhostRepoHolder
import app.ui.GhostRouteConfig
import app.ui.GhostTabListener
import app.ui.GhostUtils
import app.ui.ParamBuilder
import app.ui.ProfileKevaRepo
import app.ui.RouteType
import app.ui.UrlBuilder
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.profile.model.ClaimStatus
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

class GhostMusicAssem : UISlotAssem(), GhostTabListener {

  val ghostMusicTabViewModel by assemVML { GhostMusicTabViewModel(GhostRepoHolder()) }
  private var user: User? = null
  /**
   * redDot and showTimes are loaded in bindEntranceView and copied into tracked events; onShow
   * also increments showTimes in memory.
   */
  private var redDot: Boolean = false
  private var showTimes: Int = 0
  private var viewModelFactory: ViewModelProvider.Factory? = null

  private val originMusicArg by agwLazy<OriginMusicArg?>()

  private fun reportTabShow() {
    EventTracker2.logEvent("ghost_music_tab_show", ParamBuilder().apply {
      put("red_dot", if (redDot) "1" else "0")
      put("tab_name", "ghost_entrance")
    }.params)
  }

  override fun onShow() {
    // A null user or a non-ghost user returns here, so nothing is counted or logged.
    if (user?.let { GhostUtils.isGhostUser(it) } != true) return

    // Pre-increment so the stored value includes this show, e.g. a loaded count of 2 is stored as
    // 3.
    val currentShowTimes = ++showTimes
    ProfileKevaRepo.getKeva().storeInt(
      "key_ghost_entrance_show_times${user?.secUid ?: ""}",
      currentShowTimes
    )
    reportTabShow()

    // While ProfileKevaRepo.coldStartShown is false, the first call stores getShowTimes + 1 under
    // the cold-start key and sets the flag; every later call only reads getShowTimes.
    val currentColdStartShowTimes = if (!ProfileKevaRepo.coldStartShown) {
      ProfileKevaRepo.getKeva().storeInt(
        "key_ghost_entrance_cold_start_show_times${user?.secUid ?: ""}",
        ProfileKevaRepo.getShowTimes(user?.secUid ?: "") + 1
      )
      ProfileKevaRepo.coldStartShown = true
      ProfileKevaRepo.getShowTimes(user?.secUid)
    } else {
      ProfileKevaRepo.getShowTimes(user?.secUid)
    }

    // The check uses >=, so with ghostEntranceShowTimes = 3 a count of 3 or more triggers the
    // entrance on each counted show.
    if (currentColdStartShowTimes >= ArtistConfigHolder.config.value.ghostEntranceShowTimes) {
      ghostMusicTabViewModel.triggerGhostEntrance(GhostEntranceReason.FREQUENCY_CONTROL)
    }
  }

  fun showGhostDialog() {
    val activity = context ?: return
    val builder = DialogBuilder3(activity)
    builder.setTitle(R.string.mtk)
    builder.setMessage(
      Html.fromHtml(
        activity.resources.getString(R.string.mtj)
      )
    )
    // The dialog button logs ghost_toast_click with name "cancel", because isShow is true.
    DialogHelper3.setButtons(builder) {
      reportToastClick(isShow = true)
    }
    DialogShower(builder).show()
  }

  /**
   * The default factory is fetched on every call, even when a cached factory is returned, since a
   * newly built factory wraps it.
   */
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
    // Double-checked caching: the unlocked read returns quickly once a factory exists, and the
    // re-check under the lock stops two threads from each building one.
    viewModelFactory?.let { return it }
    synchronized(this) {
      viewModelFactory?.let { return it }
      val factory = ViewModelFactory(
        arrayOf<Any>(GhostMusicTabViewModel::class.java, viewModelCreator()),
        defaultViewModelProviderFactory
      )
      viewModelFactory = factory
      return factory
    }
  }

  override fun onTabClick() {
    if (user?.let { GhostUtils.isGhostUser(it) } != true) return

    EventTracker2.logEvent("ghost_music_tab_click", ParamBuilder().apply {
      put("red_dot", if (redDot) "1" else "0")
      put("show_times", showTimes.toString())
      put("tab_name", "ghost_entrance")
    }.params)
  }

  fun openGhostEntrance() {
    val activity = context?.let { ViewUtils.findActivity(it) } ?: return
    // A missing user, tab info or claim info gives a null status, which is passed to
    // ClaimStatus.of unchanged; the claim status selects the route config.
    val claim = user?.musicTabInfo?.musicTabClaimInfo?.status
    val routerUrl = UrlBuilder(
      GhostRouteConfig.getRouteConfig(
        RouteType.GHOST_ENTRANCE,
        ClaimStatus.of(claim)
      )
    ).build()
    SmartRouter.buildRoute(activity, routerUrl).open()
  }

  fun bindEntranceView(bindContainer: View) {
    // Null or non-ghost users get a hidden container and no click listeners.
    if (user?.let { GhostUtils.isGhostUser(it) } != true) {
      ViewVisibilityHelper.markHidden(bindContainer)
      return
    }
    ViewVisibilityHelper.markVisible(bindContainer)
    // The icon opens the dialog and reports the button click with name "not_interested".
    bindContainer.findViewById<View?>(R.id.sir)?.let { icon ->
      ViewUtils.bindClickListener({
        showGhostDialog()
        reportButtonClick(isArtistPage = false)
      }, icon)
    }

    // The action button routes to the ghost entrance and reports name "show_case".
    bindContainer.findViewById<ActionButton2?>(R.id.puq)?.apply {
      setButtonVariant(1)
      ViewUtils.bindClickListener({
        openGhostEntrance()
        reportButtonClick(isArtistPage = true)
      }, this)
    }

    // These values are reloaded from the same key that onShow writes, so each rebind takes in the
    // latest stored count.
    redDot = ProfileKevaRepo.isRedDot(user?.secUid)
    showTimes = ProfileKevaRepo.getKeva().getInt("key_ghost_entrance_show_times${user?.secUid ?: ""}", 0)
  }

  override fun getSlotName(): String? = null

  override val layoutId: Int
    get() = R.layout.elf

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    // The user is captured once here; update events only rebind the view and do not replace this
    // value.
    user = originMusicArg?.user
    val service1 = AccountSheetHelper.getProfileAssemService()
    service1?.selectSubscribeProfileInfoServiceUserUpdateEvent(this) {
      bindEntranceView(view)
    }
  }

  fun reportButtonClick(isArtistPage: Boolean) {
    EventTracker2.logEvent("ghost_button_click", ParamBuilder().apply {
      put("red_dot", if (redDot) "1" else "0")
      put("name", if (isArtistPage) "show_case" else "not_interested")
      put("show_times", showTimes.toString())
      put("tab_name", "ghost_entrance")
    }.params)
  }

  fun reportToastClick(isShow: Boolean) {
    EventTracker2.logEvent("ghost_toast_click", ParamBuilder().apply {
      put("red_dot", if (redDot) "1" else "0")
      put("name", if (isShow) "cancel" else "not_interested")
      put("show_times", showTimes.toString())
      put("tab_name", "ghost_entrance")
    }.params)
  }

  // Creator used by the view model factory for GhostMusicTabViewModel
  private fun viewModelCreator(): () -> GhostMusicTabViewModel = { createGhostMusicTabViewModel(this) }

  companion object {
    /**
     * Each call builds a new view model with a new GhostRepoHolder.
     */
    @JvmStatic
    fun createGhostMusicTabViewModel(ghostMusicAssem: GhostMusicAssem): GhostMusicTabViewModel {
      return GhostMusicTabViewModel(GhostRepoHolder())
    }
  }
}
