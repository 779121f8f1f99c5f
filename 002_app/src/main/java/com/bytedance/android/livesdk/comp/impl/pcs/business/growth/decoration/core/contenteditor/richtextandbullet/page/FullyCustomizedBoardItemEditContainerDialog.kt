/*
 * Hosts a bottom-anchored dialog that edits one board item. It picks an editor assembly from the
 * item's type and editor mode and ends editing in one of two ways: it writes the result into a
 * shared editing board and posts an upsert event, or it hands the result to a display-state
 * manager. Callers must set fields such as boardItem, entryType, isPersistent and useSmallLayout
 * before the dialog is created, because onCreate, createParams and onViewCreated read them. It
 * resolves three view models lazily in its own scope. It pushes lifecycle states into one of them
 * and subscribes to back, done-enable and loading properties on the others. finishEditing is the
 * single exit, reached from back presses and, when not persistent, from pauses.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityNode
import app.ui.AbilityScopes
import app.ui.AssemReceiver
import app.ui.AssemVMFactoryProducer
import app.ui.AssemVMProviders
import app.ui.AttrUtils
import app.ui.BackClickedProperty
import app.ui.BackClickedSubscriber
import app.ui.BoardConstants
import app.ui.BoardHierarchyData
import app.ui.BoardItemUtils
import app.ui.BoardSaveObserver
import app.ui.BoardsDisplayStateManager
import app.ui.DecorationEventReporter
import app.ui.DialogAbilityHost
import app.ui.DialogAssemblerRegistrar
import app.ui.DialogLaunchParams
import app.ui.DialogParams
import app.ui.DialogThemeOverlays
import app.ui.DialogUtils
import app.ui.DismissState
import app.ui.EditContainerAbility
import app.ui.EditFragmentHierarchyScopeOwner
import app.ui.EditFragmentHostScopeOwner
import app.ui.EditFragmentOwnScopeOwner
import app.ui.EditFragmentStateInitializer
import app.ui.EditFragmentVMKeyFactory
import app.ui.EditPageHierarchyScopeOwner
import app.ui.EditPageHostScopeOwner
import app.ui.EditPageOwnScopeOwner
import app.ui.EditPageStateInitializer
import app.ui.EditPageVMKeyFactory
import app.ui.EditState
import app.ui.EditingState
import app.ui.EnableDoneProperty
import app.ui.EnableDoneSubscriber
import app.ui.EventFactory
import app.ui.FeatureConfig
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.HierarchyVMLazy
import app.ui.HierarchyVMScope
import app.ui.HostLifecycleOwnerProducer
import app.ui.HostReceiverProducer
import app.ui.HostVMScope
import app.ui.InsetsPadding
import app.ui.JsonUtils
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.LiveLoadingDialog
import app.ui.LoadingDialogBuilder
import app.ui.LoadingDialogVisibilityHandler
import app.ui.Logger
import app.ui.MainEditorState
import app.ui.OwnVMScope
import app.ui.ParagraphSpanText
import app.ui.ParentScopeNode
import app.ui.ReceiverHolder
import app.ui.ReceiverProducer
import app.ui.ResourceUtils
import app.ui.ResumeState
import app.ui.ScopeNode
import app.ui.ServiceManager
import app.ui.SheetHost
import app.ui.ShowOrHideLoadingDialogProperty
import app.ui.StoreOwnerProducer
import app.ui.SubscribeConfigs
import app.ui.TitleDoneHierarchyScopeOwner
import app.ui.TitleDoneHostScopeOwner
import app.ui.TitleDoneOwnScopeOwner
import app.ui.TitleDoneStateInitializer
import app.ui.TitleDoneVMKeyFactory
import app.ui.ToastMessage
import app.ui.ToastParams
import app.ui.ToastUtils
import app.ui.UpsertEventPayload
import app.ui.ViewInsetsHelper
import app.ui.ViewModelHost
import app.ui.assemble

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.BackToBoardsPageDialog
import com.bytedance.android.live.BoardSaveEvent
import com.bytedance.android.live.IntelligentDecorationBoardUpsertEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.shell.ShowOrHideDecorationEditMaskEvent
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticTextEditorAssem
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardEditFragmentViewModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.overlayimage.OverlayImageEditorAssem
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneViewModel
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.RichTextContent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.reflect.KClass

import online.lihon.tiktok.R

/**
 * Acts as a node in the ability tree: when attached under a CustomizedBoardScope parent, it
 * registers itself there as that parent's EditContainerAbility, and it also serves as the
 * lifecycle and receiver holder for its own view models.
 */
