/*
 * Moves a PhotoAssistantContext into the UPLOADING state, then refreshes the component's assistant
 * state with the captured images, with the flag set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.photoassistant.PhotoAssistantContext;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadingStateSetter extends Lambda implements Function1<PhotoAssistantContext, Unit> {
   public final ImagePhotoAIAssistantComponent component;
   public final List<AssistantAsset> images;

   public UploadingStateSetter(ImagePhotoAIAssistantComponent component, List<AssistantAsset> images) {
      super(1);
      this.component = component;
      this.images = images;
   }

   @Override
   public final Unit invoke(PhotoAssistantContext it) {
      // The state is set before updateAssistantState, so the update sees UPLOADING on the context
      // it receives.
      it.setState(PhotoAssistantState.UPLOADING);
      this.component.updateAssistantState(it, this.images, true);
      return Unit.INSTANCE;
   }
}
