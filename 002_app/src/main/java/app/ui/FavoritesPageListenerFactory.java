/*
 * A Kotlin zero-argument function that builds a new FavoritesPageChangeListener bound to the given
 * dialog each time it is invoked.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesPageListenerFactory extends Lambda implements Function0<FavoritesPageChangeListener> {
    public final PlaybookFavoritesListV2Dialog dialog;
    
    public FavoritesPageListenerFactory(PlaybookFavoritesListV2Dialog dialog) {
        // super(0) sets the lambda's arity to zero arguments, matching Function0.
        super(0);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FavoritesPageChangeListener invoke() {
        return new FavoritesPageChangeListener(this.dialog);
    }
}
