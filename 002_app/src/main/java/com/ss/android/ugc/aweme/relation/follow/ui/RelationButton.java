/*
 * Relation button that hands its work to objects made by a RelationFactory. The listener setters
 * and getters and getCtx go to dataListener, while refresh, bindModel, bindVariant and attach-time
 * setup go to delegate. A second listener from the factory is exposed through getListener. The
 * factory comes from the friend SaaS service unless a caller passes one, and the short
 * constructors fill defaults through a bit mask. setButtonVariant goes through the delegate with a
 * ButtonVariantListener, which can reach the superclass version via callSuperSetButtonVariant.
 */
package com.ss.android.ugc.aweme.relation.follow.ui;

import X._03X3;
import app.ui.ViewAlphaUtils;
import app.ui.ActionButton2;
import app.ui.FollowStatus2;
import app.ui.RelationModel;
import app.ui.ButtonVariantListener;
import app.ui.RelationListener;
import app.ui.RelationDelegate;
import app.ui.RelationServiceHolder;
import app.ui.RelationFactory;
import app.ui.Tracker;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.friends.service.IFriendSaasService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public class RelationButton extends ActionButton2 implements RelationDelegate, RelationListener {
    public final RelationListener dataListener;
    public final RelationListener listener;
    public final RelationDelegate delegate;

    public RelationButton(Context context) {
        // 14 sets bits 2, 4 and 8, so attrs become null, the style attribute becomes R.attr.y0 and
        // the factory is resolved from the service.
        this(context, null, 0, 14);
    }

    @Override
    public void setDataChangeListener(Function1<? super FollowStatus2, Unit> function1) {
        this.dataListener.setDataChangeListener(function1);
    }

    @Override
    public void setFollowClickInterceptor(Function1<? super _03X3<? super Boolean>, ? extends Object> function1) {
        this.dataListener.setFollowClickInterceptor(function1);
    }

    @Override
    public void setFollowClickListener(Function2<? super FollowStatus2, ? super FollowStatus2, Unit> function2) {
        this.dataListener.setFollowClickListener(function2);
    }

    @Override
    public void setRequestListener(Function2<? super FollowStatus2, ? super Boolean, Unit> function2) {
        this.dataListener.setRequestListener(function2);
    }

    @Override
    public void setTracker(Function0<? extends Tracker> function0) {
        this.dataListener.setTracker(function0);
    }

    @Override
    public Function1<FollowStatus2, Unit> getDataChangeListener() {
        return this.dataListener.getDataChangeListener();
    }

    @Override
    public Function1<_03X3<? super Boolean>, Object> getFollowClickInterceptor() {
        return this.dataListener.getFollowClickInterceptor();
    }

    @Override
    public Function2<FollowStatus2, FollowStatus2, Unit> getFollowClickListener() {
        return this.dataListener.getFollowClickListener();
    }

    @Override
    public Function2<FollowStatus2, Boolean, Unit> getRequestListener() {
        return this.dataListener.getRequestListener();
    }

    @Override
    public Function0<Tracker> getTracker() {
        return this.dataListener.getTracker();
    }

    public RelationButton(Context context, AttributeSet attributeSet) {
        // 12 sets only bits 4 and 8, so the given attributeSet is kept while style and factory
        // take their defaults.
        this(context, attributeSet, 0, 12);
    }

    @Override
    public final void refresh() {
        this.delegate.refresh();
    }

    public final RelationListener getListener() {
        return this.listener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.delegate.onAttachedSetup();
    }

    @Override
    public final void bindModel(RelationModel relationModel) {
        this.delegate.bindModel(relationModel);
    }

    @Override
    public void setButtonVariant(int n) {
        RelationDelegate relationDelegate = this.delegate;
        if (relationDelegate != null) {
            // delegate is final and assigned last in the constructor, so it is null only while
            // construction is still running. In that case the variant goes straight to the
            // superclass.
            this.bindVariant(n, new ButtonVariantListener(this, n));
        } else {
            super.setButtonVariant(n);
        }
    }

    // Lets the variant callback reach the superclass implementation.
    public static final void callSuperSetButtonVariant(RelationButton button, int n) {
        button.superSetButtonVariant(n);
    }

    @Override
    public final void bindVariant(int n, ButtonVariantListener buttonVariantListener) {
        this.delegate.bindVariant(n, buttonVariantListener);
    }

    public RelationButton(Context context, AttributeSet attributeSet, int n, RelationFactory relationFactory) {
        super(context, attributeSet, n);
        // dataListener and listener come from two separate createListener calls. Every listener
        // setter and getter uses dataListener, and listener is only handed out by getListener.
        this.dataListener = relationFactory.createListener(context);
        setAutoTextSizeEnabled(true);
        setMinTextSizePx(12);
        // The button starts fully transparent (alpha 0).
        ViewAlphaUtils.setAlpha(this, 0.0F);
        setEllipsize(null);
        this.listener = relationFactory.createListener(context);
        // The delegate is created last and receives this, so the button it gets already has both
        // listeners set.
        this.delegate = relationFactory.createDelegate(this);
    }

    // Bits of the mask mark which arguments take their default value.
    public RelationButton(Context context, AttributeSet attributeSet, int n, int n2) {
        // If bit 8 is clear, the factory is null and the constructor above throws
        // NullPointerException on its first use, so this form needs that bit set.
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? R.attr.y0 : n, (n2 & 8) != 0 ? RelationButton.resolveFactory() : null);
    }

    /**
     * The button's own setup hook is empty; onAttachedToWindow calls the delegate's hook instead.
     */
    @Override
    public final void onAttachedSetup() {}

    @Override
    public Context getCtx() {
        return this.dataListener.getCtx();
    }

    private static final RelationFactory resolveFactory() {
        // A null value from the holder makes this throw IllegalArgumentException, so every
        // default-factory constructor needs the service to be available.
        IFriendSaasService value = RelationServiceHolder.instance.getValue();
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value.getRelationFactory();
    }

    private void superSetButtonVariant(int n) {
        super.setButtonVariant(n);
    }
}
