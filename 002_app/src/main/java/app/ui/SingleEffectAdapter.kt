/*
 * Supplies a one-row RecyclerView adapter whose placeholder effect wraps exactly the one
 * show-parameter set given to the constructor. putExtras merges caller extras into that set and
 * returns the adapter for chaining. Holders wrap a new ComposeView, are tagged with the found
 * fragment and the parent's hash code, and are bound with a dark theme. A view that already has a
 * parent is logged and detached, and any failure is reported rather than thrown.
 */
package app.ui

import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter.FakeEffect
import java.util.Collections
import kotlin.jvm.internal.AwS583S0100000_18_I1

class SingleEffectAdapter(
   private val owner: AdapterOwner,
   showParams: EffectShowParams
) : RecyclerAdapter(), ICreateTabFillScreenAdapter {

   /**
    * Collections.singletonList gives a fixed-size list, so showParamsList always holds this one
    * entry. Its extraParams map can still change.
    */
   private val fakeEffect = FakeEffect(Collections.singletonList(showParams))

   override fun getItem(): FakeEffect = fakeEffect

   /**
    * Mutates the constructor's show params in place, so a caller holding that object sees the
    * added extras. Duplicate keys take the map's value.
    */
   override fun putExtras(map: Map<String, String>): ICreateTabFillScreenAdapter {
       for (bs in fakeEffect.showParamsList) {
           bs.extraParams.putAll(map)
       }
       return this
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val view = (holder as SingleEffectHolder).composeView
       val mode = ThemeMode.Dark
       // Rebinds with dark mode on every bind. The composable content comes from the lambda built
       // with this adapter.
       ComposeHost.bind(view, mode, composableLambdaInstance(-868104175, true, AwS583S0100000_18_I1(this, 158)))
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val holder = SingleEffectHolder(ComposeView(parent.context))
       try {
           val itemView = holder.itemView
           if (itemView != null) {
               itemView.setTag(online.lihon.tiktok.R.id.ex3, FragmentFinder.find(parent))
           }
       } catch (e: Throwable) {
       }
       holder.itemView.setTag(online.lihon.tiktok.R.id.zp5, parent.hashCode())
       try {
           // Runs only if the new view already has a parent. The setting defaults to enabled when
           // the lookup throws.
           if (holder.itemView.parent != null) {
               var enabled = true
               try {
                   SettingsManager.getInstance()
                   enabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
               } catch (e: Exception) {
               }
               if (enabled) {
                   CrashHookLogger.log(StringBuffer()
                       .append("onCreateViewHolder getParent() != null crash hook, holder ")
                       .append(SingleEffectHolder::class.java.name)
                       .append(" parent ")
                       .append(parent.javaClass.name)
                       .append(" viewType ")
                       .append(viewType)
                       .toString())
                   val itemParent = holder.itemView.parent as ViewGroup?
                   if (itemParent != null) {
                       // The view is detached from its old parent so RecyclerView can attach it.
                       ViewUtils.detach(holder.itemView, itemParent)
                   }
               }
           }
       } catch (e: Exception) {
           // Failures here go to both reporters and are not rethrown.
           CrashReporter.report(e)
           ErrorReporter.report(e)
       }
       CrashContext.tag = SingleEffectHolder::class.java.name
       return holder
   }

   override fun getItemCount(): Int = 1

   /**
    * Every position returns this same fixed view type.
    */
   override fun getItemViewType(position: Int): Int = 10086
}
