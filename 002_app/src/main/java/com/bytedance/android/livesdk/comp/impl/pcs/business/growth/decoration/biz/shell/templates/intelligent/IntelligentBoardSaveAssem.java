/*
 * Saves an intelligent decoration board from the UI layer. saveBoard filters the board first. With
 * a cover bitmap it processes each item and launches SaveBoardAction on the upsert view model's
 * scope on a background dispatcher. Without a cover it asks the view model to recover the paused
 * board and sets an error state. onViewCreated listens for upsert events on the shared save data's
 * channel and subscribes to the view model's results and state. The class also holds a
 * BoardSaveAbility slot for the ability system and names BoardSaveScope as both its parent scope
 * and its own scope.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent;

import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityLoadListener;
import app.ui.AssemContext;
import app.ui.AssemVMFactory;
import app.ui.BoardCoverHolder;
import app.ui.BoardItemProcessor;
import app.ui.BoardSaveAbility;
import app.ui.BoardSaveResultHandler;
import app.ui.BoardUtils;
import app.ui.BoardViewInitializer;
import app.ui.ClassReferences;
import app.ui.CoroutineLauncher;
import app.ui.DialogBuilder;
import app.ui.DispatcherProvider;
import app.ui.Dispatchers2;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.ErrorStateMapper;
import app.ui.FeatureFlags52;
import app.ui.ForceToUpsertAccessor;
import app.ui.IdentityMapper6;
import app.ui.KClassRef;
import app.ui.KClassViewModelFactory;
import app.ui.LazyFactory;
import app.ui.LazyHolder;
import app.ui.LazyValue;
import app.ui.ManagedDialog;
import app.ui.NoopComponentMarker;
import app.ui.SaveBoardAction;
import app.ui.SaveFailureCallback;
import app.ui.SaveStateCallback;
import app.ui.SaveSuccessCallback;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SubscribeHelper;
import app.ui.UpsertEventListener;
import app.ui.UpsertStateSource;
import app.ui.ViewModelFactory2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.IntelligentDecorationBoardUpsertEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.save.BoardSaveScope;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class IntelligentBoardSaveAssem extends UIContentAssem implements AbilityHost, ScopeProvider {
   /**
    * Set by saveBoard before any work; while true, later saveBoard calls return at once. Volatile
    * so a write on one thread is seen by others.
    */
   public volatile boolean saving;
   /**
    * Resolves LiveIntelligentBoardUpsertViewModel lazily on the first getUpsertVM call.
    */
   public final AssemVMLazy upsertVMLazy$delegate;
   /**
    * Lazily fetches the shared AssemContext registered as "intelligent_save_data"; onViewCreated
    * listens on its channel for upsert events.
    */
   public final LazyValue saveDataLazy$delegate;
   public final LazyHolder boardViewLazy$delegate;
   /**
    * Cached dialog that getBoardView uses when supervisorId is zero or positive.
    */
   public ManagedDialog boardView;
   /**
    * Copied once at construction, so the flag value at that moment decides for good how
    * getBoardView gets its dialog.
    */
   public final int supervisorId = FeatureFlags52.supervisorId;
   public BoardSaveAbility boardAbility;

   public IntelligentBoardSaveAssem() {
      NoopComponentMarker componentMarker = NoopComponentMarker.INSTANCE;
      KClassRef viewModelClass = ClassReferences.of(LiveIntelligentBoardUpsertViewModel.class);
      DslBuilder neededAssemDslBuilder = DslBuilderHolder.defaultBuilder;
      KClassViewModelFactory lazyFactory = new KClassViewModelFactory(viewModelClass);
      IdentityMapper6 scopeGetter = IdentityMapper6.INSTANCE;
      this.upsertVMLazy$delegate = AssemVMFactory.createLazy(this, AssemVMFactory.scopeProviderFor(this, viewModelClass), componentMarker, neededAssemDslBuilder, lazyFactory, scopeGetter, null, true);
      this.saveDataLazy$delegate = new LazyValue<>(checkSupervisorPrepared(), new ViewModelFactory2(this, AssemContext.class, "intelligent_save_data"));
      // A negative id means the dialog comes from the lazy holder instead of the cached field.
      this.boardViewLazy$delegate = this.supervisorId < 0 ? LazyFactory.create(new BoardViewInitializer(this)) : null;
   }

   public final LiveIntelligentBoardUpsertViewModel getUpsertVM() {
      return (LiveIntelligentBoardUpsertViewModel)this.upsertVMLazy$delegate.getValue();
   }

   /**
    * A null board, or one that BoardUtils.filter returns null for, ends the call with saving
    * already set to true.
    */
   public final void saveBoard(Board board, Bitmap cover, int editFrom) {
      if (this.saving) {
         return;
      }
      // Checked before saving is set, so a call made without a context can be retried.
      if (this.LJJIZ().getContext() == null) {
         return;
      }
      this.saving = true;
      if (board != null) {
         Board filterBoard = BoardUtils.filter(board);
         if (filterBoard != null) {
            LiveIntelligentBoardUpsertViewModel vm = this.getUpsertVM();
            // For example, editFrom 2 gives checkStatus true and editFrom 4 gives false.
            boolean checkStatus = editFrom != 4;
            if (cover != null) {
               // Each item goes through BoardItemProcessor on the calling thread before the save
               // starts.
               for (BoardItem boardItem : filterBoard.boardItemList) {
                  BoardItemProcessor.process(boardItem);
               }

               BoardCoverHolder req = new BoardCoverHolder(filterBoard, cover, editFrom);
               // The job runs in the view model's scope, so it follows the view model's lifecycle
               // rather than this assem's.
               CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), Dispatchers2.BACKGROUND, null, new SaveBoardAction(vm, req, checkStatus, editFrom, filterBoard, null), 2);
               return;
            }

            // Without a cover no upsert runs: with both flags false the view model reports a null
            // board event, then an ErrorStateMapper state is set.
            vm.recoverPausedBoard(filterBoard, false, false, editFrom);
            vm.setState(new ErrorStateMapper());
         }
      }
   }

   public final AssemContext getSaveData() {
      return (AssemContext)this.saveDataLazy$delegate.getValue();
   }

   /**
    * With a negative supervisorId the lazy holder supplies the dialog. Otherwise a non-cancelable
    * dialog is built on the first call and cached in boardView, and later calls reuse it.
    */
   public final ManagedDialog getBoardView() {
      if (this.supervisorId < 0) {
         return (ManagedDialog)this.boardViewLazy$delegate.getValue();
      }
      ManagedDialog dialog = this.boardView;
      if (dialog == null) {
         DialogBuilder dialogBuilder = new DialogBuilder(this.getContext_2());
         dialogBuilder.cancelable = false;
         dialog = dialogBuilder.build();
         this.boardView = dialog;
      }

      return dialog;
   }

   @Override
   public final void onViewCreated(View view) {
      super.onViewCreated(view);
      // Upsert events are only listened for when the shared save data has a channel.
      DataChannel dataChannel = this.getSaveData().dataChannel;
      if (dataChannel != null) {
         dataChannel.u53(this, IntelligentDecorationBoardUpsertEvent.class, new UpsertEventListener(this));
      }

      // The part of the view model state picked by ForceToUpsertAccessor is passed to
      // BoardSaveResultHandler.
      SubscribeHelper.subscribe(this, this.getUpsertVM(), ForceToUpsertAccessor.INSTANCE, null, new BoardSaveResultHandler(this), 6);
      // State from UpsertStateSource is delivered on the default dispatcher to separate success,
      // failure and state callbacks, each given this assem.
      this.getUpsertVM().asyncSubscribe(UpsertStateSource.INSTANCE, this, DispatcherProvider.defaultDispatcher(), new SaveSuccessCallback(this), new SaveFailureCallback(this), new SaveStateCallback(this));
   }

   @Override
   public final Object getAbility(Class clazz) {
      // Only BoardSaveAbility is served; any other class yields null.
      return clazz == BoardSaveAbility.class ? this.boardAbility : null;
   }

   @Override
   public final void bindAbility(Object ability, Class clazz) {
      // The field is set before the generic binder runs, and the binder is called for every class,
      // not just BoardSaveAbility.
      if (clazz == BoardSaveAbility.class) {
         this.boardAbility = (BoardSaveAbility)ability;
      }

      AbilityBinder.bind(this, ability, clazz);
   }

   @Override
   public final void unbindAbility(Object ability, Class clazz) {
      // Clears the field only for BoardSaveAbility; the binder's unbind still runs for every
      // class.
      if (clazz == BoardSaveAbility.class) {
         this.boardAbility = null;
      }

      AbilityBinder.unbind(this, ability, clazz);
   }

   /**
    * Load listeners are ignored and nothing is stored.
    */
   @Override
   public final void registerAbilityLoadListener(AbilityLoadListener listener) {
   }

   @Override
   public final void unregisterAbilityLoadListener(AbilityLoadListener listener) {
   }

   @Override
   public final void checkParentScope() {
      // Requires a BoardSaveScope parent, matching getParentScopes.
      ScopeChecker.check(this, new Class[]{BoardSaveScope.class});
   }

   @Override
   public final List getParentScopes() {
      // Builds a new list on each call, so callers can change it without affecting later results.
      List scopes = new ArrayList();
      scopes.add(BoardSaveScope.class);
      return scopes;
   }

   @Override
   public final List getScopes() {
      List scopes = new ArrayList();
      scopes.add(BoardSaveScope.class);
      return scopes;
   }
}
