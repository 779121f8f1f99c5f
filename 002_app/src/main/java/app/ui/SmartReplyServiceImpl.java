/*
 * Implements the smart reply service interface with no behaviour: each method either does nothing
 * or returns a fixed value. As a result, the feature reports itself as unavailable, unsupported
 * and hidden. Queries answer false, lookups answer null, parameter and fragment collections come
 * back empty, and text builders give null or an empty string.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartReplyServiceImpl implements IMSmartReplyServiceAPI {
  /**
   * The chat message and params are neither read nor stored.
   */
  @Override
  public void updateParams(ChatMessage2 chatMessage2, Map<String, String> params) {
  }

  /**
   * The lifecycle calls init, start, stop and release hold no state, so they can run in any order
   * or repeatedly.
   */
  @Override
  public void init() {
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

  @Override
  public void release() {
  }

  @Override
  public boolean isEnabledFor(ChatMessage2 chatMessage2) {
    // Always false, so no chat message is treated as enabled.
    return false;
  }

  @Override
  public Map<String, String> getExtraParams() {
    // Returns an empty map, never null, so callers can iterate the result directly.
    return MapUtils2.emptyMap();
  }

  @Override
  public SmartReplyConfig getConfig() {
    // No configuration object exists; callers receive null.
    return null;
  }

  @Override
  public boolean isTextEligible(String text) {
    return false;
  }

  @Override
  public AssemComponent getSuggestionSource() {
    return null;
  }

  @Override
  public void setEnabled(EnterFrom2 from, boolean enabled) {
  }

  @Override
  public String formatReplyText(String content) {
    // Returns null rather than the content, even for non-empty input.
    return null;
  }

  @Override
  public boolean isSmartReplyAvailable() {
    return false;
  }

  @Override
  public void bindView(HostActivity hostActivity) {
  }

  @Override
  public Object fetchSuggestions(Continuation<? super Boolean> continuation) {
    // Returns false directly instead of suspending.
    return false;
  }

  @Override
  public void setVisible(EnterFrom2 from, boolean visible) {
  }

  @Override
  public void showReplyPanel(Context context, ChatMessage2 chatMessage2, boolean enabled, String text) {
  }

  @Override
  public void onBootFinish() {
  }

  @Override
  public SpanFormatter buildReplyPanel(LabelSource labelSource, ChatMessage2 chatMessage2, IMUser imUser) {
    // A new formatter is built on every call from fixed arguments; nothing here depends on the
    // label source, message or user passed in.
    return new SpanFormatter(false, null, null, null, 14);
  }

  @Override
  public boolean isVisibleFor(Conversation conversation) {
    return false;
  }

  @Override
  public void setCollapsed(EnterFrom2 from, boolean collapsed) {
  }

  @Override
  public void bindText(HostActivity hostActivity, String text, String s) {
  }

  @Override
  public boolean isSupported(ChatMessage2 chatMessage2) {
    return false;
  }

  /**
   * The request is dropped without calling the callback.
   */
  @Override
  public void requestReply(String message, RequestParams4 params,
      Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> callback) {
  }

  @Override
  public boolean canShowFor(Conversation conversation) {
    return false;
  }

  @Override
  public String buildReplyText(boolean includePrefix) {
    // Gives an empty string, not null, whatever includePrefix is.
    return "";
  }

  @Override
  public void refreshPanel(Context context, boolean reset) {
  }

  @Override
  public boolean hasPendingReply() {
    return false;
  }

  @Override
  public boolean isPanelShowing() {
    return false;
  }

  @Override
  public boolean shouldShowReply(ChatMessage2 chatMessage2) {
    return false;
  }

  @Override
  public boolean shouldSkip(Conversation conversation) {
    return false;
  }

  @Override
  public List<Object> collectFragments(Fragment fragment, SessionInfo info) {
    // An empty list, so no fragments are added for any session.
    return EmptyList.INSTANCE;
  }

  @Override
  public void openSettings(Context context, EnterFrom2 from) {
  }

  @Override
  public ContentDispatcher<?, ?> getSessionModel(SessionInfo info) {
    // Null for every session info.
    return null;
  }

  @Override
  public void onDismiss(EnterFrom2 from) {
  }

  @Override
  public BaseCard createFlow(CardHost cardHost) {
    return null;
  }

  @Override
  public void toggleKeyboard(Context context, boolean show) {
  }

  @Override
  public boolean isBlocked(Conversation conversation) {
    return false;
  }

  @Override
  public void clearSuggestions() {
  }

  @Override
  public void reportExposure(InteractionType2 type, String text, List list) {
  }

  @Override
  public void handleEvent(PrepareCoroutine value) {
  }

  @Override
  public AssemComponent<? extends UIContentAssem> getUiProvider() {
    return null;
  }

  @Override
  public void onStateChanged(EnterFrom2 from, boolean visible) {
  }

  @Override
  public void trackEvent(String label, String content, boolean hasMore) {
  }

  @Override
  public Map<String, String> getDefaultParams() {
    // The same empty-map result as getExtraParams and buildParams.
    return MapUtils2.emptyMap();
  }

  @Override
  public boolean isReplyEnabled(ChatMessage2 chatMessage2) {
    return false;
  }

  @Override
  public void recordParams(ChatMessage2 chatMessage2, Map<String, String> params) {
  }

  @Override
  public Map<String, String> buildParams(ChatMessage2 chatMessage2) {
    return MapUtils2.emptyMap();
  }
}
