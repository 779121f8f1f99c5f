/*
 * Handles the result of loading one page of remix skills for a tab. It always clears the tab's
 * loading flag, then acts only if the panel still maps that tab index to this same TabContent. On
 * success it appends the page's skills whose key is new and updates the cursor, hasMore and
 * hasLoaded; if that tab is selected, it publishes the merged list to the panel's state flow. On
 * failure it publishes a fresh copy of the state, but only when that tab is selected.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixEffectsResponse;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// skill 列表响应处理：把新一页数据去重后追加到 TabContent，并更新面板状态
public final class SkillsResponseHandler extends Lambda implements Function1<Result2<? extends AIGERemixEffectsResponse>, Unit> {
    public final int $tabIndex;
    public final TabContent $tabContent;
    public final RemixPanelState2 this$0;

    public SkillsResponseHandler(TabContent tabContent, RemixPanelState2 panel, int i, String str) {
        super(1);
        this.$tabContent = tabContent;
        this.this$0 = panel;
        this.$tabIndex = i;
    }

    @Override
    public final Unit invoke(Result2<? extends AIGERemixEffectsResponse> obj) {
        Object result = obj.unbox_impl();
        // This is cleared before the identity check, so even a stale response ends this
        // TabContent's loading state.
        this.$tabContent.isLoading = false;
        // This is an identity check: if the tab now holds a different TabContent object, the
        // response is dropped.
        if (((LinkedHashMap) this.this$0.tabContents).get(Integer.valueOf(this.$tabIndex)) == this.$tabContent) {
            if (Result2.isSuccess_impl(result)) {
                AIGERemixEffectsResponse response = (AIGERemixEffectsResponse) result;
                // 去重：已有 id 放入 seen 集合
                List<AIGERemixSkill> list = this.$tabContent.skillList;
                HashSet set = new HashSet();
                for (AIGERemixSkill skill : list) {
                    String assetId = skill.lokiAssetID;
                    // The key is lokiAssetID, with id as the fallback; a skill that has neither is
                    // not recorded.
                    if (assetId != null || (assetId = skill.id) != null) {
                        set.add(assetId);
                    }
                }
                // 新数据过滤已有 id，再拼接
                List<AIGERemixSkill> newSkills = response.skills;
                // A null skills field or a null copy becomes an empty list, so a page with no
                // skills still updates the cursor and flags.
                if (newSkills == null || (newSkills = ListUtils.copyList(newSkills)) == null) {
                    newSkills = EmptyListObject.INSTANCE;
                }
                ArrayList list2 = new ArrayList();
                for (Object obj2 : newSkills) {
                    String assetId2 = ((AIGERemixSkill) obj2).lokiAssetID;
                    // New skills with no key are always kept; a keyed skill is kept only if
                    // set.add succeeds, which also drops repeats within the same page. Example:
                    // with existing keys {a, b}, a page [b, c, c, keyless] keeps c once and the
                    // keyless skill.
                    if ((assetId2 == null && (assetId2 = ((AIGERemixSkill) obj2).id) == null) || set.add(assetId2)) {
                        list2.add(obj2);
                    }
                }
                this.$tabContent.skillList = ListUtils.plus(this.$tabContent.skillList, list2);
                // cursor
                Long nextCursor = response.cursor;
                // A missing cursor keeps the previous nextCursor instead of clearing it.
                this.$tabContent.nextCursor = nextCursor != null ? nextCursor : this.$tabContent.nextCursor;
                // hasMore
                Boolean hasMore = response.hasMore;
                // A missing hasMore counts as false, meaning no more pages.
                this.$tabContent.hasMore = hasMore != null ? hasMore.booleanValue() : false;
                this.$tabContent.hasLoaded = true;
                // 当前 tab 仍是该 tab 时更新面板状态
                if (((RemixPanelState) this.this$0.stateFlow.getValue()).selectedTab == this.$tabIndex) {
                    MutableStateFlow2 flow = this.this$0.stateFlow;
                    // The loop retries compareAndSet until no other write lands between reading
                    // the value and replacing it.
                    while (true) {
                        Object value = flow.getValue();
                        if (flow.compareAndSet(value, RemixPanelState.copy$default((RemixPanelState) value, 0, this.$tabContent.skillList, false, 3))) {
                            break;
                        }
                    }
                }
            }
            // 请求失败：更新面板状态
            if (Result2.exceptionOrNull_impl(result) != null && ((RemixPanelState) this.this$0.stateFlow.getValue()).selectedTab == this.$tabIndex) {
                MutableStateFlow2 flow2 = this.this$0.stateFlow;
                while (true) {
                    Object value = flow2.getValue();
                    if (flow2.compareAndSet(value, RemixPanelState.copy$default((RemixPanelState) value, 0, null, false, 7))) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
