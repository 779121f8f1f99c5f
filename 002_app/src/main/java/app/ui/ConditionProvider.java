/*
 * Function reference to BaseDirectorV2.createCondition that turns a Condition, a LifecycleOwner
 * and a task into a configured PlayCondition.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.condition.PlayCondition;

public final class ConditionProvider extends FunctionReferenceBase implements ThreeArgFunction {

    public ConditionProvider(BaseDirectorV2 director) {
        super(3, director, BaseDirectorV2.class, "createCondition", "createCondition(Lcom/bytedance/android/livesdk/condition/Condition;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/livesdk/entity/PlaybookTask;)Lcom/bytedance/android/livesdk/condition/PlayCondition;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Condition condition = (Condition) p1;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) p2;
        PlaybookTask playbookTask = (PlaybookTask) p3;
        BaseDirectorV2 director = (BaseDirectorV2) this.receiver;
        PlayCondition playCondition = (PlayCondition) director.getConditionImpls().get(condition.name);
        if (playCondition == null) {
            Logger13.error("BaseDirectorV2", StringBuilderUtils.release(StringBuilderUtils.obtain().append("can't find the play entity impl by name=").append(condition.name)));
            return null;
        }
        playCondition.setCondition(condition);
        playCondition.setPlayContext(director.playContext);
        playCondition.setTask(playbookTask);
        playCondition.setLifecycleOwner(lifecycleOwner);
        return playCondition;
    }
}
