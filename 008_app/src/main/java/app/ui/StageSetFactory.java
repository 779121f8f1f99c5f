/*
 * Each call builds a new StageSet from eight actions, each bound to the same host: play, pause,
 * release, drag start and end, model choice, seek and player init.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StageSetFactory extends LambdaBase implements Function0<StageSet> {
    public final AIEffectVideoPreviewComponent host;

    public StageSetFactory(AIEffectVideoPreviewComponent host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        StageSet stageSet = new StageSet(
            new PlayVideoAction(host),
            new PauseVideoAction(host),
            new ReleasePlayerAction(host),
            new DragStartAction(host),
            new DragEndAction(host),
            new ChooseModelAction(host),
            new SeekPlayerAction(host),
            new OnInitPlayerFunction(host)
        );
        return stageSet;
    }
}
