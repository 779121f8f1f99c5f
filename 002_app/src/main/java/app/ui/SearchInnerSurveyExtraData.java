/*
 * Holds whether the inner-flow survey is shown and the position to insert it at. The no-argument
 * form gives an unknown visibility and position -1.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 内流调查问卷的额外数据：是否显示以及插入位置。
 */
public final class SearchInnerSurveyExtraData {

    public final Boolean isInnerFlowSurveyShow;

    public final int insertPosition;

    /**
     * Code reading insertPosition must handle -1 before using it as a list index, since such an
     * index throws.
     */
    public SearchInnerSurveyExtraData() {
        this(null, -1);
    }

    /**
     * @param isInnerFlowSurveyShow 是否显示内流调查问卷，可能为 null
     * @param insertPosition        插入的位置，默认 -1
     */
    public SearchInnerSurveyExtraData(Boolean isInnerFlowSurveyShow, int insertPosition) {
        // Visibility is a boxed Boolean, so unboxing it without a null check throws when it was
        // left unknown.
        this.isInnerFlowSurveyShow = isInnerFlowSurveyShow;
        this.insertPosition = insertPosition;
    }

    @NonNull
    @Override
    public String toString() {
        return "SearchInnerSurveyExtraData(" +
                "isInnerFlowSurveyShow=" + isInnerFlowSurveyShow +
                ", insertPosition=" + insertPosition +
                ')';
    }
}
