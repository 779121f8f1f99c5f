/*
 * Groups eleven one-argument callbacks behind one Function1; every constructor stores one captured
 * object and an int index, and invoke routes to invokeCaseN by dispatchId. The bodies set keyboard
 * mode state on a comment or danmaku view model, dispatch a template visibility event, and report
 * a shown anchor product. Others hand loaded explore lists to a repository, fill owner and
 * position on component builders and assem bindings, or store a mix asset by index. index is fixed
 * at construction, so an instance always reports the same position.
 */
package kotlin.jvm.internal;

import X.StringBuilderUtils;
import X.LambdaBase;
import X.AssemClass;
import X.AssemBinding;
import X.ComponentBuilder;
import X.Logger15;
import X.AwemeUpdateSource;
import X.KeyboardHiddenEvent;
import X.AnchorPanelHost;
import X.ExploreFeedListRepository;
import X.AssetHost;
import X.TemplateFeedUIComponent;
import X.TemplateVisibilityEvent;
import X.CommentInputSource;
import X.InputStateEvent;
import X.InputMode;
import X.MixAsset;
import X.AwemeCopier;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.view.productcard.EcAnchorPanelProductManager;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.input.DanmakuInputVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KeyboardStateLambda extends LambdaBase implements Function1 {
   public final int dispatchId;
   /**
    * Holds the constructor's object argument, cast back by each case to the type it needs.
    */
   public Object captured0;
   /**
    * Passed on unchanged. In cases 0 and 9 it becomes the first value of KeyboardModeState, with
    * the second value chosen by the case.
    */
   public int index;

   /**
    * Takes index before the repository but fills the same fields as the other constructors.
    */
   public KeyboardStateLambda(int index, ExploreFeedListRepository repository, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = repository;
      this.index = index;
   }

   public KeyboardStateLambda(AssemClass assem, int index, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = assem;
      this.index = index;
   }

   public KeyboardStateLambda(AnchorPanelHost host, int index, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = host;
      this.index = index;
   }

   public KeyboardStateLambda(AssetHost host, int index, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = host;
      this.index = index;
   }

   public KeyboardStateLambda(TemplateFeedUIComponent component, int index, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = component;
      this.index = index;
   }

   public KeyboardStateLambda(NowKeyboardVM viewModel, int index, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = viewModel;
      this.index = index;
   }

   public KeyboardStateLambda(DanmakuInputVM viewModel, int index, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = viewModel;
      this.index = index;
   }

   public static final Object invokeCase0(KeyboardStateLambda self, Object arg) {
      AwemeCopier state = (AwemeCopier)arg;
      // Logs whether the input source equals the soft keyboard source; the builder from acquire is
      // handed to release to produce the logged string.
      StringBuilder builder = StringBuilderUtils.acquire().append("updateSoftKeyboardState ");
      AwemeUpdateSource source = state.inputSource;
      CommentInputSource softKeyboard = CommentInputSource.INSTANCE;
      Logger15.info("devlog", StringBuilderUtils.release(builder.append(Intrinsics.areEqual(source, softKeyboard))));
      // For a soft keyboard or hidden-keyboard source, the source is switched to hidden and
      // KeyboardModeState(index, 4) is set. Any other source gets KeyboardModeState(index, 5) with
      // the source left unchanged.
      if (!Intrinsics.areEqual(state.inputSource, softKeyboard) && !Intrinsics.areEqual(state.inputSource, KeyboardHiddenEvent.INSTANCE)) {
         ((NowKeyboardVM)self.captured0).setState(new KeyboardModeState(self.index, 5));
      } else {
         ((NowKeyboardVM)self.captured0).updateInputSource(KeyboardHiddenEvent.INSTANCE, true);
         ((NowKeyboardVM)self.captured0).setState(new KeyboardModeState(self.index, 4));
      }
      return Unit.INSTANCE;
   }

   public static final Object invokeCase1(KeyboardStateLambda self, Object arg) {
      // Unboxing arg throws NullPointerException if a null Boolean is passed.
      boolean visible = (Boolean)arg;
      ((TemplateFeedUIComponent)self.captured0).dispatchEvent(new TemplateVisibilityEvent(self.index, visible));
      return Unit.INSTANCE;
   }

   /**
    * Declared ahead of case 2 but reached only through id 10; it puts the asset into the host's
    * assetStore under index.
    */
   public static final Object invokeCase10(KeyboardStateLambda self, Object arg) {
      MixAsset asset = (MixAsset)arg;
      ((AssetHost)self.captured0).assetStore.put(self.index, asset);
      return Unit.INSTANCE;
   }

   public static final Object invokeCase2(KeyboardStateLambda self, Object arg) {
      // Only a true arg reports the product. The model comes from ListProtector.get on products at
      // index, and the model and the entry for index both go to onProductShown.
      if ((Boolean)arg) {
         EcAnchorPanelProductManager manager = ((AnchorPanelHost)self.captured0).getProductManager();
         int position = self.index;
         AnchorProductInfoModel model = ListProtector.get(((AnchorPanelHost)self.captured0).products, position);
         manager.onProductShown(position, ((AnchorPanelHost)self.captured0).getProductEntry(self.index), model);
      }

      return Unit.INSTANCE;
   }

   /**
    * Cases 3 and 4 have the same body: the loaded list goes to the repository with the captured
    * index.
    */
   public static final Object invokeCase3(KeyboardStateLambda self, Object arg) {
      ExploreAwemeList list = (ExploreAwemeList)arg;
      ((ExploreFeedListRepository)self.captured0).onListLoaded(self.index, list);
      return Unit.INSTANCE;
   }

   public static final Object invokeCase4(KeyboardStateLambda self, Object arg) {
      ExploreAwemeList list = (ExploreAwemeList)arg;
      ((ExploreFeedListRepository)self.captured0).onListLoaded(self.index, list);
      return Unit.INSTANCE;
   }

   /**
    * Cases 5 and 6 are identical, as are 7 and 8; each sets the captured assem as owner and index
    * as position on the builder or binding passed in.
    */
   public static final Object invokeCase5(KeyboardStateLambda self, Object arg) {
      ComponentBuilder builder = (ComponentBuilder)arg;
      builder.owner = (AssemClass)self.captured0;
      builder.position = self.index;
      return Unit.INSTANCE;
   }

   public static final Object invokeCase6(KeyboardStateLambda self, Object arg) {
      ComponentBuilder builder = (ComponentBuilder)arg;
      builder.owner = (AssemClass)self.captured0;
      builder.position = self.index;
      return Unit.INSTANCE;
   }

   public static final Object invokeCase7(KeyboardStateLambda self, Object arg) {
      AssemBinding binding = (AssemBinding)arg;
      binding.owner = (AssemClass)self.captured0;
      binding.position = self.index;
      return Unit.INSTANCE;
   }

   public static final Object invokeCase8(KeyboardStateLambda self, Object arg) {
      AssemBinding binding = (AssemBinding)arg;
      binding.owner = (AssemClass)self.captured0;
      binding.position = self.index;
      return Unit.INSTANCE;
   }

   public static final Object invokeCase9(KeyboardStateLambda self, Object arg) {
      // Soft keyboard mode sets the state returned by ConfigActionDispatcher.getCached(298); any
      // other mode sets KeyboardModeState(index, 10).
      if (((InputStateEvent)arg).inputMode == InputMode.SOFT_KEYBOARD) {
         AssemViewModel viewModel = (DanmakuInputVM)self.captured0;
         viewModel.setState(ConfigActionDispatcher.getCached(298));
      } else {
         ((DanmakuInputVM)self.captured0).setState(new KeyboardModeState(self.index, 10));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any id outside 0 to 10 returns null.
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
         case 7:
            return invokeCase7(this, arg);
         case 8:
            return invokeCase8(this, arg);
         case 9:
            return invokeCase9(this, arg);
         case 10:
            return invokeCase10(this, arg);
         default:
            return null;
      }
   }
}
