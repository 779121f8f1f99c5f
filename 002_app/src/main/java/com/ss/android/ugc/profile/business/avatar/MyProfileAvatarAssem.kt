/*
 * Drives the signed-in user's own profile avatar: it wires up the guide card, the story note
 * display, the thought bubble and the avatar click handling. Setup happens in two steps. onCreate
 * registers with EventBus, the ability locator, the inbox cell listeners and, on first run, the
 * guide registry. onViewCreated then binds the tip, the state and dialog listeners, and either
 * loads the user's story or registers a story note callback, depending on the experiments.
 * onAvatarDataUpdate feeds incoming avatar data into the thought service or the story manager, and
 * onDestroy removes the registrations made by the two setup steps.
 */
package com.ss.android.ugc.profile.business.avatar

import android.view.View
import app.ui.AbilityLocator
import app.ui.AvatarAssemContract
import app.ui.AvatarClickAction
import app.ui.AvatarDoubleClickAction
import app.ui.AvatarLongClickAction
import app.ui.BubbleExperiment
import app.ui.BundleFactory
import app.ui.ClickGuard
import app.ui.DialogCallbackListener
import app.ui.EventSubscriber
import app.ui.FeatureFlags52
import app.ui.FeatureToggles2
import app.ui.FragmentUtils3
import app.ui.GuideCardActions
import app.ui.GuideCardEvent
import app.ui.GuideCardListener
import app.ui.GuideCardText
import app.ui.GuideDismissAction
import app.ui.GuideGate
import app.ui.GuideOpenAction
import app.ui.GuidePrefsHelper
import app.ui.GuideRegistry
import app.ui.InboxCellManager
import app.ui.LazyFactory
import app.ui.MenuItem
import app.ui.MenuPanelBuilder
import app.ui.ProfileTipBinder
import app.ui.PromptDialogHolder
import app.ui.SkylightExperiment
import app.ui.SocialAvatarAccessProvider
import app.ui.StateChangeListener
import app.ui.StoryNoteCallbackProvider
import app.ui.StoryNoteCollections
import app.ui.StoryNoteStatusListener
import app.ui.StoryUpdateListener
import app.ui.StringBuilderUtils
import app.ui.StringResolver8
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.model.story.isEmpty
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.profile.business.avatar.data.AvatarNormalData
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import org.greenrobot.eventbus.EventBus

open class MyProfileAvatarAssem : ProfileAvatarAssem(), AvatarAssemContract {

    /**
     * Fixed at true, so the guide branch in onCreate depends only on GuideGate and the
     * shown-before preference.
     */
    @JvmField
    val guideEnabled: Boolean = true

    /**
     * Set in onCreate only while the guide preference is unset. onDestroy removes it from
     * GuideRegistry and clears it, so a later onCreate can register a fresh listener.
     */
    @JvmField
    var guideCardListener: GuideCardListener? = null

    /**
     * Set by onAvatarDataUpdate once Skylight is on. onViewCreated skips attaching a
     * StoryUpdateListener to storyManager().onReady when this is already true.
     */
    @JvmField
    var storyLoaded = false

    // Below zero the story callback and the social avatar access come from lazy holders,
    // otherwise they are created and cached on first use.
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Eager-mode cache. onDestroy must pass removeCallback the same instance that onViewCreated
     * passed to registerCallback, and this field provides that.
     */
    @JvmField
    var storyNoteCallback: StoryNoteStatusListener? = null

    /**
     * Null unless lazyInitMode is negative. The !! reads in onViewCreated and onDestroy use the
     * same test, so the two must change together.
     */
    @JvmField
    val storyNoteCallbackLazy = if (lazyInitMode < 0) {
        LazyFactory.create(StoryNoteCallbackProvider(this))
    } else {
        null
    }

    /**
     * Eager-mode cache filled by getSocialAvatarAccess on its first call.
     */
    @JvmField
    var socialAvatarAccess: SocialAvatarAccess? = null

    /**
     * Null unless lazyInitMode is negative, matching the !! read in getSocialAvatarAccess.
     */
    @JvmField
    val socialAvatarAccessLazy = if (lazyInitMode < 0) {
        LazyFactory.create(SocialAvatarAccessProvider())
    } else {
        null
    }

    /**
     * In lazy mode it returns the holder's value. Otherwise it looks up the service once through
     * ServiceManager, stores it in socialAvatarAccess, and returns that cached instance on later
     * calls.
     */
    fun getSocialAvatarAccess(): SocialAvatarAccess {
        return if (lazyInitMode < 0) {
            socialAvatarAccessLazy!!.getValue()
        } else {
            socialAvatarAccess ?: ServiceManager.get().getService(SocialAvatarAccess::class.java).also {
                socialAvatarAccess = it
            }
        }
    }

    final override fun isGuideEnabled(): Boolean = guideEnabled

