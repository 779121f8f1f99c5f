/*
 * Function2 adapter with one shared INSTANCE. It casts its two arguments to a Context and a list
 * of Integer rules, passes them to TakoViewFactory.getContainerText, and returns the view that
 * call produces.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContainerTextViewBuilder extends FunctionReferenceBase implements Function2 {

    public static final ContainerTextViewBuilder INSTANCE = new ContainerTextViewBuilder();

    @Override
    public final Object invoke(Object context, Object layoutParams) {
        Context ctx = (Context) context;
        List params = (List) layoutParams;
        return TakoViewFactory.getContainerText(ctx, (List<Integer>) params);
    }

    public ContainerTextViewBuilder() {
        // Gives the base class the owner class, the name and the JVM descriptor of the function
        // this adapter stands for.
        super(2, TakoViewFactory.class, "getContainerText", "getContainerText(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
