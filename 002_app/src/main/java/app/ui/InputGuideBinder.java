/*
 * Configures a ComponentBuilder to create an InputInspirationGuideCollapsedAssem in a fixed view
 * id. Its mode is AltStrategy rather than AssemDefaultPolicy.STANDARD.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.InputInspirationGuideCollapsedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputGuideBinder extends LambdaBase implements Function1 {
    public InputGuideBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        builder.assemClass = ClassRefs.of(InputInspirationGuideCollapsedAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.aqs;
        builder.mode = AltStrategy.INSTANCE;
        return Unit.INSTANCE;
    }
}
