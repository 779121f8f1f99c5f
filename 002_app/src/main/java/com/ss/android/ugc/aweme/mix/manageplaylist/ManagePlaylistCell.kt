/*
 * Renders one playlist row: onCreateItemView inflates the row, and onBindItemView fills in the
 * name, video count, status tag, creation date and cover from a MixItem, then installs a click
 * handler that logs an event and starts playback. The payload overload rebinds only the parts a
 * MixPayload flags, and does a full bind when no payloads arrive. Attach and detach show or hide
 * the two dividers and switch a hardware layer on or off; the dividers are only looked up in a
 * full bind. The cell acts as its own lifecycle owner and receiver, and its subscription overrides
 * delegate to ReceiverSubscriptions.
 */
package com.ss.android.ugc.aweme.mix.manageplaylist

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import app.ui.Action3
import app.ui.Action4
import app.ui.Action5
import app.ui.Action6
import app.ui.AttrResolver
import app.ui.ColorResolver
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ImageLoader
import app.ui.ItemDisplayAware
import app.ui.LazyFactory
import app.ui.LifecycleHolder
import app.ui.MixItem
import app.ui.MixPayload
import app.ui.MixSettings
import app.ui.Pair2
import app.ui.Quad
import app.ui.Quint
import app.ui.Receiver
import app.ui.ReceiverHolder
import app.ui.ReceiverHost
import app.ui.ReceiverSubscriptions
import app.ui.RelativeDateFormatter
import app.ui.RoundingOptions
import app.ui.StateProperty
import app.ui.StringResources
import app.ui.SubscriptionConfig
import app.ui.SubscriptionHandle
import app.ui.Triple2
import app.ui.Tuple1
import app.ui.ViewModelState
import app.ui.ViewUtils

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.tag.TuxTag

import online.lihon.tiktok.R

class ManagePlaylistCell : PowerCell<MixItem>(), ReceiverHost, ItemDisplayAware {


    /**
     * Set on each full bind and null before the first one, or when the layout lacks the view;
     * attach and detach skip a null reference.
     */
    var dividerTop : View? = null
    var dividerBottom : View? = null

    /**
     * Built on the first cover bind and reused by later binds of this cell; the colour comes from
     * attribute a0p, with transparent as the fallback when it doesn't resolve.
     */
    val placeholderDrawable = LazyFactory.create {
        ColorDrawable(AttrResolver.resolveColor(R.attr.a0p, itemView.context) ?: Color.TRANSPARENT)
    }
    /**
     * A black shadow with radius 4 and no offset, created once and passed as the layer paint on
     * every attach.
     */
    val shadowPaint = Paint().apply { setShadowLayer(4f, 0f, 0f, Color.BLACK) }

