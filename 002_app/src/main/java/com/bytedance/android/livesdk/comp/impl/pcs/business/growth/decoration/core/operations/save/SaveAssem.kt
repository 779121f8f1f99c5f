/*
 * Drives saving of a decoration board. onViewCreated wires a lifecycle callback, observes save and
 * show-entrance events on the save data channel, and subscribes to the upsert view model's mode
 * and its async result, with callbacks receiving this assem. performSaveAction starts a save by
 * posting a bitmap request for the board being edited. The assem also registers itself as the
 * BoardSaveAbility of BoardSaveScope and keeps the bound ability in abilityTarget. The save dialog
 * comes from dialogLazy or from the boardSaveDialog cache, chosen by mode.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.save

import android.view.View
import app.ui.AbilityBinder
import app.ui.AbilityHelper
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AssemCheck
import app.ui.AssemContext
import app.ui.AssemScopesProvider
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.BoardBitmapCallback
import app.ui.BoardPerfTracker
import app.ui.BoardSaveAbility
import app.ui.BoardSaveErrorCallback
import app.ui.BoardSaveEventCallback
import app.ui.BoardSaveSuccessCallback
import app.ui.BoardStateType
import app.ui.BoardsDisplayStateManager
import app.ui.DialogBuilder
import app.ui.DispatcherProvider
import app.ui.EditingState
import app.ui.EventBuilder
import app.ui.FeatureFlags
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.ManagedDialog
import app.ui.ParentVMScope
import app.ui.SaveDialogFactory
import app.ui.SaveLoadCallback
import app.ui.SaveSubscribeCallback
import app.ui.ScopeHost
import app.ui.ScopeProvider
import app.ui.ServiceLocator
import app.ui.ShowEntranceCallback
import app.ui.SubscribeHelper
import app.ui.UpsertModeProperty
import app.ui.UpsertResultProperty
import app.ui.UpsertVMArguments
import app.ui.UpsertVMKeyProvider
import app.ui.ViewModelFactory
import com.bytedance.android.live.BoardSaveEvent
import com.bytedance.android.live.CustomizedBoardShowEntranceEvent
import com.bytedance.android.live.GetDecorationBoardBitmapEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel
import com.bytedance.assem.arch.view.UIContentAssem

class SaveAssem :
    UIContentAssem(),
    BoardSaveAbility,
    AbilityHost,
    AssemScopesProvider,
    ScopeProvider {
    /**
     * Read once at construction. Its sign decides, for the life of this assem, which of the two
     * dialog paths getBoardSaveDialog uses.
     */
    @JvmField
    val mode: Int = FeatureFlags.boardMode

    /**
     * Created under ParentVMScope. Its mode and result properties are what onViewCreated
     * subscribes to.
     */
    val liveBoardUpsertViewModel: LiveBoardUpsertViewModel by run {
        val viewModelClass = LiveBoardUpsertViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.viewModelKey(this, viewModelClass),
            ParentVMScope,
            AssemVMDefaults.DEFAULT_FACTORY,
            UpsertVMKeyProvider(viewModelClass),
            UpsertVMArguments,
            null,
            true,
        )
    }

    /**
     * getSaveData reads its value on every call, and every caller safe-calls the result, so a null
     * context skips observing or posting.
     */
    @JvmField
    val saveDataSupplier = LazyValue(checkSupervisorPrepared(), ViewModelFactory(this, AssemContext::class.java, "save_data"))

    // Only used when mode is negative; otherwise the dialog is cached in boardSaveDialog.
    @JvmField
    val dialogLazy: Lazy<ManagedDialog>? = if (mode < 0) lazy(SaveDialogFactory(this)) else null

    /**
     * Looked up once at construction. If it is null, performSaveAction has no board state to read
     * and does nothing.
     */
    @JvmField
    val boardsDisplayStateManager: BoardsDisplayStateManager? =
        ServiceLocator.get(IEffectService::class.java).boardsDisplayStateManager

    /**
     * This is the object registered in and removed from BoardSaveScope by bindToScope and
     * unbindFromScope.
     */
    @JvmField
    val abilityOwner: SaveAssem = this

    @JvmField
    var boardSaveDialog: ManagedDialog? = null

    /**
     * Set only when bindAbility receives BoardSaveAbility, and cleared by the matching
     * unbindAbility. It is the only value getAbility can return.
     */
    @JvmField
    var abilityTarget: BoardSaveAbility? = null

    @JvmField
    var editEvent: EventBuilder? = null

    override fun onViewCreated(sv: View) {
        AssemCheck.check(this)
        super.onViewCreated(sv)

        // The lifecycle callback and the two event observers are attached only after
        // super.onViewCreated, so the view exists before any callback can fire.
        LifecycleBinder.bind(this, SaveLoadCallback(this))

        getSaveData()?.dataChannel?.observeEvent(this, BoardSaveEvent::class.java, BoardSaveEventCallback(this))

        getSaveData()?.dataChannel?.observeEvent(this, CustomizedBoardShowEntranceEvent::class.java, ShowEntranceCallback(this))

        // The upsert mode is delivered on the main scheduler, so SaveSubscribeCallback can touch
        // views directly.
        SubscribeHelper.selectSubscribe(
            this,
            liveBoardUpsertViewModel,
            UpsertModeProperty,
            DispatcherProvider.mainScheduler(),
            SaveSubscribeCallback(this),
            4,
        )

        val model = liveBoardUpsertViewModel
        val config = DispatcherProvider.mainScheduler()
        // The upsert result is also delivered on the main scheduler. Failures go to
        // BoardSaveErrorCallback, successes go to BoardSaveSuccessCallback, and no loading handler
        // is passed.
        model.asyncSubscribe(
            UpsertResultProperty,
            this,
            config,
            BoardSaveErrorCallback(this),
            null,
            BoardSaveSuccessCallback(this),
        )
    }

    // Requests the bitmap of the board currently being edited.
    override fun performSaveAction() {
        // The state value must be a BoardStateType or null, otherwise the cast throws. A null
        // manager or null value gives null, which falls to the empty else branch.
        val boardStateSource = boardsDisplayStateManager?.boardStateSource?.value as BoardStateType?

        when (boardStateSource) {
            is EditingState -> {
                // Only an EditingState with a non-null httpboard starts a save. Every other state
                // leaves everything untouched, including the timing stats.
                boardStateSource.httpboard?.let { board ->
                    BoardPerfTracker.uploadStats?.startEditTime = System.currentTimeMillis()

                    val bitmapCallback =
                        BoardBitmapCallback(
                            this,
                            board,
                        )
                    // The start time is stamped before the request is posted, so the stats cover
                    // the whole bitmap round trip that ends in BoardBitmapCallback.
                    getSaveData()?.dataChannel?.postEvent(GetDecorationBoardBitmapEvent::class.java, bitmapCallback)
                }
            }
            else -> {}
        }
    }

    fun getBoardSaveDialog(): ManagedDialog {
        // The !! holds because dialogLazy is non-null exactly when mode < 0. Both come from the
        // same val. For example, mode = -1 uses the lazy, while mode = 0 builds and caches.
        return if (mode < 0) {
            this.dialogLazy!!.value
        } else {
            // The first call builds a non-cancelable dialog and stores it, and later calls return
            // that same instance.
            this.boardSaveDialog ?: DialogBuilder(this.getContext()).apply { cancelable = false }.build().also {
                this.boardSaveDialog = it
            }
        }
    }

    /**
     * The scope list and the parent-scope list both name only BoardSaveScope.
     */
    override fun getScopes(): List<Class<*>> = mutableListOf(BoardSaveScope::class.java)

    override fun getParentScopes(): List<Class<*>> = mutableListOf(BoardSaveScope::class.java)

    override fun checkParentScope() {
        AbilityBinder.checkScopes(this, BoardSaveScope::class.java)
    }

    /**
     * Binding and unbinding mirror each other: the same owner under the same ability class in the
     * scope binder found for BoardSaveScope.
     */
    override fun bindToScope(ti: ScopeHost) {
        AbilityBinder
            .findScopeBinder(ti, BoardSaveScope::class.java)
            .bindAbility(abilityOwner, BoardSaveAbility::class.java)
    }

    override fun unbindFromScope(ti: ScopeHost) {
        AbilityBinder
            .findScopeBinder(ti, BoardSaveScope::class.java)
            .unbindAbility(abilityOwner, BoardSaveAbility::class.java)
    }

    override fun bindAbility(
        that: Any,
        clz: Class<*>,
    ) {
        // Only BoardSaveAbility is tracked locally. Every class, tracked or not, is still
        // forwarded to AbilityHelper.
        if (clz == BoardSaveAbility::class.java) {
            abilityTarget = that as BoardSaveAbility
        }
        AbilityHelper.bind(this, that, clz)
    }

    override fun unbindAbility(
        that: Any,
        clz: Class<*>,
    ) {
        if (clz == BoardSaveAbility::class.java) {
            abilityTarget = null
        }
        AbilityHelper.unbind(this, that, clz)
    }

    /**
     * Returns null for any other class, and also for BoardSaveAbility before binding or after
     * unbinding.
     */
    override fun getAbility(clz: Class<*>): Any? {
        return if (clz == BoardSaveAbility::class.java) abilityTarget else null
    }

    /**
     * Load listeners are accepted and ignored, so registering one never triggers a callback.
     */
    override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {}

    override fun unregisterAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {}

    fun getSaveData(): AssemContext? = saveDataSupplier.value
}
