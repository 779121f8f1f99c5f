/*
 * Runs one of seven UI tasks, chosen by the type code in run(). Each static runTaskN method opens
 * a TraceLogger section and runs its task. It rethrows any Throwable that
 * ExceptionFilter.isIgnorable rejects, and swallows the rest. The shared fields first, second and
 * flag carry the task's inputs, and what they hold depends on type. Type 0 uses a RecyclerView and
 * a history assem, types 1 and 2 a View and a Fragment, and type 3 a MiniGameFragment and an
 * Activity. Type 4 uses a result list and a repository, and types 5 and 6 an EditText with an
 * optional Function0.
 */
package Y;

import app.BooleanRef;
import app.BulletinRecyclerView;
import app.CanvasUiHelper;
import app.ui.CardState5;
import app.EventLogger5;
import app.ExceptionFilter;
import app.FocusWhenReadyListener;
import app.ui.LiveDataHolder2;
import app.LoadState5;
import app.ui.MinisPageBridge;
import app.ui.ShareMoreContactsRepository;
import app.TraceLogger;
import app.ViewUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.ai.canvas.history.assem.AiCanvasHistoryListAssem;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class ARunnableS18S0210000_29_I1 implements Runnable {
   public Object first;
   public Object second;
   /**
    * Its meaning depends on type: scroll to top for 0, skip the tip for 1 and 2, show the kit view
    * for 3, mark loading finished for 4, and show the keyboard for 5 and 6.
    */
   public boolean flag;
   // Selects which of the merged tasks run() executes.
   public final int type;

   public ARunnableS18S0210000_29_I1(Object first, Object second, boolean flag, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.flag = flag;
   }

   /**
    * This constructor always sets flag to true, so publishResults run from it always moves
    * loadState to LOADED.
    */
   public ARunnableS18S0210000_29_I1(List results, ShareMoreContactsRepository repository, int type) {
      this.type = type;
      this.flag = true;
      this.first = results;
      this.second = repository;
   }

   /**
    * With flag set, jumps to the top. Otherwise restores the saved position and offset once per
    * assem. Either way the current scroll state is saved afterwards, so first must be a
    * BulletinRecyclerView and second an AiCanvasHistoryListAssem even when flag is true.
    */
   public final void restoreScrollPosition() {
      RecyclerView recyclerView = (RecyclerView)this.first;
      if (this.flag) {
         recyclerView.scrollToPosition(0);
      } else {
         AiCanvasHistoryListAssem assem = (AiCanvasHistoryListAssem)this.second;
         // scrollRestored makes the restore happen once; later runs only save the state.
         if (!assem.scrollRestored) {
            CardState5 state = (CardState5)assem.getHistoryViewModel().getCurrentState();
            int position = state.scrollPosition;
            // A saved state of position 0 and offset 0 needs no scroll, but position 0 with offset
            // -40 still restores.
            if (position > 0 || state.scrollOffset != 0) {
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               LinearLayoutManager linearLayoutManager = null;
               // With any other layout manager the restore is skipped, yet scrollRestored is still
               // set below.
               if (layoutManager instanceof LinearLayoutManager) {
                  linearLayoutManager = (LinearLayoutManager)layoutManager;
               }

               if (linearLayoutManager != null) {
                  linearLayoutManager.scrollToPositionWithOffset(position, state.scrollOffset);
               }
            }

            ((AiCanvasHistoryListAssem)this.second).scrollRestored = true;
         }
      }

      ((AiCanvasHistoryListAssem)this.second).saveScrollState((BulletinRecyclerView)this.first);
   }

   /**
    * Acts only while the view is attached and the fragment added, so a run that lands after
    * teardown does nothing.
    */
   private void finishSend(View view) {
      if (view.isAttachedToWindow()) {
         if (((Fragment)this.second).isAdded()) {
            view.setTag(R.id.kri, Boolean.FALSE);
            if (!this.flag) {
               CanvasUiHelper.showTip(2131831478, view);
            }
         }
      }
   }

   /**
    * Builds the kit view lazily on the first call, shows either the kit view or the debug icon
    * according to flag, then checks under the lock whether a pending start can be delivered.
    */
   public final void showVConsolePage() {
      MiniGameFragment fragment = (MiniGameFragment)this.first;
      if (fragment.feedSession == null) {
         MinisPageBridge bridge = MinisPageBridge.INSTANCE;
         Activity activity = (Activity)this.second;
         String sceneName = fragment.getSceneName();
         // The empty default means createKit never gets a null scene name.
         String scene = "";
         if (sceneName != null) {
            scene = sceneName;
         }

         LiveDataHolder2 liveData = (LiveDataHolder2)fragment.getLiveData(fragment.liveDataKey);
         bridge.getClass();
         fragment.feedSession = MinisPageBridge.createKit(activity, scene, liveData);
         // Both -1 values are MATCH_PARENT, so the kit fills the container.
         ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
         ViewGroup container = fragment.container;
         // When container is null the kit is created but not attached, so the ready check below
         // stays false.
         if (container != null) {
            container.addView(fragment.feedSession, params);
         }

         EventLogger5 kit = fragment.feedSession;
         fragment.layoutController = kit != null ? kit.getKitView() : null;
      }

      boolean visible = this.flag;
      EventLogger5 kitView;
      ImageView debugIcon;
      // Visibility 0 is VISIBLE and 8 is GONE, so the kit view and the debug icon are always in
      // opposite states.
      if (visible) {
         kitView = fragment.feedSession;
         if (kitView != null) {
            ViewUtils.setVisibility(kitView, 0);
         }

         debugIcon = fragment.debugIconView;
         if (debugIcon != null) {
            ViewUtils.setViewVisibility(8, debugIcon);
         }
      } else {
         kitView = fragment.feedSession;
         if (kitView != null) {
            ViewUtils.setVisibility(kitView, 8);
         }

         debugIcon = fragment.debugIconView;
         if (debugIcon != null) {
            ViewUtils.setViewVisibility(0, debugIcon);
         }
      }

      MiniGameFragment target = (MiniGameFragment)this.first;
      boolean showPending = false;
      // ready requires the kit, its view and attachment to the container, and it is stored in
      // isPaused. isStarted is cleared inside the lock, so only one run delivers a given start.
      synchronized (target.stateLock) {
         View view = target.feedSession;
         boolean ready = view != null && target.layoutController != null && view.getParent() == target.container;
         target.isPaused = ready;
         if (ready && target.isStarted) {
            target.isStarted = false;
            showPending = true;
         }
      }

      // onKitViewReady is called after the lock is released.
      if (showPending) {
         target.onKitViewReady();
      }
   }

   /**
    * For an empty list, loadState becomes LOADED before the results are set. For a non-empty list,
    * the results are set first and LOADED follows. With flag false only the results are published.
    */
   public final void publishResults() {
      if (this.flag && ((List)this.first).isEmpty()) {
         ((ShareMoreContactsRepository)this.second).loadState.setValue(LoadState5.LOADED);
      }

      ((ShareMoreContactsRepository)this.second).resultContacts.setValue((List)this.first);
      if (this.flag && !((List)this.first).isEmpty()) {
         ((ShareMoreContactsRepository)this.second).loadState.setValue(LoadState5.LOADED);
      }
   }

   public static final void runTask0(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("AiCanvasHistoryListAssem@6ef2.onViewCreated$6$1");
      try {
         task.restoreScrollPosition();
      } catch (Throwable e) {
         // Ignorable errors are swallowed. A rethrown error skips TraceLogger.end, because end is
         // not in a finally block.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("AiCanvasHistoryListAssem@6ef2.onViewCreated$6$1");
   }

   public static final void runTask1(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("CanvasImageResultCardInterceptor@f1e7.onSendClick$2$1");
      try {
         task.finishSend((View)task.first);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("CanvasImageResultCardInterceptor@f1e7.onSendClick$2$1");
   }

   public static final void runTask2(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("CanvasResultCardInterceptorsKt@659a.sendStickerCard$2$1");
      try {
         task.finishSend((View)task.first);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("CanvasResultCardInterceptorsKt@659a.sendStickerCard$2$1");
   }

   public static final void runTask3(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("MiniGameFragment@6eb9.triggerVConsolePageShow$1$1");
      try {
         task.showVConsolePage();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("MiniGameFragment@6eb9.triggerVConsolePageShow$1$1");
   }

   public static final void runTask4(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("ShareMoreContactsRepository@8b41.publishRelationSearchResults$update$1");
      try {
         task.publishResults();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("ShareMoreContactsRepository@8b41.publishRelationSearchResults$update$1");
   }

   public static final void runTask5(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("KeyboardUtilKt@3e83.focus$1");
      try {
         // Focus is requested at once, whether or not the window has focus yet; compare runTask6.
         View editText = (EditText)task.first;
         boolean showKeyboard = task.flag;
         Function0 onFocused = (Function0)task.second;
         editText.requestFocus();
         if (showKeyboard) {
            KeyboardUtils.showKeyboard(editText);
         }

         // The callback is optional and runs after focus and the keyboard request.
         if (onFocused != null) {
            onFocused.invoke();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("KeyboardUtilKt@3e83.focus$1");
   }

   public static final void runTask6(ARunnableS18S0210000_29_I1 task) {
      TraceLogger.begin("KeyboardUtilKt@3e83.focusWhenWindowReady$1");
      try {
         task.focusWhenWindowReady();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("KeyboardUtilKt@3e83.focusWhenWindowReady$1");
   }

   /**
    * If the window already has focus, this does what runTask5 does. Otherwise the work is handed
    * to a FocusWhenReadyListener on the view tree observer.
    */
   public final void focusWhenWindowReady() {
      EditText editText = (EditText)this.first;
      editText.requestFocus();
      if (editText.hasWindowFocus()) {
         View view = editText;
         boolean showKeyboard = this.flag;
         Function0 onFocused = (Function0)this.second;
         view.requestFocus();
         if (showKeyboard) {
            KeyboardUtils.showKeyboard(view);
         }

         if (onFocused != null) {
            onFocused.invoke();
         }

      } else {
         ViewTreeObserver observer = ((EditText)this.first).getViewTreeObserver();
         // With a dead observer nothing is registered, so no focus, keyboard or callback follows.
         if (observer.isAlive()) {
            BooleanRef handled = new BooleanRef();
            FocusWhenReadyListener listener = new FocusWhenReadyListener(handled, observer, (EditText)this.first, this.flag, (Function0)this.second);
            observer.addOnWindowFocusChangeListener(listener);
            // Rechecking after registration covers focus that arrived between the first check and
            // the registration.
            if (((EditText)this.first).hasWindowFocus()) {
               listener.onWindowFocusChanged(true);
            }

         }
      }
   }

   @Override
   public void run() {
      // Any other type value does nothing.
      switch (this.type) {
         case 0:
            runTask0(this);
            break;
         case 1:
            runTask1(this);
            break;
         case 2:
            runTask2(this);
            break;
         case 3:
            runTask3(this);
            break;
         case 4:
            runTask4(this);
            break;
         case 5:
            runTask5(this);
            break;
         case 6:
            runTask6(this);
      }

   }

   @Override
   public String toString() {
      // Prefixes the type, giving for example "3_" followed by the default Object string.
      return this.type + "_" + super.toString();
   }
}
