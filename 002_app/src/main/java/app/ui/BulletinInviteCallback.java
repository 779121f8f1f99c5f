/*
 * Contract for an invite host: a context plus paired accessors for an invite-click handler, a
 * subscribe-status handler and a tracker supplier. The subscribe setter accepts handlers typed for
 * any supertype of SubscribeStatus2, while the getter returns the exact type.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BulletinInviteCallback {

    Context getCtx();

    Function0<Unit> getInviteClickListener();

    void setInviteClickListener(Function0<Unit> listener);

    Function1<SubscribeStatus2, Unit> getSubscribeChangeListener();

    void setSubscribeChangeListener(Function1<? super SubscribeStatus2, Unit> listener);

    Function0<InviteTracker> getTracker();

    void setTracker(Function0<InviteTracker> tracker);
}
