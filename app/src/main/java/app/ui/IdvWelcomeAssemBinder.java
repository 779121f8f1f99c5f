/*
 * Configures an assem binding builder by assigning the welcome assem class as its component class
 * and a fixed numeric componentId.
 */
package app.ui;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdvWelcomeAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemBindingBuilderHeader builder = (AssemBindingBuilderHeader) obj;
        // The same object is treated as both AssemBindingBuilderHeader and AssemComponentHost, so
        // it must be an instance of both or the cast throws.
        AssemComponentHost assemComponentHost = (AssemComponentHost) (Object) builder;
        assemComponentHost.componentClass = ClassReflection.classOf(VeritasIDVWelcomeAssem.class);
        builder.componentId = 1325728068;
        return Unit.INSTANCE;
    }

    public IdvWelcomeAssemBinder() {
        super(1);
    }
}
