/*
 * One-argument callback that unregisters a fixed content observer from a fixed ContentResolver and
 * returns Unit, whatever argument it receives.
 */
package app.ui;

import android.content.ContentResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentObserverUnregisterAction extends Lambda implements Function1 {
    /**
     * The resolver and the observer are both set in the constructor, so every invocation removes
     * the same observer from the same resolver.
     */
    public final ContentResolver resolver;
    public final ContentObserverBase observer;

    @Override
    public final Object invoke(Object obj) {
        this.resolver.unregisterContentObserver(this.observer);
        return Unit.INSTANCE;
    }

    public ContentObserverUnregisterAction(ContentResolver contentResolver, ContentObserverBase contentObserverBase) {
        super(1);
        this.resolver = contentResolver;
        this.observer = contentObserverBase;
    }
}
