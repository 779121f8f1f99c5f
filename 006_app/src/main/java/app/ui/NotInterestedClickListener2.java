/*
 * Debounced click handler that posts a dislike event for the card's current video item. The event
 * is tagged with fixed page, source and reason strings.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.theater.creation.fypcard.CreationAITheaterCardComponent;

public final class NotInterestedClickListener2 extends DebouncedClickListener {

  public final CreationAITheaterCardComponent component2;

  public NotInterestedClickListener2(CreationAITheaterCardComponent component) {
    super(300L);
    this.component2 = component;
  }

  @Override
  public final void onClick(View view) {
    if (view != null) {
      CreationAITheaterCardComponent creationAITheaterCardComponent = component2;
      // The item comes from the holder kept in the ReusedAssem base field; a null holder gives
      // null video params.
      Object holder = ((ReusedAssem) creationAITheaterCardComponent).LLJJJIL;
      VideoItemParams videoParams = (VideoItemParams) (holder != null ? ((ItemContentHolder) holder).item : null);
      EventOutputCallback.post(new AdDislikeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "ai_remix_not_interested", videoParams.getAweme()));
    }
  }
}
