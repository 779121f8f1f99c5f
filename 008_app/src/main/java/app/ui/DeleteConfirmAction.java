package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeleteConfirmAction extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final String source;
    public final Map<String, String> params;
    public final String scene;
    /**
     * Returns a Job, which is discarded here, so the handler does not wait for the work it starts.
     */
    public final Function0<Job> onConfirm;

    public DeleteConfirmAction(String str, Map<String, String> map, String str2, Function0<? extends Job> function0) {
        super(1);
        this.source = str;
        this.params = map;
        this.scene = str2;
        this.onConfirm = (Function0<Job>) function0;
    }

    @Override
    public final Object invoke(Object obj) {
        PopupEventLogger.log("delete", this.source, this.scene, this.params);
        // The event is logged first, so it is recorded even if onConfirm throws.
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
