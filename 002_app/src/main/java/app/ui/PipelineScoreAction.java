/*
 * Callback bound to one score and one ScoreContext. Applied to a FilterHolder2, it stores the
 * score and bumps the holder's count, and it is the step that drains the context's queue into new
 * PipelineEmitAction launches in the context's scope.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PipelineScoreAction extends Lambda implements Function1 {
    public final double $score;
    public final ScoreContext $this_apply;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FilterHolder2 holder = (FilterHolder2) obj;
        // Each call overwrites the score, so the holder keeps the latest value.
        holder.score = this.$score;
        // once a holder has been updated twice, the next queued holder is launched
        if (++holder.count == 2) {
            // poll returns null on an empty queue, and then nothing is launched.
            FilterHolder2 next = (FilterHolder2) ((LinkedList) this.$this_apply.queue).poll();
            if (next != null) {
                ScoreContext scoreContext = this.$this_apply;
                CoroutineLauncher.launch(scoreContext.scope, null, null, new PipelineEmitAction(next, scoreContext, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    public PipelineScoreAction(double d, ScoreContext scoreContext) {
        super(1);
        this.$score = d;
        this.$this_apply = scoreContext;
    }
}
