/*
 * Drives the avatar on another user's profile page. It sets the avatar's click listeners, pauses
 * and resumes the live-status animation with the page lifecycle, and binds a live player to the
 * avatar view. When a privacy check says to mask, it binds a copy of the user that holds only the
 * uid. onViewCreated clips the avatar frames to circles and subscribes to the profile view model,
 * so avatar and visibility changes run updateAnimation and setAnimationPlaying. The status panel
 * and the main business ability are both created on first use and kept in fields. onCreate
 * registers the component as IAvatarMainAbility, and onDestroy undoes that and releases the
 * disposables and the panel.
 */
package com.ss.android.ugc.profile.business.avatar

import common.AbilityHost
import common.AbilityLocator
import common.AbilityScope
import app.ui.ActiveStatus
import common.ActiveStatusBindScene
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusScene
import app.ui.AnimationAction
import common.AssemHosts
import app.ui.AuthorUtils
import common.AvatarFeatureToggles
import common.AvatarLayerInfo
import common.AvatarLiveAbility
import common.AvatarOverlay
import common.AvatarPrivacyExperiment
import common.AvatarPrivacyHelper
import app.ui.BackgroundExecutor
import app.ui.BubbleExperiment
import common.CoroutineDispatchers
import app.ui.DispatcherProvider
import common.DisposableBag
import common.JsonUtils
import common.LiveEntranceSettings
import common.MainAbilityExperiment
import common.ProfileAvatarState
import app.ui.ProfileExtras
import app.ui.ScopeChecker
import common.ScopeTree
import app.ui.SkylightExperiment
import common.SlimRoomParser
import common.SocialAvatarSettings
import common.applyLayoutParams
import common.launchInAssem
import common.selectSubscribe

