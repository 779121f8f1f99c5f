/*
 * Builds the title line of a music detail page and keeps it current. On view creation it registers
 * with EventBus and as MusicEditPageAbility in the fragment scope. It then hands page arguments
 * and host to the play view model and subscribes to detail, play state, scene and relation
 * updates; onDestroy undoes the registrations. bindMusicTitle fits the text size, measures with a
 * shared Paint, and appends a play/pause or pen icon span. Block and unblock events rebind the
 * owner layout. The aweme id, play ability and paint come from Lazy delegates or hand-filled cache
 * fields, a choice fixed once by lazyMode.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import X.AbilityLocator
import X.AssemSubscribeHelper
import X.AssemVMFactory
import X.AssemVMKeys
import X.AssemVMScopes
import X.BlockUserEvent
import X.BlockedOwnerUtil
import X.CardRegistry
import X.DensityOffsetSpan
import X.DimenUtils
import X.DimensionUtils
import X.EditTitleClickSpan
import X.EditTitleResultCallback
import X.EventParamsBuilder
import X.EventSubscribe
import X.FragmentFinder
import X.FragmentUtils
import X.GradientDrawableBuilder
import X.LayerDrawables
import X.LazyConfig
import X.MathUtils
import X.MobClickHelper
import X.MusicChartRenderer
import X.MusicCoverHelper
import X.MusicDetailSelector
import X.MusicDetailVMInitializer
import X.MusicOwnerLayout
import X.MusicOwnerNameUtil
import X.MusicOwnerResolver
import X.MusicPlayState
import X.MusicPlayVMInitializer
import X.MusicSpanDecorator
import X.MusicUtils
import X.PlayStateSelector
import X.RelationServiceHolder
import X.SceneFirstSelector
import X.SceneSecondSelector
import X.SubscribeConfigs
import X.TuxIconParams
import X.UnblockUserEvent
import X.ViewClickHelper

import Y.AObjectS89S0100000_24_I1
import Y.AObserverS212S0100000_24_I1

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.ui.EditOriginMusicTitleActivity
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicPlayViewModel
import com.ss.android.ugc.aweme.profile.model.User

import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import kotlin.jvm.internal.AwS619S0100000_24_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import app.listeners.AxS502S0200000_24_I1

import vo4.IconImageSpan

/**
 * Serves MusicEditPageAbility through onEditPageShown. It is registered under that ability only if
 * its fragment is found when the view is created.
 */
class MusicDescAssem : DynamicAssem(),MusicEditPageAbility {

    companion object {
        @JvmField
        val musicOwnerNameUtil = MusicOwnerNameUtil()

        /**
         * The block handlers cast first to Boolean and second to List without checks, so both
         * resolvers must return a pair of that shape.
         */
        @JvmStatic
        fun getTitleSpanPair(music: Music): Pair<*, *> {
            return when {
                MusicCoverHelper.useOriginalOwners(music)    -> MusicOwnerResolver.resolveOriginal(music)
                else          -> MusicOwnerResolver.resolve(music)
            }
        }
    }

    var cachedText: String? = null
    var paintCache: Paint? = null
    var flagCache: Boolean? = null
    var awemeIdCache: String? = null
    var playAbilityCache: MusicPlayAbility? = null
    var ownerLayout: MusicOwnerLayout? = null
    var musicDetail: MusicDetail? = null
    /**
     * While null, onEditPageShown and both block handlers return without doing anything.
     */
    var music: Music?= null
    /**
     * Stays true once a title-show log succeeds.
     */
    var isRefine = false
    var titleView: TuxTextView? = null
    var anchorView: View? = null
    var tagView: TuxTextView? = null
    var extraView: TuxTextView? = null
    var labelText: String? = null
    var chartRenderer: MusicChartRenderer? = null
    var hasRendered = false

    // lazyMode < 0 时走 lazy，否则手动缓存
    val lazyMode: Int = LazyConfig.mode

