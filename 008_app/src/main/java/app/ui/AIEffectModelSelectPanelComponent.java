/*
 * Presents a bottom-sheet panel for picking a model for the currently selected style, and passes
 * the user's choice to whoever opened it. openPanel stores the caller's dismiss, select and apply
 * callbacks, sets the loading state through a reducer, starts fetching the model list for the
 * style name of the effect held by the style-select API, and then shows the sheet.
 * BottomSheetFactory builds the sheet on demand. The handler bundle from CallbackBundleFactory
 * holds exit, retry, selection and tracking handlers, and all of them call back into this instance
 * and share its callback fields.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AIEffectModelSelectPanelComponent extends BaseEditPresenter<ModelSelectPanel, PanelUiState, EffectEditorState> implements ModelSelectPanel, DiContainerOwner {
   /**
    * Property references passed to the injected delegates' getValue. Index 0 belongs to
    * getModelSelectApi and index 1 to getStyleSelectApi, so the order here must match those
    * getters.
    */
   public static final KProperty<Object>[] delegatedProperties;
   public static final ModelSelectPanelCompanion Companion;
   public static final int STABLE;
   /**
    * Set by openPanel and reset to null by clearCallbacks. Any of the three may be null, as when
    * ChangeModelClickHandler opens the panel without handlers.
    */
   public Function0<Unit> onDismiss;
   public Function2<? super String, ? super Effect, Unit> onEffectSelected;
   public Function3<? super String, ? super Effect, ? super Continuation<? super Unit>, ? extends Object> onEffectApply;
   public final SceneHost sourceParams;
   public final DiContainer diContainer;
   public final LazyValue modelSelectApiDelegate;
   public final LazyValue styleSelectApiDelegate;
   public final ModelCache modelCache;
   public final Lazy previewViewModelDelegate;
   public final Function0<PanelUiState> defaultStateProvider;
   public final Lazy bottomSheetDelegate;
   public final Function0<EffectEditorState> callbackFactory;

   static {
      KProperty[] properties = new KProperty[2];
      properties[0] = new PropertyReference1Impl(AIEffectModelSelectPanelComponent.class, "modelSelectApi",
            "getModelSelectApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/model/AIEffectModelSelectApi;",
            0);
      properties[1] = new PropertyReference1Impl(AIEffectModelSelectPanelComponent.class, "styleSelectApi",
            "getStyleSelectApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/style/AIEffectStyleSelectApi;",
            0);
      delegatedProperties = properties;
      Companion = new ModelSelectPanelCompanion();
      STABLE = 8;
   }

   public AIEffectModelSelectPanelComponent(SceneHost sourceParams, DiContainer diContainer) {
      this.sourceParams = sourceParams;
      // Must be assigned before the inject calls below, because they read the container through
      // getDiContainer().
      this.diContainer = diContainer;
      this.modelSelectApiDelegate = Utils.inject(getDiContainer(), AIEffectModelSelectApi.class, null);
      this.styleSelectApiDelegate = Utils.inject(getDiContainer(), EffectRepository.class, null);
      this.modelCache = new ModelCache();
      this.previewViewModelDelegate = ViewModelKt.viewModel(this, AIEffectPreviewViewModel.class);
      this.defaultStateProvider = new DefaultPanelStateFactory();
      this.bottomSheetDelegate = LazyFactory.lazy(new BottomSheetFactory(this));
      this.callbackFactory = new CallbackBundleFactory(this);
   }

   /**
    * ExitPanelAction calls this after onDismiss has run, so a closed panel stops forwarding events
    * to the caller that opened it.
    */
   public final void clearCallbacks() {
      this.onDismiss = null;
      this.onEffectSelected = null;
      this.onEffectApply = null;
   }

   /**
    * Runs from openPanel and from RetryFetchAction. The coroutine is launched in this owner's
    * lifecycle scope, so it is cancelled when that lifecycle is destroyed.
    */
   public final void fetchModelList(String styleName) {
      Logger.d("AIEffectModelSelectPanelComponent", StringBuilders.release(StringBuilders.obtain().append("fetchModelList: styleName ").append(styleName)));
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FetchModelListCoroutine(this, styleName, null), 3);
   }

   /**
    * BottomSheetFactory builds the sheet on first access through the delegate, not in the
    * constructor.
    */
   public final BottomSheetDialog getBottomSheet() {
      return (BottomSheetDialog) this.bottomSheetDelegate.getValue();
   }

   public final AIEffectModelSelectApi getModelSelectApi() {
      return (AIEffectModelSelectApi) this.modelSelectApiDelegate.getValue(this, delegatedProperties[0]);
   }

   public final AIEffectPreviewViewModel getPreviewViewModel() {
      return (AIEffectPreviewViewModel) this.previewViewModelDelegate.getValue();
   }

   public final EffectRepository getStyleSelectApi() {
      return (EffectRepository) this.styleSelectApiDelegate.getValue(this, delegatedProperties[1]);
   }

   /**
    * Each invocation builds a new EffectEditorState whose handlers all refer back to this
    * component.
    */
   public Function0<EffectEditorState> getCallbackFactory() {
      return this.callbackFactory;
   }

   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   @Override
   public Function0<PanelUiState> getDefaultState() {
      return this.defaultStateProvider;
   }

   @Override
   public void openPanel(boolean isLoading, Function0<Unit> onDismiss,
         Function3<? super String, ? super Effect, ? super Continuation<? super Unit>, ? extends Object> onEffectApply,
         Function2<? super String, ? super Effect, Unit> onEffectSelected) {
      // The callbacks are stored first, then the loading flag is applied and the fetch starts. The
      // sheet is shown last.
      this.onDismiss = onDismiss;
      this.onEffectSelected = onEffectSelected;
      this.onEffectApply = onEffectApply;
      this.updateState(new SetLoadingState(isLoading));
      this.fetchModelList(EffectUtils.getStyleName(this.getStyleSelectApi().getEffect()));
      this.getBottomSheet().show(this.sourceParams);
   }
}
