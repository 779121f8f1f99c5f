/*
 * Declares the contract of a translation service for feed videos (Aweme), comments, captions,
 * subtitles, stickers and registered text fields, with no implementation here. Its methods fall
 * into groups: network calls that return ApiCall or ListenableFuture, and boolean checks on
 * whether something can be or has been translated. Others are setters that record translated state
 * per item, comment or id, StateStream and EventStream sources for status, target language and
 * translated ids, and factories for controllers, panels, tasks and UI slot providers. A registry
 * keyed by TranslatableFieldType pairs each field with a callback, and several methods accept a
 * map of that same shape. Cache setup, reset and release methods exist, but the interface itself
 * fixes no call order.
 */
package com.ss.android.ugc.aweme.translation.service;

import app.ui.ApiCall;
import app.ui.AssemBindable;
import app.ui.AssemComponent;
import app.ui.DescTranslateController;
import app.ui.EventStream;
import app.ui.FieldTranslationListener;
import app.ui.HostActivity;
import app.ui.PropertyDelegate;
import app.ui.SlotAssemProvider;
import app.ui.StateStream;
import app.ui.StickerTranslateParams;
import app.ui.StickerTranslator;
import app.ui.StickerViewContext;
import app.ui.TranslatableData;
import app.ui.TranslatableField;
import app.ui.TranslatableFieldType;
import app.ui.TranslatableItem;
import app.ui.TranslationCallback;
import app.ui.TranslationConfig;
import app.ui.TranslationItem;
import app.ui.TranslationJob;
import app.ui.TranslationPanel;
import app.ui.TranslationPreferences;
import app.ui.TranslationScene;
import app.ui.TranslationSource;
import app.ui.TranslationState;
import app.ui.TranslationStateEvent;
import app.ui.TranslationStatus;
import app.ui.TranslationTask;
import app.ui.TranslationTrigger;
import app.ui.TranslationViewState;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.translation.delegates.ITranslationFeedbackDelegate;
import com.ss.android.ugc.aweme.translation.model.AutoDubbingStatusResponse;
import com.ss.android.ugc.aweme.translation.model.FeedbackReportInfoResponse;
import com.ss.android.ugc.aweme.translation.model.TranslationResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ITranslationService {
  /**
   * This call and fetchAutoDubbingStatus declare their response models in the ApiCall type, unlike
   * translateTexts and reportTranslationFeedback, which return a raw ApiCall.
   */
  ApiCall<FeedbackReportInfoResponse> fetchFeedbackReportInfo(String itemId, String language);

  ApiCall<AutoDubbingStatusResponse> fetchAutoDubbingStatus(String itemId);

  boolean isTranslatableBetween(Aweme aweme, String sourceLanguage, String targetLanguage);

  ITranslationFeedbackDelegate getFeedbackDelegate();

  /**
   * requestedState is a boxed Boolean here and in the other Aweme checks that take it, so the type
   * admits null as well as true and false. Primitive flags are used elsewhere, as in
   * shouldAutoTranslate.
   */
  boolean isDescTranslationActive(Aweme aweme, Boolean requestedState);

  boolean isFieldTranslated(Aweme aweme, TranslatableField field);

  DescTranslateController createDescTranslateController(Fragment fragment, VideoItemParams params);

  CaptionItemModel getCaptionModel(Aweme aweme, String captionKey);

  boolean isItemTranslated(TranslatableItem item);

  TranslationJob launchTranslationJob(LifecycleCoroutineScope scope);

  boolean isLanguageTranslatable(Aweme aweme, String language);

  /**
   * Both ApiCall and List are raw, so neither the element type of texts nor the response type is
   * checked at compile time; a caller has to know them and cast.
   */
  ApiCall translateTexts(String targetLanguage, List texts);

  ApiCall<TranslationResult> translateSubtitles(String itemId);

  boolean isCommentTranslatable(Comment comment);

  boolean isItemTranslatable(TranslatableItem item);

  /**
   * Also returns a raw ApiCall. taskId is a long, while most ids in this interface are Strings.
   */
  ApiCall reportTranslationFeedback(long taskId, Aweme aweme, String reason, String languageCode);

  boolean shouldShowDescTranslation(Aweme aweme, Boolean requestedState, Boolean forced);

  boolean isCommentInState(Comment comment, TranslationState state);

  String getDescLanguage(Aweme aweme);

  boolean isCommentTranslated(Comment comment);

  boolean isFieldTranslatable(Aweme aweme, TranslatableField<?> field);

  <DATA extends TranslatableData> void registerField(TranslatableFieldType type, TranslatableField<DATA> field,
      Function1<? super DATA, Unit> onTranslated);

  boolean isLanguageAvailable(String language);

  int getDescTranslationStatus(Aweme aweme);

  boolean isDescTranslatable(Aweme aweme);

  /**
   * Takes the id first, while setTranslationState takes the state first and the id second. This
   * variant also records a translated flag and a language.
   */
  void updateTranslationState(String id, TranslationState state, boolean translated, String language);

  String getFieldOriginalText(Aweme aweme, TranslatableField<?> field);

  boolean isDescTranslated(Aweme aweme);

  void setDescTranslated(Aweme aweme, boolean translated);

  boolean hasSubtitlesBeenGenerated();

  String getSubtitleLanguage(Aweme aweme);

  boolean shouldApplyTranslation(boolean shouldApply, boolean force);

  boolean hasCommentTranslatableText(Comment comment);

  void cancelTranslationJob(String translationId);

  Map<String, Object> getTranslationItemsParams(List<TranslationItem> items);

  boolean isTranslationOfLanguage(Aweme aweme, String languageName);

  String getFieldTranslatedText(Aweme aweme, TranslatableField<?> field);

  void setItemTranslated(TranslatableItem item, boolean translated);

  boolean canTranslateBatch(Aweme aweme, boolean isBatch);

  /**
   * Each map value pairs a field with a callback taking Object. Because the parameter uses
   * wildcards, the map from getRegisteredFields, whose values are exactly
   * Pair<TranslatableField<?>, Function1<Object, Unit>>, can be passed unchanged.
   * getTranslatedTextWithMap, getOriginalTextWithMap and canTranslateFields accept the same shape.
   */
  boolean shouldTranslateWithMap(Aweme aweme, Boolean requestedState,
      Map<TranslatableFieldType, ? extends Pair<? extends TranslatableField<?>, ? extends Function1<Object, Unit>>> fields);

  String getAwemeTranslation(Aweme aweme);

  /**
   * The Context arrives in a WeakReference, which does not keep it alive, so get() on that
   * reference can return null once the context has been collected.
   */
  TranslationPanel createTranslationPanel(WeakReference<Context> contextRef, Aweme aweme, String enterFrom);

  boolean isTranslatedAweme(Aweme aweme);

  String getTranslatedTextWithMap(Aweme aweme,
      Map<TranslatableFieldType, ? extends Pair<? extends TranslatableField<?>, ? extends Function1<Object, Unit>>> fields);

  StateStream<TranslationStatus> getTranslationStatusStream();

  boolean isTranslatableAtPosition(int position, Aweme aweme);

  boolean needsTranslation(Aweme aweme);

  void resetTranslations();

  /**
   * type is a plain int and items a raw List, so this signature fixes neither the meaning of the
   * type code nor the element type.
   */
  void onTranslationsUpdated(int type, List items);

  TranslationPreferences getTranslationPreferences();

  String getTranslatedAwemeText(Aweme aweme, String defaultText);

  int getTranslationCount(Aweme aweme);

  void setCommentTranslated(Comment comment, boolean translated);

  StateStream<String> getTargetLanguageStream();

  String getTranslatedDescription(Aweme aweme);

  boolean isTranslationPending(Aweme aweme, Boolean requestedState);

  String getTargetLanguage();

  boolean isAwemeTranslatable(Aweme aweme);

  void setTranslationState(TranslationState state, String id);

  int getTranslationVersion(Aweme aweme);

  void setTranslatedText(String languageCode, String text);

  Map<String, String> getTextExtraTranslations(TextExtraStruct textExtra);

  boolean isDescTranslating(Aweme aweme);

  boolean isTranslationEnabledForAweme(Aweme aweme);

  TranslationConfig getTranslationConfig();

  void initTranslationCache();

  boolean isTranslationLocalized(Aweme aweme);

  boolean isTranslationSupported();

  ICLATranslatabilityService getClaTranslatabilityService();

  void clearTranslationCache();

  TranslationTask createTranslationTask(TranslationSource source, String language);

  StickerTranslator createStickerTranslator(Context context, StickerViewContext viewContext,
      InteractStickerStruct sticker, StickerTranslateParams params, TranslationCallback callback);

  boolean isCommentTranslationVisible(Comment comment);

  EventStream<TranslationStateEvent> getTranslationStateEvents();

  void refreshTargetLanguage();

  TranslationState getCommentTranslationState(String commentId);

  /**
   * Counterpart of createDescTranslateController for callers that hold a HostActivity instead of a
   * Fragment; both take the same VideoItemParams.
   */
  DescTranslateController createDescTranslateControllerFromActivity(HostActivity hostActivity, VideoItemParams params);

  boolean shouldShowTranslateEntry(boolean shouldShow, boolean force);

  Map<String, Object> getTranslationParams();

  boolean isCommentTranslationEnabled(Comment comment);

  int getTranslationStyle();

  /**
   * Drops the registration that registerField made for this type. Registered fields and their
   * callbacks are read back through getRegisteredFields, keyed by the same TranslatableFieldType.
   */
  void unregisterField(TranslatableFieldType type);

  SlotAssemProvider<? extends ReusedUISlotAssem<? extends AssemComponent>> getTranslationLabelAssem();

  String getOriginalDesc(Aweme aweme);

  String getTranslatedTitle(Aweme aweme);

  <T extends ReusedAssem<T> & AssemComponent & AssemBindable<X>, X> PropertyDelegate<Object, AssemViewModel<TranslationViewState>> translationViewModel(T assem);

  boolean isTranslationSwitchEnabled();

  boolean hasAwemeTranslation(Aweme aweme);

  boolean isItemInState(TranslatableItem item, TranslationState state);

  void auditFailed(String videoId);

  String getOriginalTextWithMap(Aweme aweme,
      Map<TranslatableFieldType, ? extends Pair<? extends TranslatableField<?>, ? extends Function1<Object, Unit>>> fields);

  /**
   * Field listeners form a second map keyed by TranslatableFieldType, apart from the registerField
   * registry. Listeners are set here, removed by removeFieldListener and read by
   * getFieldListeners.
   */
  void setFieldListener(TranslatableFieldType type, FieldTranslationListener listener);

  boolean isTranslationTriggered(Aweme aweme, TranslationTrigger trigger, String enterFrom);

  void release();

  boolean shouldShowItemTranslation(TranslatableItem item);

  boolean showSubtitlesTranslationEntrance(Aweme aweme);

  TranslationState getTitleTranslationState(String id);

  boolean isLanguageSupported(Aweme aweme);

  boolean isSubtitleAvailable(String subtitle);

  /**
   * translateItems and requestTranslation take the same items, force flag and callback; only this
   * one also accepts extra string parameters, as a HashMap.
   */
  void translateItems(List<TranslationItem> items, boolean force, TranslationCallback callback,
      HashMap<String, String> extraParams);

  boolean isSceneTranslatable(Aweme aweme, TranslationScene scene);

  String[] getSupportedLanguages();

  boolean canTranslateFields(Aweme aweme,
      Map<TranslatableFieldType, ? extends Pair<? extends TranslatableField<?>, ? extends Function1<Object, Unit>>> fields);

  boolean isSubtitleEligible(Aweme aweme, Boolean requestedState);

  Map<TranslatableFieldType, Pair<TranslatableField<?>, Function1<Object, Unit>>> getRegisteredFields();

  boolean isTitleTranslated(Aweme aweme, boolean force);

  void requestTranslation(List<TranslationItem> items, boolean force, TranslationCallback callback);

  boolean isAwemeTranslationVisible(Aweme aweme, Boolean requestedState);

  int getTranslationVisibility(Aweme aweme);

  void showTranslationPanel(Fragment fragment, String enterFrom, List items);

  int getLanguageIndex(String language);

  <T extends ReusedAssem<? extends AssemComponent> & AssemBindable<ITEM>, ITEM> PropertyDelegate<Object, DescTranslateController> descTranslateController(T assem);

  Map<String, String> getTranslationExtras(Aweme aweme);

  boolean shouldAutoTranslate(Aweme aweme, boolean requestedState);

  Map<TranslatableFieldType, FieldTranslationListener> getFieldListeners();

  SlotAssemProvider<? extends ReusedUISlotAssem<? extends AssemComponent>> getSubtitleLabelAssem();

  boolean hasTranslationFor(Aweme aweme, String entityKey);

  EventStream<String> getTranslatedIdEvents();

  void removeFieldListener(TranslatableFieldType type);

  String getCommentText(Comment comment, TranslationState state);

  /**
   * Returns a raw ListenableFuture, so the result type is unchecked and listeners attached through
   * Guava's API receive an Object.
   */
  ListenableFuture translateAsync(String text, String targetLanguage);

  String getAwemeTranslationText(Aweme aweme);

  Handler getMainHandler();

  String getAppLanguage();
}
