/*
 * Supplies a one-row RecyclerView adapter that draws a create-tab entry with Compose and exposes a
 * placeholder effect carrying two show-event parameter sets. The effect comes from a lazily built
 * factory value when the experiment variant read at construction is negative; otherwise it is
 * created on first use and cached. putExtras merges caller extras into every parameter set of that
 * effect. Holders wrap a fresh ComposeView and are bound with a dark theme. While attached, each
 * holder subscribes to a visibility stream, and those subscriptions collect in one bag that is
 * disposed on any detach.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter.FakeEffect
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import lambdas.ViewAttachLambda

class CreateTabEntryAdapter(
   private val visibilityState: StateStream<Boolean>,
   private var controller: EntryController,
   clickHandler: EntryClickHandler
) : RecyclerAdapter(), ICreateTabFillScreenAdapter {
   /**
    * Kept as a field so the composable renderers can pass it to remember and click actions without
    * capturing the constructor parameter.
    */
   private val clickCallback: EntryClickCallback = clickHandler
   /**
    * Filled on the first getItem or putExtras call when the variant is zero or positive, so both
    * calls then see one shared instance.
    */
   private var cachedEffect: FakeEffect? = null
   /**
    * Read once, so the branch taken by getItem and putExtras stays fixed for this adapter's
    * lifetime.
    */
   private val flagValue = CreateTabExperiment.variant
   /**
    * Shared by every attached holder, so one dispose releases all of their subscriptions together.
    */
   private val disposables = DisposableBag()
   // Only built when the experiment variant is negative
   private val lazyEffect = if (flagValue < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 766)) else null

   /**
    * Builds two parameter sets whose label and event name match. Extras added later go into both.
    */
   private fun createFakeEffect(): FakeEffect {
       val bs = EffectShowParams()
       bs.label = "advanced_mobile_effect_create_entry_show"
       bs.eventName = "advanced_mobile_effect_create_entry_show"
       val bs1 = EffectShowParams()
       bs1.label = "mobile_effect_create_tab_entry_show"
       bs1.eventName = "mobile_effect_create_tab_entry_show"
       val list = ListUtils.listOf(bs, bs1)
       return FakeEffect(list)
   }

   override fun getItem(): FakeEffect {
       // The non-null assertion relies on lazyEffect being built under the same negative-variant
       // test. The elvis return hands back the freshly created effect after caching it.
       val value = if (flagValue < 0) lazyEffect!!.value as FakeEffect else cachedEffect ?: return createFakeEffect().also { cachedEffect = it }
       return value
   }

   /**
    * Returns the adapter itself, so calls can be chained. A key already present in a set is
    * overwritten by the map's value.
    */
   override fun putExtras(map: Map<String, String>): ICreateTabFillScreenAdapter {
       val value = if (flagValue < 0) lazyEffect!!.value as FakeEffect else cachedEffect ?: createFakeEffect().also { cachedEffect = it }
       for (bs in value.showParamsList) {
           bs.extraParams.putAll(map)
       }
       return this
   }

   override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
       val entryHolder = holder as EntryComposeHolder
       super.onViewAttachedToWindow(entryHolder)
       // The lambda holds both the adapter and this holder. The disposable is kept so the
       // subscription can be released on detach.
       val disposable = visibilityState.subscribe(ViewAttachLambda(this, entryHolder, 7))
       disposables.add(disposable)
   }

   override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
       super.onViewDetachedFromWindow(holder)
       // Disposes the whole bag, not just this holder's subscription.
       disposables.dispose()
   }

   @Composable
   fun renderAiPriorityEntry() {
       val base = Modifier
       val edge = 8f
       val padded = PaddingHelper.padded(base, edge, 18f, edge, 0f)
       Row(padded, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
           val drawable = GradientDrawable()
           val context = AndroidCompositionLocals_androidKt.LIZIZ.current
           val colors = IntArray(2)
           val startColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.cs, context)
           // A theme attribute that does not resolve falls back to color int 0.
           colors[0] = startColor ?: 0
           val endColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.cu, context)
           colors[1] = endColor ?: 0
           drawable.setColors(colors)
           drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
           // 999 dp is far larger than half the row height, so the corners render as fully rounded
           // ends.
           drawable.setCornerRadius(DpToPxConverter.toPx(999f))
           val text = stringResource(2131826750)
           val weighted = BubbleLayoutHelper.weight(base, 1.0f, true)
           val callback = clickCallback
           EntryComposables.drawableEntry(
               online.lihon.tiktok.R.raw.icon_color_ai_priority, online.lihon.tiktok.R.attr.zr, drawable, text,
               online.lihon.tiktok.R.attr.zr, weighted, remember(callback) { AiPriorityClickAction(callback) }
           )
       }
   }

   @Composable
   fun renderTextEntry() {
       val base = Modifier
       Column(base, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
           BoxRenderer.render(c.LJII(base, 10f))
           val icon = IconRegistry.effectFill
           val text = stringResource(2131820907)
           val modifier = c.LJI(PaddingHelper.paddedWith(base, DimensionResources.dimensionResource(online.lihon.tiktok.R.dimen.rh), 0.0f, 2))
           val callback = clickCallback
           EntryComposables.textEntry(0, modifier, icon, text, remember(callback) { TextEntryClickAction(callback) })
       }
   }

   @Composable
   fun renderEffectFillEntry() {
       val base = Modifier
       val edge = 8f
       val padded = PaddingHelper.padded(base, edge, 18f, edge, 0f)
       Row(padded, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
           val builder = GradientDrawableBuilder()
           builder.colorAttr = online.lihon.tiktok.R.attr.a0r
           // The same 999 dp radius gives rounded ends, matching the gradient pill below.
           builder.cornerRadius = DpToPxConverter.toPx(999f)
           val drawable = builder.build(AndroidCompositionLocals_androidKt.LIZIZ.current)
           val text = stringResource(2131820907)
           val weighted = BubbleLayoutHelper.weight(base, 1.0f, true)
           val callback = clickCallback
           EntryComposables.drawableEntry(
               online.lihon.tiktok.R.raw.icon_effect_fill, online.lihon.tiktok.R.attr.a00, drawable, text,
               online.lihon.tiktok.R.attr.a00, weighted, remember(callback) { EffectFillClickAction(callback) }
           )
           // Sits between the two weighted entries.
           BoxRenderer.render(c.LJII(c.LJIJI(base, edge), 1f))
           val drawable1 = GradientDrawable()
           val context = AndroidCompositionLocals_androidKt.LIZIZ.current
           val colors = IntArray(2)
           val startColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.cc, context)
           colors[0] = startColor ?: 0
           val endColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.ce, context)
           colors[1] = endColor ?: 0
           drawable1.setColors(colors)
           drawable1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
           drawable1.setCornerRadius(DpToPxConverter.toPx(999f))
           val text1 = stringResource(2131820844)
           val weighted1 = BubbleLayoutHelper.weight(base, 1.0f, true)
           val callback1 = clickCallback
           EntryComposables.drawableEntry(
               online.lihon.tiktok.R.raw.icon_color_ai_priority, online.lihon.tiktok.R.attr.zr, drawable1, text1,
               online.lihon.tiktok.R.attr.zr, weighted1, remember(callback1) { SecondaryAiPriorityClickAction(callback1) }
           )
       }
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val view = (holder as EntryComposeHolder).composeView
       val mode = ThemeMode.Dark
       // Rebinds the holder's ComposeView with dark mode on every bind. Which renderer the lambda
       // calls is decided inside it.
       ComposeHost.bind(view, mode, composableLambdaInstance(-1824316672, true, AwS583S0100000_18_I1(this, 159)))
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val holder = EntryComposeHolder(ComposeView(parent.context))
       // Any Throwable from the fragment lookup or tagging is swallowed, so holder creation still
       // succeeds without the tag.
       try {
           val itemView = holder.itemView
           if (itemView != null) {
               itemView.setTag(online.lihon.tiktok.R.id.ex3, FragmentFinder.find(parent))
           }
       } catch (e: Throwable) {
       }
       // Records which parent created the holder by its hash code.
       holder.itemView.setTag(online.lihon.tiktok.R.id.zp5, parent.hashCode())
       try {
           // A freshly built ComposeView normally has no parent. This branch only runs if it is
           // already attached somewhere.
           if (holder.itemView.parent != null) {
               var enabled = true
               try {
                   SettingsManager.getInstance()
                   // Defaults to enabled when the settings lookup throws or has no value.
                   enabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
               } catch (e: Exception) {
               }
               if (enabled) {
                   CrashHookLogger.log(StringBuffer()
                       .append("onCreateViewHolder getParent() != null crash hook, holder ")
                       .append(EntryComposeHolder::class.java.name)
                       .append(" parent ")
                       .append(parent.javaClass.name)
                       .append(" viewType ")
                       .append(viewType)
                       .toString())
                   val itemParent = holder.itemView.parent as ViewGroup?
                   if (itemParent != null) {
                       // Removes the view from its old parent so RecyclerView can attach it.
                       ViewUtils.detach(holder.itemView, itemParent)
                   }
               }
           }
       } catch (e: Exception) {
           // Failures in the detach path are sent to both reporters and are not rethrown.
           CrashReporter.report(e)
           ErrorReporter.report(e)
       }
       // Records the holder class name last, after every path above, including one that reported
       // an exception.
       CrashContext.tag = EntryComposeHolder::class.java.name
       return holder
   }

   /**
    * Always a single row, so position is never used.
    */
   override fun getItemCount(): Int = 1

   /**
    * Uses a layout resource id as the one view type for every position.
    */
   override fun getItemViewType(position: Int): Int = online.lihon.tiktok.R.layout.c5h
}
