/*
 * Handles taps on an answer row of a question list: kind 0 is a multi-answer row with an
 * AgreeCheckBox, kind 1 is a single-answer row with a PlainCheckBox, and other kinds do nothing.
 * Each tap flips the check box, then either shows or hides the nested block of a cascading answer
 * or reports a plain answer to a callback. The fields are set at construction and cast where used:
 * checkBox is the box, progressBar the CascadeAnswer, bindingView the LinearLayout of sub-answers,
 * trees the QuestionAdapter, loadingView the Question and holder the callback.
 */
package Y;

import app.ui.AgreeCheckBox;
import app.ui.MultiAnswerCallback;
import app.ui.PlainCheckBox;
import app.ui.QuestionAdapter;
import app.ui.SingleAnswerCallback;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.livesdkapi.depend.model.live.debug.Answer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.CascadeAnswer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.Question;

import java.util.HashSet;

public class ACListenerS6S0600000_28_I1 implements View.OnClickListener {
    public final int kind;
    public Object checkBox;
    public Object progressBar;
    public Object bindingView;
    public Object trees;
    public Object loadingView;
    public Object holder;

    public ACListenerS6S0600000_28_I1(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.checkBox = obj;
        this.progressBar = obj2;
        this.bindingView = obj3;
        this.trees = obj4;
        this.loadingView = obj5;
        this.holder = obj6;
    }

    /**
     * Works from the box's state after the toggle. Checking a cascading answer only reveals its
     * sub-answers and returns without refreshing the adapter. Unchecking it hides them and drops
     * every sub-answer value from the question's stored set; for example, sub-answers "a" and "b"
     * with stored answers {"a","c"} leave {"c"}. A plain answer instead reports its value and new
     * state without calling refreshAnswers, and that value comes from the tapped view's tag, which
     * must hold a CascadeAnswer.
     */
    public static final void onMultiAnswerClick(ACListenerS6S0600000_28_I1 aCListenerS6S0600000_28_I1, View view) {
        boolean isChecked = ((AgreeCheckBox) aCListenerS6S0600000_28_I1.checkBox).isChecked();
        ((AgreeCheckBox) aCListenerS6S0600000_28_I1.checkBox).setChecked(!isChecked);
        if (((CascadeAnswer) aCListenerS6S0600000_28_I1.progressBar).hasSub) {
            if (((AgreeCheckBox) aCListenerS6S0600000_28_I1.checkBox).isChecked()) {
                // 0 is the Android View.VISIBLE value and 8 is View.GONE.
                ViewUtils.setVisibility(0, (LinearLayout) aCListenerS6S0600000_28_I1.bindingView);
                return;
            }
            ViewUtils.setVisibility(8, (LinearLayout) aCListenerS6S0600000_28_I1.bindingView);
            for (CascadeAnswer cascadeAnswer : ((CascadeAnswer) aCListenerS6S0600000_28_I1.progressBar).subValue) {
                // The lookup does not depend on the loop variable, so each pass removes one
                // sub-value from the same set. A missing entry or a null set is skipped.
                Answer answer = ((QuestionAdapter) aCListenerS6S0600000_28_I1.trees).answerMap.get(((Question) aCListenerS6S0600000_28_I1.loadingView).questionId);
                if (answer != null) {
                    HashSet<String> hashSet = answer.answers;
                    if (hashSet != null) {
                        hashSet.remove(cascadeAnswer.value);
                    }
                }
            }
            ((QuestionAdapter) aCListenerS6S0600000_28_I1.trees).refreshAnswers();
            return;
        }
        ((MultiAnswerCallback) aCListenerS6S0600000_28_I1.holder).onAnswerChanged(((Question) aCListenerS6S0600000_28_I1.loadingView).questionId, ((CascadeAnswer) view.getTag()).value, ((AgreeCheckBox) aCListenerS6S0600000_28_I1.checkBox).isChecked());
    }

    /**
     * Uses the same toggle as the multi-answer case, with two differences. Unchecking a cascading
     * answer clears the question's whole answer set, not just its sub-values. Every path ends with
     * refreshAnswers, including the one that only reveals the sub-answer block.
     */
    public static final void onSingleAnswerClick(ACListenerS6S0600000_28_I1 aCListenerS6S0600000_28_I1, View view) {
        boolean isChecked = ((PlainCheckBox) aCListenerS6S0600000_28_I1.checkBox).isChecked();
        ((PlainCheckBox) aCListenerS6S0600000_28_I1.checkBox).setChecked(!isChecked);
        if (((CascadeAnswer) aCListenerS6S0600000_28_I1.progressBar).hasSub) {
            if (((PlainCheckBox) aCListenerS6S0600000_28_I1.checkBox).isChecked()) {
                ViewUtils.setVisibility(0, (LinearLayout) aCListenerS6S0600000_28_I1.bindingView);
            } else {
                ViewUtils.setVisibility(8, (LinearLayout) aCListenerS6S0600000_28_I1.bindingView);
                Answer answer = ((QuestionAdapter) aCListenerS6S0600000_28_I1.trees).answerMap.get(((Question) aCListenerS6S0600000_28_I1.loadingView).questionId);
                if (answer != null) {
                    HashSet<String> hashSet = answer.answers;
                    if (hashSet != null) {
                        hashSet.clear();
                    }
                }
            }
        } else {
            ((SingleAnswerCallback) aCListenerS6S0600000_28_I1.holder).onAnswerChanged(((Question) aCListenerS6S0600000_28_I1.loadingView).questionId, ((CascadeAnswer) view.getTag()).value);
        }
        ((QuestionAdapter) aCListenerS6S0600000_28_I1.trees).refreshAnswers();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onMultiAnswerClick(this, view);
                return;
            case 1:
                onSingleAnswerClick(this, view);
                return;
            default:
                return;
        }
    }
}
