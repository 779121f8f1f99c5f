/*
 * Contract for a rich text editor panel. It offers text, content, elements, selection, focus,
 * visibility and editability both as direct getters and setters and as LiveData streams that
 * observers can follow. PairResultObserver adds elements to it, and DismissPanelTask hides it
 * through setVisible(false). The Integer setters for length, width and color take boxed values, so
 * null is allowed by their types.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface EditorPanelView3 extends ApiComponent, CollectCountSource {
    LiveData<EditorContent> contentChangeLiveData();

    LiveData<ContentItem3> elementLiveData();

    void setEnabled(boolean z);

    char getSeparator();

    void setSeparator(char c);

    String getText();

    void setText(String s);

    LiveData<Boolean> isVisibleLiveData();

    void setVisible(boolean z);

    void setHintText(String str);

    void setInputType(int i);

    LiveData<Boolean> isFocusedLiveData();

    int getCursorPosition();

    LiveData<ContentItem3> focusedElementLiveData();

    LiveData<Boolean> isInputEnabled();

    void clear();

    void clearFocus();

    void setMaxLength(Integer num);

    void setMinLength(Integer num);

    void setMaxWidth(Integer num);

    void setTextColor(Integer num);

    boolean containsText(String str);

    /**
     * PairResultObserver calls this with the nested item taken from each pair it receives.
     */
    void addElement(ContentItem3 contentItem3);

    boolean replaceElement(String str, ContentItem3 contentItem3);

    void hideKeyboard();

    void setReadOnly(boolean z);

    void setFocusable(boolean z);

    LiveData<EditorSelection> selectionLiveData();

    void setStartIndex(int i);

    void setEndIndex(int i);

    EditorContent getContent();

    LiveData<EditorContent> contentLiveData();

    void setContent(EditorContent editorContent);

    void refresh();

    void reset();

    boolean isValidIndex(int i);

    List<ContentItem3> getElements();

    boolean matchesElement(ContentItem3 contentItem3, char c);

    LiveData<Boolean> isEditable();
}
