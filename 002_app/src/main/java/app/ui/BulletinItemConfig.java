/*
 * Immutable holder for one bulletin item: a type code, a label resource id, an enabled flag and a
 * factory whose type parameters take a Context, an invite model, a tracker and a Boolean callback.
 */
package app.ui;

import android.content.Context;

import X._02qf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinItemConfig {

    public final _02qf<Context, InviteModel2, InviteTracker, Function1<? super Boolean, Unit>, Unit> factory;
    public final int itemType;
    public final int labelRes;
    public final boolean enabled;

    public BulletinItemConfig(int itemType, int labelRes,
                              _02qf<? super Context, ? super InviteModel2, ? super InviteTracker,
                                  ? super Function1<? super Boolean, Unit>, Unit> factory,
                              boolean enabled) {
        this.itemType = itemType;
        this.labelRes = labelRes;
        // Unchecked cast from wildcard to exact types; generics are erased, so it does no runtime
        // check.
        this.factory = (_02qf<Context, InviteModel2, InviteTracker, Function1<? super Boolean, Unit>, Unit>) factory;
        this.enabled = enabled;
    }
}
