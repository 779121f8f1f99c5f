/*
 * Renders one template list item in a list and exposes static helpers that style a template view
 * and pad the list. updateActionButton picks one of three button states (loading, available or
 * unavailable) from the item and sends each state's click to a different TemplateListViewModel
 * method. The cell acts as its own lifecycle owner and receiver, and every subscribe overload
 * hands `this` to the matching SubscribeHelper call. reloadTemplates and onUnbind both clear the
 * view model's debugMatcherView, so that shared field is reset whenever the list is refreshed by
 * hand or the cell is unbound.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist

import app.ui.ActionButton
import app.ui.ActualReceiver
import app.ui.AnimationView
import app.ui.AssemHost
import app.ui.AttrResolver
import app.ui.DecorationImageCallback
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.FiveArgFunction
import app.ui.FourArgFunction
import app.ui.FragmentFinder
import app.ui.GlobalVMScope
import app.ui.ImageLoader
import app.ui.LifecycleOwnerHolder
import app.ui.PaddingUtils
import app.ui.ReceiverHolder
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.StringResolver
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.ThemeUtils
import app.ui.ThreeArgFunction
import app.ui.ToastBuilder
import app.ui.TrackLogger
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.UIUtils
import app.ui.ViewHider
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecoration
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel

import java.util.concurrent.CancellationException

import kotlin.math.min

import online.lihon.tiktok.R

/**
 * 模版列表Cell
 */
open class BaseTemplateCell<T : TemplateItem> : PowerCell<T>(), ViewModelHost, AssemHost {

    /**
     * Both view models are resolved lazily by the delegate; this one is requested from
     * GlobalVMScope and viewModel from DefaultVMScope, so the two lookups use different scopes.
     */
    val globalViewModel: BillboardGlobalViewModel by assemViewModel(scope = GlobalVMScope)
    val viewModel: TemplateListViewModel by assemViewModel(scope = DefaultVMScope)

    /**
     * The cell returns itself as lifecycle owner, holder and receiver, while the host lifecycle
     * owner and the host view-model receiver are null, so only the cell's own lifecycle is offered
     * to subscriptions.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * The toast appears only when a fragment can be found for itemView. The view-model reset and
     * manualListRefresh run either way, and debugMatcherView is cleared before the refresh starts.
     */
    override fun reloadTemplates() {
        val fragment = FragmentFinder.findFragment(itemView)
        if (fragment != null) {
            val toast = ToastBuilder(fragment)
            toast.setMessage(2131848320)
            toast.show()
        }
        viewModel.debugMatcherView = null
        viewModel.manualListRefresh()
    }

    /**
     * Performs the same debugMatcherView reset that reloadTemplates does, so an unbound cell
     * leaves that field empty.
     */
    override fun onUnbind() {
        viewModel.debugMatcherView = null
    }

    /**
     * isLoading is checked first, so a loading item never reaches the availability check. The
     * three branches each bind their own click target: sendClickForStartLoading while loading,
     * tryLoadTemplate when available, and onDisabledTemplateClick otherwise.
     */
    fun updateActionButton(listView: ViewGroup, item: T) {
        if (item.isLoading()) {
            UIUtils.setVisibility(0, itemView.findViewById(R.id.lum))
            itemView.findViewById<View>(R.id.lum).setBackgroundResource(R.drawable.bnm)
            UIUtils.setVisibility(0, itemView.findViewById(R.id.ihb))
            UIUtils.setVisibility(0, itemView.findViewById(R.id.ogn))
            itemView.findViewById<AnimationView>(R.id.ogn).playAnimation()
            itemView.findViewById<TextView>(R.id.csd).text = StringResolver.getString(2131821388)
            // The text colour changes only when the attribute resolves; if it does not, a reused
            // cell keeps the colour from its previous bind.
            val color = AttrResolver.resolveColor(R.attr.a2a, itemView.context)
            if (color != null) {
                itemView.findViewById<TextView>(R.id.csd).setTextColor(color)
            }
            // The loading state uses variant 1 and both other states use variant 0, so the variant
            // must be set again in each branch for recycled cells.
            itemView.findViewById<ActionButton>(R.id.csd).setButtonVariant(1)
            ViewUtils.bindClickListener({
                viewModel.sendClickForStartLoading(listView, item)
            }, itemView.findViewById(R.id.csd))
            return
        }
        // Undoes everything the loading branch turned on. setBackgroundResource(0) removes the
        // drawable, and the animation is cancelled before its view is hidden.
        ViewHider.hide(itemView.findViewById(R.id.lum))
        itemView.findViewById<View>(R.id.lum).setBackgroundResource(0)
        ViewHider.hide(itemView.findViewById(R.id.ihb))
        itemView.findViewById<AnimationView>(R.id.ogn).cancelAnimation()
        ViewHider.hide(itemView.findViewById(R.id.ogn))
        // The available and unavailable branches share this label, so it is set once before they
        // split.
        itemView.findViewById<TextView>(R.id.csd).text = StringResolver.getString(2131831226)
        if (item.isAvailable()) {
            // Enabling explicitly is needed because a recycled cell may still be disabled from an
            // earlier unavailable bind.
            itemView.findViewById<ActionButton>(R.id.csd).setEnabled(true)
            val color = AttrResolver.resolveColor(R.attr.er, itemView.context)
            if (color != null) {
                itemView.findViewById<TextView>(R.id.csd).setTextColor(color)
            }
            itemView.findViewById<ActionButton>(R.id.csd).setButtonVariant(0)
            ViewUtils.bindClickListener({
                viewModel.tryLoadTemplate(listView, item)
            }, itemView.findViewById(R.id.csd))
            return
        }
        itemView.findViewById<ActionButton>(R.id.csd).setButtonVariant(0)
        itemView.findViewById<ActionButton>(R.id.csd).setEnabled(false)
        // With click-when-disabled support, taps on the disabled button still reach the listener
        // bound below.
        itemView.findViewById<ActionButton>(R.id.csd).setSupportClickWhenDisable(true)
        ViewUtils.bindClickListener({
            viewModel.onDisabledTemplateClick()
        }, itemView.findViewById(R.id.csd))
    }

