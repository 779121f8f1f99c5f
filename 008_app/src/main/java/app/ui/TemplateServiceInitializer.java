/*
 * Publishes a ScreenModel to a TemplateService. It stores the model on the service, then passes it
 * to each listener in screenModelListeners, in list order.
 */
package app.ui;

import com.bytedance.effectcreatormobile.template.impl.TemplateService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TemplateServiceInitializer extends LambdaBase implements Function0<Unit> {
    public final TemplateService service;
    public final ScreenModel screenModel;

    public TemplateServiceInitializer(TemplateService service2, ScreenModel screenModel2) {
        super(0);
        this.service = service2;
        this.screenModel = screenModel2;
    }

    @Override
    public final Object invoke() {
        TemplateService templateService = this.service;
        ScreenModel screenModel2 = this.screenModel;
        // The model is assigned before the listeners run, so a listener that reads
        // service.screenModel sees the new value.
        templateService.screenModel = screenModel2;
        // Notify every registered listener of the new screen model
        for (Function1 listener : (ArrayList<Function1>) (ArrayList) templateService.screenModelListeners) {
            listener.invoke(screenModel2);
        }
        return Unit.INSTANCE;
    }
}
