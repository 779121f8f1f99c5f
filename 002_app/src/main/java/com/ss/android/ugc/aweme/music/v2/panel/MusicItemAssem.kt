/*
 * Binds one music row in a reusable list slot, showing the track name, artist, duration, cover and
 * a Lottie playing indicator. onViewCreated looks up the child views, subscribes to the detail and
 * collect view models, and wires click listeners. onBind then fills those views and, only when the
 * music id changes, copies fragment arguments into MusicDetailViewModel before calling
 * prepareMusicDetail. currentItem holds the last bound or emitted model and is shared by onBind,
 * the click handlers and the collect subscription. Views stay null until onViewCreated runs, so a
 * bind before that skips view updates through the null-safe calls.
 */
package com.ss.android.ugc.aweme.music.v2.panel

import android.view.View
import android.widget.ImageView
import app.anim.ActionEvent2
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CircleOptions
import app.ui.ColorFilterValue
import app.ui.CountFormatter4
import app.ui.DefaultVMScope
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LottieAnimationView
import app.ui.LottieProperties
import app.ui.MusicCollectProperty
import app.ui.MusicCollectVMMapper
import app.ui.MusicDetailProperty
import app.ui.MusicDetailVMMapper
import app.ui.MusicItemModel
import app.ui.SharedMusicDetailVMMapper
import app.ui.SharedMusicProperty
import app.ui.UrlModelConverter
import app.ui.ValueCallback
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.ReuseMusicStruct
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCollectViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.SharedMusicDetailViewModel
import online.lihon.tiktok.R

class MusicItemAssem : ReusedUISlotAssem<MusicItemAssem>(), AssemBindable {

    // Cached fragment arguments, filled on first read when the lazy holders are not used
    var enterFromCache: String? = null
    var groupIdCache: String? = null
    var enterMethodCache: String? = null
    var stitchedClipIdCache: String? = null

    // A negative mode reads the fragment arguments through lazy holders instead of the caches
    val lazyMode: Int = FeatureFlags52.lazyMode
    /**
     * Each holder is created only when lazyMode is negative, and it yields an empty string when
     * there is no fragment or the argument is absent, so its value is never null.
     */
    val enterFromLazy: LazyValue<String>? = if (lazyMode < 0) LazyFactory.create {
        FragmentUtils3.findFragment(this)?.arguments?.getString("enter_from") ?: ""
    } else null
    val enterMethodLazy: LazyValue<String>? = if (lazyMode < 0) LazyFactory.create {
        FragmentUtils3.findFragment(this)?.arguments?.getString("enter_method") ?: ""
    } else null
    val groupIdLazy: LazyValue<String>? = if (lazyMode < 0) LazyFactory.create {
        FragmentUtils3.findFragment(this)?.arguments?.getString("group_id") ?: ""
    } else null
    val stitchedClipIdLazy: LazyValue<String>? = if (lazyMode < 0) LazyFactory.create {
        FragmentUtils3.findFragment(this)?.arguments?.getString("stitched_clip_id") ?: ""
    } else null

    /**
     * The property delegates to the object AssemVMFactory.assemVM returns, keyed by the view model
     * class name; musicDetailVM and sharedMusicDetailVM follow the same pattern with only the
     * class and mapper changed.
     */
    val musicCollectVM: MusicCollectViewModel by run {
        val vmClass = MusicCollectViewModel::class
        AssemVMFactory.assemVM(
            this,
            AssemVMFactory.ownerProducer(this, vmClass),
            DefaultVMScope,
            DslBuilderHolder.defaultBuilder,
            { vmClass.java.name },
            MusicCollectVMMapper,
            null,
            true
        )
    }

    val musicDetailVM: MusicDetailViewModel by run {
        val vmClass = MusicDetailViewModel::class
        AssemVMFactory.assemVM(
            this,
            AssemVMFactory.ownerProducer(this, vmClass),
            DefaultVMScope,
            DslBuilderHolder.defaultBuilder,
            { vmClass.java.name },
            MusicDetailVMMapper,
            null,
            true
        )
    }

    private val sharedMusicDetailVM: SharedMusicDetailViewModel by run {
        val vmClass = SharedMusicDetailViewModel::class
        AssemVMFactory.assemVM(
            this,
            AssemVMFactory.ownerProducer(this, vmClass),
            DefaultVMScope,
            DslBuilderHolder.defaultBuilder,
            { vmClass.java.name },
            SharedMusicDetailVMMapper,
            null,
            true
        )
    }

    private var animationView: LottieAnimationView? = null
    private var coverView: ImageView? = null
    private var musicNameView: TuxTextView? = null
    private var artistNameView: TuxTextView? = null
    private var durationView: TuxTextView? = null
    private var leftIconView: TuxIconView? = null
    private var rightIconView: TuxIconView? = null
    private var currentItem: MusicItemModel? = null

