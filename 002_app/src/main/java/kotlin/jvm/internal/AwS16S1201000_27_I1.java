/*
 * Groups three one-argument actions in one Function1 class, chosen by $t. Indexes 0 and 2 ignore
 * the argument: they cancel an effect through BillboardEffectHelper or EffectHelper and then
 * report a failure message to a listener. Index 1 adds a styled text view to the ViewGroup it is
 * given. The three constructors fill the same fields i3, s0, l1 and l2 with different kinds of
 * object. Each index casts l1 and l2 to its own types, so a mismatched index throws
 * ClassCastException. Any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.ObjectRef;
import app.ui.CoroutineScope;
import app.ui.LambdaBase;
import app.ui.AttrResolver;
import app.ui.ServiceLocator8;
import app.ui.ClassHolder;
import app.ui.BillboardListener2;
import app.ui.ViewUtils;
import app.ui.EffectFailureListener;
import app.ui.EffectHelper;
import app.ui.BillboardEffectHelper;

import app.listener.IndexedClickListener;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import com.bytedance.touchpoint.core.pendant.base.BaseTaskEventTimerPendantManager;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS16S1201000_27_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public int i3;
    public String s0;
    public Object l1;
    public Object l2;

    /**
     * Passes the scope, text and int value to cancelEffect. As soon as that returns, it tells the
     * listener "cancel effect fail", without looking at any outcome of the cancel.
     */
    public static final Object invoke$0(AwS16S1201000_27_I1 self, Object ignored) {
        BillboardEffectHelper helper = BillboardEffectHelper.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) self.l1;
        String text = self.s0;
        int value = self.i3;
        helper.getClass();
        BillboardEffectHelper.cancelEffect(coroutineScope, text, value, null, false);
        ((BillboardListener2) self.l2).onFailure("cancel effect fail");
        return Unit.INSTANCE;
    }

    /**
     * Returns without adding a view when ServiceLocator8 yields no holder or the holder has no
     * activity.
     */
    public static Object invoke$1(AwS16S1201000_27_I1 self, Object arg) {
        ViewGroup container = (ViewGroup) arg;
        ClassHolder holder = (ClassHolder) ServiceLocator8.INSTANCE.get(0);
        if (holder == null) {
            return Unit.INSTANCE;
        }
        Activity activity = holder.getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        TuxTextView tuxTextView = new TuxTextView(activity, null, 6, 0);
        int theme = self.i3;
        final String text = self.s0;
        final BaseTaskEventTimerPendantManager manager = (BaseTaskEventTimerPendantManager) self.l1;
        final ObjectRef objectRef = (ObjectRef) self.l2;
        // The color attribute is resolved against the activity wrapped in the theme from i3, so
        // the text color follows that theme. An unresolved attribute falls back to 0, which as an
        // Android color int is fully transparent.
        Integer color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2g, new ContextThemeWrapper(activity, theme));
        tuxTextView.setTextColor(color != null ? color.intValue() : 0);
        tuxTextView.setText(text);
        tuxTextView.setTuxFont(42);
        // Clicks are forwarded to an IndexedClickListener built from the manager and the ObjectRef
        // captured at construction.
        ViewUtils.setClickListener(tuxTextView, new IndexedClickListener(manager, objectRef, 7));
        container.addView(tuxTextView);
        return Unit.INSTANCE;
    }

    /**
     * Works like index 0, but goes through EffectHelper and an EffectFailureListener.
     */
    public static final Object invoke$2(AwS16S1201000_27_I1 self, Object ignored) {
        EffectHelper helper = EffectHelper.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) self.l1;
        String text = self.s0;
        int value = self.i3;
        helper.getClass();
        EffectHelper.cancelEffect(coroutineScope, text, value, null, false);
        ((EffectFailureListener) self.l2).onFailure("cancel effect fail");
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            case 2:
                return invoke$2(this, arg);
            default:
                return null;
        }
    }

    /**
     * Matches index 2, whose body casts l2 to EffectFailureListener.
     */
    public AwS16S1201000_27_I1(CoroutineScope coroutineScope, String text, int value, EffectFailureListener listener, int index) {
        super(1);
        this.$t = index;
        this.l1 = coroutineScope;
        this.s0 = text;
        this.i3 = value;
        this.l2 = listener;
    }

    /**
     * Matches index 0, whose body casts l2 to BillboardListener2.
     */
    public AwS16S1201000_27_I1(CoroutineScope coroutineScope, String text, int value, BillboardListener2 listener, int index) {
        super(1);
        this.$t = index;
        this.l1 = coroutineScope;
        this.s0 = text;
        this.i3 = value;
        this.l2 = listener;
    }

    /**
     * Matches index 1. Here i3 carries a theme resource used for a ContextThemeWrapper, and l1 and
     * l2 hold the manager and ObjectRef for the click listener.
     */
    public AwS16S1201000_27_I1(int theme, String text, BaseTaskEventTimerPendantManager manager, ObjectRef clickListener, int index) {
        super(1);
        this.$t = index;
        this.i3 = theme;
        this.s0 = text;
        this.l1 = manager;
        this.l2 = clickListener;
    }
}
