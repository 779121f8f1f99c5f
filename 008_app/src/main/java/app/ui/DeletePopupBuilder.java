package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeletePopupBuilder extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    public final String source;
    public final Map<String, String> params;
    public final String style;
    public final Function0<Job> onConfirm;

    public DeletePopupBuilder(String str, Map<String, String> map, Function0<? extends Job> function0) {
        super(1);
        this.source = str;
        this.params = map;
        // Fixed for every instance and handed to both actions as their scene argument, so both
        // logged events carry the same scene.
        this.style = "aime_style_delete_popup";
        this.onConfirm = (Function0<Job>) function0;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder4 aIMEDialogBuilder = (DialogBuilder4) obj;
        // onConfirm runs only from the positive button, and only after the delete event is logged.
        aIMEDialogBuilder.addPositive(2131826112, new DeleteConfirmAction(this.source, this.params, this.style, this.onConfirm));
        aIMEDialogBuilder.addNegative(2131826137, new DeleteCancelAction(this.source, this.params, this.style));
        return Unit.INSTANCE;
    }
}
