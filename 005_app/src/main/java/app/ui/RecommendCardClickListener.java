/*
 * Handles a tap on a recommend word card in the result page. Nothing happens unless the assem has
 * an item model and a word whose content is non-null. The click then reports a tako mob event with
 * the word and panel data, and logs a quick-interaction click, an experiment-gated entrance click
 * and a search_result_click event. Last, it asks the root fragment ability to open tako; only the
 * first report and the entrance click need the view model's panelInfo, and the other steps run
 * without it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoSugItemAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;
import com.ss.android.ugc.aweme.tako.mob.ITakoMob;
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecommendCardClickListener extends DebouncedClickListener2 {
    public final SmartSearchTakoSugItemAssem assem;

    public RecommendCardClickListener(SmartSearchTakoSugItemAssem smartSearchTakoSugItemAssem) {
        this.assem = smartSearchTakoSugItemAssem;
    }

    @Override
    public final void onClick(View view) {
        SmartSearchTakoSugItemAssem smartSearchTakoSugItemAssem = this.assem;
        // A missing model, word or word content ends the click with no logging and no navigation.
        if (smartSearchTakoSugItemAssem.itemModel != null) {
            SmartSearchWordItem item = smartSearchTakoSugItemAssem.wordItem;
            if (item != null) {
                String querySentence = item.content;
                if (querySentence != null) {
                    SmartSearchTakoSugItemAssem atomAssem = this.assem;
                    SmartSearchRootVM vm = atomAssem.getViewModel();
                    if (vm != null) {
                        SearchPanelInfo panelInfo = vm.panelInfo;
                        if (panelInfo != null) {
                            // The ability found in the assem's scope is wrapped, and the wrapper's
                            // shrink and restore callbacks become the listeners handed to
                            // reportEvent.
                            VideoShrinkAbility ability = (VideoShrinkAbility) AbilityLocator.find(AbilityLocator.scopeOf(atomAssem), VideoShrinkAbility.class, null);
                            VideoShrinkWrapper shrinkWrapper = new VideoShrinkWrapper(ability);
                            SevenScreenListeners sevenScreenListeners = new SevenScreenListeners(shrinkWrapper.getShrinkCallback(), shrinkWrapper.getRestoreCallback());
                            LinkedHashMap<String, String> linkedHashMap;
                            SmartSearchWordItem wordItem = atomAssem.wordItem;
                            // The extra map gets impr_id and words_content, with null fields
                            // written as empty strings, and then any non-empty extraParams.
                            // Because putAll runs last, an extraParams key named impr_id or
                            // words_content replaces the fixed entry. Example: imprId null,
                            // content cat and extraParams {k=v} give {impr_id=, words_content=cat,
                            // k=v}.
                            if (wordItem == null) {
                                linkedHashMap = null;
                            } else {
                                linkedHashMap = new LinkedHashMap<>();
                                String str = wordItem.imprId;
                                linkedHashMap.put("impr_id", str == null ? "" : str);
                                String str2 = wordItem.content;
                                linkedHashMap.put("words_content", str2 == null ? "" : str2);
                                Map<String, String> map = wordItem.extraParams;
                                if (!(map == null || map.isEmpty())) {
                                    linkedHashMap.putAll(map);
                                }
                            }
                            AssemHost host = atomAssem;
                            TakoMobReporter takoMobReporter = TakoMobReporter.INSTANCE;
                            Context context = host.getContext();
                            String enterFrom = ChatManagerHolder.INSTANCE.mapEnterFrom(panelInfo.enterFrom);
                            long currentTimeMillis = System.currentTimeMillis();
                            String imprId = panelInfo.enterGroupId;
                            SmartSearchWordItem item2 = atomAssem.wordItem;
                            String requestImprId = item2 == null ? null : item2.imprId;
                            String enterMethod = panelInfo.panelImprId;
                            SmartSearchWordItem item3 = atomAssem.wordItem;
                            // enterFrom is remapped by ChatManagerHolder and autoTriggered is sent
                            // as 1 or 0. The query appears both inside SmartSearchItem and as its
                            // own argument, and SugItemClickCallback links the item back to this
                            // assem.
                            TakoMobReporter.reportEvent(takoMobReporter, context, enterFrom, "click_smart_search_recommend_card", currentTimeMillis, imprId, requestImprId, new SmartSearchItem(enterMethod, null, null, item3 == null ? null : item3.imprId, null, querySentence, linkedHashMap, panelInfo.autoTriggered ? 1 : 0, "text", new SugItemClickCallback(atomAssem)), "recommend_word", null, null, querySentence, null, sevenScreenListeners, null, false, null, 60160);
                        }
                    }
                    // This part reads wordItem again and needs only that word, so it runs even
                    // when the view model or panelInfo was missing above.
                    SmartSearchWordItem item4 = this.assem.wordItem;
                    if (item4 != null) {
                        SmartSearchTakoSugItemAssem atomAssem2 = this.assem;
                        ITakoMob mob = ChatManagerHolder.INSTANCE.getTakoMob();
                        Map<String, String> enterParams = atomAssem2.buildEnterParams(item4);
                        mob.mobTikbotQuickInteractionClick(atomAssem2.buildClickEventParams(item4), enterParams, null);
                        // The entrance click is logged only when ExperimentGate25 is enabled and
                        // panelInfo is present. It reuses the mapped enterFrom, the word's imprId,
                        // panelImprId, autoTriggered as 1 or 0, and the source type's value.
                        if (ExperimentGate25.isEnabled()) {
                            SmartSearchRootVM vm2 = atomAssem2.getViewModel();
                            if (vm2 != null) {
                                SearchPanelInfo panelInfo2 = vm2.panelInfo;
                                if (panelInfo2 != null) {
                                    ChatManagerHolder.INSTANCE.getTakoMob().mobTikbotEntranceClick(ChatManagerHolder.INSTANCE.mapEnterFrom(panelInfo2.enterFrom), "smart_search_recommend_card", panelInfo2.enterGroupId, null, null, null, null, null, null, null, null, null, null, null, item4.imprId, null, null, null, null, null, panelInfo2.panelImprId, null, null, panelInfo2.autoTriggered ? 1 : 0, panelInfo2.sourceType.getValue(), null, null);
                                }
                            }
                        }
                        // button_type is added only when the token map exists; a null map is still
                        // handed to EventLogger3.
                        Map<String, String> tokenParams = atomAssem2.buildTokenParams(item4);
                        if (tokenParams != null) {
                            tokenParams.put("button_type", "click_recommend_word");
                        }
                        EventLogger3.onEvent("search_result_click", tokenParams);
                        // Opening tako comes after all logging and is skipped when the root
                        // fragment ability is absent.
                        ISmartSearchRootFragmentAbility rootFragmentAbility = atomAssem2.getRootFragmentAbility();
                        if (rootFragmentAbility != null) {
                            rootFragmentAbility.openTako("tako_recommend_card", null, null);
                        }
                    }
                }
            }
        }
    }
}
