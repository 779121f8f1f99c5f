/*
 * Handles the toggle of the extra item. It shows the label when checked, stores the flag on the
 * holder and notifies the holder's callback. It then recomputes the view model's total in the same
 * way as DislikeReasonPanel.onCheckChanged.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel;

import kotlin.jvm.functions.Function1;

public final class ReasonCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final FilterItemHolder owner;
   public final TuxTextView textView;

   public ReasonCheckListener(FilterItemHolder owner, TuxTextView textView) {
      this.owner = owner;
      this.textView = textView;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      byte noExtra = 0;
      byte visibility;
      if (isChecked) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.owner.checked = isChecked;
      ViewUtils.setVisibility(this.textView, visibility);
      Function1 callback = this.owner.onCheckedChange;
      if (callback != null) {
         callback.invoke(isChecked);
      }

      ChooseItemViewModel model = this.owner.viewModel;
      model.extraChecked = isChecked;
      int count = model.selectedCount;
      int extra = noExtra;
      // The total adds extraCount only while checked. For example, selectedCount 2 and extraCount
      // 3 give 5 when checked and 2 when unchecked.
      if (isChecked) {
         extra = model.extraCount;
      }

      model.updateSelectedCount(count + extra);
   }
}
