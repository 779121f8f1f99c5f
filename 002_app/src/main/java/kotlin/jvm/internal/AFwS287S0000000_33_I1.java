/*
 * Provides three-argument callbacks for a search detail key-frame screen, selected by a variant
 * number fixed at construction and dispatched in invoke. Variant 0 posts work for a chosen list
 * position when the bottom state allows it, and variant 3 creates a fresh key-frame state.
 * Variants 1 and 4 return -1 and variant 2 returns Unit, and these three only unbox their numeric
 * arguments. Instances are cached per variant in five slots.
 */
package kotlin.jvm.internal;

import app.ui.BottomAssemState;
import app.ui.ConversationState;
import app.ui.Function3;
import app.ui.KeyFrameState;
import app.ui.LambdaBase;
import app.ui.LoadState;
import app.ui.PowerListView;

import adapters.IntArgRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyFrameBottomAssemAssem;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

public class AFwS287S0000000_33_I1 extends LambdaBase implements Function3 {
   public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(5);
   public final int $t;

   public static final Object invoke$3(AFwS287S0000000_33_I1 lambda, Object p1, Object p2, Object p3) {
      // Arguments are ignored; every call returns a new state with both the load state and the
      // conversation state set to NEW.
      return new KeyFrameState(LoadState.NEW, ConversationState.NEW);
   }

   public static final Object invoke$0(AFwS287S0000000_33_I1 lambda, Object p1, Object p2, Object p3) {
      SearchDetailKeyFrameBottomAssemAssem assem = (SearchDetailKeyFrameBottomAssemAssem)p1;
      int position = ((Number)p2).intValue();
      boolean consumed = (Boolean)p3;
      // -1 marks no position, so nothing is posted for it.
      if (position != -1) {
         BottomAssemState state = assem.getBottomState();
         // A null bottom state counts as current; otherwise isCurrent must accept the assem's
         // current item, and a consumed event is never acted on.
         if ((state == null || state.isCurrent(assem.currentItem)) && !consumed) {
            PowerListView listView = assem.listView;
            if (listView != null) {
               // The runnable carries the position, the assem and the int 5, and is passed with
               // the list view to HandlerHook.viewPost instead of being run here; a null list view
               // drops the request.
               HandlerHook.viewPost(listView, new IntArgRunnable(position, assem, 5));
            }
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$1(AFwS287S0000000_33_I1 lambda, Object p1, Object p2, Object p3) {
      ((Number)p3).intValue();
      // p3 must be a Number or the unboxing throws; the boxed -1 is returned whatever the
      // arguments.
      return -1;
   }

   public static final Object invoke$2(AFwS287S0000000_33_I1 lambda, Object p1, Object p2, Object p3) {
      ((Number)p2).longValue();
      ((Number)p3).intValue();
      return Unit.INSTANCE;
   }

   public static final Object invoke$4(AFwS287S0000000_33_I1 lambda, Object p1, Object p2, Object p3) {
      ((Number)p3).intValue();
      return -1;
   }

   // One shared instance per variant, created on first use
   public static AFwS287S0000000_33_I1 get$arr$(int variant) {
      AFwS287S0000000_33_I1 instance = (AFwS287S0000000_33_I1)arr$.get(variant);
      if (instance == null) {
         arr$.compareAndSet(variant, null, new AFwS287S0000000_33_I1(variant));
         return (AFwS287S0000000_33_I1)arr$.get(variant);
      } else {
         return instance;
      }
   }

   public AFwS287S0000000_33_I1(int variant) {
      super(3);
      this.$t = variant;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // An unknown $t returns null rather than throwing.
      switch ($t) {
         case 0:
            return invoke$0(this, p1, p2, p3);
         case 1:
            return invoke$1(this, p1, p2, p3);
         case 2:
            return invoke$2(this, p1, p2, p3);
         case 3:
            return invoke$3(this, p1, p2, p3);
         case 4:
            return invoke$4(this, p1, p2, p3);
         default:
            return null;
      }
   }
}