    /**
     * Each selectSubscribe overload forwards to the SubscribeHelper function whose number matches
     * its count of selectors, passing the cell as receiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: FiveArgFunction<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: FourArgFunction<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ThreeArgFunction<in ActualReceiver, in A, in B, Unit>
    ): Subscription {
        // The two-selector helper takes its arguments in a different order: model comes before the
        // receiver and the selectors come last. Keep that order when editing this call.
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, onSuccess, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, onSuccess)
    }

    /**
     * Same single-selector shape as the overload above, but it goes through the helper's async
     * variant.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, onSuccess)
    }

    /**
     * Subscribes to the whole state S, with no selector and no tuple.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (ActualReceiver, S) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, onSuccess)
    }

    companion object {

        @JvmStatic
        fun bindDecorations(templateView: View, decorations: List<TemplateDecoration?>?) {
            val context = templateView.context
            // The background colour is skipped when the context is null or the theme attribute
            // does not resolve. The removal and decoration steps below still run.
            if (context != null) {
                val color = if (ThemeUtils.isDarkMode(context)) {
                    AttrResolver.resolveColor(R.attr.nt, context)
                } else {
                    AttrResolver.resolveColor(R.attr.nn, context)
                }
                if (color != null) {
                    templateView.findViewById<View>(R.id.gaw)?.setBackgroundColor(color)
                }
            }
            // Drop the decoration left over from a previous bind
            val oldDecoration = templateView.findViewById<View>(R.id.tv_decoration)
            // The old view is removed only when templateView is a FrameLayout.
            if (oldDecoration != null && templateView is FrameLayout) {
                ViewUtils.removeFromParent(oldDecoration, templateView)
            }
            // A null list does nothing. Null entries, entries without a title and titles with
            // blank text are skipped one by one.
            decorations?.forEach { decoration ->
                val title = decoration?.decorationTitle ?: return@forEach
                if (title.text.isNullOrBlank()) return@forEach
                val textView = TuxTextView(templateView.context)
                textView.id = R.id.tv_decoration
                textView.gravity = Gravity.CENTER
                // The maximum width shrinks by the left offset, so the label ends within 148dp of
                // the view's start. For example, posX 20 gives a 128dp cap, and a missing position
                // gives 148dp with zero margin.
                textView.maxWidth = DensityUtils.dpToPx(148.0 - (decoration.position?.posX ?: 0))
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.tuxFont = 83
                textView.text = decoration.decorationTitle?.text ?: ""
                // This attribute colour is the default. The colour parsed below replaces it only
                // when the theme's colour string parses.
                textView.textColorRes = R.attr.er
                val colorValue = if (ThemeUtils.isDarkMode(templateView.context)) {
                    decoration.decorationTitle?.textColor?.darkValue
                } else {
                    decoration.decorationTitle?.textColor?.value
                }
                if (colorValue != null) {
                    // Color.parseColor throws on a malformed string, and that error is dropped so
                    // the default colour stays. CancellationException is rethrown so that
                    // cancellation is not swallowed here.
                    try {
                        textView.setTextColor(Color.parseColor(colorValue))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (ignore: Throwable) {
                    }
                }
                val height = DensityUtils.dpToPx(20.0)
                // The label wraps its content in width (-2 is WRAP_CONTENT) and is 20dp high. Its
                // margins place it posX and posY dp from the top start corner.
                val layoutParams = FrameLayout.LayoutParams(-2, height)
                layoutParams.marginStart = DensityUtils.dpToPx((decoration.position?.posX ?: 0).toDouble())
                layoutParams.topMargin = DensityUtils.dpToPx((decoration.position?.posY ?: 0).toDouble())
                layoutParams.gravity = Gravity.START
                // The label and its layout params are not attached in this method. They are
                // passed, with templateView and the start time, to DecorationImageCallback, and
                // loading starts only when the theme's nine-patch is present.
                val ninePatch = if (ThemeUtils.isDarkMode(templateView.context)) {
                    decoration.bgImageNinePatchDark
                } else {
                    decoration.bgImageNinePatch
                }
                if (ninePatch != null) {
                    // The time is taken just before the start event is logged and then goes to the
                    // callback.
                    val current = System.currentTimeMillis()
                    TrackLogger.log("start", "template_decoration")
                    ImageLoader.loadNinePatch(
                        ninePatch, textView, 0, height,
                        DecorationImageCallback(current, templateView, textView, layoutParams), 8
                    )
                }
            }
        }

        // Splits the space left beside two 164dp columns into the list's side padding, capped at 7dp
        @JvmStatic
        fun applyItemSpacing(recyclerView: ViewGroup) {
            // For example, a 1080px screen at 3px per dp gives ((1080 − 72) / 2 − 492) / 2 = 6px,
            // which is under the 21px cap. A screen narrow enough to make the result zero or
            // negative gets no padding.
            val padding =
                ((UIUtils.getScreenWidth(recyclerView.context) - DensityUtils.dpToPx(6.0) * 4) / 2 - DensityUtils.dpToPx(164.0)) / 2
            PaddingUtils.setPadding(if (padding > 0) min(padding, DensityUtils.dpToPx(7.0)) else 0, recyclerView)
        }
    }

}
