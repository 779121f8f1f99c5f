/*
 * Contract for a draft store exposing the draft id, text, a RecordState4 flow, save, clear and a
 * dirty flag.
 */
package app.ui;

public interface DraftRepository4 extends ApiComponent {
    void clearDraft();

    DownloadTask2<RecordState4> getDraftFlow();

    String getDraftId();

    String getDraftText();

    void saveDraft(RecordState4 recordState);

    void setDirty(boolean z);
}
