/*
 * Decides whether the first-frame milestone may be reported. It returns a single hit for that
 * milestone only when the context already knows the first-frame milestone, the context's
 * requirement set is not empty, and every requirement resolves to a milestone the context can
 * find. In every other case it returns an empty list.
 */
package app.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FirstFrameMilestoneRule implements MilestoneRule {

    public static final FirstFrameMilestoneRule INSTANCE = new FirstFrameMilestoneRule();
    public static final MilestoneId firstFrameId = MilestoneType.FIRST_FRAME.getMilestoneId();

    @Override
    public final List<MilestoneResult> evaluate(MilestoneContext context, MilestoneTrigger trigger) {
        if (!context.hasMilestone(firstFrameId)) {
            return EmptyList.INSTANCE;
        }

        Set<Requirement> requirements = RequirementUtils.getRequirements(context);
        // A null set counts as empty, so it produces no hit.
        if (requirements == null) {
            requirements = EmptySet.INSTANCE;
        }

        if (requirements.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        // The first frame counts only once every requirement has been reached.
        boolean allSatisfied;
        Iterator<Requirement> iterator = requirements.iterator();
        // The loop stops at the first requirement whose milestone is missing; with requirements A
        // and B where only A is found, the result is empty.
        while (true) {
            if (!iterator.hasNext()) {
                allSatisfied = true;
                break;
            }
            Object result = context.findMilestone(RequirementUtils.resolve(iterator.next()).getId());
            if (result == null) {
                allSatisfied = false;
                break;
            }
        }

        return allSatisfied
                ? Collections.singletonList(new MilestoneHit(firstFrameId))
                : EmptyList.INSTANCE;
    }
}
