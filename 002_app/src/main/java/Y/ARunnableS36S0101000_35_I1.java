/*
 * Runs one of four small tab and view-holder tasks from a single Runnable. The constructor stores
 * an owner object, an int index and a kind, and run() dispatches on kind to a static wrapper that
 * casts owner and uses index. Each wrapper is traced with TraceLogger and rethrows any throwable
 * that ExceptionFilter does not class as ignorable.
 */
package Y;

import common.TraceLogger;
import app.ui.TabViewPager;
import common.ExceptionFilter;
import common.SugViewHolderPool;
import app.ui.EffectPanelFragment;
import app.ui.TabItem8;
import app.ui.TabContainer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ARunnableS36S0101000_35_I1 implements Runnable {
   // Selects which body run() executes.
   public final int kind;
   public Object owner;
   public int index;

   /**
    * Kind 0 selects tab index on the effect panel, but only while its tab layout exists and has a
    * parent; a post that runs after teardown does nothing.
    */
   public static final void runObserveTabSelected(ARunnableS36S0101000_35_I1 target) {
      TraceLogger.begin("BaseResourcePagerScene@f77a.initObserver$6$1");

      try {
         View tabView = ((EffectPanelFragment)target.owner).tabLayout;
         if (tabView != null && tabView.getParent() != null) {
            ((EffectPanelFragment)target.owner).selectTab(target.index);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("BaseResourcePagerScene@f77a.initObserver$6$1");
   }

   /**
    * Kind 1 looks up the tab item at index in the favorites tab container and selects it if it
    * exists.
    */
   public static final void runObserveScrollTabRequest(ARunnableS36S0101000_35_I1 target) {
      TraceLogger.begin("FavoritesFragmentV2@3256.observeScrollTabToSelectedRequest$1$1");

      try {
         TabContainer tabContainer = ((FavoritesFragmentV2)target.owner).buildFlag;
         if (tabContainer == null) {
            tabContainer = null;
         }

         TabItem8 tabItem = tabContainer.getTabItem(target.index);
         if (tabItem != null) {
            tabItem.select();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("FavoritesFragmentV2@3256.observeScrollTabToSelectedRequest$1$1");
   }

   /**
    * Kind 2 unlocks scrolling and then moves the pager to index - 1, so index is one-based here;
    * for example, index 3 shows page 2.
    */
   public static final void runInitTabLiveData(ARunnableS36S0101000_35_I1 target) {
      TraceLogger.begin("FavoritesFragmentV2@3256.initTabLiveData$3$1");

      try {
         ((FavoritesFragmentV2)target.owner).scrollLocked = false;
         TabViewPager viewPager = ((FavoritesFragmentV2)target.owner).promptText;
         if (viewPager == null) {
            viewPager = null;
         }

         viewPager.setCurrentItem(target.index - 1);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("FavoritesFragmentV2@3256.initTabLiveData$3$1");
   }

   /**
    * Kind 3 tops the pool up to index view holders by creating index minus createdCount new ones.
    * For example, a target of 10 with 4 already created adds 6, and a target at or below
    * createdCount adds none.
    */
   public static final void runPreparePool(ARunnableS36S0101000_35_I1 runnable) {
      TraceLogger.begin("EcSearchSugViewHolderAsyncPool@242a.prepare$runnable$1");

      try {
         int missing = runnable.index - ((SugViewHolderPool)runnable.owner).createdCount;
         int created = 0;

         while(created < missing) {
            Queue<RecyclerView.ViewHolder> queue = ((SugViewHolderPool)runnable.owner).queue;
            ((ConcurrentLinkedQueue)queue).offer(((SugViewHolderPool)runnable.owner).createViewHolder());
            // createdCount rises with each holder, so a later prepare counts the holders made
            // here.
            ++((SugViewHolderPool)runnable.owner).createdCount;
            ++created;
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("EcSearchSugViewHolderAsyncPool@242a.prepare$runnable$1");
   }

   /**
    * In this constructor, index comes before owner.
    */
   public ARunnableS36S0101000_35_I1(int index, Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            runObserveTabSelected(this);
            return;
         }
         case 1: {
            runObserveScrollTabRequest(this);
            return;
         }
         case 2: {
            runInitTabLiveData(this);
            return;
         }
         case 3: {
            runPreparePool(this);
            return;
         }
         default: {
            return;
         }
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
