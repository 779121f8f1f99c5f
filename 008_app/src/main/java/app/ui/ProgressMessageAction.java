/*
 * Context callback that pushes the frame's items into the component's assistant state, with the
 * flag set to true, for whichever PhotoAssistantContext it is applied to. ResultApplyAction posts
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.photoassistant.PhotoAssistantContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressMessageAction extends Lambda implements Function1<PhotoAssistantContext, Unit> {
   public final ImagePhotoAIAssistantComponent component;
   public final ProgressUpdateFrame frame;

   public ProgressMessageAction(ImagePhotoAIAssistantComponent component, ProgressUpdateFrame frame) {
      super(1);
      this.component = component;
      this.frame = frame;
   }

   @Override
   public final Unit invoke(PhotoAssistantContext it) {
      this.component.updateAssistantState(it, this.frame.items, true);
      return Unit.INSTANCE;
   }
}
