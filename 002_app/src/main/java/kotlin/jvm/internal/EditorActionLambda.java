/*
 * Bundles seven one-argument callbacks into one Function1 class. Each constructor stores a text
 * value and one captured object. invoke(arg) uses dispatchId to pick a static invokeCaseN body,
 * and that body casts captured1 back to the type it expects. The bodies do the following: complete
 * a deferred result when an image event's key matches the text; fill an error trace context; copy
 * an effect state with a draft payload; write conversation input into the video context and
 * refresh the coordinator; leave a shared AR session; or record an upload and mark the generation
 * trigger. The constructor used and dispatchId must agree, or the cast in the chosen body throws
 * ClassCastException.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import X.AutoCutChatCoordinator;
import X.RecordComponent;
import X.DeferredResult;
import X.CacheDeferredImpl;
import X.ImageRequestEvent;
import X.DraftPayload;
import X.ValueHolder5;
import X.ThrowableFormatter;
import X.EffectState6;
import X.GenerationTriggerType;

import com.ss.android.ugc.aweme.aigc.quality.trace.TraceErrorContext;
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorConversationContext;
import com.ss.android.ugc.aweme.model.draft.DraftSavedExtraData;
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomComponent;
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every constructor passes arity 1 to LambdaBase, matching the single argument that invoke
 * accepts.
 */
public class EditorActionLambda extends LambdaBase implements Function1 {
   /**
    * Picks the body invoke runs; only 0 to 6 have bodies.
    */
   public final int dispatchId;
   /**
    * Serves as the match key in case 0, the error message in case 1, the draft text in case 2, and
    * the seed for a new conversation context in case 3. It is the session argument in cases 4 and
    * 5 and the first record argument in case 6.
    */
   public String text;
   /**
    * Holds the constructor's non-string argument with its static type lost, so each case casts it
    * back before use.
    */
   public Object captured1;

   public EditorActionLambda(AutoCutChatCoordinator coordinator, String text, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured1 = coordinator;
      this.text = text;
   }

   public EditorActionLambda(RecordComponent component, String text, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured1 = component;
      this.text = text;
   }

   public EditorActionLambda(RecordBottomComponent component, String text, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured1 = component;
      this.text = text;
   }

   public EditorActionLambda(StickerLogicComponent component, String text, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured1 = component;
      this.text = text;
   }

   /**
    * These three constructors take text first but fill the same two fields as the others; only the
    * parameter order differs.
    */
   public EditorActionLambda(String text, CacheDeferredImpl deferred, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.text = text;
      this.captured1 = deferred;
   }

   public EditorActionLambda(String text, DraftSavedExtraData data, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.text = text;
      this.captured1 = data;
   }

   /**
    * error may be null, and case 1 handles that by clearing the detailed message.
    */
   public EditorActionLambda(String text, Throwable error, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.text = text;
      this.captured1 = error;
   }

   /**
    * Completes the deferred result only when the event's requestKey equals text, with two nulls
    * counting as equal; events with any other key return Unit and have no effect.
    */
   public static final Object invokeCase0(EditorActionLambda self, Object arg) {
      ImageRequestEvent event = (ImageRequestEvent)arg;
      if (Intrinsics.areEqual(event.requestKey, self.text)) {
         ((DeferredResult)self.captured1).complete(event);
      }
      return Unit.INSTANCE;
   }

   public static final Object invokeCase1(EditorActionLambda self, Object arg) {
      TraceErrorContext context = (TraceErrorContext)arg;
      context.errorMessage = self.text;
      Throwable error = (Throwable)self.captured1;
      // The stack trace text is built only when an error was captured; with a null error,
      // errorDetailedMessage is overwritten with null rather than left as it was.
      context.errorDetailedMessage = error != null ? ThrowableFormatter.getStackTraceString(error) : null;
      return Unit.INSTANCE;
   }

   public static final Object invokeCase2(EditorActionLambda self, Object arg) {
      // Returns a new EffectState6 built by copyWith rather than changing arg: Boolean.FALSE and a
      // ValueHolder5 wrapping a DraftPayload of text and the saved extra data fill two slots, and
      // every other argument is passed to copyWith as written.
      return EffectState6.copyWith((EffectState6)arg, null, null, Boolean.FALSE, new ValueHolder5<>(new DraftPayload(self.text, (DraftSavedExtraData)self.captured1)),
            null, null, null, null, null, 0L, null, null, null, null, 4194111);
   }

   public static final Object invokeCase3(EditorActionLambda self, Object arg) {
      String input = (String)arg;
      AIChatEditorConversationContext current = ((AutoCutChatCoordinator)self.captured1).getVideoContext().creativeModel.aiChatEditorConversationContext;
      // With no conversation context on the creative model, a new one is made with text as its
      // first field and empty strings elsewhere. The copy that sets input is stored back on the
      // model before updateInput, saveInput and refreshState run, in that order.
      AIChatEditorConversationContext context = current == null
            ? new AIChatEditorConversationContext(self.text, "", "", "", "", "", "", "", null, null, "", "", "", "", "",
            "", false, "", "") : current;
      ((AutoCutChatCoordinator)self.captured1).getVideoContext().creativeModel.aiChatEditorConversationContext = AIChatEditorConversationContext.copyWith(context,
            null, null, input, null, null, null, null, null, null, null, null, null, null, null, null, false, null,
            null, 524279);
      ((AutoCutChatCoordinator)self.captured1).updateInput(input);
      ((AutoCutChatCoordinator)self.captured1).saveInput(input);
      ((AutoCutChatCoordinator)self.captured1).refreshState();
      return Unit.INSTANCE;
   }

   /**
    * Ignores arg and leaves the shared AR session named by text on the bottom component; case 5
    * makes the same call on a RecordComponent.
    */
   public static final Object invokeCase4(EditorActionLambda self, Object arg) {
      ((RecordBottomComponent)self.captured1).handleLeaveSharedARSession(self.text);
      return Unit.INSTANCE;
   }

   public static final Object invokeCase5(EditorActionLambda self, Object arg) {
      ((RecordComponent)self.captured1).handleLeaveSharedARSession(self.text);
      return Unit.INSTANCE;
   }

   /**
    * Records text and the string arg with the upload recorder. It then sets generationSource to 1
    * and writes UPLOAD_PHOTO's type as the trigger type in the shared video context's AIGC
    * metadata.
    */
   public static final Object invokeCase6(EditorActionLambda self, Object arg) {
      String value = (String)arg;
      ((StickerLogicComponent)self.captured1).getUploadRecorder().record(self.text, value);
      StickerLogicComponent component = (StickerLogicComponent)self.captured1;
      component.generationSource = 1;
      component.getShortVideoContext().creativeModel.aigcMetadataModel.generationTriggerType = GenerationTriggerType.UPLOAD_PHOTO.getType();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any id outside 0 to 6 returns null instead of Unit and touches no captured state.
      switch(this.dispatchId) {
         case 0:
            return invokeCase0(this, arg);
         case 1:
            return invokeCase1(this, arg);
         case 2:
            return invokeCase2(this, arg);
         case 3:
            return invokeCase3(this, arg);
         case 4:
            return invokeCase4(this, arg);
         case 5:
            return invokeCase5(this, arg);
         case 6:
            return invokeCase6(this, arg);
         default:
            return null;
      }
   }
}
