/*
 * Click handler built with a debounce value of 300 that asks the card component to leave the card,
 * using the root view's context.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.creation.fypcard.CreationAITheaterCardComponent;

public final class LeaveCardClickListener extends DebouncedClickListener {

  public final CreationAITheaterCardComponent component;
  public final View root;

  public LeaveCardClickListener(CreationAITheaterCardComponent creationAITheaterCardComponent, View view) {
    super(300L);
    this.component = creationAITheaterCardComponent;
    this.root = view;
  }

  @Override
  public final void onClick(View view) {
    // A null clicked view does nothing; the stored root view, not the clicked one, supplies the
    // context.
    if (view != null) {
      this.component.leaveCard(this.root.getContext());
    }
  }
}
