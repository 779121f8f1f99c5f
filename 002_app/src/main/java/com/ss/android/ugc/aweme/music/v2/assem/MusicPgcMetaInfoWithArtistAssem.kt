/*
 * Shows music and artist metadata using the shared MusicDetailViewModel. It picks one of its
 * layouts from two experiment flags that are fixed at construction. onViewCreated binds the views,
 * registers on the EventBus until onDestroy, and subscribes to the music view model, a relation
 * view model and the relation observable. refreshArtistInfo renders artistOwners in one of three
 * ways: hidden when null or empty, one owner with name, verified icon and an optional follow
 * button, or the first owner plus a count of the others. Block and unblock events re-render it
 * only when they concern a listed owner. openMusicDetail logs a click and routes to music detail
 * with a fresh process id.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import X.AssemFragments
import X.AssemSubscriptions
import X.AssemVMLazies
import X.AvatarView
import X.BlockUserEvent
import X.ContextLifecycle
import X.EventSubscribe
import X.ExperimentSettings
import X.FollowButtonConfigBuilder
import X.FollowButtonStyle
import X.LazyPropertyConfig
import X.MusicEventLogger
import X.MusicOwnerChecks
import X.MusicOwnerMatcher
import X.PgcMetaInfoExperiment
import X.RelationButton
import X.RelationServiceHolder
import X.SubscriptionConfigs
import X.UnBlockUserEvent
import X.VMFactoryDefaults
import X.VMOwnerDefaults
import X.ViewExtensions
import X.ViewHelpers
import X.ViewVisibility
import X._0tQf
import X._0tQg
import X._0tsn
import X._0tsp
import X._0tt9
import Y.ACListenerS105S0200000_24_I1
import Y.AObjectS89S0100000_24_I1
import Y.AObserverS212S0100000_24_I1
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo
import com.ss.android.ugc.aweme.music.model.MusicReleaseInfo
import com.ss.android.ugc.aweme.music.model.UncertMusicOwnerInfo
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.profile.model.User
import java.util.UUID
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS450S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS619S0100000_24_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class MusicPgcMetaInfoWithArtistAssem : DynamicAssem() {
    /**
     * Null means not looked up yet; getProcessId stores an empty string when no argument is found.
     */
    var cachedProcessId: String? = null
    var musicPrefixIcon: TuxIconView? = null
    var musicIcon: TuxIconView? = null
    var musicPrefixText: TuxTextView? = null
    var musicText: TuxTextView? = null
    var musicSecondLineText: TuxTextView? = null
    var avatarView: AvatarView? = null
    var musicRow: View? = null
    var musicDividerView: View? = null
    var artistPrefixIcon: TuxIconView? = null
    var artistPrefixText: TuxTextView? = null
    var artistNameText: TuxTextView? = null
    var artistCountText: TuxTextView? = null
    var artistVerifiedIcon: TuxIconView? = null
    var followButton: RelationButton? = null
    var artistArrowIcon: TuxIconView? = null
    var artistClickArea: View? = null
    var artistRowDivider: View? = null
    /**
     * Read by openMusicDetail to get the release flag and mid that are logged with a click.
     */
    var music: Music? = null
    var artistInfoShown: Boolean = false
    /**
     * Rendered by refreshArtistInfo and matched against block and unblock events; null or empty
     * hides the artist click area.
     */
    var artistOwners: List<MusicOwnerInfo>? = null
    /**
     * Set to true by refreshArtistInfo the first time the follow button is shown for a single
     * owner.
     */
    var followTracked: Boolean = false
    var artistIndex: Int = 0
    var artistIndexAlt: Int = 0
    val lazyMode: Int = LazyPropertyConfig.MODE
    /**
     * True only when the experiment value equals 1 (the default passed is 1) and the style is not
     * 4.
     */
    val showPgcArtistInfo: Boolean =
            ExperimentSettings.getInstance().getIntValue(31744, 1, "show_pgc_artist_info", true) == 1
                    && PgcMetaInfoExperiment.getStyle() != 4
    /**
     * Because showPgcArtistInfo already requires style != 4, this equals !showPgcArtistInfo.
     * Example: value 1 with style 2 gives show true and hasSecondLine false; value 0 gives
     * hasSecondLine true.
     */
    val hasSecondLine: Boolean = !(showPgcArtistInfo && PgcMetaInfoExperiment.getStyle() != 4)
    val processIdLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS527S0100000_24_I1(this, 430)) else null
    val musicDetailVMLazy = run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMLazies.create(this, AssemVMLazies.ownerProvider(this, viewModelClass), VMOwnerDefaults.DEFAULT,
                VMFactoryDefaults.DEFAULT, AObjectS89S0100000_24_I1(viewModelClass, 387), _0tt9.LL, null, true)
    }
    /**
     * Resolved on first access in onViewCreated, where it is cast to AssemViewModel for
     * selectSubscribe.
     */
    val relationVMLazy: Lazy<*> = lazy(AwS527S0100000_24_I1(this, 431))

    private val musicDetailVM: MusicDetailViewModel
        get() = musicDetailVMLazy.value as MusicDetailViewModel

    /**
     * Can run repeatedly, from the event handlers and possibly other callers, so each branch sets
     * the visibility of every artist view it touches instead of relying on earlier state.
     */
    fun refreshArtistInfo() {
        val owners = artistOwners
        if (owners != null && !owners.isEmpty()) {
            artistClickArea?.let { ViewVisibility.show(it) }
            artistPrefixIcon?.let { ViewVisibility.show(it) }
            artistArrowIcon?.let { ViewVisibility.show(it) }
            artistPrefixText?.setTuxFont(51)
            artistPrefixText?.setTextColorRes(R.attr.a2a)
            artistNameText?.setTuxFont(52)
            artistCountText?.setTuxFont(52)
            // The prefix text resource depends only on showPgcArtistInfo.
            val prefixRes = if (showPgcArtistInfo) 2131859588 else 2131859590
            artistPrefixText?.setText(prefixRes)
            val owner = owners.getOrNull(0) ?: return
            if (owners.size == 1) {
                // Uncertain owners show their name; all other owners show their nickname.
                artistNameText?.text = if (owner is UncertMusicOwnerInfo) owner.name else owner.nickName
                artistCountText?.let { ViewVisibility.hide(it) }
                // 0 and 8 are Android's VISIBLE and GONE; only a verified single owner shows the
                // badge.
                artistVerifiedIcon?.let { ViewHelpers.setVisibility(it, if (owner.verified) 0 else 8) }
                // Once the follow button has been shown it stays visible when the follow status changes.
                if (!hasSecondLine && MusicOwnerChecks.canShowFollow(owner)
                        && (owner.followStatus == 0 || owner.followStatus == 4 || followTracked)) {
                    // Example: an owner first seen with followStatus 0 sets this flag. A later
                    // refresh with followStatus 1 still passes the check and only clears the touch
                    // listener below.
                    followTracked = true
                    followButton?.let { ViewVisibility.show(it) }
                    if (owner.followStatus == 1) {
                        followButton?.setOnTouchListener(null)
                    } else {
                        followButton?.let { ViewExtensions.applyTouchEffect(it, null) }
                    }
                    followButton?.setDataChangeListener(AwS558S0100000_24_I1(this, 621))
                    // Builds a User from the owner's fields for the follow button; null follow and
                    // follower statuses default to 0.
                    val user = User()
                    user.setUid(owner.uid)
                    user.setSecUid(owner.secUid)
                    user.setNickname(owner.nickName)
                    user.setFollowStatus(owner.followStatus ?: 0)
                    user.setFollowerStatus(owner.followerStatus ?: 0)
                    user.setPrivateAccount(owner.isPrivateAccount)
                    followButton?.let { button ->
                        val builder = FollowButtonConfigBuilder(user)
                        builder.style = FollowButtonStyle.NORMAL
                        val context: Context? = getContext_2()
                        // With no context, the lifecycle owner passed to the builder is null.
                        val lifecycleOwner: LifecycleOwner? =
                                if (context != null) ContextLifecycle.findLifecycleOwner(context) else null
                        builder.lifecycleOwner = lifecycleOwner
                        // Both keys map to the same font, so the button's text style does not
                        // change with its boolean state.
                        builder.tuxFonts = mapOf(false to 52, true to 52)
                        button.bind(builder.build())
                    }
                    followButton?.setTracker(AwS527S0100000_24_I1(this, 1266))
                } else {
                    followButton?.let { ViewVisibility.hide(it) }
                }
                // This click listener holds the single owner; the multi-owner branch passes the
                // whole list instead.
                artistClickArea?.let { ViewHelpers.setOnClickListener(ACListenerS105S0200000_24_I1(this, owner, 27), it) }
            } else {
                artistNameText?.text = if (owner is UncertMusicOwnerInfo) owner.name else owner.nickName
                // Shows how many further artists there are besides the first one.
                val context: Context? = getContext_2()
                // The count excludes the owner already named. Example: 3 owners give size - 1 = 2.
                // Without a context the count text is empty.
                val countText = context?.resources?.getString(2131838894, owners.size - 1) ?: ""
                artistCountText?.text = countText
                artistCountText?.let { ViewVisibility.show(it) }
                artistVerifiedIcon?.let { ViewVisibility.hide(it) }
                // With several owners the follow button is always hidden and followTracked is left
                // unchanged.
                followButton?.let { ViewVisibility.hide(it) }
                artistClickArea?.let { ViewHelpers.setOnClickListener(ACListenerS105S0200000_24_I1(this, owners, 28), it) }
            }
            if (showPgcArtistInfo) {
                // The offset is reset only in artist-info mode, whether there is one owner or
                // several.
                artistClickArea?.let { ViewExtensions.adjustOffset(it, 0.0f) }
            }
            return
        }
        // Null or empty owners hide only the click area; the other artist views keep whatever
        // state they had.
        artistClickArea?.let { ViewVisibility.hide(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated, so the event handlers stop firing once
        // the assem is destroyed.
        EventBus.getDefault().unregister(this)
    }

    // Reads the process id from the host fragment's arguments and caches it after the first lookup.
    fun getProcessId(): String {
        if (lazyMode < 0) {
            return processIdLazy!!.value as String
        }
        var id = cachedProcessId
        if (id == null) {
            val fragment: Fragment? = AssemFragments.findFragment(this)
            id = fragment?.arguments?.getString("process_id") ?: ""
            cachedProcessId = id
        }
        return id
    }

    override fun ur(): Int {
        // Checked in order: hasSecondLine first, then showPgcArtistInfo.
        if (hasSecondLine) {
            return R.layout.dwe
        }
        if (showPgcArtistInfo) {
            return R.layout.dwf
        }
        return R.layout.dwd
    }

    /**
     * Runs on the main thread because refreshArtistInfo changes views; it re-renders only when the
     * event's target matches a listed owner.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: BlockUserEvent?) {
        if (MusicOwnerMatcher.containsBlocked(event?.target, artistOwners)) {
            refreshArtistInfo()
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onUnBlockUserEvent(event: UnBlockUserEvent?) {
        if (MusicOwnerMatcher.containsUnblocked(event?.target, artistOwners)) {
            refreshArtistInfo()
        }
    }

    override fun onViewCreated(view: View) {
        Eq()
        // Registers before the views are bound; onDestroy unregisters.
        EventBus.getDefault().register(this)
        artistRowDivider = view.findViewById(2131402415)
        musicDividerView = view.findViewById(R.id.o6h)
        musicPrefixIcon = view.findViewById(R.id.mc_)
        musicIcon = view.findViewById(R.id.mck)
        musicPrefixText = view.findViewById(R.id.tv_pgc_meta_music_prefix)
        musicRow = view.findViewById(R.id.o5r)
        musicText = view.findViewById(R.id.tv_pgc_meta_music)
        // The second-line text is looked up only in the layout that has it; otherwise the field
        // stays null.
        if (hasSecondLine) {
            musicSecondLineText = view.findViewById(R.id.tv_pgc_meta_music_second_line)
        }
        avatarView = view.findViewById(R.id.y7u)
        artistPrefixIcon = view.findViewById(R.id.lw4)
        artistPrefixText = view.findViewById(R.id.tv_pgc_meta_artist_prefix)
        artistNameText = view.findViewById(R.id.tv_pgc_meta_artist)
        artistCountText = view.findViewById(R.id.tv_pgc_meta_artist_count)
        artistVerifiedIcon = view.findViewById(R.id.lw6)
        followButton = view.findViewById(R.id.uxd)
        artistArrowIcon = view.findViewById(R.id.lw5)
        artistClickArea = view.findViewById(R.id.pk9)
        val subscriber = AwS389S0200000_24_I1(this, view, 65)
        musicDetailVM.asyncSubscribe(_0tQg.LL) { subscriber.invoke(it) }
        AssemSubscriptions.subscribeState(this, musicDetailVM, _0tQf.LL, null, AwS450S0200000_24_I1(this, view, 5), 6)
        val relationVM = relationVMLazy.value as AssemViewModel<*>
        // The subscription config is chosen by the relation view model's usedInReusedScene flag.
        selectSubscribe(relationVM, _0tsn.LL, _0tsp.LL, SubscriptionConfigs.forReusedScene(relationVM.usedInReusedScene),
                null, AwS619S0100000_24_I1(this, 5))
        // Observed with this assem as lifecycle owner, so delivery follows its lifecycle.
        RelationServiceHolder.DEFAULT.getService().getRelationObservable().observe(this, AObserverS212S0100000_24_I1(this, 11))
    }

    /**
     * Does nothing when the uuid is null or empty, or when the style is 4.
     */
    fun openMusicDetail(musicUuid: String?) {
        var isNewRelease = false
        if (musicUuid != null && musicUuid.length != 0 && PgcMetaInfoExperiment.getStyle() != 4) {
            val currentMusic = music
            if (currentMusic != null) {
                val matchedPGCSoundInfo: MatchedPGCSoundInfo? = currentMusic.matchedPGCSoundInfo
                if (matchedPGCSoundInfo != null) {
                    val musicReleaseInfo: MusicReleaseInfo? = matchedPGCSoundInfo.musicReleaseInfo
                    // isNewRelease becomes true only when music, its matched PGC sound info and
                    // release info are all present and the song is flagged as a new release.
                    if (musicReleaseInfo != null && musicReleaseInfo.isNewReleaseSong) {
                        isNewRelease = true
                    }
                }
            }
            // The click is logged with this assem's current process id, and the release flag fills
            // two arguments.
            MusicEventLogger.logMusicClick(musicUuid, music?.mid, getProcessId(), isNewRelease, isNewRelease)
            // The opened page gets a new random process id, separate from the one just logged.
            val newProcessId = UUID.randomUUID().toString()
            val route: SmartRoute = SmartRouter.buildRoute(getContext_2(), "aweme://music/detail/")
            route.withParam("id", musicUuid)
            route.withParam("process_id", newProcessId)
            route.open()
        }
    }
}
