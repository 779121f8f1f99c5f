/*
 * Forwards every non-null input event to the input assem's onInputEvent. The owner argument is
 * ignored.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoInputAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartSearchInputRefresh extends LambdaBase implements Function2<UIAssem, ValueHolder<? extends Unit>, Unit> {
   public final SmartSearchTakoInputAssem assem;

   public SmartSearchInputRefresh(SmartSearchTakoInputAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object owner, Object event) {
      // A null holder is silently dropped. The payload inside a non-null holder is never
      // inspected.
      if (event != null) {
         this.assem.onInputEvent();
      }

      return Unit.INSTANCE;
   }
}
