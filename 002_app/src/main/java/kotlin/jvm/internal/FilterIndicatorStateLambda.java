/*
 * Copies one of two filter indicator states with a captured selected flag, editable flag and
 * FilterBean, keeping each state's ui field. $id picks StoryEditFilterIndicatorState for 0 or
 * EditFilterIndicatorState for 1, and invoke returns the new copy, or null for any other id.
 */
package kotlin.jvm.internal;

import app.LambdaBase;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorState;
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorState;

import kotlin.jvm.functions.Function1;

public class FilterIndicatorStateLambda extends LambdaBase implements Function1 {
    public final int $id;
    /**
     * Stored as Object and cast back to FilterBean when a copy is made.
     */
    public Object $filterBean;
    public boolean $isEditable;
    public boolean $selected;

    /**
     * The constructor takes the bean first and the id last, while the copy passes selected,
     * editable, then the bean.
     */
    public FilterIndicatorStateLambda(FilterBean filterBean, boolean selected, boolean editable, int i) {
        super(1);
        this.$id = i;
        this.$selected = selected;
        this.$isEditable = editable;
        this.$filterBean = filterBean;
    }

    // Runs the lambda body selected by $id.
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return copyStoryState(this, obj);
            case 1:
                return copyEditState(this, obj);
            default:
                return null;
        }
    }

    public static final Object copyStoryState(FilterIndicatorStateLambda this$0, Object obj) {
        StoryEditFilterIndicatorState state = (StoryEditFilterIndicatorState) obj;
        // Only ui is taken from the old state, so the three captured values replace whatever the
        // state held.
        return state.copy(this$0.$selected, this$0.$isEditable, (FilterBean) this$0.$filterBean, state.ui);
    }

    public static final Object copyEditState(FilterIndicatorStateLambda this$0, Object obj) {
        EditFilterIndicatorState state = (EditFilterIndicatorState) obj;
        return state.copy(this$0.$selected, this$0.$isEditable, (FilterBean) this$0.$filterBean, state.ui);
    }
}
