/*
 * State reducer that applies a transform to each poll option whose optionIndex matches, leaves all
 * other options as they are, and returns a copy of the GroupPollState with the new list. When
 * keepSelected is set, it also posts a new scroll event carrying that index. Otherwise the state's
 * existing scroll event is kept.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OptionUpdater extends LambdaBase implements Function1 {
    public final boolean $keepSelected;
    public final int $optionIndex;
    public final Function1<PollOptionState, PollOptionState> $transform;

    public OptionUpdater(int optionIndex, Function1 transform, boolean keepSelected) {
        super(1);
        this.$keepSelected = keepSelected;
        this.$optionIndex = optionIndex;
        this.$transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupPollState setState = (GroupPollState) obj;
        List<PollOptionState> options = setState.options;
        int optionIndex = this.$optionIndex;
        Function1<PollOptionState, PollOptionState> function1 = this.$transform;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
        for (PollOptionState option : options) {
            Object updated = option;
            if (option.optionIndex == optionIndex) {
                updated = ((Function1) function1).invoke(updated);
            }
            arrayList.add(updated);
        }
        // Mask 3 keeps the state's first two properties at their current values, so the false and
        // null passed here are not applied.
        return GroupPollState.copy$default(setState, false, null, arrayList, this.$keepSelected ? new UiEvent<>(Integer.valueOf(this.$optionIndex)) : setState.scrollToOptionEvent, 3);
    }
}
