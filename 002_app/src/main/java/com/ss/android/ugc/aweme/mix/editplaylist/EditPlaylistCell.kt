/*
 * Renders one row of a playlist-editing list from a FeedFilterHolder: a bordered cover image, a
 * title that can join an episode count with the item title, a subtitle built from the duration and
 * a parsed used count, and a checkable control that appears once the view model reports its first
 * page loaded. onItemViewCreated caches child views into the nullable fields, which
 * onBindItemView, bindTitle and updateOverlays then read. onShown and onHidden toggle the overlays
 * and the hardware layer. The cell is its own lifecycle owner and receiver for view-model lookup,
 * and every subscribe overload hands itself to SubscribeHelper.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import app.ui.ActualReceiver
import app.ui.AttrResolver
import app.ui.AsyncValue
import app.ui.AvatarImageView2
import app.ui.BorderParams
import app.ui.CellBinder2
import app.ui.CheckableView2
import app.ui.ComponentProvider
import app.ui.ConstraintLayoutParams
import app.ui.CoverImageView
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedFilterHolder
import app.ui.FiveArgFunction
import app.ui.FourArgFunction
import app.ui.HostVMScope
import app.ui.ImageHierarchy
import app.ui.ImageLoader4
import app.ui.ItemMarker
import app.ui.LazyFactory
import app.ui.LifecycleOwnerHolder
import app.ui.LongParser
import app.ui.ReceiverHolder
import app.ui.SharedVMScope
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.StringBuilderUtils
import app.ui.StringResolver2
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.TextBuilder
import app.ui.ThreeArgFunction
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import java.util.Locale

import online.lihon.tiktok.R

class EditPlaylistCell : PowerCell<FeedFilterHolder>(), ViewModelHost, ItemMarker {
    /**
     * Created in onItemViewCreated; until then it is null and onBindItemView skips binding the
     * cell data.
     */
    var cellBinder: CellBinder2? = null
    /**
     * Used as the layer paint when onShown switches the row to a hardware layer: a 4 px black blur
     * with no offset.
     */
    private val shadowPaint = Paint().apply {
        setShadowLayer(4f, 0f, 0f, Color.BLACK)
    }

    /**
     * Because scope is the DefaultVMScope value, the first branch builds the lazy; the view model
     * is created on first access, which happens in onBindItemView.
     */
    private val vm: EditPlaylistViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = EditPlaylistViewModel::class
        val viewModelClassName = { viewModelClass.java.name }
        val argumentsAcceptor = { }
        // The cell itself is the owner; the host lifecycle owner and host receiver come from the
        // overrides at the end of the class, both of which return null.
        if (scope == DefaultVMScope) {
            AssemVMLazy(
                { viewModelClass }, viewModelClassName, { it },
                { this@EditPlaylistCell }, { getActualLifecycleOwner() }, { getActualReceiver() },
                argumentsAcceptor, { getHostLifecycleOwner() }, null, { getReceiverForHostVM() }
            )
        } else if (scope is CustomVMScope) {
            val receiverProvider = { getActualReceiver() }
            val receiver = { getActualReceiver() }
            // The custom scope is resolved once and shared by the providers below
            val resolvedScope = LazyFactory.create { scope.resolve(receiverProvider) }
            AssemVMLazy(
                { viewModelClass }, viewModelClassName, DefaultViewModelFactory(),
                { resolvedScope.value }, { resolvedScope.value }, receiver,
                argumentsAcceptor, { resolvedScope.value }, { resolvedScope.value }, { resolvedScope.value }
            )
        } else if (scope == SharedVMScope) {
            AssemVMLazy(
                { viewModelClass }, viewModelClassName, { it },
                { this@EditPlaylistCell }, { getActualLifecycleOwner() }, { getActualReceiver() },
                argumentsAcceptor, { getHostLifecycleOwner() }, null, { getReceiverForHostVM() }
            )
        } else {
            // Any scope other than the default, a custom scope, the shared scope or HostVMScope is
            // rejected with a message naming that scope.
            if (scope != HostVMScope) {
                throw IllegalArgumentException(
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain().append("Don't support this VMScope: ")
                            .append(scope).append(" there")
                    )
                )
            }
            // Same as the default branch except that no host lifecycle owner provider is passed.
            AssemVMLazy(
                { viewModelClass }, viewModelClassName, { it },
                { this@EditPlaylistCell }, { getActualLifecycleOwner() }, { getActualReceiver() },
                argumentsAcceptor, null, null, { getReceiverForHostVM() }
            )
        }
    }

    /**
     * Reverses onShown: both overlays are hidden and the layer is removed, so shadowPaint no
     * longer applies.
     */
    override fun onHidden() {
        topOverlay?.let { ViewUtils.setVisibility(View.GONE, it) }
        bottomOverlay?.let { ViewUtils.setVisibility(View.GONE, it) }
        itemView.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * Must run before any bind, because every field below is read during binding; a missing id
     * leaves its field null and the null-safe calls skip it.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        cellBinder = ComponentProvider.createBinder(
            itemView.findViewById<ViewGroup>(R.id.fei)
        )
        topOverlay = itemView.findViewById(R.id.zhj)
        bottomOverlay = itemView.findViewById(R.id.ciz)
        titleView = itemView.findViewById(R.id.i9b)
        subtitleView = itemView.findViewById<TuxTextView?>(R.id.i9f)
        highlightView = itemView.findViewById(R.id.iag)
    }

    /**
     * Child views cached by onItemViewCreated; all are nullable and accessed with ?. so a layout
     * without one of them still binds.
     */
    var topOverlay: View? = null
    var bottomOverlay: View? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var highlightView: View? = null

    /**
     * Shows both overlays and renders the row through a hardware layer painted with shadowPaint.
     */
    override fun onShown() {
        topOverlay?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        bottomOverlay?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        itemView.setLayerType(View.LAYER_TYPE_HARDWARE, shadowPaint)
    }

    /**
     * The highlight view is shown only for items with isJustEdited; its colour comes from a theme
     * attribute and falls back to 0 (transparent) when unresolved.
     */
    fun updateOverlays(item: FeedFilterHolder) {
        val highlight = item.isJustEdited

        highlightView?.let { ViewUtils.setVisibility(if (highlight) View.VISIBLE else View.GONE, it) }

        if (highlight) {
            highlightView?.setBackgroundColor(
                AttrResolver.resolveColor(
                    R.attr.a0q,
                    itemView.context
                ) ?: 0
            )
        }

        // The subtitle gets a 4 dp gap only below a visible title, so bindTitle must set the
        // title's visibility before this runs; both bind paths call bindTitle first.
        setTopMargin(if (titleView?.visibility == View.VISIBLE) 4 else 0, subtitleView)

        // The highlight gets a 4 dp gap only when it and the subtitle are both visible; otherwise
        // its margin drops to 0.
        setTopMargin(
            if (highlightView?.visibility == View.VISIBLE && subtitleView?.visibility == View.VISIBLE) 4 else 0,
            highlightView
        )
    }

    /**
     * Chooses between three layouts: a non-empty title (with or without an episode prefix), an
     * episode count alone, or nothing, in which case the title view is hidden. A count of 0 or
     * below, or null, counts as absent.
     */
    fun bindTitle(item: FeedFilterHolder) {
        val episodeCount = item.episodeCount?.takeIf { it > 0 }
        val title = item.title
        if (title != null && title.length > 0) {
            ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.i9b), View.VISIBLE)

            if (episodeCount != null) {
                val episodeTitle =
                    StringResolver2.resources().getString(2131840845, episodeCount)

                // The separator string surrounds a literal '|', so fullText is episodeTitle + sep
                // + "|" + sep + title.
                val splitSeparator = itemView.context.getString(2131850274)
                val fullText = StringBuilderUtils.finish(
                    StringBuilderUtils.obtain().append(episodeTitle).append(splitSeparator).append('|')
                        .append(splitSeparator).append(item.title)
                )
                val textBuilder = TextBuilder()
                textBuilder.spannable.append(fullText)
                val spanBuilder = textBuilder.spannable
                // Position of the first '|' in fullText, falling back to 0 when none is found; the
                // colour span below is placed from this index.
                val splitIndex = if (fullText.indexOf("|") < 0) 0 else fullText.indexOf("|")
                val splitSpan = StyleSpan(Typeface.BOLD)
                try {
                    // Bold covers episodeTitle plus one more character. For example, a 5-character
                    // episode title gives the range 0..6. A range past the text end throws and is
                    // swallowed, leaving the text unbolded.
                    spanBuilder.setSpan(splitSpan, 0, episodeTitle.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
                val colorSpan = ForegroundColorSpan(
                    AttrResolver.resolveColor(R.attr.a2i, itemView.context) ?: 0
                )
                // Covers the single character at splitIndex + 1; as above, an invalid range is
                // caught and the span is simply not applied.
                try {
                    spanBuilder.setSpan(
                        colorSpan,
                        (splitIndex + 1),
                        (splitIndex + 2),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
                itemView.findViewById<TextView>(R.id.i9b)
                    .setText(spanBuilder)

            } else {
                val textBuilder = TextBuilder()
                textBuilder.spannable.append(item.title ?: "")
                itemView.findViewById<TextView>(R.id.i9b)
                    .setText(textBuilder.spannable)
            }
            return
        }

        // With no title, the episode text alone is shown, and all of it is bold.
        if (episodeCount != null) {
            ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.i9b), View.VISIBLE)

            val episodeTitle =
                StringResolver2.resources().getString(2131840845, episodeCount)

            val textBuilder = TextBuilder()
            textBuilder.spannable.append(episodeTitle)
            val spanBuilder = textBuilder.spannable
            val splitSpan = StyleSpan(Typeface.BOLD)
            try {
                spanBuilder.setSpan(splitSpan, 0, episodeTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            itemView.findViewById<TextView>(R.id.i9b)
                .setText(spanBuilder)

            return
        }

        // Reached only when there is neither a title nor a positive episode count.
        ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.i9b), View.GONE)
    }

    /**
     * A full bind: cell data, cover, title, subtitle and overlays, then the selection control,
     * which depends on vm state.
     */
    override fun onBindItemView(item: FeedFilterHolder) {
        cellBinder?.bind(item.cellData)
        // The cover is loaded into R.id.i99, and the same view's hierarchy then gets a 0.5 dp
        // border in the theme colour also used for the highlight.
        ImageLoader4.load(itemView.findViewById<AvatarImageView2>(R.id.i99), item.coverUrl)
        val view = itemView.findViewById<CoverImageView>(R.id.i99)
        val hierarchy = view.hierarchy as ImageHierarchy
        val borderParams = BorderParams().apply {
            setBorderWidth(DimenUtils.toFloat(DpConverter.toPx(0.5)))
            borderColor = AttrResolver.resolveColor(
                R.attr.a0q,
                itemView.context
            ) ?: 0
        }
        hierarchy.setBorderParams(borderParams)

        bindTitle(item)
        // The subtitle is built as an optional "duration · " prefix followed by an optional
        // used-count text; if both are absent it stays empty.
        var subtitle = ""
        if (item.durationMs > 0) {
            val builder = StringBuilderUtils.obtain().append("")
            val durationMs = item.durationMs
            if (durationMs > 0) {
                // Integer division splits the duration. For example, 3,725,000 ms gives 3725 s, 5
                // s left over, 62 min, 1 h and 2 min left over, shown as "01:02:05". 59,999 ms
                // gives "00:59", and anything under 1000 ms gives "00:00".
                val totalSeconds = durationMs / 1000
                val remainingSeconds = totalSeconds % 60
                val totalMinutes = totalSeconds / 60
                val hours = totalMinutes / 60
                val remainingMinutes = totalMinutes % 60
                subtitle = if (hours == 0) {
                    ViewUtils.format(
                        Locale.getDefault(), "%02d:%02d",
                        remainingMinutes,
                        remainingSeconds
                    )
                } else {
                    ViewUtils.format(
                        Locale.getDefault(), "%02d:%02d:%02d",
                        hours, remainingMinutes,
                        remainingSeconds
                    )
                }
            }
            // The middle-dot separator is always appended after the duration, even when no used
            // count follows.
            subtitle = StringBuilderUtils.finish(builder.append(subtitle).append(" \u00b7 "))
        }
        // When usedCount does not parse, no count text is added. When it does, the parsed number
        // picks the plural form and the raw usedCount string is the format argument.
        val views = LongParser.parse(item.usedCount)
        if (views != null) {
            subtitle = StringBuilderUtils.finish(
                StringBuilderUtils.obtain().append(subtitle)
                    .append(StringResolver2.resources().getQuantityString(2131755531, views, item.usedCount))
            )
        }

        subtitleView?.setText(subtitle)
        // The subtitle view is hidden when neither part produced text.
        subtitleView?.let { ViewUtils.setTextVisibility(it, if (subtitle.length > 0) View.VISIBLE else View.GONE) }
        updateOverlays(item)

        // Until the first page is loaded, only the R.id.gjr icon shows and the selection frame is
        // hidden; afterwards the reverse holds and the check control is wired up.
        if (vm.isFirstPageLoaded) {
            ViewUtils.setIconVisibility(itemView.findViewById<TuxIconView>(R.id.gjr), View.GONE)
            ViewUtils.setFrameVisibility(View.VISIBLE, itemView.findViewById<FrameLayout>(R.id.vod))
            // Posted to the view's message queue, so the touch-area insets are applied after this
            // bind returns rather than during it.
            HandlerHook.viewPost(itemView.findViewById(R.id.voc), Runnable {
                itemView.findViewById<CheckableView2>(R.id.voc)?.checkableTouchArea {
                    left = 0
                    top = 0
                    right = 0
                    bottom = 0
                }
            })
            itemView.findViewById<CheckableView2>(R.id.voc).setChecked(item.isChecked)
            // The click reads item.isChecked at click time and asks vm to add or remove the item;
            // the box's checked state changes only when a later bind calls setChecked.
            ViewUtils.setOnClick({
                if (item.isChecked) {
                    vm.removeItem(item)
                } else {
                    vm.addItem(item)
                }
            }, itemView.findViewById<View>(R.id.voc))
        } else {
            ViewUtils.setIconVisibility(itemView.findViewById<TuxIconView>(R.id.gjr), View.VISIBLE)
            ViewUtils.setFrameVisibility(View.GONE, itemView.findViewById<FrameLayout>(R.id.vod))
        }
    }

    /**
     * Inflated without attaching; the parent supplies only the layout params.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context),
            R.layout.e2u, parent, false)
    }

    /**
     * Converts dp to px with the screen density, so 4 dp at density 2.75 gives 11 px. A null view
     * or non-ConstraintLayoutParams params is ignored, and the params are reapplied only when the
     * margin actually changes.
     */
    fun setTopMargin(topMarginDp: Int, view: View?) {
        val lp = view?.layoutParams
        if (lp !is ConstraintLayoutParams) {
            return
        }
        val topMarginPx = (topMarginDp * itemView.context.resources.displayMetrics.density).toInt()
        if (lp.topMargin != topMarginPx) {
            lp.topMargin = topMarginPx
            ViewUtils.setLayoutParams(view, lp)
        }
    }

    /**
     * With no payloads, a full bind runs. Otherwise only the first payload is read: an Int is
     * written into item.episodeCount and only the title and overlays are redrawn; any other
     * payload leaves the row as it is.
     */
    override fun onBindItemView(item: FeedFilterHolder, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindItemView(item)
        } else {
            val payload = ListProtector.get(payloads, 0)
            if (payload is Int) {
                item.episodeCount = payload
                bindTitle(item)
                updateOverlays(item)
            }
        }
    }

    /**
     * Every subscribe overload passes this cell as the receiver and lifecycle source; the helpers
     * for two to five selectors take their arguments in different orders.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: ((Throwable) -> Unit)?,
        onChange: (ActualReceiver, S) -> Unit
    ): Subscription2 = SubscribeHelper.subscribe(this, model, config, onError, onChange)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        onChange: (ActualReceiver, A) -> Unit
    ): Subscription2 = SubscribeHelper.selectSubscribe(this, model, prop, config, onError, onChange)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        onChange: (ActualReceiver, A) -> Unit
    ): Subscription2 = SubscribeHelper.selectSubscribeOnAsync(this, model, prop, config, onError, onChange)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        config: SubscribeConfig2<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onChange: ThreeArgFunction<ActualReceiver, A, B, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribePair(model, this, config, onError, onChange, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        config: SubscribeConfig2<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onChange: FourArgFunction<ActualReceiver, A, B, C, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, onChange)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        config: SubscribeConfig2<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onChange: FiveArgFunction<ActualReceiver, A, B, C, D, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribeQuad(this, model, prop1, prop2, prop3, prop4, config, onError, onChange)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        config: SubscribeConfig2<Tuple52<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onChange: SixArgFunction<ActualReceiver, A, B, C, D, E, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribeQuint(
        this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChange
    )

    /**
     * The cell answers for its own lifecycle owner, receiver and their holders. The host owner and
     * host receiver are null, so view models resolve against the cell rather than a host.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

}
