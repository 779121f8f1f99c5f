/*
 * Drives a version-history screen by holding the loaded draft list and a state flow of
 * AIGEVersionPreviewState, opening a draft through the binder's host when a version is picked, and
 * reporting page and per-version analytics. Picking a version writes the chosen index into _state
 * with a compare-and-set loop, then opens the draft. stateFlow is a read-only view over _state, so
 * observers see each update made here. reportVersionAction reads the versions list from the
 * current state, not historyList.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigeHistoryPresenter {
    public boolean loading;
    public final SessionBinder binder;
    public final Function1<AIGEProjectDraftData, Unit> onSelect;
    public final HistoryService historyService;
    public final MutableStateFlow2 _state;
    public final StateFlow3 stateFlow;
    public List<AIGEProjectDraftData> historyList;

    public AigeHistoryPresenter() {
        throw null;
    }

    /**
     * Builds its own ProjectHistoryService, and historyList starts empty, so selectVersion ignores
     * every index until the list is replaced.
     */
    public AigeHistoryPresenter(SessionBinder sessionBinder, Function1<? super AIGEProjectDraftData, Unit> function1) {
        ProjectHistoryService projectHistoryService = new ProjectHistoryService();
        this.binder = sessionBinder;
        this.onSelect = (Function1<AIGEProjectDraftData, Unit>) function1;
        this.historyService = projectHistoryService;
        this._state = StateFlowFactory.create(new AIGEVersionPreviewState(true, 3));
        this.stateFlow = FlowKt2.asStateFlow((MutableStateSource) this._state);
        this.historyList = EmptyList.INSTANCE;
    }

    /**
     * Indexes outside 0 to historyList.size()-1 do nothing; with three drafts, only 0, 1 and 2
     * update state and open a draft.
     */
    public final void selectVersion(int i) {
        if (i >= 0 && i < this.historyList.size()) {
            MutableStateFlow2 state = this._state;
            Object value;
            // retry until the selected index is stored atomically
            while (!state.compareAndSet(value = state.getValue(), AIGEVersionPreviewState.copy((AIGEVersionPreviewState) value, null, i, true, 1))) {
            }
            // State is updated before the draft opens, so observers already hold the new index
            // when openDraft runs.
            this.binder.host.openDraft((AIGEProjectDraftData) ListProtector.get(this.historyList, i), false, "generation_history", true, new HistoryDraftCallback(this));
        }
    }

    public final void logPageEvent(String str, String str2) {
        EventReporter.reportPage(new PageEvent("aige_history_page", str, this.binder.host.pageInfo.enterFrom, null, null, null, str2, null, 3568));
    }

    /**
     * An index with no version item reports nothing; otherwise the version number comes from the
     * digits in versionName, with a fallback to i+1.
     */
    public final void reportVersionAction(int i, String eventType) {
        VersionItem versionItem = (VersionItem) ListUtils3.getOrNull(i, ((AIGEVersionPreviewState) this._state.getValue()).versions);
        if (versionItem == null) {
            return;
        }
        String versionName = versionItem.versionName;
        int end = versionName.length() - 1;
        int start = 0;
        boolean startFound = false;
        // strip non-digit characters from both ends of the version name
        while (start <= end) {
            boolean notDigit = !Character.isDigit(versionName.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!notDigit) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!notDigit) {
                break;
            }
            end--;
        }
        // "Version 12 (beta)" trims to "12". A name with no digits, or an empty name, leaves an
        // empty string, and so does nothing parseable; "1.2" is not an int either, so these all
        // report i+1.
        Integer parsed = StringNumberUtils.toIntOrNull(versionName.subSequence(start, end + 1).toString());
        int versionNumber = parsed != null ? parsed.intValue() : i + 1;
        String effectId = versionItem.effectId;
        String effectName = versionItem.effectName;
        Long timestamp = versionItem.timestamp;
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair("event_type", eventType);
        pairs[1] = new Pair("effect_id", effectId);
        pairs[2] = new Pair("effect_name", effectName);
        String versionText = String.valueOf(versionNumber);
        pairs[3] = new Pair("effect_version", versionText);
        Map map = MapUtils2.mutableMapOf(pairs);
        // The timestamp is added separately and passed as null when the item has none.
        EventReporter.putParam("version_timestamp", timestamp != null ? timestamp.toString() : null, map);
        EventReporter.report("ttcrt_aige_effect_history_page_action", map);
    }
}
