/*
 * Handles a debounced click on the POV card's bottom button by logging a result-click event and
 * then collapsing the Top1 expand area when the cell provides one.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand.ITop1AnswerExpandAbility;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BottomButtonClickListener extends DebouncedClickListener {
    public final SearchPovInteractionPowerCell cell;

    public BottomButtonClickListener(SearchPovInteractionPowerCell cell) {
        super(300L);
        this.cell = cell;
    }

    @Override
    public final void LIZ(View view) {
        if (view == null) return;

        // 日志上报：按钮点击行为
        Map<String, String> baseMap = cell.getLogParams();
        // LinkedHashMap keeps the order button_type, is_page, then unique_id, which is added only
        // when cardData and its uniqueId are both non-null; the cell's own log params go
        // separately as the base map.
        Map<String, String> eventMap = new LinkedHashMap<>();
        eventMap.put("button_type", "click_bottom_button");
        eventMap.put("is_page", "1");
        FavorFeedbackCard favorCard = cell.cardData;
        if (favorCard != null) {
            String uniqueId = favorCard.uniqueId;
            if (uniqueId != null) {
                eventMap.put("unique_id", uniqueId);
            }
        }
        SearchLogUtils.logResultClick(baseMap, eventMap);

        // 收起 Top1 区域
        ITop1AnswerExpandAbility expandAbility = cell.getExpandAbility();
        if (expandAbility != null) {
            expandAbility.collapse();
        }
    }
}
