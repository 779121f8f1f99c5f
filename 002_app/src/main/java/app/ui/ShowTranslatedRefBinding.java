/*
 * Function reference bound to a NewVideoDescDelegate receiver; each invoke takes one argument,
 * calls the receiver's showTranslatedForRichTextOpt and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowTranslatedRefBinding extends FunctionReferenceBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((NewVideoDescDelegate) this.receiver).showTranslatedForRichTextOpt();
        return Unit.INSTANCE;
    }

    public ShowTranslatedRefBinding(Object obj) {
        super(1, obj, NewVideoDescDelegate.class, "showTranslatedForRichTextOpt", "showTranslatedForRichTextOpt(Lcom/ss/android/ugc/aweme/feed/desc/DescTitleTranslationData;)V", 0);
    }
}
