/*
 * Input-box component that fronts an EditorPanelHost. Almost every editor method forwards to
 * editorPanel when it is set, and otherwise does nothing or returns an empty value: "",
 * EditorContent.EMPTY, an empty list, 0 or false. State flows out through a group of
 * MutableLiveData fields, which the interface accessors expose under different names.
 * postKeywordEvent derives the current search query from the text before the caret and posts
 * either that query or null to searchResultLiveData. The four Integer sizing setters act only when
 * the parent scene is a MultimodalScene, and because onDestroy clears editorPanel, later calls
 * fall back to the defaults.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import be.BaseComponent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MultimodalInputBoxScene extends BaseComponent<EditorPanelView3, MultimodalInputBoxProvider, PopupFactory, CardStateFactory> implements DiContainerOwner, EditorPanelView3 {
   public static final MultimodalCompanion COMPANION = new MultimodalCompanion();
   public final ParentScene parentScene;
   /**
    * Config holding keywordMode and triggerChar; setVisible rewrites keywordMode.
    */
   public final InputBoxConfig diContainer;
   public final DiContainer contextHolder;
   /**
    * Null until a host is attached and set back to null in onDestroy; every forwarding method
    * checks it first.
    */
   public EditorPanelHost editorPanel;
   public final MutableLiveData<EditorContent> stateLiveData;
   public final MutableLiveData<EditorContent> contentLiveData;
   public final MutableLiveData<Boolean> loadingLiveData;
   public final MutableLiveData<Boolean> enabledLiveData;
   public final MutableLiveData<ContentItem3> keywordLiveData;
   public final MutableLiveData<ContentItem3> clearFocusLiveData;
   public final MutableLiveData<KeywordEvent> searchResultLiveData;
   public final MutableLiveData<Boolean> searchEnabledLiveData;
   public final MutableLiveData<Boolean> hintTextLiveData;
   public final Function0<PopupFactory> popupFactory;
   public final Function0<CardStateFactory> cardStateFactory;
   /**
    * Records the last setFocusable value, even when no host is attached.
    */
   public boolean keepFocus;
   /**
    * Starts true and afterwards mirrors the last setReadOnly argument.
    */
   public boolean hintEnabled;

   public MultimodalInputBoxScene(ParentScene parentScene, InputBoxConfig diContainer, DiContainer contextHolder) {
      super(parentScene);
      this.parentScene = parentScene;
      this.diContainer = diContainer;
      this.contextHolder = contextHolder;
      this.hintEnabled = true;
      // Both content streams start at EditorContent.EMPTY rather than null.
      this.stateLiveData = new MutableLiveData<>(EditorContent.EMPTY);
      this.contentLiveData = new MutableLiveData<>(EditorContent.EMPTY);
      this.loadingLiveData = new MutableLiveData<>(false);
      this.enabledLiveData = new MutableLiveData<>(false);
      this.keywordLiveData = new MutableLiveData<>();
      this.clearFocusLiveData = new MutableLiveData<>();
      // Null means there is no active keyword query; postKeywordEvent writes either an event or
      // null.
      this.searchResultLiveData = new MutableLiveData<>(null);
      this.searchEnabledLiveData = new MutableLiveData<>(false);
      // Seeded from the config's keywordMode at construction; setVisible later updates both
      // together.
      this.hintTextLiveData = new MutableLiveData<>(diContainer.keywordMode);
      // Both factories are created once, and the getters return these same instances on every
      // call.
      this.popupFactory = new PopupFactoryProvider(this);
      this.cardStateFactory = new CardStateFactoryProvider(this);
   }

   public MutableLiveData<EditorContent> getStateLiveData() {
      return this.stateLiveData;
   }

   public MutableLiveData<EditorContent> getContentLiveData() {
      return this.contentLiveData;
   }

   public MutableLiveData<Boolean> getLoadingLiveData() {
      return this.loadingLiveData;
   }

   public MutableLiveData<Boolean> getEnabledLiveData() {
      return this.enabledLiveData;
   }

   public MutableLiveData<ContentItem3> getKeywordLiveData() {
      return this.keywordLiveData;
   }

   public MutableLiveData<ContentItem3> getClearFocusLiveData() {
      return this.clearFocusLiveData;
   }

   public MutableLiveData<KeywordEvent> getSearchResultLiveData() {
      return this.searchResultLiveData;
   }

   public MutableLiveData<Boolean> getSearchEnabledLiveData() {
      return this.searchEnabledLiveData;
   }

   public MutableLiveData<Boolean> getHintLiveData() {
      return this.hintTextLiveData;
   }

   public Function0<PopupFactory> getPopupFactory() {
      return this.popupFactory;
   }

   @Override
   public Function0<CardStateFactory> getViewFactory() {
      return this.cardStateFactory;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Observes with this component as lifecycle owner, so LiveData stops delivering once that
      // lifecycle is destroyed.
      this.hintTextLiveData.observe(this, new BooleanEventObserver<>(this));
   }

   @Override
   public void onDestroy() {
      // Dropping the host before the base teardown makes later calls take the no-host fallbacks.
      this.editorPanel = null;
      super.onDestroy();
   }

   // Retries through the host view until the editor panel is attached.
   public final void insertTrigger(char trigger, int retry) {
      // With a host, the trigger goes straight to setSeparator. Without one, it posts
      // InsertTriggerRunnable with the current retry count to the parent scene's view; once retry
      // reaches 10 it only logs, and if the parent view is null nothing is posted and the trigger
      // is dropped.
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setSeparator(trigger);
      } else if (retry >= 10) {
         ToolLog.log("[aiuikit] MultimodalInputBox is not ready: EditText host was not found after retries, so the trigger character cannot be inserted.");
      } else {
         View hostView = this.parentScene.mView;
         if (hostView != null) {
            // Defers the next attempt through the parent view's message queue instead of looping
            // here.
            HandlerHook.viewPost(hostView, new InsertTriggerRunnable(this, trigger, retry));
         }

      }
   }

   /**
    * There are three outcomes. With no host it posts null. In keywordMode it posts the whole text
    * with a '\0' trigger and the flag set to true. Otherwise it scans the text before the caret
    * for the configured trigger.
    */
   public final void postKeywordEvent(EditorContent content) {
      EditorPanelHost host = this.editorPanel;
      if (host == null) {
         // postValue may be called off the main thread, and several posts made before delivery
         // collapse into the last one.
         this.searchResultLiveData.postValue(null);
      } else {
         String flat = host.getText();
         InputBoxConfig config = this.diContainer;
         if (config.keywordMode) {
            this.searchResultLiveData.postValue(new KeywordEvent('\0', flat, content, true));
         } else {
            char searchTriggerChar = config.triggerChar;
            // A '\0' trigger means none is configured, so no search can start and null is posted.
            if (searchTriggerChar == '\0') {
               this.searchResultLiveData.postValue(null);
               return;
            }

            // Clamps the cursor into the text: a cursor of 12 on an 8-char text gives 8, and a
            // cursor of -1 gives 0.
            int caret = MathUtils2.clamp(host.getCursorPosition(), 0, flat.length());
            // The character just before the caret is used only for the diagnostic below; -1 marks
            // the case where no character is returned.
            Character beforeCaret = StringUtils3.charAt(caret - 1, flat);
            int beforeCaretCode = beforeCaret != null ? (int) beforeCaret.charValue() : -1;

            Set<Character> triggerChars = TriggerScanner.TRIGGER_CHARS;
            SearchCallback callback = new SearchCallback(host);
            // A negative index means no trigger was found before the caret, which ends in a null
            // post.
            int triggerIndex = TriggerScanner.findTrigger(flat, caret, searchTriggerChar, triggerChars, -1, callback);
            if (triggerIndex >= 0) {
               // The query is the text between the trigger and the caret. For "hi @ab" with the
               // caret at 6 and '@' at index 3, this gives "ab"; a caret directly after the
               // trigger gives "".
               String query = flat.substring(triggerIndex + 1, MathUtils2.clamp(caret, 0, flat.length()));
               // The diagnostic records only lengths, the trigger and character codes, not the
               // query text; the pooled builder is released after use.
               StringBuilderPool.release(StringBuilderPool.acquire().append("input keyword event: queryLen=").append(query.length())
                     .append(", queryEmpty=").append(query.length() == 0).append(", trigger=").append(searchTriggerChar)
                     .append(", triggerCode=").append((int) searchTriggerChar).append(", flatLen=").append(flat.length())
                     .append(", caret=").append(caret).append(", beforeCaretCode=").append(beforeCaretCode));
               this.searchResultLiveData.postValue(new KeywordEvent(searchTriggerChar, query, content, false));
               return;
            }

            this.searchResultLiveData.postValue(null);
         }

      }
   }

   @Override
   public void setReadOnly(boolean value) {
      // The read-only flag is also stored in hintEnabled, even when no host is attached.
      this.hintEnabled = value;
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setReadOnly(value);
      }

   }

   /**
    * Falls back to EditorContent.EMPTY both when no host is attached and when the host returns
    * null.
    */
   @Override
   public EditorContent getContent() {
      EditorPanelHost host = this.editorPanel;
      EditorContent result;
      if (host != null) {
         EditorContent content = host.getContent();
         if (content != null) {
            result = content;
            return result;
         }
      }

      result = EditorContent.EMPTY;
      return result;
   }

   @Override
   public void setContent(EditorContent content) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setContent(content);
      }

   }

   /**
    * Returns "" when there is no host or the host has no text, so callers never receive null.
    */
   @Override
   public String getText() {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         String text = host.getText();
         if (text != null) {
            return text;
         }
      }

      return "";
   }

   @Override
   public void setText(String text) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setText(text);
      }

   }

   /**
    * Read from the config, not the host, so it answers before the panel is attached.
    */
   @Override
   public char getSeparator() {
      return this.diContainer.triggerChar;
   }

   @Override
   public void setSeparator(char separator) {
      // Goes through the retrying insert, so a separator set before the panel is attached can
      // still be applied through the retries in insertTrigger.
      this.insertTrigger(separator, 0);
   }

   /**
    * Returns an empty list when there is no host or the host returns null.
    */
   @Override
   public List<ContentItem3> getElements() {
      EditorPanelHost host = this.editorPanel;
      List<ContentItem3> result;
      if (host != null) {
         List<ContentItem3> elements = host.getElements();
         if (elements != null) {
            result = elements;
            return result;
         }
      }

      result = CollectionsKt.emptyList();
      return result;
   }

   /**
    * Reports 0 when no host is attached.
    */
   @Override
   public int getCursorPosition() {
      EditorPanelHost host = this.editorPanel;
      return host != null ? host.getCursorPosition() : 0;
   }

   @Override
   public void setCursorPosition(int position) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setCursorPosition(position);
      }

   }

   @Override
   public void setStartIndex(int startIndex) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setStartIndex(startIndex);
      }

   }

   @Override
   public void setEndIndex(int endIndex) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setEndIndex(endIndex);
      }

   }

   @Override
   public void addElement(ContentItem3 element) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.addElement(element);
      }

   }

   @Override
   public void clear() {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.clear();
      }

   }

   @Override
   public void resetInput() {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.resetInput();
      }

   }

   @Override
   public void hideKeyboard() {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.dismissKeyboard();
      }

   }

   @Override
   public void setFocusable(boolean focusable) {
      this.keepFocus = focusable;
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setFocusable(focusable);
      }

   }

   @Override
   public void clearFocus() {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.clearFocusView();
      }

   }

   @Override
   public void setHintText(String hintText) {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.setHintText(hintText);
      }

   }

   /**
    * Writes the value as the panel's full-search minimum height in dp and then reapplies the
    * heights; does nothing unless the parent scene is a MultimodalScene.
    */
   @Override
   public void setMaxLength(Integer maxLength) {
      MultimodalScene scene = this.asMultimodalScene();
      if (scene == null) {
         return;
      }
      scene.panel.setFullSearchMinHeightDp(maxLength);
      scene.applyHeights();
   }

   /**
    * The value goes to the panel's maximum height in dp, followed by a height reapply.
    */
   @Override
   public void setMinLength(Integer minLength) {
      MultimodalScene scene = this.asMultimodalScene();
      if (scene == null) {
         return;
      }
      scene.panel.setMaxHeightDp(minLength);
      scene.applyHeights();
   }

   /**
    * The value goes to the panel's minimum height in dp, followed by a height reapply.
    */
   @Override
   public void setMaxWidth(Integer maxWidth) {
      MultimodalScene scene = this.asMultimodalScene();
      if (scene == null) {
         return;
      }
      scene.panel.setMinHeightDp(maxWidth);
      scene.applyHeights();
   }

   /**
    * The value goes to the panel's full-search maximum height in dp, followed by a height reapply.
    */
   @Override
   public void setTextColor(Integer textColor) {
      MultimodalScene scene = this.asMultimodalScene();
      if (scene == null) {
         return;
      }
      scene.panel.setFullSearchMaxHeightDp(textColor);
      scene.applyHeights();
   }

   @Override
   public void refresh() {
      EditorPanelHost host = this.editorPanel;
      if (host != null) {
         host.refreshView();
      }

   }

   /**
    * This and the query methods below answer false when no host is attached.
    */
   @Override
   public boolean replaceElement(String targetText, ContentItem3 item) {
      EditorPanelHost host = this.editorPanel;
      return host != null ? host.replaceElement(targetText, item) : false;
   }

   @Override
   public boolean matchesElement(ContentItem3 item, char triggerChar) {
      EditorPanelHost host = this.editorPanel;
      return host == null ? false : host.matchesElement(item, triggerChar);
   }

   @Override
   public boolean containsText(String text) {
      EditorPanelHost host = this.editorPanel;
      return host != null ? host.containsText(text) : false;
   }

   @Override
   public boolean isValidIndex(int index) {
      EditorPanelHost host = this.editorPanel;
      return host != null ? host.isValidIndex(index) : false;
   }

   /**
    * Switches keyword mode, publishes it on hintTextLiveData, then reruns postKeywordEvent with
    * the last state so that searchResultLiveData matches the new mode; passing true posts the full
    * text as a keyword event.
    */
   @Override
   public void setVisible(boolean visible) {
      this.diContainer.keywordMode = visible;
      this.hintTextLiveData.postValue(visible);
      EditorContent state = this.stateLiveData.getValue();
      // getValue is null before any value has been set, so the state falls back to EMPTY.
      if (state == null) {
         state = EditorContent.EMPTY;
      }

      this.postKeywordEvent(state);
   }

   @Override
   public void setEnabled(boolean enabled) {
      // Posts only to searchEnabledLiveData and leaves the host untouched.
      this.searchEnabledLiveData.postValue(enabled);
   }

   /**
    * The LiveData accessors return fields under other names: isEditable gives hintTextLiveData,
    * isInputEnabled gives loadingLiveData, isFocusedLiveData gives searchEnabledLiveData,
    * isVisibleLiveData gives enabledLiveData, and selectionLiveData gives searchResultLiveData.
    */
   @Override
   public LiveData contentLiveData() {
      return this.contentLiveData;
   }

   @Override
   public LiveData focusedElementLiveData() {
      return this.clearFocusLiveData;
   }

   @Override
   public LiveData isEditable() {
      return this.hintTextLiveData;
   }

   @Override
   public LiveData elementLiveData() {
      return this.keywordLiveData;
   }

   @Override
   public LiveData isFocusedLiveData() {
      return this.searchEnabledLiveData;
   }

   @Override
   public LiveData isInputEnabled() {
      return this.loadingLiveData;
   }

   @Override
   public LiveData selectionLiveData() {
      return this.searchResultLiveData;
   }

   @Override
   public LiveData isVisibleLiveData() {
      return this.enabledLiveData;
   }

   @Override
   public LiveData contentChangeLiveData() {
      return this.stateLiveData;
   }

   /**
    * Returns contextHolder, which is the DiContainer, not the InputBoxConfig field named
    * diContainer.
    */
   public DiContainer getDiContainer() {
      return this.contextHolder;
   }

   /**
    * Returns null when the parent scene is not a MultimodalScene, which makes the sizing setters
    * return early.
    */
   private final MultimodalScene asMultimodalScene() {
      ParentScene scene = this.parentScene;
      return scene instanceof MultimodalScene ? (MultimodalScene) scene : null;
   }
}
