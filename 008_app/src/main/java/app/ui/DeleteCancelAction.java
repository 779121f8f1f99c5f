package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteCancelAction extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final String source;
    public final Map<String, String> params;
    public final String scene;

    public DeleteCancelAction(String str, Map<String, String> map, String str2) {
        super(1);
        this.source = str;
        this.params = map;
        this.scene = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The dialog holder argument is not used.
        PopupEventLogger.log("cancel", this.source, this.scene, this.params);
        return Unit.INSTANCE;
    }
}