    /**
     * Reverses onViewAttached: hides the dividers and drops the hardware layer so an off-screen
     * row holds no layer.
     */
    override fun onViewDetached() {
        dividerTop?.let { ViewUtils.setVisibility(View.GONE, it) }
        dividerBottom?.let { ViewUtils.setVisibility(View.GONE, it) }
        itemView.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override val uniqueOnlyDefault: Boolean
        get() = true


    /**
     * Shows the dividers again and renders the row into a hardware layer that uses shadowPaint
     * when it is composited.
     */
    override fun onViewAttached() {
        dividerTop?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        dividerBottom?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        itemView.setLayerType(View.LAYER_TYPE_HARDWARE, shadowPaint)
    }

    /**
     * Loads the first cover URL into view rnz with the placeholder as its background, 4dp
     * square-cornered rounding (not a circle) and a 0.5dp border; both sizes are rounded to whole
     * pixels before use.
     */
    fun bindAvatarBorder(item: MixItem){
        val avatarView = itemView.findViewById<SmartImageView>(R.id.rnz)
        avatarView?.let {
            it.background = placeholderDrawable.value as Drawable
            // getOrNull avoids an exception on an empty URL list; a missing cover or an empty list
            // passes the empty string to the loader.
            val avatarPath = item.cover?.urlList?.getOrNull(0) ?: ""
            val request = ImageLoader.load(avatarPath)
            val options = RoundingOptions()
            options.cornerRadius = DensityUtils.round(DimensionUtils.dpToPx(4))
            options.roundAsCircle = false
            // If attribute a0q doesn't resolve, colour int 0 is used, which is fully transparent
            // ARGB.
            val borderColor = AttrResolver.resolveColor(R.attr.a0q, itemView.context) ?: 0
            val borderWidth = DensityUtils.round(DimensionUtils.dpToPx(0.5)).toFloat()
            options.borderColor = borderColor
            options.borderWidth = borderWidth
            request.roundingParams = options.build()
            request.into(it)
            ViewUtils.display(request)
        }
    }

    /**
     * The date label and its divider appear only when createTime is set, videoCount is non-zero
     * and the playlist falls within MixSettings.recentDays(); createTime is in seconds, so it is
     * scaled to milliseconds first.
     */
    fun bindDateText(item: MixItem){
        val createDate = itemView.findViewById<TextView>(R.id.roh)
        val createTimeDivider= itemView.findViewById<TextView>(R.id.rof)

        // A null videoCount counts as 0, so an empty or uncounted playlist never shows a date.
        if(item.createTime == null || (item.videoCount?:0) == 0){
            ViewUtils.setVisibilityIfPresent(View.GONE, createDate)
            ViewUtils.setVisibilityIfPresent(View.GONE, createTimeDivider)
        }else{
            val nowTime = System.currentTimeMillis()
            val timeDiff = nowTime - item.createTime!! * 1000

            // With recentDays() = 7 the limit is 604,800,000 ms; a playlist made 3 days ago
            // (259,200,000 ms) passes. A createTime in the future gives a negative difference and
            // also passes. The 1000L keeps the product in Long range.
            if(timeDiff <= MixSettings.recentDays() * 1000L * 60*60*24){
                // The string resource carries a {relative_date} placeholder; it is replaced with
                // case-sensitive matching (ignoreCase = false).
                createDate?.text =
                    StringResources.getString(2131841830).replace(
                        "{relative_date}",
                        RelativeDateFormatter.format(
                            itemView.context,
                            item.createTime!! * 1000,
                            timeDiff
                        ),
                        false
                    )
                createTimeDivider?.text =" · "
                ViewUtils.setVisibilityIfPresent(View.VISIBLE, createDate)
                ViewUtils.setVisibilityIfPresent(View.VISIBLE, createTimeDivider)
            }else{
                ViewUtils.setVisibilityIfPresent(View.GONE, createDate)
                ViewUtils.setVisibilityIfPresent(View.GONE, createTimeDivider)
            }
        }
    }

    /**
     * The same count picks the plural form and fills the format argument; null counts as 0, and in
     * English 1 selects the "one" quantity.
     */
    fun bindCountText(item: MixItem){
        val countTextView = itemView.findViewById<TextView>(R.id.rol)
        countTextView?.text = itemView.context.resources.getQuantityString(R.plurals.a3h,item.videoCount ?: 0,item.videoCount ?: 0)
    }

    /**
     * Unlike the other binders this one doesn't null-check its view, so the layout must contain
     * rom. The tag shows only when status == 1.
     */
    fun bindTag(item: MixItem){
        val tuxTag = itemView.findViewById<TuxTag>(R.id.rom)
        tuxTag.setPadding(
            DensityUtils.round(DimensionUtils.dpToPx(5)),
            DensityUtils.round(DimensionUtils.dpToPx(1)),
            DensityUtils.round(DimensionUtils.dpToPx(5)),
            DensityUtils.round(DimensionUtils.dpToPx(1))
        )
        ViewUtils.updateVisibility(tuxTag, if(item.status == 1)View.VISIBLE else View.GONE)
        // mutate() gives this tag its own drawable state, so setting alpha 30 of 255 (about 12%)
        // does not change other views that share the background.
        tuxTag.background?.mutate()?.alpha = 30
        tuxTag.setTextColor(ColorResolver.resolveColor(R.attr.a1o, tuxTag.context))
    }


    /**
     * A full bind refreshes the divider references, fills every field, then sets the click
     * handler. The handler does nothing unless activityContext is a BaseActivity; otherwise it
     * logs the click before starting playback.
     */
    override fun onBindItemView(t: MixItem) {
        dividerTop = itemView.findViewById<View>(R.id.zhj)
        dividerBottom = itemView.findViewById<View>(R.id.ciz)
        val nameTextView = itemView.findViewById<TextView>(R.id.roq)
        nameTextView?.text = t.name

        bindCountText(t)
        bindTag(t)
        bindDateText(t)
        bindAvatarBorder(t)
        ViewUtils.doOnClick({ _ ->
            if(activityContext is BaseActivity){
                // With no logInfo the whole chain yields null, and goEvent still gets the call
                // with a null builder.
                val builder = t.logInfo?.let { prepareSubmitEventBuilder(it.requestId) }?.appendParam("enter_from", "playlist_management_page")?.appendParam("group_id",t.mixId)
                InnerHomeFeedService.INSTANCE?.goEvent({MixEventEnum.PLAYLIST_MANAGE_ITEM_CLICK},builder)
                // Playback is only requested when mixStruct is present; the event above is logged
                // either way.
                t.mixStruct?.let {
                    InnerHomeFeedService.INSTANCE?.playMix(it,"playlist_management_page")
                }
            }
        }, itemView)
    }

    /**
     * An empty payload list means a full bind. Each MixPayload flag rebinds only its part,
     * payloads of other types are ignored, and several payloads are handled in order.
     */
    override fun onBindItemView(t: MixItem, payloads: MutableList<Any>) {
        if(payloads.isEmpty())
            onBindItemView(t)
        else{
            for (payload in payloads) {
                if(payload is MixPayload){
                    if(payload.coverChanged)bindAvatarBorder(t)
                    if(payload.nameChanged){
                        val nameTextView = itemView.findViewById<TextView>(R.id.roq)
                        nameTextView?.text = t.name
                    }
                    if(payload.countChanged)bindCountText(t)
                    if(payload.tagChanged)bindTag(t)
                    if(payload.dateChanged)bindDateText(t)

                    // The click handler is reinstalled only on cover, name or count changes, so it
                    // captures the current item. A change to only the tag or date keeps the
                    // listener, and the item, from its last install.
                    if(payload.coverChanged || payload.nameChanged || payload.countChanged){
                        ViewUtils.doOnClick({ _ ->
                            if(activityContext is BaseActivity){
                                val builder = t.logInfo?.let { prepareSubmitEventBuilder(it.requestId) }?.appendParam("enter_from", "playlist_management_page")?.appendParam("group_id",t.mixId)
                                InnerHomeFeedService.INSTANCE?.goEvent({MixEventEnum.PLAYLIST_MANAGE_ITEM_CLICK},builder)
                                t.mixStruct?.let {
                                    InnerHomeFeedService.INSTANCE?.playMix(it,"playlist_management_page")
                                }
                            }
                        }, itemView)
                    }
                }
            }
        }

    }

    /**
     * Uses a themed inflater from the parent's context; attachToRoot is false so that the list
     * adds the view itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.themeInflater(parent.context), R.layout.e2y, parent, false)
    }

    /**
     * The cell is its own lifecycle owner, holder and receiver, and it reports no host owner or
     * host receiver.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val actualReceiver: Receiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<Receiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: Receiver?
        get() = null

    /**
     * Each selectSubscribe arity forwards to the ReceiverSubscriptions helper with the same number
     * of properties, passing this cell as the receiver.
     */
    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Quint<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action6<in Receiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe5(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Quad<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action5<in Receiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe4(this, viewModel, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Triple2<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action4<in Receiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe3(this, viewModel, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Pair2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action3<in Receiver, in A, in B, Unit>
    ): SubscriptionHandle {
        // This helper takes its arguments in a different order from the others: view model first,
        // then the receiver, with the properties last.
        return ReceiverSubscriptions.selectSubscribe2(viewModel, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (Receiver, A) -> Unit
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe1(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (Receiver, A) -> Unit
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribeOnAsync(this, viewModel, prop1, config, onError, subscriber)
    }

    /**
     * Subscribes to the whole state object instead of selected properties.
     */
    override fun <S : ViewModelState> subscribe(
        viewModel: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (Receiver, S) -> Unit
    ): SubscriptionHandle {
        return ReceiverSubscriptions.subscribe(this, viewModel, config, onError, subscriber)
    }


}