class FullyCustomizedBoardItemEditContainerDialog : LiveDialogFragment(),
  ViewModelHost, SheetHost, DialogAbilityHost, EditContainerAbility, AbilityHost, ScopeNode, ParentScopeNode {

  /**
   * Read once at construction. A negative value routes loading dialogs through dialogLazy; any
   * other value routes them through the cached loadingDialog field.
   */
  val featureFlag: Int = FeatureConfig.value

  /**
   * Always this same instance; it is passed when binding to the parent scope and used to reach
   * dataChannel when building toasts.
   */
  val host: FullyCustomizedBoardItemEditContainerDialog = this

  /**
   * Resolved at construction and may be null, so every use below is null-safe; without it,
   * finishEditing only dismisses and posts events.
   */
  val boardsDisplayStateManager: BoardsDisplayStateManager? =
    ServiceManager.getService(IEffectService::class.java).getBoardsDisplayStateManager()

  var sourcePage: String = "live_take_page"

  /**
   * Stays empty unless onCreate assigns it from entryType.
   */
  var title: String = ""

  /**
   * Title/done view model; its ShowOrHideLoadingDialogProperty drives the loading dialog. The
   * delegate is built when the dialog is constructed, from the scope value fixed on the next line,
   * and a scope outside the three handled kinds throws.
   */
  val customizedBoardTitleDoneViewModel: CustomizedBoardTitleDoneViewModel by run {
    val scope: Any = OwnVMScope
    val viewModelClass = CustomizedBoardTitleDoneViewModel::class
    val keyFactory = TitleDoneVMKeyFactory(viewModelClass)
    val stateInitializer = TitleDoneStateInitializer
    when {
      scope == HostVMScope -> AssemVMLazy(
        AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactoryProducer(),
        StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), TitleDoneHostScopeOwner(this),
        stateInitializer, ReceiverProducer(this, true), HostLifecycleOwnerProducer(this, true),
        HostReceiverProducer(this, true)
      )

      scope is HierarchyVMScope -> HierarchyVMLazy.create(
        this, scope, AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory,
        TitleDoneHierarchyScopeOwner(this), stateInitializer, null, null, null
      )

      // Own-scope branch: the store and lifecycle come from this dialog's default producers, and
      // the receiver producers get false where the host branch passes true.
      scope == OwnVMScope -> AssemVMLazy(
        AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactoryProducer(),
        AssemVMProviders.defaultStoreProducer(this), AssemVMProviders.defaultLifecycleOwnerProducer(this),
        TitleDoneOwnScopeOwner(this), stateInitializer, ReceiverProducer(this, false),
        HostLifecycleOwnerProducer(this, false), HostReceiverProducer(this, false)
      )

      else -> throw IllegalArgumentException("Do not support this scope here.")
    }
  }

  /**
   * Edit page view model; it supplies the hierarchy data read for analytics and the back-clicked
   * and done-enabled properties subscribed in onViewCreated. Its delegate is resolved the same way
   * as the one above.
   */
  val editPageViewModel: FullyCustomizedBoardEditPageViewModel by run {
    val scope: Any = OwnVMScope
    val viewModelClass = FullyCustomizedBoardEditPageViewModel::class
    val keyFactory = EditPageVMKeyFactory(viewModelClass)
    val stateInitializer = EditPageStateInitializer
    when {
      scope == HostVMScope -> AssemVMLazy(
        AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactoryProducer(),
        StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), EditPageHostScopeOwner(this),
        stateInitializer, ReceiverProducer(this, true), HostLifecycleOwnerProducer(this, true),
        HostReceiverProducer(this, true)
      )

      scope is HierarchyVMScope -> HierarchyVMLazy.create(
        this, scope, AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory,
        EditPageHierarchyScopeOwner(this), stateInitializer, null, null, null
      )

      scope == OwnVMScope -> AssemVMLazy(
        AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactoryProducer(),
        AssemVMProviders.defaultStoreProducer(this), AssemVMProviders.defaultLifecycleOwnerProducer(this),
        EditPageOwnScopeOwner(this), stateInitializer, ReceiverProducer(this, false),
        HostLifecycleOwnerProducer(this, false), HostReceiverProducer(this, false)
      )

      else -> throw IllegalArgumentException("Do not support this scope here.")
    }
  }

  /**
   * View model that receives EditState, ResumeState and DismissState from setPanelState, onResume
   * and onDismiss; resolved the same way as the delegates above.
   */
  val customizedBoardEditFragmentViewModel: CustomizedBoardEditFragmentViewModel by run {
    val scope: Any = OwnVMScope
    val viewModelClass = CustomizedBoardEditFragmentViewModel::class
    val keyFactory = EditFragmentVMKeyFactory(viewModelClass)
    val stateInitializer = EditFragmentStateInitializer
    when {
      scope == HostVMScope -> AssemVMLazy(
        AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactoryProducer(),
        StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), EditFragmentHostScopeOwner(this),
        stateInitializer, ReceiverProducer(this, true), HostLifecycleOwnerProducer(this, true),
        HostReceiverProducer(this, true)
      )

      scope is HierarchyVMScope -> HierarchyVMLazy.create(
        this, scope, AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory,
        EditFragmentHierarchyScopeOwner(this), stateInitializer, null, null, null
      )

      scope == OwnVMScope -> AssemVMLazy(
        AssemVMProviders.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactoryProducer(),
        AssemVMProviders.defaultStoreProducer(this), AssemVMProviders.defaultLifecycleOwnerProducer(this),
        EditFragmentOwnScopeOwner(this), stateInitializer, ReceiverProducer(this, false),
        HostLifecycleOwnerProducer(this, false), HostReceiverProducer(this, false)
      )

      else -> throw IllegalArgumentException("Do not support this scope here.")
    }
  }

  /**
   * Built only when featureFlag is negative. The lazy block reads context only on first access
   * from getOrCreateDialog, not while the fragment is being constructed.
   */
  val dialogLazy: Lazy<LiveLoadingDialog>? = if (featureFlag < 0) {
    lazy {
      LoadingDialogBuilder(context).apply {
        cancelable = false
      }.build()
    }
  } else null

  /**
   * Cache for the non-negative flag path; it is created at most once by getOrCreateDialog.
   */
  var loadingDialog: LiveLoadingDialog? = null

  /**
   * Set only by bindAbility and cleared only by unbindAbility, in both cases for
   * EditContainerAbility; getAbility hands it out.
   */
  var eventSink: EditContainerAbility? = null

  /**
   * Chooses the branch taken in finishEditing and, when false, makes onPause end editing without
   * saving.
   */
  var isPersistent: Boolean = false
  var boardItem: BoardItem? = null
  var boardName: String? = null
  var defaultName: String? = null
  /**
   * Only written to the entry log in onViewCreated.
   */
  var activeParagraphIndex: Int = 0

  /**
   * onCreate maps 4 and 7 to the default title and 5 to a single space; any other value leaves
   * title empty.
   */
  var entryType: Int = 0

  /**
   * Read in createParams, so it must be set before the dialog is created; true selects window mode
   * 5, false selects 3.
   */
  var useSmallLayout: Boolean = false

  /**
   * Listeners are ignored; nothing is ever notified through them.
   */
  override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
  }

  /**
   * Only EditContainerAbility is served, by an unchecked cast of eventSink; the result is null
   * before binding or after unbinding, and any other class also yields null.
   */
  override fun <T> getAbility(abilityClass: Class<T>): T? {
    return if (abilityClass == EditContainerAbility::class.java) {
      eventSink as T
    } else {
      null
    }
  }

  /**
   * The sink is recorded before delegating to AbilityBinder, so getAbility already sees it while
   * the binder runs.
   */
  override fun <T> bindAbility(ability: T, abilityClass: Class<T>) {
    if (abilityClass == EditContainerAbility::class.java) {
      eventSink = ability as EditContainerAbility
    }
    AbilityBinder.bind(this, ability, abilityClass)
  }

  /**
   * Clears the sink for the EditContainerAbility class even when the passed ability is not the one
   * stored.
   */
  override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
    if (abilityClass == EditContainerAbility::class.java) {
      eventSink = null
    }
    AbilityBinder.unbind(this, ability, abilityClass)
  }

  override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
  }

  /**
   * Registers this dialog as the EditContainerAbility of the parent found with
   * CustomizedBoardScope; onParentDetached removes that same binding.
   */
  override fun onParentAttached(node: AbilityNode) {
    AbilityScopes.findParent(node, arrayOf<Class<*>>(CustomizedBoardScope::class.java))
      .bindAbility(host, EditContainerAbility::class.java)
  }

  override fun onParentDetached(node: AbilityNode) {
    AbilityScopes.findParent(node, arrayOf<Class<*>>(CustomizedBoardScope::class.java))
      .unbindAbility(host, EditContainerAbility::class.java)
  }

  override fun getOwnLifecycleOwner(): LifecycleOwner {
    return this
  }

  /**
   * No host lifecycle owner is offered, so view models tie only to this dialog's own lifecycle.
   */
  override fun getHostLifecycleOwner(): LifecycleOwner? {
    return null
  }

  override fun getUniqueOnlyDefault(): Boolean = true

  /**
   * Builds the window setup: bottom gravity, full width and no dimming, with cancelable set to
   * false. The window mode comes from useSmallLayout, for example 5 when it is true.
   */
  override fun createParams(): DialogParams {
    val params = DialogParams(R.layout.g8u)
    params.styleRes = R.style.aho
    params.gravity = Gravity.BOTTOM
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.windowMode = if (useSmallLayout) 5 else 3
    params.dimAmount = 0f
    params.cancelable = false
    return params
  }

  override fun getThemeOverlay(context: Context): Int = DialogThemeOverlays.resolve()

  override fun isSheet(): Boolean = false

  /**
   * Returns a new list on each call, with CustomizedBoardScope as its single entry.
   */
  override fun getScopes(): List<Class<*>> {
    return mutableListOf<Class<*>>(CustomizedBoardScope::class.java)
  }

  /**
   * Shows a toast from the message's title and subtitle, using this dialog's context and data
   * channel.
   */
  override fun send(message: ToastMessage) {
    val params = ToastParams()
    params.context = context
    params.title = message.title
    params.subtitle = message.subtitle
    params.dataChannel = host.dataChannel
    params.enabled = true
    ToastUtils.show(params)
  }

  /**
   * Replaces the fragment view model's state outright; note that EditState takes isEdit first and
   * panelState second.
   */
  override fun setPanelState(panelState: Int, isEdit: Boolean) {
    customizedBoardEditFragmentViewModel.setState { EditState(isEdit, panelState) }
  }

  /**
   * Ends editing without saving, which dismisses the dialog, before the base back handling decides
   * the return value.
   */
  override fun onBackPressed(): Boolean {
    finishEditing(save = false)
    return super.onBackPressed()
  }

  /**
   * Attaches to the ability scopes after the base setup, then derives the title. For example,
   * entryType 4 uses BoardConstants.defaultTitle if it is non-null and otherwise the string
   * resource; entryType 5 gives " ".
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AbilityScopes.attach(this)

    when (entryType) {
      4, 7 -> {
        title = BoardConstants.defaultTitle ?: ResourceUtils.getString(2131852958)
      }

      5 -> {
        title = " "
      }

    }
  }

  override fun getParentScopes(): List<Class<*>> {
    return mutableListOf<Class<*>>(CustomizedBoardScope::class.java)
  }

  override fun checkParentScope() {
    AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(CustomizedBoardScope::class.java))
  }

  override fun getActualLifecycleOwner(): LifecycleOwner {
    return this
  }

  override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
    return this
  }

  override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> {
    return this
  }

  override fun getActualReceiver(): AssemReceiver {
    return this
  }

  override fun getReceiverForHostVM(): AssemReceiver? {
    return null
  }

  /**
   * Sets up the editor UI, event subscriptions and entry analytics once the view exists.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // On API 35 and above, insets padding is applied with the view's current padding as the base,
    // so padding from the layout is kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      ViewInsetsHelper.applyPadding(
        view,
        InsetsPadding(
          paddingStart = view.paddingStart,
          paddingTop = view.paddingTop,
          paddingEnd = view.paddingEnd,
          paddingBottom = view.paddingBottom
        )
      )
    }

    // A missing boardItem falls back to a default BoardItem, so the logging and editor selection
    // below always have an item.
    val item = boardItem ?: BoardItem()

    Logger.d(
      "Decoration_edit_content",
      buildString {
        append("[1-Enter] editorMode=").append(item.editorMode)
        // Editor modes 1 and 2 count as multi-paragraph, both here and for the deep copy below.
        append(" isMultiParagraph=").append(item.editorMode == 2 || item.editorMode == 1)
        append(" boardType=").append(item.boardItemType)
        append(" activeParaIdx=").append(activeParagraphIndex)
        append(" paragraphs=").append(
          item.richTextContent?.paragraphs?.map { p ->
            p.paragraphId to p.spans.joinToString("", transform = ParagraphSpanText())
          }
        )
      }
    )

    val boardItemType = item.boardItemType
    // Type 8 uses the overlay image editor. Type 5 uses the minimal rich text editor for mode 1,
    // the artistic editor for mode 2 and the full editor otherwise. Every other type uses the full
    // editor; for example, type 5 with mode 0 ends up with FullyCustomizedBoardItemEditAssem.
    val editorType: KClass<*> = when (boardItemType) {
      8 -> {
        OverlayImageEditorAssem::class
      }

      5 -> {
        when (item.editorMode) {
          1 -> MinimalRichTextEditorAssem::class

          2 -> ArtisticTextEditorAssem::class

          else -> FullyCustomizedBoardItemEditAssem::class
        }
      }

      else -> {
        FullyCustomizedBoardItemEditAssem::class
      }
    }
    val editorMode = item.editorMode
    val richTextData = item.richTextContent
    // Deep copy through JSON so the editor works on its own instance
    val copiedContent =
      if ((editorMode == 2 || editorMode == 1) && richTextData != null) {
        // A copy is made only for modes 1 and 2 with non-null content; every other case passes
        // null to the assembler.
        JsonUtils.fromJson(JsonUtils.toJson(richTextData), RichTextContent::class.java)
      } else null

    // Assembles the chosen editor class with the item and the copied content.
    assemble(this, block = DialogAssemblerRegistrar(this, item, copiedContent, editorType))

    // Launch parameters need the dialog window, so this step is skipped when there is none; the
    // soft input mode is resolved from a theme attribute of the window's context.
    val dialogWindow = dialog?.window
    if (dialogWindow != null) {
      val launchParams = DialogLaunchParams()
      launchParams.config = this
      launchParams.view = view
      launchParams.window = dialogWindow
      launchParams.softInputMode = AttrUtils.resolve(R.attr.c85, dialogWindow.context)
      launchParams.launch()
    }
    // Board save events are observed for as long as this dialog's lifecycle lasts.
    dataChannel?.observe(this, BoardSaveEvent::class.java, BoardSaveObserver(this))

    // The back-clicked and done-enabled properties of the edit page model feed their subscribers;
    // the loading property of the title/done model feeds the loading dialog handler.
    selectSubscribe(
      editPageViewModel,
      BackClickedProperty,
      SubscribeConfigs.defaultConfig(),
      subscriber = BackClickedSubscriber(this)
    )
    selectSubscribe(
      editPageViewModel,
      EnableDoneProperty,
      SubscribeConfigs.defaultConfig(),
      subscriber = EnableDoneSubscriber(this)
    )
    selectSubscribe(
      customizedBoardTitleDoneViewModel,
      ShowOrHideLoadingDialogProperty,
      SubscribeConfigs.defaultConfig(),
      subscriber = LoadingDialogVisibilityHandler(this)
    )

    val svm = editPageViewModel
    // Analytics events take the value first and the key second in put; click_type is "headline"
    // for headline boards and "secondary_board" otherwise.
    val clickEvent = EventFactory.create("livesdk_full_customized_board_edit_slot_click")
    clickEvent.put(UserService.getInstance().user().currentUserId, "anchor_id")
    clickEvent.put(svm.getHierarchyData().boardEntrance, "board_entrance")
    clickEvent.put(
      if (svm.getHierarchyData().isHeadline()) "headline" else "secondary_board",
      "click_type"
    )
    clickEvent.send()

    // The editing page show event is sent only for headline boards.
    if (svm.getHierarchyData().isHeadline()) {
      val editingEvent = EventFactory.create("livesdk_decoration_text_item_editing_page")
      editingEvent.put(UserService.getInstance().user().currentUserId, "anchor_id")
      editingEvent.put(svm.getHierarchyData().boardEntrance, "decoration_entrance")
      editingEvent.put("show", "action_type")
      editingEvent.send()
    }
    // Editor type 2 additionally reports an art text edit, with the template name, entrance, page
    // type and subtitle.
    if (svm.getHierarchyData().editorType == 2) {
      DecorationEventReporter.reportArtTextEdit(
        "edit",
        BoardItemUtils.getTemplateName(svm.getHierarchyData().boardItem),
        svm.getHierarchyData().boardEntrance,
        svm.getHierarchyData().pageType,
        svm.getHierarchyData().subtitle,
        null
      )
    }

    // Report secondary board editing page show event
    val boardType = svm.getHierarchyData().boardType
    // The secondary board page event is sent for board types 4 and 7.
    if (boardType == 4 || boardType == 7) {
      val pageEvent = EventFactory.create("livesdk_decoration_secondary_board_editing_page")
      pageEvent.put(UserService.getInstance().user().currentUserId, "anchor_id")
      pageEvent.put(svm.getHierarchyData().boardEntrance, "decoration_entrance")
      pageEvent.put(BoardConstants.secondaryTitleType, "secondary_board_title_type")
      val id = svm.getHierarchyData().boardItem.id
      // item_id is left out when the id is 0. is_empty is 1 when the customized content has length
      // 0; for example, content "" gives 1 and "abc" gives 0.
      if (id != 0L) {
        pageEvent.put(id, "item_id")
      }
      pageEvent.put(
        if (svm.getHierarchyData().boardItem.fullyCustomizedContent.length == 0) 1 else 0,
        "is_empty"
      )
      pageEvent.send()
    }
  }

  /**
   * Runs on every start, resetting the window to full screen with its animation style.
   */
  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      setWindowAnimations(R.style.ahm)
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // Set ViewTree owners on the dialog's decor view
    dialog?.window?.decorView?.let { dv ->
      ViewTreeLifecycleOwner.set(dv, this@FullyCustomizedBoardItemEditContainerDialog)
      // A dialog window has its own view hierarchy, so view-tree lookups from views inside it
      // resolve to this fragment only through these decor view entries.
      ViewTreeViewModelStoreOwner.set(dv, this@FullyCustomizedBoardItemEditContainerDialog)
      // The saved-state registry owner is stored directly as a view tag under the AndroidX id, not
      // through a setter.
      dv.setTag(R.id.view_tree_saved_state_registry_owner, this@FullyCustomizedBoardItemEditContainerDialog)
    }
  }

  override fun onResume() {
    super.onResume()
    // Pushes a new ResumeState on each resume.
    customizedBoardEditFragmentViewModel.setState { ResumeState() }
  }

  override fun onPause() {
    super.onPause()
    // A non-persistent dialog ends editing without saving whenever it pauses; a persistent one
    // stays open.
    if (!isPersistent) {
      finishEditing(save = false)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // DismissState is pushed after the base dismiss handling.
    customizedBoardEditFragmentViewModel.setState { DismissState() }
  }

  /**
   * Both modes first dismiss the loading dialog and then this dialog. getOrCreateDialog may build
   * a loading dialog only for it to be dismissed here. The persistent mode then reports through
   * dataChannel, while the other mode reports through the display-state manager.
   */
  fun finishEditing(save: Boolean) {
    if (isPersistent) {
      DialogUtils.dismissSafely(getOrCreateDialog())
      dismiss()
      if (save) {
        // The edited item is read from hierarchy data stored under the key
        // "FullCustomizedBoardHierarchyData".
        val hierarchyData = HierarchyDataLazy<BoardHierarchyData?>(
          true,
          HierarchyDataProvider(this, BoardHierarchyData::class.java, "FullCustomizedBoardHierarchyData")
        ).value
        val newBoardItem = hierarchyData?.boardItem
        val stateSource = boardsDisplayStateManager?.getBoardStateSource()
        // A board is found only while the state source currently holds an EditingState.
        val board = (stateSource?.value as? EditingState)?.board

        // With an edited item but no board, the method returns without posting. With a board, the
        // item replaces the entry with the same id or is appended; for example, ids [10, 11] with
        // new id 11 replace index 1, while id 12 becomes a third entry. A null list is left
        // untouched, and the upsert event is still posted.
        if (newBoardItem != null) {
          if (board == null) return
          // Replace or append in the board item list
          val boardItems = board.boardItemList
          if (boardItems != null) {
            val existingIndex = boardItems.indexOfFirst { it.id == newBoardItem.id }
            if (existingIndex >= 0) {
              ListProtector.set(boardItems, existingIndex, newBoardItem)
            } else {
              boardItems.add(newBoardItem)
            }
          }
        } else if (board == null) return

        // Notify the parent that the board was saved (persistent mode)
        dataChannel?.put(IntelligentDecorationBoardUpsertEvent::class.java, UpsertEventPayload(board, null, 4))
      } else {
        // Back without saving -> return to boards page
        dataChannel?.trigger(BackToBoardsPageDialog::class.java)
      }
    } else {
      // Non-persistent mode: editing state is handed back to the display-state manager instead of
      // to the board list.
      DialogUtils.dismissSafely(getOrCreateDialog())
      dismiss()

      if (save) {
        val hierarchyData = HierarchyDataLazy<BoardHierarchyData?>(
          true,
          HierarchyDataProvider(this, BoardHierarchyData::class.java, "FullCustomizedBoardHierarchyData")
        ).value
        val newBoardItem: BoardItem? = hierarchyData?.boardItem
        // Both outcomes apply the same MainEditorState; a save passes the edited item, possibly
        // null, and a discard passes null.
        boardsDisplayStateManager?.applyEditorState(
          MainEditorState(false, false, 3),
          newBoardItem
        )
      } else {
        boardsDisplayStateManager?.applyEditorState(
          MainEditorState(false, false, 3),
          null
        )
      }

      // The edit mask is hidden after either outcome.
      dataChannel?.put(ShowOrHideDecorationEditMaskEvent::class.java, false)
    }
  }

  /**
   * A negative flag always uses dialogLazy, which is non-null in that case because featureFlag is
   * a val checked by the same condition. Otherwise a non-cancelable dialog is built on the first
   * call and reused afterwards.
   */
  fun getOrCreateDialog(): LiveLoadingDialog {
    if (featureFlag < 0) {
      return dialogLazy!!.value
    }
    var loading = loadingDialog
    if (loading == null) {
      val builder = LoadingDialogBuilder(context)
      builder.cancelable = false
      loading = builder.build()
      loadingDialog = loading
    }
    return loading
  }

  companion object {
    const val _pnsPageId =
      "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE0Oio7PSd9LCAvJj0yPCwjJ2EwJzcpZyw8HELIOSJjEpJzs2LCw4Jj19OiwvITs2MDEtJysxPSkgLDt9OCQrLGEVPSkgMAwmOzEjJCYpLSEOJi4hLAw4LCIWLCw4CiA9PCQlJyohDCwtJSA0"
  }
}
