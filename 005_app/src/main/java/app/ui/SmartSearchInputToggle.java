/*
 * Connects the input assem to the root fragment ability. Each boolean it receives is passed on as
 * the input-active state.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoInputAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmartSearchInputToggle extends LambdaBase implements Function1<Boolean, Unit> {
   public final SmartSearchTakoInputAssem assem;

   public SmartSearchInputToggle(SmartSearchTakoInputAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object arg) {
      // The cast unboxes the argument, so a null argument would throw a NullPointerException
      // before the ability is looked up. When there is no root ability, the value is simply
      // dropped.
      boolean active = (Boolean) arg;
      ISmartSearchRootFragmentAbility ability = this.assem.getRootAbility();
      if (ability != null) {
         ability.setInputActive(active);
      }

      return Unit.INSTANCE;
   }
}
