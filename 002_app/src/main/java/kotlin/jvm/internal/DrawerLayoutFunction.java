/*
 * Bundles three drawer callbacks in one Function1, chosen by tag. Tag 0 fills navigation options
 * with a transition, tag 1 refreshes previews and resizes the drawer container, and tag 2 copies a
 * UI state with a new page and the two flags. Each constructor stores a different type in target
 * (page, transition or host), so the tag must match the constructor. The two booleans mean
 * different things per tag: for tag 0 the first forces the default transition, and for tag 1 they
 * choose between waiting for a layout listener and setting drawer progress at once.
 */
package kotlin.jvm.internal;

import X.ViewHelper;
import X.BaseLambda;
import X.PreviewManager;
import X.NavigationOptions;
import X.PreviewClock;
import X.AnimationSettings;
import X.TransitionConfig;
import X.LayoutChangeListenerAdapter;
import X.AlternateTransition;
import X.DefaultTransition;
import X.DrawerUiState;
import X.DrawerPage;
import X.CustomTransition;
import X.DrawerHost;
import X.DrawerListener;
import X.PreviewEntry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.tablet.impl.business.split.split.DrawerLayout;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DrawerLayoutFunction extends BaseLambda implements Function1 {
   // Selects which lambda body invoke runs.
   public final int tag;
   public boolean waitForLayout;
   public boolean notifyListener;
   /**
    * Page, custom transition or host, according to the constructor; for tag 0 a null transition is
    * allowed and falls through to the other choices.
    */
   public Object target;

   public DrawerLayoutFunction(DrawerPage page, boolean waitForLayout, boolean notifyListener, int tag) {
      super(1);
      this.tag = tag;
      this.target = page;
      this.waitForLayout = waitForLayout;
      this.notifyListener = notifyListener;
   }

   /**
    * Flags come first and the transition third here, unlike the other two constructors.
    */
   public DrawerLayoutFunction(boolean waitForLayout, boolean notifyListener, CustomTransition transition, int tag) {
      super(1);
      this.tag = tag;
      this.waitForLayout = waitForLayout;
      this.notifyListener = notifyListener;
      this.target = transition;
   }

   public DrawerLayoutFunction(DrawerHost host, boolean waitForLayout, boolean notifyListener, int tag) {
      super(1);
      this.tag = tag;
      this.target = host;
      this.waitForLayout = waitForLayout;
      this.notifyListener = notifyListener;
   }

   public static final Object updateDrawerState(DrawerLayoutFunction function, Object state) {
      // Only the page and the two flags come from this function; the other arguments to copy are
      // fixed.
      return DrawerUiState.copy((DrawerUiState)state, null, (DrawerPage)function.target, function.waitForLayout, null, function.notifyListener, 105);
   }

   /**
    * Branches in priority order: waitForLayout forces a DefaultTransition; otherwise a supplied
    * transition wins, then animation type 3, then transition mode 2 choosing AlternateTransition,
    * and anything else falls back to DefaultTransition. Every branch sets hasTransition, and
    * configured is set after all of them.
    */
   public static final Object updateDrawerTransition(DrawerLayoutFunction function, Object optionsObject) {
      NavigationOptions options = (NavigationOptions)optionsObject;
      if (function.waitForLayout) {
         options.transition = new DefaultTransition(function.notifyListener);
         options.hasTransition = true;
      } else {
         CustomTransition transition = (CustomTransition)function.target;
         if (transition != null) {
            options.transition = transition;
            options.hasTransition = true;
         } else if (AnimationSettings.getConfig().animationType == 3) {
            options.enterAnim = 1;
            options.exitAnim = 1;
            options.hasTransition = true;
         } else if (((Number)TransitionConfig.mode.getValue()).intValue() == 2) {
            options.transition = new AlternateTransition(function.notifyListener);
            options.hasTransition = true;
         } else {
            options.transition = new DefaultTransition(function.notifyListener);
            options.hasTransition = true;
         }
      }

      options.configured = true;
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object input) {
      Object fallback = null;
      Object result;
      switch(this.tag) {
      case 0:
         // Tag 0 returns directly; the other tags go through result, and unknown tags yield null.
         return updateDrawerTransition(this, input);
      case 1:
         result = this.updateDrawerLayout(this, input);
         break;
      case 2:
         result = this.updateDrawerState(this, input);
         break;
      default:
         result = fallback;
      }

      return result;
   }

   /**
    * Returns TRUE on every path; an inactive host or an empty preview map skips all work.
    */
   public static Object updateDrawerLayout(DrawerLayoutFunction function, Object viewObject) {
      View view = (View)viewObject;
      if (!((DrawerHost)function.target).isActive()) {
         return Boolean.TRUE;
      } else if (((DrawerHost)function.target).editPreviewApi.isEmpty()) {
         return Boolean.TRUE;
      } else {
         view.getWidth();
         Iterator iterator = ((DrawerHost)function.target).editPreviewApi.entrySet().iterator();

         // Each preview entry gets its own refresh call on the shared PreviewManager, a fresh
         // timestamp and an update, so refresh runs once per entry.
         while(iterator.hasNext()) {
            PreviewEntry entry = (PreviewEntry)((Map.Entry)iterator.next()).getValue();
            entry.getClass();
            PreviewManager.Companion.getInstance().refresh();
            entry.lastUpdate = PreviewClock.now();
            entry.preview.update();
         }

         DrawerHost host = (DrawerHost)function.target;
         FrameLayout container = host.container;
         if (container != null) {
            boolean waitForLayout = function.waitForLayout;
            boolean notifyListener = function.notifyListener;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // The width is recomputed with true and written only when it differs, but the params
            // are applied to the container in both cases.
            int width = host.computeContainerWidth(true);
            if (layoutParams.width != width) {
               layoutParams.width = width;
            }

            container = host.container;
            if (container != null) {
               ViewHelper.applyLayoutParams(container, layoutParams);
            }

            DrawerLayout drawerLayout;
            // When waiting for layout, the drawer progress is left to a layout-change listener on
            // the drawer view; otherwise it is set immediately from the drawer's open state.
            if (waitForLayout) {
               View drawerView = host.drawerLayout;
               if (drawerView != null) {
                  // The listener is added only if the drawer view exists; a null drawer view means
                  // no progress update at all on this path.
                  LambdaDispatcher13 layoutCallback = new LambdaDispatcher13(host, 135);
                  drawerView.addOnLayoutChangeListener(new LayoutChangeListenerAdapter(layoutCallback));
               }
            } else {
               drawerLayout = host.drawerLayout;
               boolean open;
               if (drawerLayout != null && drawerLayout.isDrawerOpen()) {
                  open = true;
               } else {
                  open = false;
               }

               float progress;
               // Progress is all or nothing: 1 when the drawer is open, 0 when it is closed or the
               // drawer layout is null.
               if (open) {
                  progress = 1.0F;
               } else {
                  progress = 0.0F;
               }

               host.setDrawerProgress(progress);
               // The listener is told only when notifyListener is set and both the drawer view and
               // the listener are non-null.
               if (notifyListener) {
                  View drawerView = host.drawerLayout;
                  if (drawerView != null) {
                     DrawerListener listener = host.drawerListener;
                     if (listener != null) {
                        listener.onDrawerUpdated();
                     }
                  }
               }
            }
         }

         return Boolean.TRUE;
      }
   }
}
