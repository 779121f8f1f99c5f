/*
 * Builds one DescriptionItemView per dislike reason inside a LinearLayout and keeps the reasons in
 * an array. Checked rows are mapped back to reason ids by position. Each toggle of a row updates
 * the selected count in a ChooseItemViewModel. That model is obtained through ViewModelProviders
 * for the owner, so it is the instance that FilterItemHolder gets for the same owner.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel;
import com.ss.android.ugc.aweme.share.dislike.NewDislikeReason;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IndexedValue;

public final class DislikeReasonPanel implements DescriptionListener {
   public NewDislikeReason[] reasons;
   public final LinearLayout layout;
   public final ActivityHost owner;
   public final ChooseItemViewModel viewModel;

   public DislikeReasonPanel(ActivityHost owner, LinearLayout layout) {
      this.owner = owner;
      this.layout = layout;
      this.viewModel = ViewModelProviders.of(this.owner).get(ChooseItemViewModel.class);
   }

   /**
    * Returns an empty list when setReasons has not run. Every child uses up a position, including
    * children that are not DescriptionItemViews, so the layout's children must line up one to one
    * with the reasons array. Ids that are null are skipped, and the rest are parsed to integers.
    */
   public final List<Integer> getSelectedReasonIds() {
      ArrayList<Integer> ids = new ArrayList<>();
      NewDislikeReason[] reasons = this.reasons;
      LinearLayout layout = this.layout;
      Iterator iterator = (new ViewGroupIterable2(layout)).iterator();
      IndexedIterator indexedIterator = new IndexedIterator<>(iterator);

      // Child views line up with the reasons by position.
      while(indexedIterator.hasNext()) {
         IndexedValue indexedView = (IndexedValue)indexedIterator.next();
         View view = (View)indexedView.getValue();
         if (view instanceof DescriptionItemView && ((DescriptionItemView)view).switchView.isChecked() && reasons != null) {
            String id = reasons[indexedView.getIndex()].id;
            if (id != null) {
               ids.add(CastIntegerProtector.parseInt(id));
            }
         }
      }

      return ids;
   }

   @Override
   public final void onCheckChanged(DescriptionItemView item) {
      ChooseItemViewModel model;
      // The model receives its own count plus extraCount while the extra item is checked. For
      // example, selectedCount going from 2 to 3 with extraCount 1 checked gives 4.
      if (item.switchView.isChecked()) {
         model = this.viewModel;
         ++model.selectedCount;
         model.updateSelectedCount(model.selectedCount + (model.extraChecked ? model.extraCount : 0));
      } else {
         model = this.viewModel;
         --model.selectedCount;
         model.updateSelectedCount(model.selectedCount + (model.extraChecked ? model.extraCount : 0));
      }

   }

   /**
    * Rows are appended after any children the layout already has, while the array is replaced
    * outright.
    */
   public final void setReasons(List<NewDislikeReason> reasonList) {
      this.reasons = (NewDislikeReason[])reasonList.toArray(new NewDislikeReason[0]);
      Iterator iterator = reasonList.iterator();

      while(iterator.hasNext()) {
         NewDislikeReason reason = (NewDislikeReason)iterator.next();
         ViewGroup group = this.layout;
         DescriptionItemView itemView = new DescriptionItemView(this.owner, this);
         // String.valueOf turns a null text into the string "null".
         itemView.setDescText(String.valueOf(reason.text));
         group.addView(itemView);
      }

   }
}