    /**
     * Creates the helper only when guideHelper is null and stores it there. Activity and fragment
     * are read on every call but bound only on that first creation.
     */
    final override fun getGuideHelper(): PromptDialogHolder {
        val activity = FragmentUtils3.getActivity(this)
        val fragment = FragmentUtils3.getFragment(this)
        return guideHelper ?: PromptDialogHolder().also {
            it.bind(activity, fragment, -1, null)
            guideHelper = it
        }
    }

    /**
     * EventBus registration is what lets onClickGuideCardEvent receive events. Each registration
     * made here is undone in onDestroy.
     */
    final override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        AbilityLocator.registerAbility(AbilityLocator.scopeOf(this), this, IAvatarAbility::class.java, null, null)
        InboxCellManager.initialize(getContext())
        InboxCellManager.listeners.add(this)
        if (guideEnabled && GuideGate.isEnabled(true)) {
            val prefsHelper = GuidePrefsHelper()
            val prefs = prefsHelper.prefs

            // The flag key joins the fixed prefix with prefsHelper.prefsKey. A missing flag reads
            // as false, so the listener is registered until something stores true.
            if (!prefs.getBoolean("background_guide_show" + prefsHelper.prefsKey, false)) {
                if (guideCardListener == null) {
                    val listener = GuideCardListener(this)
                    guideCardListener = listener
                    // The contains check keeps the registry from holding the same listener twice.
                    if (!GuideRegistry.guideListeners.contains(listener)) {
                        GuideRegistry.guideListeners.add(listener)
                    }
                }
            }
        }
    }

    /**
     * Only events of type 1 are handled. A null event, any other type, or a null context returns
     * without effect.
     */
    @EventSubscriber
    fun onClickGuideCardEvent(event: GuideCardEvent?) {
        if (event != null) {
            val type = event.type
            if (type == 1) {
                val helper = getGuideHelper()
                val view = avatarView
                val context = getContext()
                val activity = FragmentUtils3.getActivity(this)
                val fragment = FragmentUtils3.getFragment(this)
                val user = getUser()
                if (context != null) {

                    // With BundleFactory enabled the display is delegated to GuideCardActions.
                    // Otherwise a two-item menu panel is built, and only when an activity is
                    // available.
                    if (BundleFactory.isEnabled()) {
                        GuideCardActions.show(view, activity, user, helper)
                        return
                    } else {
                        // This is null when there is no carousel or no resolved file, and it is
                        // passed as is to both menu actions.
                        val filePath = helper.carousel?.resolveFile()?.path
                        if (activity != null) {

                            val openItem = MenuItem().apply {
                                title = activity.getString(online.lihon.tiktok.R.string.fef)
                                setAction(GuideOpenAction(filePath, activity, user, helper))
                            }
                            val dismissItem = MenuItem().apply {
                                title = activity.getString(online.lihon.tiktok.R.string.feg)
                                setAction(GuideDismissAction(filePath, activity, user, view, fragment, helper))
                            }
                            val panelBuilder = MenuPanelBuilder()
                            panelBuilder.setItems(arrayOf(openItem, dismissItem))
                            panelBuilder.build()
                                .show(activity.supportFragmentManager, "aaa")
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors the setup. The story callback is removed under the same Skylight-on, Bubble-off
     * condition under which onViewCreated registered it.
     */
    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val externalService = ServiceManager.get().getService(IExternalService::class.java)
        val avatarService = externalService.avatarService()
        avatarService.unregisterDialogCallback()
        if (SkylightExperiment.isEnabled() && !BubbleExperiment.isEnabled()) {
            val manager = storyManager()
            // Resolves the callback instance used at registration. In eager mode with nothing
            // cached, it creates one only to remove it.
            val callback = if (lazyInitMode < 0) {
                storyNoteCallbackLazy!!.getValue()
            } else {
                storyNoteCallback ?: StoryNoteStatusListener(this).also {
                    storyNoteCallback = it
                }
            }
            manager.removeCallback(callback)
        }
        InboxCellManager.listeners.remove(this)
        val listener = guideCardListener
        if (listener != null) {
            GuideRegistry.guideListeners.remove(listener)
            guideCardListener = null
        }
    }

    /**
     * Returns silently at the first null in the view, avatar, controller and animatable chain. The
     * animation starts only when the profile state says showGuide and it is not already running.
     */
    final override fun updateAvatarAnimation() {
        val view = avatarView ?: return
        val avatar = view.getAvatar() ?: return
        val controller = avatar.getController() ?: return
        val animatable = controller.getAnimatable() ?: return
        if ((profileState().getState().showGuide) && !animatable.isRunning) {
            animatable.start()
        } else if (animatable.isRunning) {
            animatable.stop()
        }
    }

    /**
     * The anchor view gets 0 only when the panel is hidden and isRefine is true. Every other case
     * passes 4, and a null decorator or anchor leaves only the field updated.
     */
    final override fun setPanelVisible(visible: Boolean) {
        panelVisible = visible
        if (visible) {
            val decorator = avatarDecorator
            val view = decorator?.getAnchorView()
            view?.let { it -> ViewUtils.setVisibility(4, it) }
        } else {
            if (isRefine) {
                val decorator = avatarDecorator
                val view = decorator?.getAnchorView()
                view?.let { it -> ViewUtils.setVisibility(0, it) }
            } else {
                val decorator = avatarDecorator
                val view = decorator?.getAnchorView()
                view?.let { it -> ViewUtils.setVisibility(4, it) }
            }
        }
    }

    /**
     * Registers the profile-state listener and the dialog callback, which onDestroy unregisters
     * through the same avatarService.
     */
    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ProfileTipBinder.bind(avatarView, GuideCardText(StringResolver8.getString(2131823464), StringResolver8.getString(2131823463)))
        profileState().registerListener(StateChangeListener(this))
        val externalService = ServiceManager.get().getService(IExternalService::class.java)
        val avatarService = externalService.avatarService()
        avatarService.registerDialogCallback(DialogCallbackListener(this))
        if (SkylightExperiment.isEnabled()) {
            if (BubbleExperiment.isEnabled()) {
                // On the Bubble path, a missing user service, current user or uid ends setup here
                // without loading a story.
                val userService = pluggableSpi(IUserService::class.java) ?: return
                val currentUser = userService.currentUser ?: return
                val uid = currentUser.uid ?: return
                loadCurrentUserStory(uid)
            } else {
                val manager = storyManager()
                val callback = if (lazyInitMode < 0) {
                    storyNoteCallbackLazy!!.getValue()
                } else {
                    storyNoteCallback ?: StoryNoteStatusListener(this).also {
                        storyNoteCallback = it
                    }
                }
                // Registered under the "SCENE_PROFILE" scene. onReady is hooked only if avatar
                // data has not yet set storyLoaded.
                manager.registerCallback(callback, "SCENE_PROFILE")
                if (!storyLoaded) {
                    val storyUpdateListener = StoryUpdateListener(this)
                    storyManager().onReady(storyUpdateListener)
                }
            }
        }
    }

    /**
     * The field is stored even when there is no decorator. When one exists, refreshState runs
     * before the star sticker flag is applied.
     */
    final override fun setStarStickerEnabled(enabled: Boolean) {
        starStickerEnabled = enabled
        val decorator = avatarDecorator
        decorator?.let { it ->
            it.refreshState()
            it.setEnableStarSticker(enabled)
        }
    }

    /**
     * Ignored unless Skylight is on. Under Bubble it forwards the thought bubble, which may be
     * null, keyed by its author uid, and stops.
     */
    final override fun onAvatarDataUpdate(normalAvatarData: AvatarNormalData?) {
        if (!SkylightExperiment.isEnabled()) {
            return
        }
        storyLoaded = true
        if (BubbleExperiment.isEnabled()) {
            val thoughtBubble = normalAvatarData?.thoughtBubble
            pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()?.setThought(thoughtBubble?.authorUid, thoughtBubble)
            return
        }
        // Acts only when the story manager has no story yet. It builds a collection from the
        // latest note and the user's uid, and gives up when both that collection and the manager's
        // collection are empty.
        if (!storyManager().hasStory()) {
            val latestStoryNote = normalAvatarData?.userLatestStoryNote
            val user = getUser()
            val uid = user?.uid
            val collection = StoryNoteCollections.fromStoryNote(latestStoryNote, uid)
            if (collection.isEmpty() && storyManager().isCollectionEmpty()) {
                return
            }
            // Checking isShown by the collection's aid keeps repeated data updates from showing
            // the same collection again.
            val alreadyShown = storyManager().isShown(collection.aid)
            if (!alreadyShown) {
                storyManager().showCollection(collection, null, true)
                showStoryNote(latestStoryNote)
                // The builder is taken from and returned to StringBuilderUtils in one expression,
                // so nothing else keeps it.
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("my profile page data update:")

                        .append(normalAvatarData?.userLatestStoryNote?.text))
            }
        }
    }

    /**
     * Does nothing while the FeatureToggles2 toggle is off. Codes 1 and 3 are always attached when
     * avatarView exists.
     */
    final override fun registerAvatarClickListeners() {
        if (!FeatureToggles2.instance.isEnabled()) {
            return
        }

        val clickView = avatarView

        clickView?.addClickListener(1, AvatarClickAction(this))

        val longClickView = avatarView
        longClickView?.addClickListener(3, AvatarLongClickAction(this))

        val socialAccess = getSocialAvatarAccess()
        if (socialAccess.isSocialAvatarEnabled()) {
            // Code 2 is attached only when social avatar access is enabled and ClickGuard is not
            // active.
            if (!ClickGuard.isActive()) {
                val doubleClickView = avatarView
                doubleClickView?.addClickListener(2, AvatarDoubleClickAction(this))
            }
        }
    }

    /**
     * Rebinds whatever getUser returns, including null, through the superclass's bindUser.
     */
    final override fun refreshAvatarState() {
        val user = getUser()
        bindUser(user)
    }
}
