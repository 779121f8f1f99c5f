/*
 * Stores a factory function that builds the record fragment when invoked. This class only keeps
 * the function and never calls it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.framework.IMRecordFragment;

import kotlin.jvm.functions.Function0;

public final class RecordFragmentProvider implements RecordFragmentSource {
   public final Function0<IMRecordFragment> fragmentFactory;

   public RecordFragmentProvider(Function0<IMRecordFragment> fragmentFactory) {
      this.fragmentFactory = fragmentFactory;
   }
}
