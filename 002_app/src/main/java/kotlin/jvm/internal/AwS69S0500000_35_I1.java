/*
 * Lazily builds a view model (kinds 0 and 1), or swaps translated text into a template canvas and
 * hands a captured bitmap to a background stream (kind 2), all behind one no-argument function
 * whose invoke dispatches on kind. For kinds 0 and 1 the host's context decides between two scope
 * singletons. The chosen scope picks which producers go into a fresh AssemVMLazy, whose value is
 * returned. Kind 2 rewrites text elements, pushes one update per element to the canvas editor,
 * sleeps for a configured delay, then takes the display image and subscribes a worker-thread
 * stream that reports to the captured emitter.
 */
package kotlin.jvm.internal;

import app.ui.AlternateVmScope;
import app.ui.AppSchedulers;
import app.ui.BaseLambda;
import app.ui.CanvasEditor;
import app.ui.CollectionUtils;
import app.ui.CustomVmScope;
import app.ui.DALogger;
import app.ui.DefaultArgsProducer;
import app.ui.DefaultFactoryProducer;
import app.ui.DefaultVmScope;
import app.ui.EditorSession;
import app.ui.ElementType;
import app.ui.ElementUpdate;
import app.ui.GlobalVmScope;
import app.ui.HostComponent;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MediaRuntimeImpl;
import app.ui.ResultEmitter;
import app.ui.RxStream;
import app.ui.ScopeOwner;
import app.ui.SharedVmScope;
import app.ui.StarlingText;
import app.ui.StringBuilderPool;
import app.ui.TemplateCallback;
import app.ui.TemplateCanvas;
import app.ui.TextElement;
import app.ui.TranslationEmitter;
import app.ui.ViewModelClassRef;
import app.ui.VmScopeSelector;

import lambdas.CapturedCallable;
import lambdas.CapturedConsumer;
import lambdas.PairCaptureLambda;
import lambdas.SingleCaptureLambda;

import android.graphics.Bitmap;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ies.nle.editor_jni.INLEMediaRuntime;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.SAFExtensionKt;

import contextutil.ContextUnwrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The five captured slots are untyped, and each method casts them by position, so a kind must be
 * paired with the constructor that fills those positions: kinds 0 and 1 with the host constructor,
 * kind 2 with the canvas constructor; a mismatch fails with ClassCastException inside invoke.
 */
public class AwS69S0500000_35_I1 extends BaseLambda implements Function0 {
   /**
    * Selects the branch in invoke; any value other than 0, 1 or 2 makes invoke return null without
    * touching the slots.
    */
   public final int kind;
   /**
    * For kinds 0 and 1 this is the HostComponent, whose context is read again on every call to
    * pick the scope; for kind 2 it is the TemplateCanvas.
    */
   public Object captured0;
   public Object captured1;
   public Object captured2;
   public Object captured3;
   /**
    * May be null for kinds 0 and 1, in which case each scope branch picks its own fallback
    * factory.
    */
   public Object captured4;

   /**
    * Builds a new AssemVMLazy on every call, so the scope is chosen again each time from the
    * host's current context, and returns its getValue.
    */
   public static Object createLazyFirst(AwS69S0500000_35_I1 lambda) {
      // If no scope owner is found on the context, the context is unwrapped and converted instead;
      // either owner is what useAlternateScope inspects.
      ScopeOwner owner = SAFExtensionKt.findScopeOwner(((HostComponent)lambda.captured0).getContext());
      Object scope;
      if (VmScopeSelector.useAlternateScope(owner == null ? SAFExtensionKt.toScopeOwner(ContextUnwrapper.unwrap(((HostComponent)lambda.captured0).getContext())) : owner)) {
         scope = AlternateVmScope.INSTANCE;
      } else {
         scope = DefaultVmScope.INSTANCE;
      }

      HostComponent host = (HostComponent)lambda.captured0;
      ViewModelClassRef classRef = (ViewModelClassRef)lambda.captured1;
      Function0 keyProducer = (Function0)lambda.captured2;
      Function1 initializer = (Function1)lambda.captured3;
      Function0 factoryProducer = (Function0)lambda.captured4;
      AssemVMLazy lazy;
      // Default scope: class, store, owner, host and context producers all wrap the captured
      // classRef or host, and no lifecycle producer is passed.
      if (Intrinsics.areEqual(scope, DefaultVmScope.INSTANCE)) {
         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 122);
         AFwS160S0000000_35_I1 argsProducer = AFwS160S0000000_35_I1.get$arr$(709);
         AwS538S0100000_35_I1 storeProducer = new AwS538S0100000_35_I1(host, 130);
         AwS538S0100000_35_I1 ownerProducer = new AwS538S0100000_35_I1(host, 131);
         // With no caller-supplied factory, a host that implements
         // HasDefaultViewModelProviderFactory supplies its own default factory; any other host
         // gets DefaultFactoryProducer.
         if (factoryProducer == null) {
            if (host instanceof HasDefaultViewModelProviderFactory) {
               HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)host;
               if (factory != null) {
                  factoryProducer = new SingleCaptureLambda(factory, 10);
               } else {
                  factoryProducer = DefaultFactoryProducer.INSTANCE;
               }
            } else {
               factoryProducer = DefaultFactoryProducer.INSTANCE;
            }
         }

