/*
 * Builds a new DiContainerImpl around the component's current DI container each time it is
 * invoked, so no wrapper is reused between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DiContainerProvider extends Lambda implements Function0<DiContainerImpl> {
   public final ImagePhotoAIAssistantComponent component;

   public DiContainerProvider(ImagePhotoAIAssistantComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final DiContainerImpl invoke() {
      return new DiContainerImpl(this.component.getDiContainer());
   }
}