    /**
     * In lazy mode the holder is non-null because it was built under the same lazyMode check.
     * Otherwise the first read fills the cache, storing an empty string when no fragment is found.
     * Because an empty string is non-null, later reads never look again, even if a fragment with
     * the argument appears afterwards.
     */
    val enterFrom: String
        get() {
            if (lazyMode < 0) {
                return enterFromLazy!!.value
            }
            var value = enterFromCache
            if (value == null) {
                value = FragmentUtils3.findFragment(this)?.arguments?.getString("enter_from") ?: ""
                enterFromCache = value
            }
            return value
        }

    /**
     * Same lookup as enterFrom, using the "enter_method" argument and its own cache or holder.
     */
    val enterMethod: String
        get() {
            if (lazyMode < 0) {
                return enterMethodLazy!!.value
            }
            var value = enterMethodCache
            if (value == null) {
                value = FragmentUtils3.findFragment(this)?.arguments?.getString("enter_method") ?: ""
                enterMethodCache = value
            }
            return value
        }

    /**
     * Same lookup as enterFrom, using the "group_id" argument.
     */
    val groupId: String
        get() {
            if (lazyMode < 0) {
                return groupIdLazy!!.value
            }
            var value = groupIdCache
            if (value == null) {
                value = FragmentUtils3.findFragment(this)?.arguments?.getString("group_id") ?: ""
                groupIdCache = value
            }
            return value
        }

    /**
     * Same lookup as enterFrom, using the "stitched_clip_id" argument.
     */
    val stitchedClipId: String
        get() {
            if (lazyMode < 0) {
                return stitchedClipIdLazy!!.value
            }
            var value = stitchedClipIdCache
            if (value == null) {
                value = FragmentUtils3.findFragment(this)?.arguments?.getString("stitched_clip_id") ?: ""
                stitchedClipIdCache = value
            }
            return value
        }

    override fun getLayoutId(): Int = R.layout.dwh

    /**
     * Every item is accepted here, but onBind casts its argument to MusicItemModel, so any other
     * type fails with a ClassCastException there.
     */
    override fun canBind(t: Any?): Boolean = true

    override fun onAttach(t: Any?) {
    }

    override fun onDetach() {
    }

