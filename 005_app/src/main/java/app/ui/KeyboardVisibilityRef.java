/*
 * Reports whether the soft keyboard is showing for the music search fragment. On API 30 and up it
 * asks the root window insets of the activity's decor view whether the IME type is visible. Older
 * versions read a boolean from the state of the fragment's view model instead.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.ui.ChooseSearchMusicFragment;

import kotlin.jvm.functions.Function0;

public final class KeyboardVisibilityRef extends FunctionReferenceBase implements Function0<Boolean> {
   public KeyboardVisibilityRef(Object fragment) {
      super(0, fragment, ChooseSearchMusicFragment.class, "getKeyboardVisibility", "getKeyboardVisibility()Z", 0);
   }

   @Override
   public final Object invoke() {
      // False is the answer whenever a step of the insets lookup is missing, for instance when the
      // fragment has no activity.
      boolean fallback = false;
      ChooseSearchMusicFragment fragment = (ChooseSearchMusicFragment)this.receiver;
      boolean visible;
      // API 30+ reads the IME insets, older versions use the tracked state
      if (Build.VERSION.SDK_INT >= 30) {
         Activity activity = fragment.getActivity();
         visible = fallback;
         if (activity != null) {
            Window window = activity.getWindow();
            visible = fallback;
            if (window != null) {
               View decorView = window.getDecorView();
               visible = fallback;
               if (decorView != null) {
                  WindowInsets insets = decorView.getRootWindowInsets();
                  visible = fallback;
                  if (insets != null) {
                     // WindowInsets.isVisible and Type.ime exist only from API 30, which is why
                     // the version check guards this path.
                     visible = insets.isVisible(WindowInsets.Type.ime());
                  }
               }
            }
         }
      } else {
         // Below API 30 the answer is the adapter flag of the view model's PageTypeHolder state
         // rather than anything read from the window.
         visible = ((PageTypeHolder)((AssemViewModel)fragment.getViewModel()).getState()).adapter;
      }

      return visible;
   }
}
