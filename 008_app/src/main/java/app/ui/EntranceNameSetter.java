/*
 * Context mutator that writes the captured entrance name onto any PhotoAssistantContext it
 * receives. The name is fixed at construction, so every call applies the same value.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.photoassistant.PhotoAssistantContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntranceNameSetter extends Lambda implements Function1<PhotoAssistantContext, Unit> {
   public final String entranceName;

   public EntranceNameSetter(String entranceName) {
      super(1);
      this.entranceName = entranceName;
   }

   @Override
   public final Unit invoke(PhotoAssistantContext it) {
      it.setEntranceName(this.entranceName);
      return Unit.INSTANCE;
   }
}
