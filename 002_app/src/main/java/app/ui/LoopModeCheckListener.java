/*
 * Handles the loop-mode toggle. It copies the checked value to the panel's checkbox and notifies
 * onLoopToggled. It then switches the on and off labels, the wave color and the wave view's loop
 * flag.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;

import kotlin.jvm.functions.Function1;

public final class LoopModeCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final CutMusicPanel panel;

   public LoopModeCheckListener(CutMusicPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      CheckBoxView checkBox = this.panel.checkBox;
      if (checkBox != null) {
         checkBox.setChecked(checked);
      }

      Function1 onLoopToggled = this.panel.onLoopToggled;
      if (onLoopToggled != null) {
         onLoopToggled.invoke(checked);
      }

      CutMusicViewHost waveHost = null;
      CutMusicViewHost host;
      // The loop appearance is applied only when the box is checked and loopWaveMode is set. In
      // every other case, checked or not, execution falls through to the off branch.
      if (checked) {
         if (this.panel.loopWaveMode) {
            TuxTextView text = this.panel.loopOnText;
            if (text != null) {
               // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two labels
               // shows.
               ViewUtils.setVisibility(text, 0);
            }

            text = this.panel.loopOffText;
            if (text != null) {
               ViewUtils.setVisibility(text, 8);
            }

            host = this.panel.viewHost;
            if (host == null) {
               host = null;
            }

            host.setLoopWaveColor(this.panel.loopWaveColor);
            host = this.panel.viewHost;
            if (host != null) {
               waveHost = host;
            }

            waveHost.getCutMusicView().waveView.loopEnabled = true;
            return;
         }
      }

      TuxTextView text = this.panel.loopOnText;
      if (text != null) {
         ViewUtils.setVisibility(text, 8);
      }

      text = this.panel.loopOffText;
      if (text != null) {
         ViewUtils.setVisibility(text, 0);
      }

      host = this.panel.viewHost;
      if (host == null) {
         host = null;
      }

      host.setLoopWaveColor(this.panel.normalWaveColor);
      host = this.panel.viewHost;
      if (host == null) {
         host = waveHost;
      }

      // Clearing loopEnabled here undoes the true set in the checked branch.
      host.getCutMusicView().waveView.loopEnabled = false;
   }
}
