/*
 * Applies the outcome of a project history request to the presenter: loading is cleared, then the
 * UI state flow is updated for one of three cases, a failure, an empty list or a list of projects.
 * Each update is a compare-and-set loop, so a write that races with another writer is retried
 * against the newest value. For a non-empty list each draft is mapped to a ProjectHistoryItem, the
 * new state is published, and the first item is applied.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEImageData;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEProjectHistoryResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProjectHistoryHandler extends LambdaBase implements Function1<Result2<? extends AIGEProjectHistoryResponse>, Unit> {
    public final AigeHistoryPresenter presenter;

    public ProjectHistoryHandler(AigeHistoryPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the Result2 so handleResult sees either the response or the failure value.
        handleResult(((Result2) obj).unbox_impl());
        return Unit.INSTANCE;
    }

    // Receives the unboxed result of the project history request.
    public final void handleResult(Object obj) {
        AigeHistoryPresenter current = this.presenter;
        // Cleared first, so it is reset on every path.
        current.loading = false;
        // Failure path; historyList is left unchanged here.
        if (Result2.exceptionOrNull_impl(obj) != null) {
            MutableStateFlow2 state = current.uiState;
            while (true) {
                Object stateValue = state.getValue();
                List previousItems = null;
                int headerState = 0;
                boolean autoScroll = false;
                int clampIndex = 3;
                // The copy keeps the rest of the current state and gets these four arguments; the
                // empty-list path passes 2 as the last one instead of 3.
                AIGEVersionPreviewState stateCopy = AIGEVersionPreviewState.copy((AIGEVersionPreviewState) stateValue, previousItems, headerState, autoScroll, clampIndex);
                // If another writer changed the state since the read, the loop reads again and
                // retries.
                if (state.compareAndSet(stateValue, stateCopy)) {
                    break;
                }
            }
        } else {
            List<AIGEProjectDraftData> projects = ((AIGEProjectHistoryResponse) obj).projects;
            if (projects == null) {
                // A null project list is treated like an empty one.
                projects = EmptyList.INSTANCE;
            }
            // Stored before the empty check, so an empty response also replaces the old list.
            current.historyList = projects;
            if (projects.isEmpty()) {
                MutableStateFlow2 state2 = current.uiState;
                while (true) {
                    Object stateValue2 = state2.getValue();
                    List previousItems2 = EmptyList.INSTANCE;
                    int headerState2 = 0;
                    boolean autoScroll = false;
                    int clampIndex2 = 2;
                    AIGEVersionPreviewState stateCopy2 = AIGEVersionPreviewState.copy((AIGEVersionPreviewState) stateValue2, previousItems2, headerState2, autoScroll, clampIndex2);
                    if (state2.compareAndSet(stateValue2, stateCopy2)) {
                        break;
                    }
                }
            } else {
                MutableStateFlow2 state3 = current.uiState;
                while (true) {
                    Object stateValue3 = state3.getValue();
                    // Capacity hint taken from the projects size, falling back to 10.
                    ArrayList projectItems = new ArrayList(ListUtils.collectionSizeOrDefault(projects, 10));
                    for (AIGEProjectDraftData entry : projects) {
                        AIGEImageData firstImage = null;
                        // Finds the first image whose url is non-null and non-empty; for urls
                        // null, "" and "a.png" it picks "a.png", and none gives a null thumbnail.
                        Iterator imageIterator = entry.images.iterator();
                        while (true) {
                            if (imageIterator.hasNext()) {
                                Object element = imageIterator.next();
                                String imageUrl = ((AIGEImageData) element).url;
                                boolean isValid = true;
                                if (imageUrl != null && imageUrl.length() != 0) {
                                    isValid = false;
                                }
                                if (!isValid) {
                                    firstImage = (AIGEImageData) element;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Null id and title become empty strings; the version label is 'V' plus
                        // the id, for example id "42" gives "V42" and a null id gives "V".
                        projectItems.add(new ProjectHistoryItem(
                                entry.id != null ? entry.id : "",
                                entry.title != null ? entry.title : "",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('V').append(entry.id != null ? entry.id : "")),
                                firstImage != null ? firstImage.url : null,
                                entry.createdAt
                        ));
                    }
                    // Built fresh rather than copied, so fields of the previous state are not
                    // carried over.
                    AIGEVersionPreviewState stateCopy3 = new AIGEVersionPreviewState(projectItems, 0, true);
                    if (state3.compareAndSet(stateValue3, stateCopy3)) {
                        break;
                    }
                }
                // Runs only after the new state is published, and only when there is at least one
                // project.
                current.applyItem(0);
            }
        }
    }
}
