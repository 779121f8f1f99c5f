/*
 * Fills the ResultHolder it receives with an AssemContext built around the display view's data
 * channel, and with the key intelligent_save_data. AssemblerConfigurator registers it as the
 * fragment's data hook.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentSaveConfigurator extends LambdaBase implements Function1 {
    public final BoardsDisplayView renderer;

    public IntelligentSaveConfigurator(BoardsDisplayView boardsDisplayView) {
        super(1);
        this.renderer = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder resultHolder = (ResultHolder) obj;
        resultHolder.assemContext = new AssemContext(null, this.renderer.getDataChannel(), 5);
        resultHolder.key = "intelligent_save_data";
        return Unit.INSTANCE;
    }
}