         AwS538S0100000_35_I1 hostProducer = new AwS538S0100000_35_I1(host, 132);
         AwS538S0100000_35_I1 contextProducer = new AwS538S0100000_35_I1(host, 133);
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, factoryProducer, initializer, hostProducer, null, contextProducer);
      } else if (scope instanceof CustomVmScope) {
         AwS538S0100000_35_I1 storeOwnerProducer = new AwS538S0100000_35_I1(host, 134);
         if (factoryProducer == null) {
            if (host instanceof HasDefaultViewModelProviderFactory) {
               HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)host;
               if (factory != null) {
                  factoryProducer = new SingleCaptureLambda(factory, 11);
               } else {
                  factoryProducer = DefaultFactoryProducer.INSTANCE;
               }
            } else {
               factoryProducer = DefaultFactoryProducer.INSTANCE;
            }
         }

         CustomVmScope customScope = (CustomVmScope)scope;
         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 135);
         // Store, owner, host, lifecycle and context producers below all read this single
         // scopedOwner, so they share the same resolved owner rather than reading the host
         // directly.
         LazyValue scopedOwner = LazyFactory.create(new PairCaptureLambda(customScope, storeOwnerProducer, 0));
         SingleCaptureLambda storeProducer = new SingleCaptureLambda(scopedOwner, 4);
         SingleCaptureLambda ownerProducer = new SingleCaptureLambda(scopedOwner, 5);
         SingleCaptureLambda hostProducer = new SingleCaptureLambda(scopedOwner, 6);
         SingleCaptureLambda lifecycleProducer = new SingleCaptureLambda(scopedOwner, 7);
         SingleCaptureLambda contextProducer = new SingleCaptureLambda(scopedOwner, 8);
         // Only this branch makes a new DefaultArgsProducer; the other three take one from
         // get$arr$.
         DefaultArgsProducer argsProducer = new DefaultArgsProducer();
         // This is the only branch that passes a lifecycle producer.
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, factoryProducer, initializer, hostProducer, lifecycleProducer, contextProducer);
      } else if (Intrinsics.areEqual(scope, SharedVmScope.INSTANCE)) {
         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 119);
         AFwS160S0000000_35_I1 argsProducer = AFwS160S0000000_35_I1.get$arr$(707);
         AwS538S0100000_35_I1 storeProducer = new AwS538S0100000_35_I1(host, 120);
         AwS538S0100000_35_I1 ownerProducer = new AwS538S0100000_35_I1(host, 121);
         if (factoryProducer == null) {
            if (host instanceof HasDefaultViewModelProviderFactory) {
               HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)host;
               if (factory != null) {
                  factoryProducer = new SingleCaptureLambda(factory, 9);
               } else {
                  factoryProducer = DefaultFactoryProducer.INSTANCE;
               }
            } else {
               factoryProducer = DefaultFactoryProducer.INSTANCE;
            }
         }

         AwS538S0100000_35_I1 hostProducer = new AwS538S0100000_35_I1(host, 123);
         AwS538S0100000_35_I1 contextProducer = new AwS538S0100000_35_I1(host, 124);
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, factoryProducer, initializer, hostProducer, null, contextProducer);
      } else {
         // Any scope that is not the default, a CustomVmScope, the shared or the global singleton
         // stops here with IllegalArgumentException naming the scope.
         if (!Intrinsics.areEqual(scope, GlobalVmScope.INSTANCE)) {
            String message = StringBuilderPool.release(StringBuilderPool.obtain().append("Don't support this VMScope: ").append(scope).append(" there"));
            throw new IllegalArgumentException(message);
         }

         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 125);
         AFwS160S0000000_35_I1 argsProducer = AFwS160S0000000_35_I1.get$arr$(708);
         AwS538S0100000_35_I1 storeProducer = new AwS538S0100000_35_I1(host, 126);
         AwS538S0100000_35_I1 ownerProducer = new AwS538S0100000_35_I1(host, 127);
         // Global scope: the fallback factory comes from a producer over the host instead of the
         // HasDefaultViewModelProviderFactory check, and host and lifecycle producers are both
         // null.
         Function0 resolvedFactory = factoryProducer == null ? new AwS538S0100000_35_I1(host, 128) : factoryProducer;
         AwS538S0100000_35_I1 contextProducer = new AwS538S0100000_35_I1(host, 129);
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, resolvedFactory, initializer, null, null, contextProducer);
      }

      return lazy.getValue();
   }

   /**
    * Same scope choice and branch structure as createLazyFirst, but each producer is built with
    * its own kind numbers, and the custom-scope pair lambda uses kind 1 instead of 0; edits to one
    * method need the matching edit in the other.
    */
   public static Object createLazySecond(AwS69S0500000_35_I1 lambda) {
      ScopeOwner owner = SAFExtensionKt.findScopeOwner(((HostComponent)lambda.captured0).getContext());
      Object scope;
      if (VmScopeSelector.useAlternateScope(owner == null ? SAFExtensionKt.toScopeOwner(ContextUnwrapper.unwrap(((HostComponent)lambda.captured0).getContext())) : owner)) {
         scope = AlternateVmScope.INSTANCE;
      } else {
         scope = DefaultVmScope.INSTANCE;
      }

      HostComponent host = (HostComponent)lambda.captured0;
      ViewModelClassRef classRef = (ViewModelClassRef)lambda.captured1;
      Function0 keyProducer = (Function0)lambda.captured2;
      Function1 initializer = (Function1)lambda.captured3;
      Function0 factoryProducer = (Function0)lambda.captured4;
      AssemVMLazy lazy;
      if (Intrinsics.areEqual(scope, DefaultVmScope.INSTANCE)) {
         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 139);
         AFwS160S0000000_35_I1 argsProducer = AFwS160S0000000_35_I1.get$arr$(709);
         AwS538S0100000_35_I1 storeProducer = new AwS538S0100000_35_I1(host, 147);
         AwS538S0100000_35_I1 ownerProducer = new AwS538S0100000_35_I1(host, 148);
         if (factoryProducer == null) {
            if (host instanceof HasDefaultViewModelProviderFactory) {
               HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)host;
               if (factory != null) {
                  factoryProducer = new SingleCaptureLambda(factory, 18);
               } else {
                  factoryProducer = DefaultFactoryProducer.INSTANCE;
               }
            } else {
               factoryProducer = DefaultFactoryProducer.INSTANCE;
            }
         }

         AwS538S0100000_35_I1 hostProducer = new AwS538S0100000_35_I1(host, 149);
         AwS538S0100000_35_I1 contextProducer = new AwS538S0100000_35_I1(host, 150);
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, factoryProducer, initializer, hostProducer, null, contextProducer);
      } else if (scope instanceof CustomVmScope) {
         AwS538S0100000_35_I1 storeOwnerProducer = new AwS538S0100000_35_I1(host, 151);
         if (factoryProducer == null) {
            if (host instanceof HasDefaultViewModelProviderFactory) {
               HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)host;
               if (factory != null) {
                  factoryProducer = new SingleCaptureLambda(factory, 19);
               } else {
                  factoryProducer = DefaultFactoryProducer.INSTANCE;
               }
            } else {
               factoryProducer = DefaultFactoryProducer.INSTANCE;
            }
         }

         CustomVmScope customScope = (CustomVmScope)scope;
         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 152);
         LazyValue scopedOwner = LazyFactory.create(new PairCaptureLambda(customScope, storeOwnerProducer, 1));
         SingleCaptureLambda storeProducer = new SingleCaptureLambda(scopedOwner, 12);
         SingleCaptureLambda ownerProducer = new SingleCaptureLambda(scopedOwner, 13);
         SingleCaptureLambda hostProducer = new SingleCaptureLambda(scopedOwner, 14);
         SingleCaptureLambda lifecycleProducer = new SingleCaptureLambda(scopedOwner, 15);
         SingleCaptureLambda contextProducer = new SingleCaptureLambda(scopedOwner, 16);
         DefaultArgsProducer argsProducer = new DefaultArgsProducer();
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, factoryProducer, initializer, hostProducer, lifecycleProducer, contextProducer);
      } else if (Intrinsics.areEqual(scope, SharedVmScope.INSTANCE)) {
         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 136);
         AFwS160S0000000_35_I1 argsProducer = AFwS160S0000000_35_I1.get$arr$(707);
         AwS538S0100000_35_I1 storeProducer = new AwS538S0100000_35_I1(host, 137);
         AwS538S0100000_35_I1 ownerProducer = new AwS538S0100000_35_I1(host, 138);
         if (factoryProducer == null) {
            if (host instanceof HasDefaultViewModelProviderFactory) {
               HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory)host;
               if (factory != null) {
                  factoryProducer = new SingleCaptureLambda(factory, 17);
               } else {
                  factoryProducer = DefaultFactoryProducer.INSTANCE;
               }
            } else {
               factoryProducer = DefaultFactoryProducer.INSTANCE;
            }
         }

         AwS538S0100000_35_I1 hostProducer = new AwS538S0100000_35_I1(host, 140);
         AwS538S0100000_35_I1 contextProducer = new AwS538S0100000_35_I1(host, 141);
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, factoryProducer, initializer, hostProducer, null, contextProducer);
      } else {
         if (!Intrinsics.areEqual(scope, GlobalVmScope.INSTANCE)) {
            String message = StringBuilderPool.release(StringBuilderPool.obtain().append("Don't support this VMScope: ").append(scope).append(" there"));
            throw new IllegalArgumentException(message);
         }

         AwS538S0100000_35_I1 classProducer = new AwS538S0100000_35_I1(classRef, 142);
         AFwS160S0000000_35_I1 argsProducer = AFwS160S0000000_35_I1.get$arr$(708);
         AwS538S0100000_35_I1 storeProducer = new AwS538S0100000_35_I1(host, 143);
         AwS538S0100000_35_I1 ownerProducer = new AwS538S0100000_35_I1(host, 144);
         Function0 resolvedFactory = factoryProducer == null ? new AwS538S0100000_35_I1(host, 145) : factoryProducer;
         AwS538S0100000_35_I1 contextProducer = new AwS538S0100000_35_I1(host, 146);
         lazy = new AssemVMLazy(classProducer, keyProducer, argsProducer, storeProducer, ownerProducer, resolvedFactory, initializer, null, null, contextProducer);
      }

      return lazy.getValue();
   }

   /**
    * Runs synchronously on the calling thread up to the sleep and bitmap capture; the final result
    * is delivered later through the emitter in captured3, not through the returned Unit.
    */
   public static final Object updateTranslatedText(AwS69S0500000_35_I1 lambda) {
      try {
         TemplateCanvas canvas = (TemplateCanvas)lambda.captured0;
         List starlingKeys = (List)lambda.captured1;
         List translatedTexts = (List)lambda.captured2;
         // For each element, every key is compared with the element's current content; on a match,
         // the content becomes the translation at the same index, so the two lists must line up by
         // position. Example: keys [A, B] and translations [a, b] turn an element reading B into b
         // at index 1. Content changed by an earlier key is what later keys are compared against,
         // so with translations [B, C], an element reading A becomes B at index 0 and then C at
         // index 1.
         for (TextElement element : canvas.textElements) {
            int index = 0;
            for (Object item : starlingKeys) {
               int nextIndex = index + 1;
               // The index only goes negative if it wraps past Integer.MAX_VALUE items, and then
               // throwIndexOverflow ends the loop.
               if (index < 0) {
                  CollectionUtils.throwIndexOverflow();
                  throw null;
               }

               StarlingText key = (StarlingText)item;
               if (Intrinsics.areEqual(element.textData.content, key.text)) {
                  element.textData.content = ((StarlingText)ListProtector.get(translatedTexts, index)).text;
               }

               index = nextIndex;
            }
         }

         // Updates are sent only after all text is replaced, one TEXT update per element, whether
         // or not its content changed.
         for (TextElement element : canvas.textElements) {
            canvas.editor.applyUpdate(new ElementUpdate(ElementType.TEXT, null, null, null, null, element, null, 94));
         }

         DALogger.d("starling_template",
               StringBuilderPool.release(StringBuilderPool.obtain().append("updateTextByTranslatedTexts, starlingKetList: ").append(starlingKeys)
               .append(", translatedTextList: ").append(translatedTexts)));
         // Blocks the current thread for the configured number of milliseconds before the display
         // image is read.
         Thread.sleep(MultiGuestBoardTemplateOfficialConfigSetting.INSTANCE.getValue().renderMillSecondInternal);

         // Errors from here on are passed to the emitter's onError instead of leaving the method;
         // failures earlier, such as InterruptedException from the sleep, reach the outer catch.
         try {
            CanvasEditor editor = ((TemplateCanvas)lambda.captured0).editor;
            EditorSession session = editor.session;
            INLEMediaRuntime mediaRuntimeApi;
            Bitmap currDisplayImage;
            // A missing session or media runtime yields a null image here, which then goes to the
            // validity check below.
            if (session != null && (mediaRuntimeApi = session.getMediaRuntimeApi()) != null) {
               currDisplayImage = ((MediaRuntimeImpl)mediaRuntimeApi).getCurrDisplayImage(-1);
            } else {
               currDisplayImage = null;
            }

            // When MultiCanvasUtils rejects the runtime's image, the editor captures a bitmap
            // itself with argument 2.
            Bitmap bitmap = !MultiCanvasUtils.isBitmapValid(currDisplayImage) ? editor.captureBitmap(2) : currDisplayImage;
            DALogger.d("starling_template",
                  StringBuilderPool.release(StringBuilderPool.obtain().append("try to get bitmap, translatedTextList: ").append((List)lambda.captured2)));
            // The callable gets the bitmap, the translations, the canvas and the callback, and
            // runs on a worker scheduler; its success and its error both go to the same emitter,
            // through consumers of kind 9 and 10.
            RxStream.fromCallable(new CapturedCallable(bitmap, (List)lambda.captured2, (TemplateCanvas)lambda.captured0, (TemplateCallback)lambda.captured4, 1))
                  .subscribeOn(AppSchedulers.worker()).observeOn(AppSchedulers.worker())
                  .subscribe(new CapturedConsumer((ResultEmitter)lambda.captured3, 9), new CapturedConsumer((ResultEmitter)lambda.captured3, 10));
         } catch (Exception e) {
            ((ResultEmitter)lambda.captured3).onError(e);
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // invoke cannot declare checked exceptions, so any Throwable, including
         // InterruptedException from the sleep, is rethrown unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Fills the slots for kinds 0 and 1; keyProducer and initializer are handed on to AssemVMLazy
    * as given.
    */
   public AwS69S0500000_35_I1(HostComponent host, ViewModelClassRef classRef, Function0 keyProducer, Function1 initializer, Function0 factoryProducer, int kind) {
      super(0);
      this.kind = kind;
      this.captured0 = host;
      this.captured1 = classRef;
      this.captured2 = keyProducer;
      this.captured3 = initializer;
      this.captured4 = factoryProducer;
   }

   /**
    * Fills the slots for kind 2; the emitter is read back through a ResultEmitter cast.
    */
   public AwS69S0500000_35_I1(TemplateCanvas canvas, List starlingKeys, List translatedTexts, TranslationEmitter emitter, TemplateCallback callback, int kind) {
      super(0);
      this.kind = kind;
      this.captured0 = canvas;
      this.captured1 = starlingKeys;
      this.captured2 = translatedTexts;
      this.captured3 = emitter;
      this.captured4 = callback;
   }

   @Override
   public Object invoke() {
      // Each case hands this instance to a static method that reads the captured slots.
      switch(this.kind) {
         case 0:
            return createLazyFirst(this);
         case 1:
            return createLazySecond(this);
         case 2:
            return updateTranslatedText(this);
         default:
            return null;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw rethrowUnchecked(...), so the
      // compiler sees that path end even though this line always throws.
      throw (T)thrown;
   }
}
