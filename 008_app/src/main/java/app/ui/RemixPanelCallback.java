/*
 * Turns a remix panel response into the inputs for loading top skills. These are a copied
 * top-skill list and an insertion-ordered map from loki asset id to category name, handed to
 * LoadTopSkillsContinuation, which is launched in the view model's scope. A failed result launches
 * nothing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixCategory;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixPanelResponse;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Lambda */
public final class RemixPanelCallback extends kotlin.jvm.internal.Lambda implements Function1<Result2<? extends AIGERemixPanelResponse>, Unit> {
    public final /* synthetic */ AIGESessionViewModel $viewModel;

    public RemixPanelCallback(AIGESessionViewModel model) {
        super(1);
        this.$viewModel = model;
    }

    @Override
    public final Unit invoke(Result2<? extends AIGERemixPanelResponse> result) {
        Object value = result.unbox_impl();
        AIGESessionViewModel model = this.$viewModel;
        if (Result2.isSuccess_impl(value)) {
            AIGERemixPanelResponse response = (AIGERemixPanelResponse) value;
            List<AIGERemixSkill> topSkills = response.topSkills;
            List topSkillList;
            // A null topSkills list, or a null copy of it, becomes EmptyList, so the continuation
            // never receives null.
            if (topSkills == null || (topSkillList = ListUtils3.copyToArrayList(topSkills)) == null) {
                topSkillList = EmptyList.INSTANCE;
            }

            // Maps each skill's loki asset id to the name of the first category containing it
            LinkedHashMap<String, String> skillLokiMap = new LinkedHashMap<>();
            List<AIGERemixCategory> categories = response.categories;
            if (categories != null) {
                for (AIGERemixCategory category : ListUtils3.copyToArrayList(categories)) {
                    List<AIGERemixSkill> skills = category.skills;
                    if (skills != null) {
                        for (AIGERemixSkill skill : ListUtils3.copyToArrayList(skills)) {
                            String lokiAssetID = skill.lokiAssetID;
                            // Skills whose loki asset id is null or empty are left out of the map.
                            if (lokiAssetID != null && lokiAssetID.length() > 0) {
                                String name1 = category.name;
                                if (name1 == null) {
                                    name1 = "";
                                }
                                // With category A holding s1 and s2 and category B holding s2 and
                                // s3, the map becomes s1 to A, s2 to A, s3 to B, in that order. A
                                // null category name is stored as an empty string.
                                skillLokiMap.putIfAbsent(lokiAssetID, name1);
                            }
                        }
                    }
                }
            }

            CoroutineLauncher.launch(model.viewModelScope, null, null, new LoadTopSkillsContinuation(model, topSkillList, skillLokiMap, null), 3);
        }
        Result2.exceptionOrNull_impl(value);
        return Unit.INSTANCE;
    }
}
