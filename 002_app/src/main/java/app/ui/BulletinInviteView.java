/*
 * View built on ActionButton2 that shows a bulletin invite and hands all work to two collaborators
 * from the service locator: a callback object for context, listeners and tracker, and a binder
 * built around the view itself. Binding and attach events go to the binder, and every callback
 * getter and setter forwards to the callback.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import services.ServiceLocator;

public final class BulletinInviteView extends ActionButton2 implements BulletinInviteBinder, BulletinInviteCallback {

    public final BulletinInviteBinder binder;

    public final BulletinInviteCallback callback;

    public BulletinInviteView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.y0);

        BulletinInviteCallbackImpl callbackImpl = ServiceLocator.INSTANCE.getBulletinInviteService().createCallback(context);
        callback = callbackImpl;

        setDefaultStyleEnabled(false);

        // Alpha 0.0 makes the view fully transparent from creation; nothing in this class raises
        // it again.
        ViewAlphaUtils.setAlpha(this, 0.0f);
        setEllipsize(TextUtils.TruncateAt.END);

        // Created after callback is set, so if createBinder reads the callback through this view's
        // getters it finds a non-null delegate.
        binder = ServiceLocator.INSTANCE.getBulletinInviteService().createBinder(this);
    }

    @Override
    public final void bindInvite(InviteModel2 model) {
        binder.bindInvite(model);
    }

    /**
     * Does nothing on the view itself; attach work reaches the binder through onAttachedToWindow
     * instead.
     */
    @Override
    public final void onInviteAttached() {
    }

    public final BulletinInviteCallback getCallback() {
        return callback;
    }

    @Override
    public Context getCtx() {
        return callback.getCtx();
    }

    @Override
    public Function0<Unit> getInviteClickListener() {
        return callback.getInviteClickListener();
    }

    @Override
    public Function1<SubscribeStatus2, Unit> getSubscribeChangeListener() {
        return callback.getSubscribeChangeListener();
    }

    @Override
    public Function0<InviteTracker> getTracker() {
        return callback.getTracker();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        binder.onInviteAttached();
    }

    @Override
    public void setInviteClickListener(Function0<Unit> listener) {
        callback.setInviteClickListener(listener);
    }

    @Override
    public void setSubscribeChangeListener(Function1<? super SubscribeStatus2, Unit> listener) {
        callback.setSubscribeChangeListener(listener);
    }

    @Override
    public void setTracker(Function0<InviteTracker> tracker) {
        callback.setTracker(tracker);
    }
}
