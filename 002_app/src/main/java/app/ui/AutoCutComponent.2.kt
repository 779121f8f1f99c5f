/*
 * Drives the auto-cut editing panel, where the user picks a theme or template to be applied to
 * their media, and routes its outcomes. Cancel, none and back actions read the model's
 * autoCutModel (current index, source and template type) together with the component's task, mode
 * and cancelledSelect to decide what to log, whether to exit, re-apply or ask for confirmation.
 * Draft saving and finishing serialize the player's NLE editor into the model and copy it into the
 * auto-cut anchor model. Getters backed by an auto-cut service fall back to local defaults when
 * that service is absent. Several methods work on the component obtained from a holder rather than
 * on this.
 */
package app.ui

import base.BaseComponent
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutReturn
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.template.UgcTemplateCoverConfig
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

/**
 * Each lazy module getter reads its property delegate with a fixed entry of the delegates array,
 * so that array must be filled before any of those getters runs.
 */
class AutoCutComponent : BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), EditAutoCutView, AutoCutEditDelegate {
  companion object {
    lateinit var delegates: Array<PropertyRef<Any>>;
  }

  @JvmField var cachedEditorState: ExtendedEffectService? = null;

  @JvmField var autoCutCallback: AutoCutCallback? = null;

  @JvmField var task: AutoCutTask2? = null;

  @JvmField var fallbackData: AutoCutFallbackData? = null;

  /**
   * Read by onBack: once set, a back press never takes the branch that treats the panel as still
   * showing the current task.
   */
  @JvmField var cancelledSelect: Boolean = false;

  @JvmField var mode: AutoCutMode? = null;

  @JvmField var loadingDialog: CreativeLoadingDialog? = null;

  @JvmField var dataLoaded: Boolean = false;

  /**
   * Chooses the path in getEditorState: a value of zero or more uses cachedEditorState, and a
   * negative value uses the editorState lazy value.
   */
  @JvmField var editorStateIndex: Int = EditorStateConfig.INDEX;

  @JvmField val serviceContainer: ServiceContainer;

  @JvmField val dismissEvent2: MutableEvent<Unit>;

  @JvmField val cancelEvent: MutableEvent<Unit>;

  @JvmField val dismissEvent: MutableEvent<Unit>;

  @JvmField val completeEvent: MutableEvent<Unit>;

    @JvmField val musicModuleLazy: PropertyDelegate;

    @JvmField val shareModuleLazy: PropertyDelegate;

    @JvmField val effectModule: PropertyDelegate;

    @JvmField val autoCutHelper: PropertyDelegate;

  @JvmField val defaultKeywords: Set<String>;

  /**
   * Returned by getSequence only when no auto-cut service is available.
   */
  @JvmField val localSequence: AtomicLong;

  @JvmField val contextProvider: AutoCutContextProvider;

    @JvmField val factory: () -> AutoCutEffect;

    @JvmField var editorState: LazyValue? = null;

    @JvmField var bgColorHolder: LazyValue? = null;

