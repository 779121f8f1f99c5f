/*
 * Builds a fresh ContentView each time it is invoked, passing the captured owner and that owner's
 * context; nothing is cached between calls.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ContentViewProvider3 extends Lambda implements Function0<View> {
    public final ContentOwner owner;

    public ContentViewProvider3(ContentOwner contentOwner) {
        super(0);
        this.owner = contentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ContentOwner contentOwner = this.owner;
        Context context = contentOwner.context;
        return new ContentView(contentOwner, context);
    }
}