import android.graphics.Outline
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.base.MainBusinessAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.profile.business.avatar.data.AvatarNormalData
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class OtherProfileAvatarAssem: ProfileAvatarAssem(), AvatarLiveAbility, IAvatarMainAbility {

    /**
     * Created with LazyThreadSafetyMode.NONE, so initialization is not synchronized. It is
     * disposed in onDestroy.
     */
    val avatarDisposable by lazy(LazyThreadSafetyMode.NONE) {
        DisposableBag()
    }

    val socialAvatarAccess by lazy {
        ServiceManager.get().getService(SocialAvatarAccess::class.java)
    }

    val profileState by lazy {
        ProfileExtras.from(this)
    }

    var statusPanel: ActiveStatusPanel? = null
    /**
     * Builds the panel on the first call and caches it in statusPanel. The scene is
     * PROFILE_OTHER_FEED only when mainBusinessAbility exists and reports the profile as shown in
     * feed; a null ability gives PROFILE_OTHER.
     */
    override fun getAvatarController(): ActiveStatusPanel? {
        var panel = this.statusPanel
        if (panel == null) {
            val ability = mainBusinessAbility
            val scene = if (ability != null && ability.isProfileInFeed(AssemHosts.hostOf(this))) ActiveStatusScene.PROFILE_OTHER_FEED else ActiveStatusScene.PROFILE_OTHER
            panel = ActiveStatusManager.get()
                    .createPanel(scene, true)
            this.statusPanel = panel
        }
        return panel

    }

    override fun initAvatarClick() {
        if (!AvatarFeatureToggles.isClickEnabled()) {
            return
        }
        avatarView?.clickListener?.setListener(1, View.OnClickListener { })
        // Cleared so a room parsed for an earlier user is not preloaded below. loadLiveRoom
        // refills it.
        liveRoom = null
        val status = avatarView?.currentActiveBusiness
        if (status != null && status.containsKey(ActiveStatus.LIVE) &&
            !AuthorUtils.isRestricted(user, false)) {
            user?.roomData?.let { roomData ->
                BackgroundExecutor.io().execute {
                    loadLiveRoom(roomData)
                }
                val homepageHead = LiveEntranceSettings.config.enableHomepageHead
                if (homepageHead) {
                    // return@let leaves the let block, skipping the preload, when roomData is null
                    // or cannot be parsed into a SlimRoom.
                    val slimRoom = this.liveRoom ?: SlimRoomParser.parse(user?.roomData ?: return@let) ?: return@let
                    pluggableSpi(ILiveOuterService::class.java)?.getRoomPreloader()?.preload(context, slimRoom, "others_homepage")
                }
            }
        }

        avatarView?.setAvatarClickListener(3, View.OnClickListener { })
        // The key 2 listener is set only when social avatar access is enabled and its settings do
        // not disable clicks.
        if (socialAvatarAccess.isEnabled() && !SocialAvatarSettings.isClickDisabled()) {
            avatarView?.clickListener?.setListener(2, View.OnClickListener { })
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Registered under this assem's scope so others can find it as IAvatarMainAbility.
        // onDestroy removes it again.
        AbilityLocator.register(AbilityLocator.scopeOf(this), this, IAvatarMainAbility::class.java, null, null)
    }

    /**
     * Volatile so the unlocked first read in mainBusinessAbility sees a value written inside the
     * synchronized block.
     */
    @Volatile
    var mainBusinessAbilityCache: MainBusinessAbility? = null
    var scopeTree: ScopeTree? = null
    var abilityScope: AbilityScope? = null

    // Resolved once from the main activity scope and then cached.
    val mainBusinessAbility: MainBusinessAbility?
        get() {
            var ability = mainBusinessAbilityCache
            if (ability == null) {
                // Double-checked locking: the cache is read again under the lock so two racing
                // callers do not both resolve it. A null result is not cached, so the lookup runs
                // again on every access until an ability is found.
                synchronized(this) {
                    ability = mainBusinessAbilityCache
                    if (ability == null) {
                        var scope = abilityScope
                        if (scope == null) {
                            var tree = scopeTree
                            if (tree == null) {
                                // The scope tree and the found scope are kept in fields, so later
                                // retries skip walking up from this component.
                                tree = ScopeChecker.rootOf(this)
                                scopeTree = tree
                            }
                            scope = ScopeChecker.findScope(tree, MainActivityScope::class.java)
                            abilityScope = scope
                        }
                        val found = scope?.getAbility(MainBusinessAbility::class.java)
                        mainBusinessAbilityCache = found
                        return found
                    }
                }
            }
            return ability
        }

    override fun onDestroy() {
        super.onDestroy()
        AbilityLocator.unregister(this, IAvatarMainAbility::class.java, null)
        EventBus.getDefault().unregister(this)
        avatarDisposable.dispose()
        // If no panel was created before, getAvatarController builds one here and it is destroyed
        // straight away.
        getAvatarController()?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the pause in onStop so the live animation only plays while the page is
        // started.
        setAnimationPlaying(true)
        launchInAssem(CoroutineDispatchers.background) {
            // Runs on the background dispatcher each time the page resumes.
            ProfileImStoryAvatarManager.refreshIMStoryAvatar(user)
        }
    }

    /**
     * Returns without change when the skylight experiment is off or the privacy experiment masks
     * this user. Otherwise the bubble experiment picks between pushing the thought bubble keyed by
     * uid and updating the story note.
     */
    override fun updateThoughtBubble(normalData: AvatarNormalData?) {
        if (!SkylightExperiment.isEnabled()) return
        if (AvatarPrivacyExperiment.isEnabled() && AvatarPrivacyHelper.shouldMask(user)) {
            return
        }
        val isBubbleExperimentEnable = BubbleExperiment.isEnabled()
        if (isBubbleExperimentEnable) {
            pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()?.setThoughtBubble(user?.uid, normalData?.thoughtBubble)
        } else {
            updateStoryNote(normalData?.userLatestStoryNote)
        }
    }


    override fun onStart() {
        super.onStart()
        livePlayer?.onVisible()

        // The panel is told the page is visible only when the view model marks the avatar visible.
        if (profileViewModel().state().avatarVisible) {
            getAvatarController()?.onPageVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        setAnimationPlaying(false)
        getAvatarController()?.onPageInvisible()
        livePlayer?.onInvisible()
    }

    override fun updateAnimation() {
        avatarView?.avatar?.controller?.animatable?.let { drawable ->
            val visible = profileViewModel().state().avatarVisible
            val pause = profileViewModel().state().feedSelectedEvent?.content ?: false
            // With the experiment on, the cached mainBusinessAbility is used. Otherwise the
            // ability is looked up from the host each time. A missing host or ability gives false.
            val isChildrenMode = run {
                val ability = if (MainAbilityExperiment.isEnabled()) {
                    mainBusinessAbility
                } else {
                    val host = AssemHosts.hostOf(this) ?: return@run false
                    AbilityLocator.find(AbilityHost.from(host, null), MainBusinessAbility::class.java, null)
                }
                ability?.isProfileInFeed(AssemHosts.hostOf(this)) ?: false
            }
            // Worked cases: visible and not in feed starts the drawable. Visible, in feed and
            // pause false stops it. Not visible stops it whatever the other flags are.
            if (visible && (!isChildrenMode || pause)) {
                if (!drawable.isRunning) {
                    drawable.start()
                }
            } else {
                if (drawable.isRunning) {
                    drawable.stop()
                }
            }
        }
    }


    var liveRoom: SlimRoom? = null
    /**
     * Parses the user's own roomData. The roomData parameter is only compared with the checked
     * user's roomData.
     */
    override fun loadLiveRoom(roomData: String?) {
        val user = this.user ?: return
        if (!TextUtils.isEmpty(user.roomData)) {
            try {
                liveRoom = JsonUtils.parse(user.roomData, SlimRoom::class.java)
                // Elvis binds tighter than the comparison, so a missing count reads as 0. A
                // positive count ends the method without checking live status, and a parse failure
                // falls through to the check.
                if (liveRoom?.linkMic?.followedCount ?: 0 > 0) {
                    return
                }
            } catch (ignore: Exception) {

            }

        }
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveStatusChecker().checkLiveStatus(user,  { latestUser ->
            if (user.uid == this.user?.uid && roomData != latestUser?.roomData) {
                refreshUser()
            }
        }, "tiktok_profile_head")
    }

    /**
     * Sends RESUME_ANIMATION or PAUSE_ANIMATION only to the LIVE business of the avatar view.
     */
    fun setAnimationPlaying(play: Boolean) {
        if (play) {
            avatarView?.notifyBusiness(ActiveStatus.LIVE, AnimationAction.RESUME_ANIMATION, null)
        } else {
            avatarView?.notifyBusiness(ActiveStatus.LIVE, AnimationAction.PAUSE_ANIMATION, null)
        }
    }


    var avatarFrame: FrameLayout? = null
    var avatarFrame2: FrameLayout? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        avatarFrame = view.findViewById<FrameLayout>(R.id.bp8)?.apply {
            this.isClickable = false
            // Clips the frame to a circle of its own size.
            this.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(target: View, outline: Outline) {
                    // Uses the frame's own width and height from the apply receiver, read each
                    // time the outline is requested, so the oval follows size changes.
                    outline.setOval(0, 0, width, height)
                }
            }
            this.clipToOutline = true
        }
        avatarFrame2 = view.findViewById<FrameLayout>(R.id.bp7)?.apply {
            this.isClickable = false
            this.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(target: View, outline: Outline) {
                    outline.setOval(0, 0, width, height)
                }
            }
            this.clipToOutline = true
        }
        view.findViewById<View>(R.id.bp6)?.isClickable = false
        // Small style sets both frames to 84 by 84 pixels, since layout params are in pixels.
        if (isSmallAvatarStyle()) {
            avatarFrame?.apply {
                val params = this.layoutParams as ViewGroup.LayoutParams
                params.width = 84
                params.height = 84
                this.applyLayoutParams(params)
            }
            avatarFrame2?.apply {
                val params = this.layoutParams as ViewGroup.LayoutParams
                params.width = 84
                params.height = 84
                this.applyLayoutParams(params)
            }
        }
        // Each avatar update re-evaluates whether the drawable should run.
        profileViewModel().observeAvatar {
            updateAnimation()
        }
        // Changes in avatarVisible are delivered on the main dispatcher and pause or resume the
        // live animation.
        selectSubscribe(profileViewModel(), ProfileAvatarState::avatarVisible, DispatcherProvider.main()) {
            setAnimationPlaying(it)
        }
        // livePlayer is read when the load result arrives, so this works even though livePlayer is
        // assigned afterwards.
        avatarView?.observeBusinessLoad(ActiveStatus.LIVE) { loadResult ->
            if (loadResult) {
                livePlayer?.bindAvatarView()
            } else {
                livePlayer?.unBindAvatarView()
            }
        }
        // If avatarView is null, onViewCreated returns here and livePlayer keeps its previous
        // value.
        livePlayer = ActiveStatusManager.get().getBindHelper()?.bind(ActiveStatusBindScene.PROFILE_PAGE, avatarView ?: return, this, context, null)
    }

    /**
     * Written by refreshUser and read by getAvatarLayerInfo, so layer info shows the masked copy
     * that was bound.
     */
    var isUserCopied = false
    var copiedUser: User? = null


    override fun getAvatarLayerInfo(
        badgeKey: String?,
        bitmapRect: Rect?
    ): AvatarLayerInfo? {
        // The user is replaced only when the privacy experiment is on and a copy is in use.
        // Otherwise the parent's result is returned unchanged.
        val nnb = super.getAvatarLayerInfo(badgeKey, bitmapRect)
        if (nnb != null) {
            if (AvatarPrivacyExperiment.isEnabled() && isUserCopied) {
                copiedUser?.let { copiedUser ->
                    nnb.user = copiedUser
                }
            }
            return nnb
        }
        return null
    }

    /**
     * If the user is masked, a new User holding only the uid is bound in place of the original. If
     * not, the copy state is cleared. With the experiment off, the flags are left alone and the
     * user is bound as is; a null user is passed on as null.
     */
    override fun refreshUser() {
        var target = user
        if (AvatarPrivacyExperiment.isEnabled()) {
            target?.let { source ->
                if (!AvatarPrivacyHelper.shouldMask(source)) {
                    isUserCopied = false
                    copiedUser = null
                } else {
                    val copy = User().apply {
                        this.uid = source.uid
                    }
                    copiedUser = copy
                    isUserCopied = true
                    target = copy
                }
            }
        }
        bindUser(target)
    }

    /**
     * Never suppresses the avatar and supplies no overlay.
     */
    override fun isAvatarSuppressed(): Boolean = false
    override fun getAvatarOverlay(): AvatarOverlay? = null

    /**
     * Both hooks report false, matching that onStart and onStop are overridden with bodies in this
     * class.
     */
    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
}
