/*
 * Reacts to new card data for the smart-search input. It stores the data on the assem and enables
 * or disables the action, input and icon views together. Disabled views are drawn at 0.4 alpha and
 * enabled ones at 1.0. Each update then schedules a focus task for the input 200 ms later.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoInputAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartSearchInputStateUpdater extends LambdaBase implements Function2<UIAssem, ValueHolder<? extends SmartSearchCardData>, Unit> {
   public final SmartSearchTakoInputAssem assem;

   public SmartSearchInputStateUpdater(SmartSearchTakoInputAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object owner, Object holderArg) {
      ValueHolder holder = (ValueHolder) holderArg;
      SmartSearchTakoInputAssem assem = this.assem;
      SmartSearchCardData data;
      // A null holder is treated like a holder with no value. The assem's card data is then
      // cleared to null rather than left unchanged.
      if (holder != null) {
         data = (SmartSearchCardData) holder.value;
      } else {
         data = null;
      }

      // The data is stored before the views are updated, so code that reads cardData sees the same
      // value the views reflect.
      assem.cardData = data;
      // This one flag drives all three views. Only the input and icon views get the alpha change;
      // the action view is just enabled or disabled.
      boolean enabled = SmartSearchInputRules.isEnabled(data);
      View view = this.assem.actionView;
      if (view != null) {
         view.setEnabled(enabled);
      }

      view = this.assem.inputView;
      if (view != null) {
         view.setEnabled(enabled);
      }

      view = this.assem.iconView;
      if (view != null) {
         view.setEnabled(enabled);
      }

      // Disabled controls are dimmed
      if (enabled) {
         view = this.assem.inputView;
         if (view != null) {
            // prepareView is called before every alpha change on the input view, in both branches.
            ViewUtils2.prepareView(view);
            view.setAlpha(1.0F);
         }

         TuxIconView iconView = this.assem.iconView;
         if (iconView != null) {
            ViewUtils.setIconAlpha(iconView, 1.0F);
         }
      } else {
         view = this.assem.inputView;
         if (view != null) {
            ViewUtils2.prepareView(view);
            view.setAlpha(0.4F);
         }

         TuxIconView iconView = this.assem.iconView;
         if (iconView != null) {
            ViewUtils.setIconAlpha(iconView, 0.4F);
         }
      }

      EditTextHolder inputView = this.assem.inputView;
      if (inputView != null) {
         // The post is keyed to the input view and runs even when the controls were just disabled.
         HandlerHook.viewPostDelay(inputView, new SmartSearchInputFocusTask(this.assem), 200L);
      }

      return Unit.INSTANCE;
   }
}
