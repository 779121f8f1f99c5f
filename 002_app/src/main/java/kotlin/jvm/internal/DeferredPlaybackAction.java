/*
 * A one-argument callback that runs an optional start hook and then sends an invite through
 * GuestInviteHelper.sendInvite, using values captured when it was built, and returns Unit. The
 * argument is cast to Number, so any other type throws ClassCastException, but its value never
 * reaches the invite call. invoke chooses a body by caseIndex, and both bodies do the same work.
 */
package kotlin.jvm.internal;

import app.ui.GuestInviteController;
import app.ui.GuestInviteHelper;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DeferredPlaybackAction extends LambdaBase implements Function1 {
    /**
     * Only 0 and 1 select a body; any other value makes invoke return null without running the
     * hook or sending anything.
     */
    public final int caseIndex;
    public Object onStart;
    public Object onSuccess;
    public Object onFailure;
    public Object onCancel;
    public Object dataHolder;
    public long timestamp;
    public int attempt;
    public long delay;
    public String tag;
    public String key;
    public boolean retry;
    public int mode;
    public boolean enabled;

    /**
     * super(1) declares an arity of one, matching Function1. Parameters are not in field order: n
     * becomes mode, the first long becomes timestamp, and the last int, n3, becomes caseIndex.
     */
    public DeferredPlaybackAction(Function0 function0, GuestInviteController guestInviteController, int n, long l, boolean bl, Function0 function02, Function0 function03, Function0 function04, String string2, boolean bl2, int n2, long l2, String string3, int n3) {
        super(1);
        this.caseIndex = n3;
        this.onStart = function0;
        this.dataHolder = guestInviteController;
        this.mode = n;
        this.timestamp = l;
        this.enabled = bl;
        this.onSuccess = function02;
        this.onFailure = function03;
        this.onCancel = function04;
        this.key = string2;
        this.retry = bl2;
        this.attempt = n2;
        this.delay = l2;
        this.tag = string3;
    }

    public static final Object invoke$0(DeferredPlaybackAction deferredPlaybackAction, Object object) {
        ((Number)object).intValue();
        // The start hook is optional: a null onStart is skipped and the invite is still sent.
        Function0 function0 = (Function0)deferredPlaybackAction.onStart;
        if (function0 != null) {
            function0.invoke();
        }
        // onStart runs before sendInvite, so any state it changes is already in place when the
        // invite is sent. The casts throw ClassCastException if a public field was reassigned to
        // another type after construction.
        GuestInviteHelper.sendInvite((GuestInviteController)deferredPlaybackAction.dataHolder, deferredPlaybackAction.mode, deferredPlaybackAction.timestamp, deferredPlaybackAction.enabled, (Function0)deferredPlaybackAction.onSuccess, (Function0)deferredPlaybackAction.onFailure, deferredPlaybackAction.key, deferredPlaybackAction.retry, deferredPlaybackAction.attempt, deferredPlaybackAction.delay, deferredPlaybackAction.tag);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(DeferredPlaybackAction deferredPlaybackAction, Object object) {
        ((Number)object).intValue();
        Function0 function0 = (Function0)deferredPlaybackAction.onStart;
        if (function0 != null) {
            function0.invoke();
        }
        GuestInviteHelper.sendInvite((GuestInviteController)deferredPlaybackAction.dataHolder, deferredPlaybackAction.mode, deferredPlaybackAction.timestamp, deferredPlaybackAction.enabled, (Function0)deferredPlaybackAction.onSuccess, (Function0)deferredPlaybackAction.onFailure, deferredPlaybackAction.key, deferredPlaybackAction.retry, deferredPlaybackAction.attempt, deferredPlaybackAction.delay, deferredPlaybackAction.tag);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                return invoke$0(this, object);
            }
            case 1: {
                return invoke$1(this, object);
            }
        }
        return null;
    }
}
