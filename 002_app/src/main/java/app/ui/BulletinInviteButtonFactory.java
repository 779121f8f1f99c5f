/*
 * Contract for creating bulletin invite button delegates and invite binder factories.
 */
package app.ui;

import android.content.Context;

public interface BulletinInviteButtonFactory {
    BulletinInviteDelegate createButton(BulletinInviteBinder binder);

    InviteBinderFactory createBinderFactory(Context context);
}