    val musicDetailVM: MusicDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, MusicDetailViewModel::class),
        AssemVMScopes.DEFAULT,
        AssemVMKeys.DEFAULT,
        AObjectS89S0100000_24_I1(MusicDetailViewModel::class, 371),
        MusicDetailVMInitializer.INSTANCE,
        null,
        true
    )
    /**
     * Created whatever lazyMode is. onViewCreated reads it and casts the value to AssemViewModel.
     */
    val sceneViewModelLazy: Lazy<Any?> = lazy(AwS527S0100000_24_I1(this, 411))
    /**
     * lazyMode is declared above these initializers, so it already holds LazyConfig.mode when they
     * run. Each optional Lazy exists only when lazyMode < 0 and is null otherwise.
     */
    val cachedTextLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS527S0100000_24_I1(this, 408)) else null
    val awemeIdLazy: Lazy<String?>? = if (lazyMode < 0) lazy {
        FragmentFinder.findFragment(this)?.arguments?.getString("aweme_id")
    } else null
    val flagLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS527S0100000_24_I1(this, 412)) else null
    /**
     * Created whatever lazyMode is. onDestroy unregisters its value from EventBus only if
     * something has already read it.
     */
    val eventHandlerLazy: Lazy<Any?> = lazy(AwS527S0100000_24_I1(this, 410))

    val musicPlayVM: MusicPlayViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, MusicPlayViewModel::class),
        AssemVMScopes.DEFAULT,
        AssemVMKeys.DEFAULT,
        AObjectS89S0100000_24_I1(MusicPlayViewModel::class, 372),
        MusicPlayVMInitializer.INSTANCE,
        null,
        true
    )
    val playAbilityLazy: Lazy<MusicPlayAbility?>? = if (lazyMode < 0) lazy {
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            AbilityLocator.find(FragmentUtils.scopeOf(fragment, null), MusicPlayAbility::class.java, null)
        } else {
            null
        }
    } else null
    val paintLazy: Lazy<Paint>? = if (lazyMode < 0) lazy { Paint() } else null

    /**
     * Reads aweme_id from the host fragment's arguments. The !! holds because awemeIdLazy is
     * non-null exactly when lazyMode < 0. In the cache path a null result is stored as null, so a
     * missing fragment or argument makes the lookup repeat on every read.
     */
    val awemeId: String?
        get() {
            if (lazyMode < 0) {
                return awemeIdLazy!!.value
            }
            var id = awemeIdCache
            if (id == null) {
                val fragment: Fragment? = FragmentFinder.findFragment(this)
                val arguments = fragment?.arguments
                id = arguments?.getString("aweme_id")
                awemeIdCache = id
            }
            return id
        }

    /**
     * Looks up MusicPlayAbility in the fragment's scope, with the same two paths as awemeId. A
     * failed lookup leaves the cache null, so it is retried on each read.
     */
    val playAbility: MusicPlayAbility?
        get() {
            if (lazyMode < 0) {
                return playAbilityLazy!!.value
            }
            var ability = playAbilityCache
            if (ability == null) {
                val fragment: Fragment? = FragmentFinder.findFragment(this)
                ability = null
                if (fragment != null) {
                    ability = AbilityLocator.find(FragmentUtils.scopeOf(fragment, null), MusicPlayAbility::class.java, null)
                }
                playAbilityCache = ability
            }
            return ability
        }

    /**
     * One Paint is reused by every bind. bindMusicTitle overwrites its textSize before each
     * measurement.
     */
    private val paint: Paint
        get() {
            if (lazyMode < 0) {
                return paintLazy!!.value
            }
            var value = paintCache
            if (value == null) {
                value = Paint()
                paintCache = value
            }
            return value
        }

    /**
     * Logs edit_title, original_title_click and click_edit_sound_name (with music_id and
     * enter_from). It then opens EditOriginMusicTitleActivity for a result with request code 0,
     * and EditTitleResultCallback receives the outcome. The MUSIC_TITLE extra carries the music id
     * as a string.
     */
    override fun onEditPageShown() {
        val music = music ?: return
        val click = MobClick.obtain()
        click.setEventName("edit_title")
        click.setLabelName("song_cover")
        click.setValue(music.id.toString())
        MobClickHelper.onEvent(click)
        val originalClick = MobClick.obtain()
        originalClick.setEventName("original_title_click")
        originalClick.setLabelName("original_music")
        MobClickHelper.onEvent(originalClick)

        val params = EventParamsBuilder()
        params.appendValue(music.id, "music_id")
        params.append("enter_from", "single_song")
        MobClickHelper.logEvent("click_edit_sound_name", params.params)

        val intent = Intent(context, EditOriginMusicTitleActivity::class.java)
        intent.putExtra("MUSIC_TITLE", music.id.toString())
        FragmentFinder.startActivityForResult(
            this,
            parent,
            intent,
            0,
            null,
            EditTitleResultCallback(this)
        )
    }

    override fun ur(): Int = R.layout.dvs

    /**
     * EventBus and ability registrations made here are reversed in onDestroy. Page arguments and
     * host are set on the play view model before any subscription is made.
     */
    override fun onViewCreated(view: View) {
        Eq()
        EventBus.getDefault().register(this)
        val fragment: Fragment? = FragmentFinder.findFragment(this)
        if (fragment != null) {
            AbilityLocator.register(FragmentUtils.scopeOf(fragment, null), this, MusicEditPageAbility::class.java, null, null)
        }
        val model = musicPlayVM
        model.pageArguments = FragmentFinder.findFragment(this)?.arguments
        musicPlayVM.host = FragmentFinder.getHost(this)
        musicDetailVM.asyncSubscribe(MusicDetailSelector.INSTANCE, subscriber = AwS389S0200000_24_I1(this, view, 58))
        AssemSubscribeHelper.subscribe(this, musicPlayVM, PlayStateSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 69), 6)
        // Reading the value here creates the scene view model on first view creation. Its
        // usedInReusedScene flag configures the two-selector subscription.
        val value = sceneViewModelLazy.value as AssemViewModel<*>
        selectSubscribe(
            value,
            SceneFirstSelector.INSTANCE,
            SceneSecondSelector.INSTANCE,
            SubscribeConfigs.of(value.usedInReusedScene),
            null,
            AwS619S0100000_24_I1(this, 3)
        )
        // The relation observer is bound to this assem as its lifecycle owner.
        RelationServiceHolder.INSTANCE.getService().relationObservable.observe(this, AObserverS212S0100000_24_I1(this, 10))
    }

    // 依次尝试字号，直到少于三行
    fun fitTextToLines(textView: TuxTextView) {
        // Width is pinned to the current measured width and height is left unbounded, so lineCount
        // shows wrapping at each size. Example: a title needing 3 lines at 20 is retried at 17. If
        // it fits in 2 lines there, layout is requested; if it still needs 3, the loop ends with
        // 17 applied and no requestLayout call.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(textView.measuredWidth, View.MeasureSpec.EXACTLY)
        for (size in listOf(20, 17)) {
            textView.LJJJJL(size)
            textView.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
            if (textView.lineCount < 3) {
                textView.requestLayout()
                break
            }
        }
    }

    /**
     * Returns at once, leaving the view untouched, when the detail has no music. Sizing runs first
     * because the Paint measurement below copies tv.textSize. The title then gets a play/pause
     * icon if the detail is playable, a pen icon if the title is editable and not restricted, or
     * no icon.
     */
    fun bindMusicTitle(tv: TuxTextView, musicDetail: MusicDetail, title: String) {
        val music = musicDetail.music ?: return
        fitTextToLines(tv)
        val builder = SpannableStringBuilder(title)
        MusicSpanDecorator.decorate(builder, music, context, true, false)

        // In the playable branch the whole text view is clickable. LinkMovementMethod is set even
        // when context is null and no icon is appended.
        if (MusicOwnerNameUtil.isPlayable(musicDetail)) {
            ViewClickHelper.setClickListener(AxS502S0200000_24_I1(this, music, 2), tv)
            val textSize = tv.textSize
            paint.textSize = textSize
            // Worked example at a density where 28dp is 84px, with tv.width 300. A 290px title
            // gives 290 < 300 and 374 > 300, so no offset is added. A 200px title (284 ≤ 300) or a
            // 320px one that wraps keeps the offset.
            val titleWidth = paint.measureText(title).toInt()
            // 标题刚好贴近右边缘时不加前置间距
            val addOffset = !(titleWidth < tv.width && titleWidth + DimenUtils.dp2px(28.0f, context) > tv.width)
            val ctx = context
            if (ctx != null) {
                // playStatus 1 selects the pause icon; any other status shows play.
                val playStatus = if ((musicPlayVM.state as MusicPlayState).playStatus == 1) R.raw.icon_pause_fill else R.raw.icon_play_fill
                val backgroundSize = DimenUtils.dp2px(20.0f, ctx).toInt()
                val iconParams = TuxIconParams()
                iconParams.iconRes = playStatus
                iconParams.tintColorAttr = R.attr.a2a
                iconParams.width = DimenUtils.dp2px(10.0f, ctx).toInt()
                iconParams.height = DimenUtils.dp2px(10.0f, ctx).toInt()
                val icon: TuxIconDrawable = iconParams.build(ctx)
                val background = GradientDrawableBuilder()
                background.width = backgroundSize
                background.height = backgroundSize
                background.colorAttr = R.attr.a0q
                // The 200dp radius is far over half the 20dp side, giving a rounded backdrop
                // behind the 10dp icon.
                background.cornerRadius = DimenUtils.dp2px(200.0f, ctx)
                val layer: LayerDrawable = LayerDrawables.of(icon, background.build(ctx))
                layer.setBounds(0, 0, layer.intrinsicWidth, layer.intrinsicHeight)
                // "T" 作为图标的占位字符
                val space = SpannableString(" T")
                if (addOffset) {
                    val offsetSpan = DensityOffsetSpan(DimenUtils.dp2px(8.0f, ctx).toInt())
                    try {
                        space.setSpan(offsetSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                }
                val imageSpan = IconImageSpan(layer)
                // For " T" (length 2), start is 1 and end is 2, so the image covers the T. The
                // leading space at 0..1 carries the optional 8dp offset span. If setSpan throws,
                // the error is ignored and the plain character remains.
                val start = space.length - 2 + 1
                val end = space.length
                try {
                    space.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
                builder.append(space)
            }
            tv.movementMethod = LinkMovementMethod.getInstance()
        } else if (!MusicUtils.isRestricted() && MusicOwnerNameUtil.isTitleEditable(music)) {
            // Icon size follows the rounded text size: a 30dp title gets a 24dp pen, 24dp or 20dp
            // get 20dp, and anything else gets 16dp. At density 3, a 90px text size maps to a 72px
            // icon.
            val size = when (MathUtils.roundToInt(tv.textSize)) {
                MathUtils.roundToInt(DimensionUtils.dp(30)) -> MathUtils.roundToInt(DimensionUtils.dp(24))
                MathUtils.roundToInt(DimensionUtils.dp(24)), MathUtils.roundToInt(DimensionUtils.dp(20)) -> MathUtils.roundToInt(DimensionUtils.dp(20))
                else -> MathUtils.roundToInt(DimensionUtils.dp(16))
            }
            val ctx = context
            if (ctx != null) {
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_pen
                iconParams.tintColorAttr = R.attr.a2a
                iconParams.width = size
                iconParams.height = size
                val icon: TuxIconDrawable = iconParams.build(ctx)
                icon.setBounds(0, 0, icon.LJIIIZ, icon.LJIIJ)
                val imageSpan = IconImageSpan(icon)
                val span = SpannableString(" T")
                val start = span.length - 2 + 1
                val end = span.length
                try {
                    span.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
                // 图标区域可点击，进入标题编辑
                val spanStart = span.getSpanStart(imageSpan)
                val spanEnd = span.getSpanEnd(imageSpan)
                // The click span reuses the image span's range, 1 to 2, so only the pen is
                // clickable. If the image span failed to attach, getSpanStart returns -1 and
                // setSpan throws, which is caught.
                val clickSpan = EditTitleClickSpan(this@MusicDescAssem)
                try {
                    span.setSpan(clickSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                } catch (e: Throwable) {
                }

                // original_title_show is logged on every bind that shows the pen, not only the
                // first.
                val click = MobClick.obtain()
                click.setEventName("original_title_show")
                click.setLabelName("original_music")
                click.setValue(music.id.toString())
                MobClickHelper.onEvent(click)

                builder.append(span)
            }
        }
        tv.text = builder
        val pageSource: String? = musicDetailVM.previousPage
        // logTitleShow runs on each bind until it returns true once, with the previous page as
        // source.
        if (!isRefine) {
            isRefine = MusicSpanDecorator.logTitleShow(music, pageSource, true)
        }
    }


    /**
     * Delivered on the main thread. It rebinds the owner layout only when the layout is visible,
     * the pair's flag is true and containsBlocked matches the user against the resolved list. A
     * null event, user, music or layout ends the handler without effect.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(d: BlockUserEvent?) {
        if (d != null) {
            val user: User? = d.user
            if (user != null) {
                val music = music
                if (music != null) {
                    val pair = getTitleSpanPair(music)
                    val view: View? = ownerLayout
                    if (view != null && view.visibility == View.VISIBLE && pair.first as Boolean
                        && BlockedOwnerUtil.containsBlocked(user, pair.second as List<*>)) {
                        val layout = ownerLayout
                        if (layout != null) {
                            val nameList = pair.second as List<*>
                            val fragment: Fragment? = FragmentFinder.findFragment(this)
                            layout.bind(nameList, fragment?.fragmentManager, this.music)
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors onBlockUserEvent, gated by containsUnblocked instead. The layout receives the same
     * resolved list, fragment manager and current music.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onUnBlockUserEvent(z: UnblockUserEvent?) {
        if (z != null) {
            val user: User? = z.user
            if (user != null) {
                val music = music
                if (music != null) {
                    val pair = getTitleSpanPair(music)
                    val view: View? = ownerLayout
                    if (view != null && view.visibility == View.VISIBLE && pair.first as Boolean
                        && BlockedOwnerUtil.containsUnblocked(user, pair.second as List<*>)) {
                        val layout = ownerLayout
                        if (layout != null) {
                            val nameList = pair.second as List<*>
                            val fragment: Fragment? = FragmentFinder.findFragment(this)
                            layout.bind(nameList, fragment?.fragmentManager, this.music)
                        }
                    }
                }
            }
        }
    }

    /**
     * The lynx_music_card card is released only if chartRenderer was set. isInitialized keeps
     * teardown from building the handler just to unregister it. The ability is unregistered only
     * if the fragment can still be found.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (chartRenderer != null) {
            CardRegistry.release("lynx_music_card")
        }
        if (eventHandlerLazy.isInitialized()) EventBus.getDefault().unregister(eventHandlerLazy.value)
        EventBus.getDefault().unregister(this)
        val fragment: Fragment? = FragmentFinder.findFragment(this)
        if (fragment != null) {
            AbilityLocator.unregister(FragmentUtils.scopeOf(fragment, null), MusicEditPageAbility::class.java, null)
        }
    }

}
