/*
 * Holds the state of one checkable extra item: its checked flag, an optional change callback, the
 * root frame and the ChooseItemViewModel for the owner. ReasonCheckListener writes these fields
 * when the item is toggled.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterItemHolder {
   public boolean checked;
   public final int defaultHeight;
   public final int defaultWidth;
   public Function1<? super Boolean, Unit> onCheckedChange;
   public final FrameLayout root;
   public final ChooseItemViewModel viewModel;

   public FilterItemHolder(ActivityHost owner, FrameLayout root) {
      this.root = root;
      this.viewModel = ViewModelProviders.of(owner).get(ChooseItemViewModel.class);
      // Fixed default size of 61 by 41, set once at construction.
      this.defaultWidth = 61;
      this.defaultHeight = 41;
   }
}
