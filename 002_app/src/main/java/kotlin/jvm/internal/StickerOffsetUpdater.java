/*
 * Two one-argument functions share this class. Each returns a copy of a BaseStickerModel in which
 * three fields are replaced and every other field is kept. Those three are the captured offsetX
 * and offsetY and the current element of a FloatRef. invoke picks the body by switchId; both
 * bodies are identical.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.FloatRef;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

public class StickerOffsetUpdater extends LambdaBase implements Function1 {

   public float offsetX;
   public float offsetY;
   /**
    * Held as Object but always cast to FloatRef on invoke; its element is read at call time, so
    * changes made after construction show up in the copy.
    */
   public Object elementRef;
   public final int switchId;


   /**
    * Copies every model field except the three after heightInVideo, which take offsetX, offsetY
    * and the FloatRef element in that order.
    */
   public static final Object invokeCase0(StickerOffsetUpdater updater, Object input) {
      BaseStickerModel model = (BaseStickerModel)input;
      float offsetX = updater.offsetX;
      float offsetY = updater.offsetY;
      // Throws NullPointerException if elementRef was built with null, since the field is read
      // before the copy is made.
      float element = ((FloatRef)updater.elementRef).element;

      final BaseStickerModel result = model.copy(model.id, model.zIndex, model.type, model.left, model.top, model.centerX, model.centerY, model.width, model.height, model.containerLeft, model.containerTop, model.containerWidth, model.containerHeight, model.mediaWidth, model.mediaHeight, model.isEmbed, model.compilePath, model.centerXInVideo, model.centerYInVideo, model.widthInVideo, model.heightInVideo, offsetX, offsetY, element, model.rotation, model.startTime, model.endTime, model.isManuallyClipped, model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState, model.stickerSource, model.keyframes, model.enableNLEChange);

      return result;
   }

   public static final Object invokeCase1(StickerOffsetUpdater updater, Object input) {
      BaseStickerModel model = (BaseStickerModel)input;
      float offsetX = updater.offsetX;
      float offsetY = updater.offsetY;
      float element = ((FloatRef)updater.elementRef).element;

      final BaseStickerModel result = model.copy(model.id, model.zIndex, model.type, model.left, model.top, model.centerX, model.centerY, model.width, model.height, model.containerLeft, model.containerTop, model.containerWidth, model.containerHeight, model.mediaWidth, model.mediaHeight, model.isEmbed, model.compilePath, model.centerXInVideo, model.centerYInVideo, model.widthInVideo, model.heightInVideo, offsetX, offsetY, element, model.rotation, model.startTime, model.endTime, model.isManuallyClipped, model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState, model.stickerSource, model.keyframes, model.enableNLEChange);

      return result;
   }

   /**
    * Any switchId other than 0 or 1 runs no body and returns null; an argument that is not a
    * BaseStickerModel throws ClassCastException.
    */
   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch (this.switchId) {
         case 0:
            result = invokeCase0(this, input);
            break;
         case 1:
            result = invokeCase1(this, input);
            break;
      }

      return result;
   }

   public StickerOffsetUpdater(float offsetX, float offsetY, FloatRef elementRef, int switchId) {
      super(1);
      this.switchId = switchId;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.elementRef = elementRef;
   }
}