    override fun onBind(t: Any?) {
        t as MusicItemModel
        // The detail view model is refilled only when the new music id differs from the previous
        // item's. Rebinding the same track skips every argument read and the prepareMusicDetail
        // call. A model whose music is null but differs from the previous one reaches the !! below
        // and throws.
        if (t.music?.id != currentItem?.music?.id) {
            musicCollectVM.currentMusicId = t.music!!.idStr
            musicDetailVM.musicId = t.music!!.idStr
            musicDetailVM.music = t.music
            musicDetailVM.previousPage = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "aweme_id"
            )
            // The result is an Int? that defaults to 0 when the key is absent and is null when no
            // fragment is found.
            musicDetailVM.enterFrom = FragmentUtils3.findFragment(this)?.arguments?.getInt(
                "extra_enter_from",
                0
            )
            musicDetailVM.enterMethod = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "first_enter_from"
            ) ?: ""
            musicDetailVM.fromGroupId = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "from_group_id"
            )
            // entryPreviousPage is kept only for enterFrom 1 with a non-empty aweme_id. For
            // example, enterFrom 1 with aweme_id "" gives null, and enterFrom 0 always gives null.
            musicDetailVM.entryPreviousPage = if (musicDetailVM.enterFrom == 1) musicDetailVM.previousPage?.takeIf { it.isNotEmpty() } else null
            musicDetailVM.entryVideoCoverUrl = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "entry_video_cover_url"
            )
            musicDetailVM.authorId = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "author_id"
            )
            musicDetailVM.entryVideoHasEntrance = FragmentUtils3.findFragment(this)?.arguments?.getBoolean(
                "entry_video_has_entrance",
                false
            ) ?: false
            musicDetailVM.videoId = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "video_id"
            )
            musicDetailVM.reuseSoundFrom = FragmentUtils3.findFragment(this)?.arguments?.getSerializable(
                "reuse_sound_from"
            ) as? ReuseMusicStruct
            musicDetailVM.enterFromPage = FragmentUtils3.findFragment(this)?.arguments?.getString(
                "music_volume"
            ) ?: ""
            musicDetailVM.enterMdpFromVideoMusicBasicVm = FragmentUtils3.findFragment(this)?.arguments?.getBoolean(
                "extra_enter_mdp_from_vidoe_music_basic_vm",
                false
            ) ?: false
            musicDetailVM.usedFullSong = FragmentUtils3.findFragment(this)?.arguments?.getBoolean(
                "used_full_song",
                false
            ) ?: false
            // This call comes after every field above is assigned, so it sees the values for the
            // new track.
            musicDetailVM.prepareMusicDetail(null, false, false)
        }
        // Assigned after the id comparison, so the next bind compares against this item.
        currentItem = t
        // The indicator is visible only for items with showAnimation, and it plays or pauses to
        // follow isPlaying on every bind.
        if (t.showAnimation) {
            animationView?.let {
                ViewUtils.setVisibility(View.VISIBLE, it)
                if (t.isPlaying) {
                    it.playAnimation()
                } else {
                    it.pauseAnimation()
                }
                // Set color
                val color: Int? = AttrResolver.resolve(R.attr.a2a, it.context)
                color?.let { c ->
                    val filter = ColorFilterValue(c)
                    it.addValueCallback(
                        ActionEvent2("**"),
                        LottieProperties.COLOR_FILTER,
                        ValueCallback(filter)
                    )
                }
            }
        } else {
            animationView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }

        // The name is set only when a context exists. The formatted name from IMusicNameService is
        // used when that service is available and returns non-null; otherwise the raw musicName is
        // shown.
        context?.let {
            musicNameView?.let { view ->
                val musicNameService = pluggableSpi(IMusicNameService::class.java)
                view.text =
                    musicNameService?.formatName(it, t.music!!.convertToMusicModel())
                        ?: t.music!!.musicName
            }
        }

        artistNameView?.text = t.music!!.authorName
        // The duration is multiplied by 1000 before the Long conversion, so a duration of 30
        // reaches the formatter as 30000.
        durationView?.text = CountFormatter4.formatCreateAndDurationTime((t.music!!.duration * 1000).toLong())

        // The request gets its target and a 4 dp corner radius before display() is called, so the
        // options apply to this load.
        val request = ImageLoader.load(UrlModelConverter.convert(t.music!!.coverMedium))
        request.into(coverView)
        val options = CircleOptions()
        options.cornerRadius = DpConverter.dpToPx(4)
        request.displayOptions = ImageDisplayOptions(options)
        request.display()
    }

    override fun onBindPayloads(holder: ViewHolder2, payloads: List<Any>) {
        onBind(holder)
    }

    override fun unBind() {

    }

    /**
     * sharedMusicDetailVM is read once here, so every later MusicDetailProperty emission is
     * forwarded to that same instance.
     */
    override fun onViewCreated(view: View) {
        val sharedVM = sharedMusicDetailVM
        musicDetailVM.asyncSubscribe(MusicDetailProperty) {
            sharedVM.onMusicDetailLoaded(it)
        }

        animationView = view.findViewById(R.id.oh4)
        coverView = view.findViewById(R.id.pj7)
        musicNameView = view.findViewById(R.id.tv_music_name)
        artistNameView = view.findViewById(R.id.tv_artist_name)
        durationView = view.findViewById(R.id.tv_music_duration)
        leftIconView = view.findViewById(R.id.i5u)
        rightIconView = view.findViewById(R.id.w9z)

        // Tapping the row reports a click event, then opens music detail at the adapter position.
        // enterFrom, enterMethod and groupId come from the cached or lazy fragment arguments
        // described above.
        ViewUtils.bindClickListener({
            val params = MusicDetailMobParams(enterFrom, enterMethod, groupId)
            currentItem?.also { model ->
                model.music?.album?.cover?.url_list?.also {
                    // Only the first album cover URL is sent; an empty list sends "", and a null
                    // list leaves albumCoverUrl at its default.
                    params.albumCoverUrl = if (it.isEmpty()) "" else it[0]
                }
                model.music?.also { params.musicId = it.idStr }
            }
            // The click is reported before navigation starts, using params built from whatever
            // currentItem held at tap time.
            MusicDetailMobHelper.onMusicItemClick(params)
            musicDetailVM.goMusicDetail(
                position = bindingBindAdapterPosition,
                stitchedClipId = stitchedClipId
            )
        }, view)
        // The left icon toggles the collect card for the current music. The music may be null if
        // nothing has been bound or emitted yet.
        leftIconView?.let { iconView ->
            ViewUtils.bindClickListener({
                musicCollectVM.toggleCard(
                    currentItem?.music,
                    requireActivity(),
                    MusicCollectMobParams(enterFrom, enterMethod, true)
                )
            }, iconView)
        }
        // The right icon opens the MVI detail page for this row's adapter position.
        rightIconView?.let { iconView ->
            ViewUtils.bindClickListener({
                musicDetailVM.goMviDetail(position = bindingBindAdapterPosition)
            }, iconView)
        }

        // Only a successful SharedMusicProperty result matters: it becomes musicFreeTimes, and the
        // failure and loading states are ignored.
        musicDetailVM.asyncSubscribe(
            SharedMusicProperty,
            onFail = {
            },
            onLoading = {
            },
            onSuccess = {
                musicDetailVM.musicFreeTimes = LeftOpenTimes(it)
            }
        )

        // Collect updates are delivered with the main dispatcher config. Each emitted model
        // replaces currentItem, so later clicks use it and the next onBind compares its id against
        // it.
        musicCollectVM.asyncSubscribe(
            MusicCollectProperty,
            DispatcherProvider.mainConfig(),
            onFail = {
            }
        ) {
            currentItem = it
            // The right icon shows the activated state only when collectStatus is exactly 1; any
            // other value, or a null music, clears it.
            rightIconView?.isActivated = it.music?.collectStatus == 1
        }

    }
}
