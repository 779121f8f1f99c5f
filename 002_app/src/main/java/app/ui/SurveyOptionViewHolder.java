/*
 * Row holder for one survey option, holding its question model. setSelectedState swaps the row
 * background for the drawable that SurveyDrawableHelper picks for the selected flag. It does this
 * only when the item view is a StyledTextView and otherwise leaves the row unchanged.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;

public final class SurveyOptionViewHolder extends RecyclerView.ViewHolder {
    public SurveySecondQuestion question;

    public SurveyOptionViewHolder(View view) {
        super(view);
    }

    public final void setSelectedState(boolean selected) {
        if (itemView instanceof StyledTextView) {
            ((AppCompatTextView) itemView).setBackgroundResource(
                SurveyDrawableHelper.getDrawableRes(selected));
        }
    }
}