  /**
   * Logs a cancel for the theme currently stored in autoCutModel, using its source, template type,
   * music and category details.
   */
  fun reportCancel() {
    val component = reportHolder().component;
    val autoCutModel = component.getModel().creativeModel.autoCutModel;
    val isSound = AutoCutCategoryUtils.getSource(autoCutModel.curSource) == AutoCutSource.SOUND_SYNC;
    val cur = AutoCutThemeHelper.findTheme(component.getThemeList(), autoCutModel.curIndexFromSource, AutoCutCategoryUtils.getSource(autoCutModel.curSource));
    val musicId = cur?.musicId;
    // Starts as the 1-based position of the current theme in the whole theme list.
    var index = AutoCutThemeHelper.indexOf(component.getThemeList(), autoCutModel.curIndexFromSource, AutoCutCategoryUtils.getSource(autoCutModel.curSource)) + 1;
    // Example: with themes [A in X, B in Y, C in X] and C current, the count starts at 1, A raises
    // it to 2, B is skipped and the loop stops at C, giving 2.
    if (cur != null && cur.category != null) {
      // position of the theme among the themes of its own category
      index = 1;
      for (item in component.getThemeList()) {
        if (item == cur) {
          break;
        }
        if (item.category == cur.category) {
          index++;
        }
      }
    }
    // Photo mode with SLIDESHOW reports the slideshow template type, and photo mode with NONE
    // reports no type. Any other case reports the model's own template type.
    val templateType: Int? = if (AutoCutModeChecker.isPhotoModeEnabled(component.getModel()) && component.mode == AutoCutMode.SLIDESHOW) {
      SlideshowTemplateType.SLIDESHOW_TEMPLATE.value;
    } else if (AutoCutModeChecker.isPhotoModeEnabled(component.getModel()) && component.mode == AutoCutMode.NONE) {
      null;
    } else {
      autoCutModel.curTemplateType;
    };
    // The flag passed after "cancel" is 1 only when the current index is 0.
    AutoCutLogger2.logCancel(component.getSafeMediaList(), component.getPageName(), component.getModel().mShootWay, component.getModel().creationId, AutoCutHelper.getThemeId(autoCutModel.curIndexFromSource, autoCutModel, AutoCutCategoryUtils.getSource(autoCutModel.curSource)), index.toString(), "cancel", if (autoCutModel.curIndexFromSource == 0) 1 else 0, isSound, AutoCutHelper.getMusicInfo(autoCutModel, null, null), component.getModel().origin, musicId, templateType, ModelSaver.getSourceType(component.getModel(), AutoCutCategoryUtils.getSource(autoCutModel.curSource), null), autoCutModel.curTemplateId, autoCutModel.taskId, component.getAutoCutTitles()?.get(Pair(autoCutModel.curIndexFromSource, AutoCutCategoryUtils.getSource(autoCutModel.curSource))), autoCutModel, autoCutModel.curTemplateGroupId, autoCutModel.curTemplateTag, PublishTypeUtils.getPublishType(component.getModel()), cur?.category?.categoryName, cur?.category?.categoryKey, null, component.getModel()) { };
  }
  fun getAudioApi(): EditAudioApi {
    return autoCutHelper.getValue(this, delegates[17]) as EditAudioApi;
  }
  fun getSaveEvent(): MutableEvent<Unit> {
    return dismissEvent;
  }
  fun getStartTime(): Long {
    // Reports 0 when no auto-cut service exists, while getEndTime reports -1 in that case.
    return getAutoCutService2()?.getStartTime() ?: 0L;
  }
  /**
   * Reports draft events before and after storing the NLE data, so the two events bracket the
   * serialization.
   */
  override fun saveDraft() {
    val holder = coordinatorHolder().component;
    val enterParams = JSONObject();
    enterParams.put("caller", "EditAutoCutComponentV2.saveDraft");
    holder.reportDraftEvent("save_draft_enter", enterParams);
    val autoCutModel = holder.getModel().creativeModel.autoCutModel;
    holder.commitChatMediaOnDraftSave();
    val nleBridge = holder.serviceContainer.get(EventBus2::class.java, null).query(AutoCutNleBridge::class.java);
    val isLyricsRule = autoCutModel.curTemplateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value;
    // Sound-sync sources and lyrics-rule templates both switch music sync mode on. This is set in
    // the model and in the NLE bridge when the bridge is found.
    if (AutoCutCategoryUtils.getSource(autoCutModel.curSource) == AutoCutSource.SOUND_SYNC || isLyricsRule) {
      holder.getModel().setEditMusicSyncMode(true);
      nleBridge?.setMusicSyncMode(true);
    } else {
      holder.getModel().setEditMusicSyncMode(false);
      nleBridge?.setMusicSyncMode(false);
      holder.getModel().creativeModel.autoCutAnchorModel.nleData = holder.getModel().getNleData();
    }
    // Serializes the live editor. If the player has no editor, the model's NLE data is set from a
    // null result, and the anchor model copies whatever the model then holds.
    holder.getModel().setNleData(holder.getPlayerHolder().getEditor()?.getNleEditor()?.serialize());
    holder.getModel().creativeModel.autoCutAnchorModel.nleData = holder.getModel().getNleData();
    val storeParams = JSONObject();
    storeParams.put("caller", "EditAutoCutComponentV2.saveDraft");
    val nleData = holder.getModel().getNleData();
    storeParams.put("nleDataPresent", !nleData.isNullOrEmpty());
    holder.reportDraftEvent("save_draft_after_nle_store", storeParams);
    if (AutoCutTemplateType.PUGC_TEMPLATE.value == holder.getModel().creativeModel.autoCutModel.curTemplateType) {
      // A negative current index is clamped to 0 before the template list is read.
      val pos = if (holder.getModel().creativeModel.autoCutModel.curIndexFromSource >= 0) holder.getModel().creativeModel.autoCutModel.curIndexFromSource else 0;
      val getModel = holder.getPlayerHolder().getEditor()?.let { NleModelUtil.getModel(it.getNleEditor()) };
      val coverValue = getModel?.mainTrack?.getExtra("biz_ugc_template_cover_time");
      if (UgcTemplateCoverConfig.isEnabled() && StringUtils2.isNotBlank(coverValue)) {
        // A cover time that cannot be parsed is stored as 0.0f.
        holder.getModel().setVideoCoverStartTm(coverValue?.let { FloatParser.parseOrNull(it) } ?: 0.0f);
      }
      if (PugcTemplateHelper.isTitleEnabled()) {
        val templateList = ListUtils2.getOrNull(pos, holder.getModel().creativeModel.autoCutModel.templateList) as AutoCutThemeData?;
        // A position outside the template list leaves an empty title.
        holder.getModel().creativeModel.pugcTemplateData.templateTitle = templateList?.name ?: "";
      }
    }
    // Image mode or an enabled scene flag sends the change notice to the main component. Otherwise
    // it goes to autoCutCallback, and nothing is notified when that field is null.
    val callback = if (ModelChecks.isImageMode(holder.getModel()) || SceneFlags.of(holder.serviceContainer).enabled) {
      holder.getMainComponent();
    } else {
      holder.autoCutCallback;
    };
    callback?.notifyChanged(false);
  }
  /**
   * Clears the theme selection by passing -1 to selectTheme. It leaves photo mode and marks the
   * model as isNone before logging the choice.
   */
  fun selectNone() {
    setState { it };
    reportEditPageShow();
    selectTheme(-1, true);
    // Only TEMPLATE mode fires the mode event here.
    if (mode == AutoCutMode.TEMPLATE) {
      withModeEvent { };
    }
    onPhotoModeChanged(PhotoModeType.PHOTO_MODE_NONE);
    getModel().creativeModel.autoCutModel.isNone = true;
    AutoCutLogger2.logSelectNone(getSafeMediaList(), "video_edit_page", getModel().mShootWay, getModel().creationId, null, null, null, getModel().origin, null, getModel().creativeModel.autoCutModel.clickFrom, null, null, getModel().creativeModel.autoCutModel.taskId, null, null, null, PublishTypeUtils.getPublishType(getModel()), null, null, null, false, getModel(), getModel().musicId, AssetFrom.OTHERS.value, { }, false, 0, false, null, null, null, -469622784);
  }
  fun registerModeChangeListener() {
    serviceContainer.get(EventBus2::class.java, null).subscribe(ModeChangeEvent::class.java) { };
  }
  fun getVolumeApi(): EditVolumeV2Api {
    return musicModuleLazy.getValue(this, delegates[11]) as EditVolumeV2Api;
  }
  override fun getCancelEvent(): LiveEvent<*> {
    return cancelEvent;
  }
  fun getMusicId(): String? {
    return getAutoCutService2()?.getMusicId();
  }
  fun getEndTime(): Long {
    return getAutoCutService2()?.getEndTime() ?: -1L;
  }
  fun isPhotoModeEnabled(): Boolean {
    return AutoCutModeChecker.isPhotoModeEnabled(getModel());
  }
  override fun getEffectFactory(): () -> AutoCutEffect {
    return factory;
  }
  fun getSequence(): AtomicLong {
    // Without an auto-cut service, every caller shares this component's own counter.
    return getAutoCutService2()?.getSequence() ?: localSequence;
  }
  fun getCount(): Int {
    return getAutoCutService2()?.getCount() ?: 0;
  }
  fun hideComponent() {
    super.hide();
  }
  /**
   * Back press logic. Photo-mode entries are handled first by entry type and mode. After that the
   * result depends on whether the stored current index and source still match the running task.
   */
  fun onBack() {
    val component = coordinatorHolder().component;
    component.reportEditPageShow();
    component.getPanelView()?.dismiss();
    val autoCutModel = component.getModel().creativeModel.autoCutModel;
    val hasSelection = component.getTemplatePanel()?.hasSelection() == true;
    val currentTask = component.task;
    // False when there is no task, so a back press without a task takes the lower branches.
    val isSameTask = currentTask != null && autoCutModel.curIndexFromSource == currentTask.index &&
        AutoCutCategoryUtils.getSource(autoCutModel.curSource) == component.task?.source;
    if (AutoCutModeChecker.isPhotoModeEntry(component.getModel())) {
      // Outside multi-image entry, SLIDESHOW and NONE close the panel with the bottom bar hidden.
      // Any other mode asks for exit confirmation first.
      if (component.getModel().creativeModel.photoModeEnterEditingStage.photoModeEntryMode != PhotoEntryMode.MULTI_IMAGE) {
        val currentMode = component.mode;
        if (currentMode != AutoCutMode.SLIDESHOW && currentMode != AutoCutMode.NONE) {
          component.showExitConfirm({ }, null);
          return;
        }
        component.getBottomBar()?.setVisible(false);
        component.exitPanel(true);
        return;
      }
      val currentMode = component.mode;
      // In multi-image entry, SLIDESHOW and NONE log a cancel and leave the selection without
      // confirmation.
      if (currentMode == AutoCutMode.SLIDESHOW || currentMode == AutoCutMode.NONE) {
        component.reportCancel();
        component.exitSelection(false);
        return;
      }
      component.showExitConfirm({ }, { });
    }
    // The selection still matches the task and was not cancelled. An existing result closes the
    // panel and refreshes the panel service. Otherwise, with a selection and exit-confirm style 2,
    // a confirmation is shown, and in every other case the panel simply exits.
    if (isSameTask && !component.cancelledSelect) {
      if (ModelSaver.hasAutoCutResult(component.getModel())) {
        component.setUiState { it };
        component.exitPanel(true);
        component.serviceContainer.get(AutoCutPanelService::class.java, null).refresh();
        return;
      }
      if (hasSelection && (AutoCutExperiments.exitConfirmStyle.value as Number).toInt() == 2) {
        component.showExitConfirm({ }, null);
        return;
      }
      component.exitPanel(true);
      return;
    }
    // The task differs or was cancelled. An existing result is restored by re-applying the task's
    // index (-1 without a task); with no result the user is asked to confirm.
    if (ModelSaver.hasAutoCutResult(component.getModel())) {
      component.setUiState { it };
      component.applyIndex(component.task?.index ?: -1);
      component.serviceContainer.get(AutoCutPanelService::class.java, null).refresh();
      return;
    }
    component.showExitConfirm({ }, null);
  }
  fun getKeywords(): Set<String> {
    return getAutoCutService2()?.getKeywords() ?: defaultKeywords;
  }
  override fun getErrorEvent(): LiveEvent<*> {
    // Returns completeEvent, the same event finishEditing posts on success.
    return completeEvent;
  }
  fun getToolbarView(): EditToolbarView {
    return shareModuleLazy.getValue(this, delegates[13]) as EditToolbarView;
  }
  fun isDataLoaded(): Boolean {
    return dataLoaded;
  }
  override fun onReset() {
    withModeEvent { };
  }
  fun getDismissEvent(): MutableEvent<Unit> {
    return dismissEvent2;
  }
  fun getTemplateMobParams(): TemplateMobParams? {
    return getAutoCutService2()?.getTemplateMobParams();
  }
  fun getSelectedMaterial(): SelectedMaterialItem? {
    return getAutoCutService2()?.getSelectedMaterial();
  }
  fun getFallbackData(): AutoCutFallbackData? {
    return fallbackData;
  }
  /**
   * Finishes the panel. First, if the recommend dispatcher is active, the in-flight selection at
   * the current index is cancelled; its uuid is null when that index is outside the theme list.
   */
  fun finishEditing() {
    val component = coordinatorHolder().component;
    val dispatcher = component.getRecommendState()?.getDispatcher();
    if (dispatcher != null && dispatcher.isActive()) {
      val autoCutModel = component.getModel().creativeModel.autoCutModel;
      val curIndexPosition = AutoCutHelper.getCurrentIndex(autoCutModel, component.getThemeList());
      val cancelIndex = ListUtils2.getOrNull(curIndexPosition, component.getThemeList()) as AutoCutThemeData?;
      component.onCancelSelect(curIndexPosition, cancelIndex?.uuid);
    }
    // A photo-mode entry in NONE mode returns through onCaptureReturn. It never stores NLE data or
    // posts completeEvent.
    if (AutoCutModeChecker.isPhotoModeEntry(component.getModel()) && component.mode == AutoCutMode.NONE) {
      component.reportEditPageShow();
      component.getPreloadService()?.cancelPreload();
      component.onCaptureReturn(AutoCutReturn(false, true, 29));
      return;
    }
    // Stores the serialized editor before posting completeEvent, so listeners of that event read
    // the updated NLE data.
    component.getModel().setNleData(component.getPlayerHolder().getEditor()?.getNleEditor()?.serialize());
    component.getModel().creativeModel.autoCutAnchorModel.nleData = component.getModel().getNleData();
    component.completeEvent.post(Unit);
    component.reportEditPageShow();
    component.getPreloadService()?.cancelPreload();
  }
  fun getCutMusicApi(): EditCutMusicApi {
    return effectModule.getValue(this, delegates[15]) as EditCutMusicApi;
  }
  /**
   * Creates the editor-state service at most once and reuses it. On the negative-index path,
   * editorState must already be set or the forced unwrap throws.
   */
  fun getEditorState(): ExtendedEffectService {
    if (editorStateIndex >= 0) {
      var ed = cachedEditorState;
      if (ed == null) {
        ed = EditorStates.create(ServiceLocator.INSTANCE, null);
        cachedEditorState = ed;
      }
      return ed;
    }
    return editorState!!.getValue() as ExtendedEffectService;
  }
  override fun getPanelController(): AutoCutContextProvider? {
    return contextProvider;
  }
  fun getLoadingDialog(): CreativeLoadingDialog? {
    return loadingDialog;
  }
}
