/*
 * Holds related video aids for the satisfaction survey. A Kotlin-style defaults mask in the only
 * constructor decides which arguments are replaced by empty defaults.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 满意度调查的额外数据。
 */
public final class SearchSatisfactionSurveyExtraData {

    public final Boolean isSatisfactionSurveyShow;

    public final String relatedAid;

    public final List<String> relatedAidList;

    /**
     * @param relatedAid     相关视频 aid；掩码含 2 时使用空串
     * @param relatedAidList 相关视频 aid 列表；掩码含 4 时使用空列表
     * @param defaultsMask   指定哪些参数取默认值的掩码
     */
    public SearchSatisfactionSurveyExtraData(String relatedAid, List relatedAidList, int defaultsMask) {
        // Example: mask 6 gives EmptyItemList.INSTANCE and an empty string; mask 2 keeps the
        // passed list but uses an empty aid; mask 0 keeps both. Bit 1 is ignored here.
        List aidList = (defaultsMask & 4) != 0 ? EmptyItemList.INSTANCE : relatedAidList;
        String aid = (defaultsMask & 2) != 0 ? "" : relatedAid;
        // This is the only constructor, so every instance has a null show flag.
        this.isSatisfactionSurveyShow = null;
        this.relatedAid = aid;
        this.relatedAidList = aidList;
    }

    @NonNull
    @Override
    public String toString() {
        return "SearchSatisfactionSurveyExtraData(" +
                "isSatisfactionSurveyShow=" + isSatisfactionSurveyShow +
                ", relatedAid=" + relatedAid +
                ", relatedAidList=" + relatedAidList +
                ')';
    }
}
