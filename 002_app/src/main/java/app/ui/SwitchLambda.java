/*
 * Turns one integer tag into one of 173 single-argument behaviours behind the Function1 interface,
 * so call sites can pass a plain object where a lambda is expected. Callers get an instance from
 * getCached, which keeps one shared instance per tag in the cache array, or build one with the
 * constructor. invoke then switches on tag and forwards the argument to the matching static body.
 * Each body casts the argument to the type it expects and either returns a value, changes the
 * argument, or returns Unit. A few bodies build further lambdas from tag numbers, such as invoke66
 * reusing tag 65 through getCached.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bytedance.android.commercialize.track.dynamic.ext.DynamicExecuteResultContext;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;

import effects.EffectConfigLocal;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class SwitchLambda extends LambdaBase implements Function1 {
    /**
     * Holds one lazily created instance per tag; its length of 173 matches tags 0 to 172, and
     * getCached with any other tag throws IndexOutOfBoundsException from the array.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray<>(173);

    /**
     * Final, so a cached instance keeps the same behaviour for its whole life and can be shared by
     * any number of callers.
     */
    public final int tag;

    /**
     * Accepts any int; a tag with no case in invoke makes every call return null instead of
     * failing.
     */
    public SwitchLambda(int tag) {
        super(1);
        this.tag = tag;
    }

    // Returns the shared instance for a tag, creating it once on first use.
    public static SwitchLambda getCached(int tag) {
        SwitchLambda cached = (SwitchLambda) cache.get(tag);
        if (cached == null) {
            // compareAndSet installs the new instance only while the slot is still null, so when
            // two threads race, one instance wins and the other is dropped. Reading the slot again
            // returns the winner, so every caller gets the same object for a tag.
            cache.compareAndSet(tag, null, new SwitchLambda(tag));
            return (SwitchLambda) cache.get(tag);
        }
        return cached;
    }

    /**
     * Calls fn right away on the calling thread and drops its result; a null fn throws
     * NullPointerException.
     */
    public static void runFunction(final Function0 fn) {
        fn.invoke();
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case passes this as the first argument only to match the shared body signature; the
        // bodies ignore it. Tags outside 0 to 172 fall to default and yield null.
        switch (tag) {
            case 0:
                return invoke0(this, obj);
            case 1:
                return invoke1(this, obj);
            case 2:
                return invoke2(this, obj);
            case 3:
                return invoke3(this, obj);
            case 4:
                return invoke4(this, obj);
            case 5:
                return invoke5(this, obj);
            case 6:
                return invoke6(this, obj);
            case 7:
                return invoke7(this, obj);
            case 8:
                return invoke8(this, obj);
            case 9:
                return invoke9(this, obj);
            case 10:
                return invoke10(this, obj);
            case 11:
                return invoke11(this, obj);
            case 12:
                return invoke12(this, obj);
            case 13:
                return invoke13(this, obj);
            case 14:
                return invoke14(this, obj);
            case 15:
                return invoke15(this, obj);
            case 16:
                return invoke16(this, obj);
            case 17:
                return invoke17(this, obj);
            case 18:
                return invoke18(this, obj);
            case 19:
                return invoke19(this, obj);
            case 20:
                return invoke20(this, obj);
            case 21:
                return invoke21(this, obj);
            case 22:
                return invoke22(this, obj);
            case 23:
                return invoke23(this, obj);
            case 24:
                return invoke24(this, obj);
            case 25:
                return invoke25(this, obj);
            case 26:
                return invoke26(this, obj);
            case 27:
                return invoke27(this, obj);
            case 28:
                return invoke28(this, obj);
            case 29:
                return invoke29(this, obj);
            case 30:
                return invoke30(this, obj);
            case 31:
                return invoke31(this, obj);
            case 32:
                return invoke32(this, obj);
            case 33:
                return invoke33(this, obj);
            case 34:
                return invoke34(this, obj);
            case 35:
                return invoke35(this, obj);
            case 36:
                return invoke36(this, obj);
            case 37:
                return invoke37(this, obj);
            case 38:
                return invoke38(this, obj);
            case 39:
                return invoke39(this, obj);
            case 40:
                return invoke40(this, obj);
            case 41:
                return invoke41(this, obj);
            case 42:
                return invoke42(this, obj);
            case 43:
                return invoke43(this, obj);
            case 44:
                return invoke44(this, obj);
            case 45:
                return invoke45(this, obj);
            case 46:
                return invoke46(this, obj);
            case 47:
                return invoke47(this, obj);
            case 48:
                return invoke48(this, obj);
            case 49:
                return invoke49(this, obj);
            case 50:
                return invoke50(this, obj);
            case 51:
                return invoke51(this, obj);
            case 52:
                return invoke52(this, obj);
            case 53:
                return invoke53(this, obj);
            case 54:
                return invoke54(this, obj);
            case 55:
                return invoke55(this, obj);
            case 56:
                return invoke56(this, obj);
            case 57:
                return invoke57(this, obj);
            case 58:
                return invoke58(this, obj);
            case 59:
                return invoke59(this, obj);
            case 60:
                return invoke60(this, obj);
            case 61:
                return invoke61(this, obj);
            case 62:
                return invoke62(this, obj);
            case 63:
                return invoke63(this, obj);
            case 64:
                return invoke64(this, obj);
            case 65:
                return invoke65(this, obj);
            case 66:
                return invoke66(this, obj);
            case 67:
                return invoke67(this, obj);
            case 68:
                return invoke68(this, obj);
            case 69:
                return invoke69(this, obj);
            case 70:
                return invoke70(this, obj);
            case 71:
                return invoke71(this, obj);
            case 72:
                return invoke72(this, obj);
            case 73:
                return invoke73(this, obj);
            case 74:
                return invoke74(this, obj);
            case 75:
                return invoke75(this, obj);
            case 76:
                return invoke76(this, obj);
            case 77:
                return invoke77(this, obj);
            case 78:
                return invoke78(this, obj);
            case 79:
                return invoke79(this, obj);
            case 80:
                return invoke80(this, obj);
            case 81:
                return invoke81(this, obj);
            case 82:
                return invoke82(this, obj);
            case 83:
                return invoke83(this, obj);
            case 84:
                return invoke84(this, obj);
            case 85:
                return invoke85(this, obj);
            case 86:
                return invoke86(this, obj);
            case 87:
                return invoke87(this, obj);
            case 88:
                return invoke88(this, obj);
            case 89:
                return invoke89(this, obj);
            case 90:
                return invoke90(this, obj);
            case 91:
                return invoke91(this, obj);
            case 92:
                return invoke92(this, obj);
            case 93:
                return invoke93(this, obj);
            case 94:
                return invoke94(this, obj);
            case 95:
                return invoke95(this, obj);
            case 96:
                return invoke96(this, obj);
            case 97:
                return invoke97(this, obj);
            case 98:
                return invoke98(this, obj);
            case 99:
                return invoke99(this, obj);
            case 100:
                return invoke100(this, obj);
            case 101:
                return invoke101(this, obj);
            case 102:
                return invoke102(this, obj);
            case 103:
                return invoke103(this, obj);
            case 104:
                return invoke104(this, obj);
            case 105:
                return invoke105(this, obj);
            case 106:
                return invoke106(this, obj);
            case 107:
                return invoke107(this, obj);
            case 108:
                return invoke108(this, obj);
            case 109:
                return invoke109(this, obj);
            case 110:
                return invoke110(this, obj);
            case 111:
                return invoke111(this, obj);
            case 112:
                return invoke112(this, obj);
            case 113:
                return invoke113(this, obj);
            case 114:
                return invoke114(this, obj);
            case 115:
                return invoke115(this, obj);
            case 116:
                return invoke116(this, obj);
            case 117:
                return invoke117(this, obj);
            case 118:
                return invoke118(this, obj);
            case 119:
                return invoke119(this, obj);
            case 120:
                return invoke120(this, obj);
            case 121:
                return invoke121(this, obj);
            case 122:
                return invoke122(this, obj);
            case 123:
                return invoke123(this, obj);
            case 124:
                return invoke124(this, obj);
            case 125:
                return invoke125(this, obj);
            case 126:
                return invoke126(this, obj);
            case 127:
                return invoke127(this, obj);
            case 128:
                return invoke128(this, obj);
            case 129:
                return invoke129(this, obj);
            case 130:
                return invoke130(this, obj);
            case 131:
                return invoke131(this, obj);
            case 132:
                return invoke132(this, obj);
            case 133:
                return invoke133(this, obj);
            case 134:
                return invoke134(this, obj);
            case 135:
                return invoke135(this, obj);
            case 136:
                return invoke136(this, obj);
            case 137:
                return invoke137(this, obj);
            case 138:
                return invoke138(this, obj);
            case 139:
                return invoke139(this, obj);
            case 140:
                return invoke140(this, obj);
            case 141:
                return invoke141(this, obj);
            case 142:
                return invoke142(this, obj);
            case 143:
                return invoke143(this, obj);
            case 144:
                return invoke144(this, obj);
            case 145:
                return invoke145(this, obj);
            case 146:
                return invoke146(this, obj);
            case 147:
                return invoke147(this, obj);
            case 148:
                return invoke148(this, obj);
            case 149:
                return invoke149(this, obj);
            case 150:
                return invoke150(this, obj);
            case 151:
                return invoke151(this, obj);
            case 152:
                return invoke152(this, obj);
            case 153:
                return invoke153(this, obj);
            case 154:
                return invoke154(this, obj);
            case 155:
                return invoke155(this, obj);
            case 156:
                return invoke156(this, obj);
            case 157:
                return invoke157(this, obj);
            case 158:
                return invoke158(this, obj);
            case 159:
                return invoke159(this, obj);
            case 160:
                return invoke160(this, obj);
            case 161:
                return invoke161(this, obj);
            case 162:
                return invoke162(this, obj);
            case 163:
                return invoke163(this, obj);
            case 164:
                return invoke164(this, obj);
            case 165:
                return invoke165(this, obj);
            case 166:
                return invoke166(this, obj);
            case 167:
                return invoke167(this, obj);
            case 168:
                return invoke168(this, obj);
            case 169:
                return invoke169(this, obj);
            case 170:
                return invoke170(this, obj);
            case 171:
                return invoke171(this, obj);
            case 172:
                return invoke172(this, obj);
            default:
                return null;
        }
    }

    /**
     * No-op body: ignores the argument and returns Unit, as many other tags in this class also do.
     */
    public static final Object invoke0(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Draws a rectangle on the receiver with GradientStop.DEFAULT_FILL and the zero values passed
     * here, leaving the rest to drawRect; a receiver that is not a DrawScope throws
     * ClassCastException.
     */
    public static final Object invoke1(SwitchLambda ignore, Object receiver) {
        DrawScope drawScope = (DrawScope) receiver;
        AnimationUtil.drawRect(drawScope, GradientStop.DEFAULT_FILL, 0L, 0L, 0.0f, null, null, 0, 126);
        return Unit.INSTANCE;
    }

    /**
     * Masks uiMode with 0x30 and compares with 32, which in Android's Configuration are the
     * night-mode mask and the night-mode-on value; the result is a boxed Boolean.
     */
    public static final Object invoke2(SwitchLambda ignore, Object origin) {
        return (((Resources) origin).getConfiguration().uiMode & 0x30) == 32;
    }

    /**
     * Builds a transition pair whose enter side joins a fade-in and a scale-in (0.92f passed to
     * scaleIn) through plus, both on tween(220, 90, ...), and whose exit side fades out on
     * tween(90, 0, ...). New animation objects are made on each call.
     */
    public static final Object invoke3(SwitchLambda ignore, Object it) {
        EnterAnimation enter = TextFactory.fadeIn(0.0f, AnimationSpecs.tween(220, 90, null, 4))
                .plus(TextFactory.scaleIn(AnimationSpecs.tween(220, 90, null, 4), 0.92f, 4));
        ExitAnimation exit = TextFactory.fadeOut(0.0f, AnimationSpecs.tween(90, 0, null, 6));
        return new TransitionPair(enter, exit);
    }

    /**
     * Identity: returns the argument unchanged, null included.
     */
    public static final Object invoke4(SwitchLambda ignore, Object it) {
        return it;
    }

    /**
     * Builds the same enter and exit pair as invoke3, again as new objects on each call.
     */
    public static final Object invoke5(SwitchLambda ignore, Object it) {
        EnterAnimation enter = TextFactory.fadeIn(0.0f, AnimationSpecs.tween(220, 90, null, 4))
                .plus(TextFactory.scaleIn(AnimationSpecs.tween(220, 90, null, 4), 0.92f, 4));
        ExitAnimation exit = TextFactory.fadeOut(0.0f, AnimationSpecs.tween(90, 0, null, 6));
        return new TransitionPair(enter, exit);
    }

    public static final Object invoke6(SwitchLambda ignore, Object it) {
        return it;
    }

    /**
     * Unboxes any Number to int; a Long of 4294967301 (2^32 + 5) yields 5, because intValue keeps
     * only the low 32 bits.
     */
    public static final Object invoke7(SwitchLambda ignore, Object it) {
        return ((Number) it).intValue();
    }

    public static final Object invoke8(SwitchLambda ignore, Object it) {
        return ((Number) it).intValue();
    }

    /**
     * Boolean unboxing: null throws NullPointerException and a non-Boolean throws
     * ClassCastException; tags 10 to 13 behave the same way.
     */
    public static final Object invoke9(SwitchLambda ignore, Object it) {
        return ((Boolean) it).booleanValue();
    }

    public static final Object invoke10(SwitchLambda ignore, Object it) {
        return ((Boolean) it).booleanValue();
    }

    public static final Object invoke11(SwitchLambda ignore, Object it) {
        return ((Boolean) it).booleanValue();
    }

    public static final Object invoke12(SwitchLambda ignore, Object it) {
        return ((Boolean) it).booleanValue();
    }

    public static final Object invoke13(SwitchLambda ignore, Object it) {
        return ((Boolean) it).booleanValue();
    }

    /**
     * Reads width and height back out of the packed long of a PackedSize; invoke15 goes the other
     * way, so the two round-trip through Vector2.
     */
    public static final Object invoke14(SwitchLambda ignore, Object it) {
        long packed = ((PackedSize) it).packed;
        return new Vector2(PackedSize.width(packed), PackedSize.height(packed));
    }

    public static final Object invoke15(SwitchLambda ignore, Object it) {
        // Packs the two components with Packing.pack into the long held by a new PackedSize.
        Vector2 vector = (Vector2) it;
        long packed = Packing.pack(vector.x, vector.y);
        return new PackedSize(packed);
    }

    public static final Object invoke16(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    /**
     * True for any argument that is not a FilteredEntry, null included, since instanceof is false
     * for null.
     */
    public static final Object invoke17(SwitchLambda ignore, Object it) {
        return !(it instanceof FilteredEntry);
    }

    public static final Object invoke18(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke19(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke20(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke21(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    public static final Object invoke22(SwitchLambda ignore, Object it) {
        return Boolean.FALSE;
    }

    /**
     * True only when the container has a config, that config has merging set, and it contains
     * SettingsRegistry.GROUP; a null config gives false without further checks.
     */
    public static final Object invoke23(SwitchLambda ignore, Object container) {
        SettingsConfig config = ((ContainerView) container).config();
        return config != null && config.merging && config.contains(SettingsRegistry.GROUP);
    }

    public static final Object invoke24(SwitchLambda ignore, Object it) {
        return ValueMapper.map(it);
    }

    public static final Object invoke25(SwitchLambda ignore, Object it) {
        return it;
    }

    public static final Object invoke26(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke27(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke28(SwitchLambda ignore, Object it) {
        // The mask clears the sign bit of each 32-bit half, so the marker test ignores sign.
        // Otherwise the high half is decoded as x and the low half as y: 0x3F80000040000000 yields
        // Vector2(1.0f, 2.0f).
        long packed = ((PackedOffset) it).packed;
        // Both halves set to NaN marks an unspecified offset.
        if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
            return new Vector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
        }
        return VectorConstants.UNSPECIFIED;
    }

    public static final Object invoke29(SwitchLambda ignore, Object it) {
        // Inverse of invoke28. The & 0xffffffffL keeps y's bits from sign-extending: y = -1.0f has
        // bits 0xBF800000, which without the mask would fill the high half with ones and overwrite
        // x.
        Vector2 vector = (Vector2) it;
        float x = vector.x;
        float y = vector.y;
        // Packs both floats into one long: x in the high half, y in the low half.
        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        return new PackedOffset(packed);
    }

    public static final Object invoke30(SwitchLambda ignore, Object it) {
        // Any Number is widened through longValue, so Integer 7 becomes LongHolder(7).
        long value = ((Number) it).longValue();
        return new LongHolder(value);
    }

    public static final Object invoke31(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Resets the animation source's index to 0 through AnimatorHelper and returns Unit.
     */
    public static final Object invoke32(SwitchLambda ignore, Object factory) {
        AnimatorHelper.setIndex((AnimationSource) factory, 0);
        return Unit.INSTANCE;
    }

    /**
     * Writes TRUE for SettingsRegistry.ENABLED on the given source.
     */
    public static final Object invoke33(SwitchLambda ignore, Object factory) {
        AnimationSource source = (AnimationSource) factory;
        BooleanSetting booleanSetting = SettingsRegistry.ENABLED;
        Boolean bool = Boolean.TRUE;
        source.set(booleanSetting, bool);
        return Unit.INSTANCE;
    }

    public static final Object invoke34(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    public static final Object invoke35(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    public static final Object invoke36(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Unwraps one level of ContextWrapper; a Context that is not a wrapper gives null, so applying
     * it again and again walks the base-context chain until it ends in null.
     */
    public static final Object invoke37(SwitchLambda ignore, Object origin) {
        Context context = (Context) origin;
        if (context instanceof ContextWrapper) {
            return ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns the parent only when it is itself a View; a ViewParent that is not a View, such as
     * the root of the hierarchy, or no parent, gives null.
     */
    public static final Object invoke38(SwitchLambda ignore, Object view) {
        ViewParent parent = ((View) view).getParent();
        return !(parent instanceof View) ? null : parent;
    }

    /**
     * Reads the tag stored under R.id.psd. A WeakReference is unwrapped, giving null once its
     * referent is cleared, and its referent's type is not checked. A ViewTagOwner is returned as
     * is, and any other value, null included, gives null.
     */
    public static final Object invoke39(SwitchLambda ignore, Object view) {
        Object value = ((View) view).getTag(R.id.psd);
        if (value instanceof WeakReference) {
            value = ((Reference) value).get();
        } else if (!(value instanceof ViewTagOwner)) {
            return null;
        }
        return value;
    }

    /**
     * Same one-level ContextWrapper unwrap as invoke37.
     */
    public static final Object invoke40(SwitchLambda ignore, Object origin) {
        Context context = (Context) origin;
        if (context instanceof ContextWrapper) {
            return ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns the attached node only while its ownerVersion equals the node's current version; a
     * stale or missing attachment gives null.
     */
    public static final Object invoke41(SwitchLambda ignore, Object it) {
        TreeNode node = (TreeNode) it;
        LinkedNode linked = node.attached;
        if (linked != null && linked.ownerVersion == node.version) {
            return linked;
        }
        return null;
    }

    /**
     * Same version-checked lookup as invoke41.
     */
    public static final Object invoke42(SwitchLambda ignore, Object it) {
        TreeNode node = (TreeNode) it;
        LinkedNode linked = node.attached;
        if (linked != null && linked.ownerVersion == node.version) {
            return linked;
        }
        return null;
    }

    /**
     * Marks the FlagHolder as handled and returns Unit.
     */
    public static final Object invoke43(SwitchLambda ignore, Object it) {
        ((FlagHolder) it).handled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke44(SwitchLambda ignore, Object it) {
        // Collapses the range to the empty range 0..0 by writing both ends.
        RangeState range = (RangeState) it;
        range.start = 0;
        range.end = 0;
        return Unit.INSTANCE;
    }

    public static final Object invoke45(SwitchLambda ignore, Object it) {
        ((DoneFlag) it).done = true;
        return Unit.INSTANCE;
    }

    /**
     * Unlike invoke41, returns the attached node with no version check, so a stale attachment is
     * returned too.
     */
    public static final Object invoke46(SwitchLambda ignore, Object it) {
        return ((TreeNode) it).attached;
    }

    /**
     * Only a LinkedNode is resolved, using its own ownerVersion and true; any other node gives
     * null.
     */
    public static final Object invoke47(SwitchLambda ignore, Object it) {
        TreeNode node = (TreeNode) it;
        if (node instanceof LinkedNode) {
            LinkedNode linked = (LinkedNode) node;
            return linked.resolve(linked.ownerVersion, true);
        }
        return null;
    }

    public static final Object invoke48(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke49(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke50(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke51(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke52(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke53(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke54(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke55(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke56(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke57(SwitchLambda ignore, Object it) {
        return it;
    }

    /**
     * Returns a new spring spec on each call; the 0.0f values and 7 are passed straight to
     * AnimationSpecs.spring.
     */
    public static final Object invoke58(SwitchLambda ignore, Object it) {
        return AnimationSpecs.spring(0.0f, 0.0f, null, 7);
    }

    /**
     * The cast still throws for a non-Number, but the value is dropped and the result is always 0;
     * tags 61, 62 and 64 do the same.
     */
    public static final Object invoke59(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return 0;
    }

    /**
     * With value 0 both halves are zero, so the result is PackedInts(0L).
     */
    public static final Object invoke60(SwitchLambda ignore, Object it) {
        long value = 0;
        return new PackedInts(value & 0xffffffffL | value << 32);
    }

    public static final Object invoke61(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return 0;
    }

    public static final Object invoke62(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return 0;
    }

    public static final Object invoke63(SwitchLambda ignore, Object it) {
        long value = 0;
        return new PackedInts(value & 0xffffffffL | value << 32);
    }

    public static final Object invoke64(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return 0;
    }

    /**
     * Converts the stop's color into the interpolation color space, then returns its channels in
     * the order alpha, red, green, blue.
     */
    public static final Object invoke65(SwitchLambda ignore, Object it) {
        long converted = GradientStop.convert(((GradientStop) it).value, ColorSpaceRegistry.INTERPOLATION_SPACE);
        float red = GradientStop.red(converted);
        float green = GradientStop.green(converted);
        float blue = GradientStop.blue(converted);
        float alpha = GradientStop.alpha(converted);
        return new Vector4(alpha, red, green, blue);
    }

    /**
     * Pairs the shared tag-65 instance, which turns a color into a Vector4, with an ArgLambda
     * built from the given color space and 109 for the reverse direction. A new converter is built
     * on each call, while the forward half is the cached instance.
     */
    public static final Object invoke66(SwitchLambda ignore, Object it) {
        ColorSpaceInfo colorSpace = (ColorSpaceInfo) it;
        SwitchLambda toVector = getCached(65);
        ArgLambda fromVector = new ArgLambda(colorSpace, 109);
        return new TwoWayConverter<>(toVector, fromVector);
    }

    public static final Object invoke67(SwitchLambda ignore, Object it) {
        return it;
    }

    /**
     * Unary minus applies before the integer division, which truncates toward zero: 5 gives -5 / 2
     * = -2, and -5 gives 5 / 2 = 2.
     */
    public static final Object invoke68(SwitchLambda ignore, Object it) {
        return -((Number) it).intValue() / 2;
    }

    /**
     * Returns the same TextFactory.DEFAULT for every index.
     */
    public static final Object invoke69(SwitchLambda ignore, Object index) {
        return TextFactory.DEFAULT;
    }

    public static final Object invoke70(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Runs the given Function0 and drops its result.
     */
    public static final Object invoke71(SwitchLambda ignore, Object function) {
        ((Function0) function).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Looks up the handler through HANDLER.getValue() on every call, then passes the route with
     * null and DEFAULT_OWNER.
     */
    public static final Object invoke72(SwitchLambda ignore, Object route) {
        ((ObjectHandler) HandlerHolder.HANDLER.getValue()).handle(route, null, HandlerHolder.DEFAULT_OWNER);
        return Unit.INSTANCE;
    }

    public static final Object invoke73(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the Context under LIZIZ, the density scope and the effect config from the reader. With
     * no effect config the result is null and no factory is built, though the first two reads
     * still run.
     */
    public static final Object invoke74(SwitchLambda ignore, Object newValue) {
        LocalReader reader = (LocalReader) newValue;
        Context context = (Context) reader.get(AndroidCompositionLocals_androidKt.LIZIZ);
        DensityScope densityScope = (DensityScope) reader.get(CompositionLocals.LOCAL_DENSITY);
        EffectConfig config = (EffectConfig) reader.get(EffectConfigLocal.LOCAL);
        if (config == null) {
            return null;
        }
        return new EffectFactory(context, densityScope, config.primary, config.secondary);
    }

    /**
     * Writes SettingOption.DEFAULT_MODE for SettingsRegistry.MODE on the given source.
     */
    public static final Object invoke75(SwitchLambda ignore, Object factory) {
        AnimationSource source = (AnimationSource) factory;
        SettingOption option = SettingOption.DEFAULT_MODE;
        BooleanSetting booleanSetting = SettingsRegistry.MODE;
        source.set(booleanSetting, option);
        return Unit.INSTANCE;
    }

    public static final Object invoke76(SwitchLambda ignore, Object it) {
        ((Number) it).longValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke77(SwitchLambda ignore, Object it) {
        // Unboxes to int, truncating wider Numbers, and wraps the result in an IndexValue.
        int value = ((Number) it).intValue();
        return new IndexValue(value);
    }

    /**
     * Calls release on the argument once per invocation; the body keeps no guard against releasing
     * twice.
     */
    public static final Object invoke78(SwitchLambda ignore, Object it) {
        ((Releasable) it).release();
        return Unit.INSTANCE;
    }

    /**
     * Halves in float arithmetic, so 3 gives 1.5f rather than 1.
     */
    public static final Object invoke79(SwitchLambda ignore, Object it) {
        return ((Number) it).floatValue() / 2.0f;
    }

    public static final Object invoke80(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    /**
     * Checks that the argument is a Number, then always returns Float.NaN.
     */
    public static final Object invoke81(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return Float.NaN;
    }

    public static final Object invoke82(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    public static final Object invoke83(SwitchLambda ignore, Object it) {
        ((Number) it).floatValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke84(SwitchLambda ignore, Object it) {
        ((Number) it).longValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke85(SwitchLambda ignore, Object it) {
        return Boolean.TRUE;
    }

    /**
     * Reads the Context under LIZIZ and asks the package manager for the android.software.leanback
     * feature, giving LeanbackMode.VALUE when present and StandardMode.VALUE otherwise.
     */
    public static final Object invoke86(SwitchLambda ignore, Object value) {
        Context context = (Context) ((LocalReader) value).get(AndroidCompositionLocals_androidKt.LIZIZ);
        if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
            return StandardMode.VALUE;
        }
        return LeanbackMode.VALUE;
    }

    /**
     * Wraps the given map in a new MapState.
     */
    public static final Object invoke87(SwitchLambda ignore, Object it) {
        Map map = (Map) it;
        return new MapState(map);
    }

    public static final Object invoke88(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Only sets the released flag; nothing else on the container changes here.
     */
    public static final Object invoke89(SwitchLambda ignore, Object container) {
        ((ContainerView) container).released = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke90(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke91(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke92(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Reads pendingAction now, at scheduling time, and posts a TaskLambda built from it with 46 on
     * the view's handler. View.getHandler returns null while the view is not attached.
     */
    public static Object invoke93(SwitchLambda ignore, Object view) {
        HostView host = (HostView) view;
        Handler handler = host.getHandler();
        ListLambda action = host.pendingAction;
        HandlerUtils.post(handler, new TaskLambda(action, 46));
        return Unit.INSTANCE;
    }

    public static final Object invoke94(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke95(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Copies the current shown flag into lastShown, so a later change to shown can be compared
     * with its value at this point.
     */
    public static final Object invoke96(SwitchLambda ignore, Object holder) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.state().lastShown = itemHolder.state().shown;
        return Unit.INSTANCE;
    }

    /**
     * Collapses the container only while it is active; an inactive container is left as is. Tag 98
     * does the same.
     */
    public static final Object invoke97(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            self.setExpanded(false);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke98(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            self.setExpanded(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Closes an active container through closeDefault with false and 7.
     */
    public static final Object invoke99(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            ContainerView.closeDefault(self, false, 7);
        }
        return Unit.INSTANCE;
    }

    /**
     * Collapses an active container through collapseDefault with false and 7.
     */
    public static final Object invoke100(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            ContainerView.collapseDefault(self, false, 7);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets dirty before calling Refresher.refresh, so the refresh already sees the item as dirty.
     */
    public static final Object invoke101(SwitchLambda ignore, Object item) {
        ItemView self = (ItemView) item;
        self.dirty = true;
        Refresher.refresh(self);
        return Unit.INSTANCE;
    }

    /**
     * Resets the item view and returns Unit.
     */
    public static final Object invoke102(SwitchLambda ignore, Object item) {
        ((ItemView) item).reset();
        return Unit.INSTANCE;
    }

    /**
     * Updates the container only while it is active.
     */
    public static final Object invoke103(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            self.update();
        }
        return Unit.INSTANCE;
    }

    /**
     * Invalidates the delegate only while the frame is attached.
     */
    public static final Object invoke104(SwitchLambda ignore, Object frame) {
        FrameHolder self = (FrameHolder) frame;
        if (self.isAttached()) {
            self.delegate.invalidate();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears started in the holder's state; tag 109 does the same.
     */
    public static final Object invoke105(SwitchLambda ignore, Object holder) {
        ((ItemHolder) holder).state().started = false;
        return Unit.INSTANCE;
    }

    /**
     * Clears shown in the holder's state; tag 111 does the same.
     */
    public static final Object invoke106(SwitchLambda ignore, Object holder) {
        ((ItemHolder) holder).state().shown = false;
        return Unit.INSTANCE;
    }

    /**
     * Same shown-to-lastShown copy as invoke96.
     */
    public static final Object invoke107(SwitchLambda ignore, Object holder) {
        ItemHolder self = (ItemHolder) holder;
        self.state().lastShown = self.state().shown;
        return Unit.INSTANCE;
    }

    /**
     * True once the transition is no longer attached.
     */
    public static final Object invoke108(SwitchLambda ignore, Object transition) {
        return !((Transition) transition).isAttached();
    }

    public static final Object invoke109(SwitchLambda ignore, Object holder) {
        ((ItemHolder) holder).state().started = false;
        return Unit.INSTANCE;
    }

    /**
     * Hides the container only while it is active; tag 112 does the same.
     */
    public static final Object invoke110(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            self.setVisible(false);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke111(SwitchLambda ignore, Object holder) {
        ((ItemHolder) holder).state().shown = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke112(SwitchLambda ignore, Object container) {
        ContainerView self = (ContainerView) container;
        if (self.isActive()) {
            self.setVisible(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes Unit for SettingsRegistry.HEADING and returns that same Unit; tags 116 and 163 do
     * this for HIDDEN and POPUP.
     */
    public static final Object invoke113(SwitchLambda ignore, Object factory) {
        AnimationSource source = (AnimationSource) factory;
        BooleanSetting booleanSetting = SettingsRegistry.HEADING;
        Unit unit = Unit.INSTANCE;
        source.set(booleanSetting, unit);
        return unit;
    }

    public static final Object invoke114(SwitchLambda ignore, Object newValue) {
        ((Number) newValue).longValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke115(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke116(SwitchLambda ignore, Object factory) {
        AnimationSource source = (AnimationSource) factory;
        BooleanSetting booleanSetting = SettingsRegistry.HIDDEN;
        Unit unit = Unit.INSTANCE;
        source.set(booleanSetting, unit);
        return unit;
    }

    public static Object invoke117(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Syncs the holder only while it is attached to a window.
     */
    public static final Object invoke118(SwitchLambda ignore, Object view) {
        ViewHolder viewHolder = (ViewHolder) view;
        if (viewHolder.isAttachedToWindow()) {
            viewHolder.sync();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke119(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Checks for a Number and returns null; tags 125 and 131 do the same.
     */
    public static final Object invoke120(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return null;
    }

    /**
     * A new LinkedHashSet on each call, so callers never share one and insertion order is kept.
     */
    public static final Object invoke121(SwitchLambda ignore, Object it) {
        return new LinkedHashSet<>();
    }

    /**
     * True only when the request has no failure recorded and was not cancelled.
     */
    public static final Object invoke122(SwitchLambda ignore, Object request) {
        Request self = (Request) request;
        return self.failure == null && !self.cancelled;
    }

    public static final Object invoke123(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return EmptyResult.INSTANCE;
    }

    public static final Object invoke124(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke125(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return null;
    }

    /**
     * Element 0 becomes the first int and element 1 the second: [3, 40] gives IndexOffset(3, 40).
     */
    public static final Object invoke126(SwitchLambda ignore, Object origin) {
        List list = (List) origin;
        return new IndexOffset(((Number) ListProtector.get(list, 0)).intValue(),
                ((Number) ListProtector.get(list, 1)).intValue());
    }

    /**
     * Builds FocusProperties holding FocusProperties.DEFAULT_VALUE and marks them initialized.
     */
    public static final Object invoke127(SwitchLambda ignore, Object value) {
        Object defaultValue = FocusProperties.DEFAULT_VALUE;
        FocusProperties properties = new FocusProperties();
        properties.value = defaultValue;
        properties.initialized = true;
        return properties;
    }

    /**
     * Returns whatever FocusProperties.create builds, ignoring the argument.
     */
    public static final Object invoke128(SwitchLambda ignore, Object it) {
        return FocusProperties.create();
    }

    /**
     * True only when the node's mode is 1; tag 130 does the same.
     */
    public static final Object invoke129(SwitchLambda ignore, Object node) {
        return ((ModeNode) node).mode == 1;
    }

    public static final Object invoke130(SwitchLambda ignore, Object node) {
        return ((ModeNode) node).mode == 1;
    }

    public static final Object invoke131(SwitchLambda ignore, Object it) {
        ((Number) it).intValue();
        return null;
    }

    /**
     * Element 0 is the index and element 1 the offset, while the constructor takes offset first:
     * [4, 12.5f] gives LazyListState(12.5f, 4, ...). The whole list is also captured by a
     * ListLambda built with 141.
     */
    public static final Object invoke132(SwitchLambda ignore, Object origin) {
        List list = (List) origin;
        int index = (Integer) ListProtector.get(list, 0);
        float offset = (Float) ListProtector.get(list, 1);
        ListLambda lambda = new ListLambda(list, 141);
        return new LazyListState(offset, index, lambda);
    }

    public static final Object invoke133(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Builds the message from the class's simple name, so a class Foo gives "LogicComponent(Foo)
     * is not allow to register in data DSL". The pooled builder is handed back by
     * toStringAndRelease; tags 135 and 136 build the same text.
     */
    public static final Object invoke134(SwitchLambda ignore, Object type) {
        Class component = (Class) type;
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("LogicComponent(").append(component.getSimpleName())
                .append(") is not allow to register in data DSL"));
    }

    public static final Object invoke135(SwitchLambda ignore, Object type) {
        Class component = (Class) type;
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("LogicComponent(").append(component.getSimpleName())
                .append(") is not allow to register in data DSL"));
    }

    public static final Object invoke136(SwitchLambda ignore, Object type) {
        Class component = (Class) type;
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("LogicComponent(").append(component.getSimpleName())
                .append(") is not allow to register in data DSL"));
    }

    /**
     * A missing DynamicExecuteResultContext throws MissingContextException. The catch passes every
     * throwable, that one included, through rethrow unchanged and unwrapped, so callers see the
     * original type.
     */
    public static final Object invoke137(SwitchLambda ignore, Object holder) {
        try {
            Object context = ((ContextHolder) holder).get(DynamicExecuteResultContext.class);
            if (context == null) {
                throw new MissingContextException(DynamicExecuteResultContext.class);
            }
            return ((DynamicExecuteResultContext) context).matchRule;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same lookup as invoke137 but returns elapsedDuration.
     */
    public static final Object invoke138(SwitchLambda ignore, Object holder) {
        try {
            Object context = ((ContextHolder) holder).get(DynamicExecuteResultContext.class);
            if (context == null) {
                throw new MissingContextException(DynamicExecuteResultContext.class);
            }
            return ((DynamicExecuteResultContext) context).elapsedDuration;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same lookup as invoke137, then serialises executeResults to JSON with the shared
     * GsonHolder.GSON through GsonProtectorUtils.
     */
    public static final Object invoke139(SwitchLambda ignore, Object holder) {
        try {
            ContextHolder contextHolder = (ContextHolder) holder;
            Gson gson = GsonHolder.GSON;
            Object context = contextHolder.get(DynamicExecuteResultContext.class);
            if (context == null) {
                throw new MissingContextException(DynamicExecuteResultContext.class);
            }
            return GsonProtectorUtils.toJson(gson, ((DynamicExecuteResultContext) context).executeResults);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the focus target node to FocusSupport.query and returns its result.
     */
    public static final Object invoke140(SwitchLambda ignore, Object node) {
        return FocusSupport.query((FocusTargetNode) node);
    }

    public static final Object invoke141(SwitchLambda ignore, Object it) {
        ((Number) it).longValue();
        return Unit.INSTANCE;
    }

    /**
     * Returns the measured item's stored value.
     */
    public static final Object invoke142(SwitchLambda ignore, Object item) {
        return ((MeasuredItem) item).value;
    }

    /**
     * Height of the item's bounds: top 10 and bottom 42 give 32.
     */
    public static final Object invoke143(SwitchLambda ignore, Object item) {
        Bounds bounds = ((MeasuredItem) item).bounds;
        return bounds.bottom - bounds.top;
    }

    /**
     * Looks for the next boundary after the selection end; -1 means none and gives null. Otherwise
     * the count is measured from the cursor: end 5 and boundary 8 give DeleteTextCommand(0, 3).
     */
    public static final Object invoke144(SwitchLambda ignore, Object it) {
        TextEditState state = (TextEditState) it;
        String text = state.content.text;
        int boundary = TextBoundaries.nextBoundary(Ranges.end(state.selection), text);
        if (boundary != -1) {
            return new DeleteTextCommand(0, boundary - Ranges.end(state.selection));
        }
        return null;
    }

    public static final Object invoke145(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * A null previous word offset gives null; otherwise the distance back from the selection end
     * goes in the first slot: end 10 and offset 6 give DeleteTextCommand(4, 0).
     */
    public static final Object invoke146(SwitchLambda ignore, Object it) {
        TextEditState state = (TextEditState) it;
        Integer offset = state.previousWordOffset();
        if (offset != null) {
            int value = offset;
            return new DeleteTextCommand(Ranges.end(state.selection) - value, 0);
        }
        return null;
    }

    /**
     * A null next word offset gives null; otherwise the distance forward goes in the second slot:
     * end 10 and offset 15 give DeleteTextCommand(0, 5).
     */
    public static final Object invoke147(SwitchLambda ignore, Object it) {
        TextEditState state = (TextEditState) it;
        Integer offset = state.nextWordOffset();
        if (offset != null) {
            int value = offset;
            return new DeleteTextCommand(0, value - Ranges.end(state.selection));
        }
        return null;
    }

    /**
     * Same as invoke146 but with the previous line offset.
     */
    public static final Object invoke148(SwitchLambda ignore, Object it) {
        TextEditState state = (TextEditState) it;
        Integer offset = state.previousLineOffset();
        if (offset != null) {
            int value = offset;
            return new DeleteTextCommand(Ranges.end(state.selection) - value, 0);
        }
        return null;
    }

    /**
     * Same as invoke147 but with the next line offset.
     */
    public static final Object invoke149(SwitchLambda ignore, Object it) {
        TextEditState state = (TextEditState) it;
        Integer offset = state.nextLineOffset();
        if (offset != null) {
            int value = offset;
            return new DeleteTextCommand(0, value - Ranges.end(state.selection));
        }
        return null;
    }

    public static final Object invoke150(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke151(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke152(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Widens any Number to a boxed Long.
     */
    public static final Object invoke153(SwitchLambda ignore, Object it) {
        return ((Number) it).longValue();
    }

    public static final Object invoke154(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke155(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Element 1 picks the axis, true meaning Vertical, and element 0 is the float; the list order
     * is the reverse of the constructor's.
     */
    public static final Object invoke156(SwitchLambda ignore, Object origin) {
        List list = (List) origin;
        return new ScrollAxisState(((Boolean) ListProtector.get(list, 1)).booleanValue() ? Axis.Vertical : Axis.Horizontal,
                ((Float) ListProtector.get(list, 0)).floatValue());
    }

    public static final Object invoke157(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke158(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Selects the whole text and returns Unit.
     */
    public static final Object invoke159(SwitchLambda ignore, Object it) {
        ((TextEditState) it).selectAll();
        return Unit.INSTANCE;
    }

    /**
     * Clears the selection and returns Unit.
     */
    public static final Object invoke160(SwitchLambda ignore, Object it) {
        ((TextEditState) it).deselect();
        return Unit.INSTANCE;
    }

    /**
     * Unlike invoke144, no -1 check is made here; the previous boundary is subtracted from the
     * selection end directly: end 7 and boundary 4 give DeleteTextCommand(3, 0).
     */
    public static final Object invoke161(SwitchLambda ignore, Object it) {
        TextEditState state = (TextEditState) it;
        int end = Ranges.end(state.selection);
        String text = state.content.text;
        int before = end - TextBoundaries.previousBoundary(Ranges.end(state.selection), text);
        return new DeleteTextCommand(before, 0);
    }

    /**
     * A link annotation with at least one of its four styles set gives two ranges: the original
     * and one over the same start and end carrying the plain style. When that plain style is null,
     * a default TextSpanStyle stands in. Every other range, links with no styles included, is
     * returned alone in a one-element list.
     */
    public static final Object invoke162(SwitchLambda ignore, Object it) {
        AnnotatedRange range = (AnnotatedRange) it;
        Object item = range.item;
        if (item instanceof TextLinkAnnotation) {
            TextLinkStyles styles = ((TextLinkAnnotation) item).styles();
            if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                AnnotatedRange[] ranges = new AnnotatedRange[2];
                ranges[0] = range;
                TextLinkStyles linkStyles = ((TextLinkAnnotation) range.item).styles();
                TextSpanStyle style;
                if (linkStyles == null || (style = linkStyles.style) == null) {
                    style = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                }
                int start = range.start;
                int end = range.end;
                ranges[1] = new AnnotatedRange<>(start, end, style);
                return Lists.listOf(ranges);
            }
        }
        return Lists.listOf(new AnnotatedRange[]{range});
    }

    public static final Object invoke163(SwitchLambda ignore, Object factory) {
        AnimationSource source = (AnimationSource) factory;
        BooleanSetting booleanSetting = SettingsRegistry.POPUP;
        Unit unit = Unit.INSTANCE;
        source.set(booleanSetting, unit);
        return unit;
    }

    public static final Object invoke164(SwitchLambda ignore, Object it) {
        ((Number) it).longValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke165(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke166(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * True for anything that is not a TerminalValue, null included.
     */
    public static final Object invoke167(SwitchLambda ignore, Object it) {
        return !(it instanceof TerminalValue);
    }

    /**
     * Casts straight to Integer, so a Long argument throws ClassCastException instead of being
     * narrowed.
     */
    public static final Object invoke168(SwitchLambda ignore, Object it) {
        int value = (Integer) it;
        return new IntEntry(value);
    }

    /**
     * Element 0 is the flag and element 1 the mode, whose int value goes to ModeState after the
     * flag.
     */
    public static final Object invoke169(SwitchLambda ignore, Object origin) {
        List list = (List) origin;
        Object first = ListProtector.get(list, 0);
        boolean flag = first != null ? (Boolean) first : null;
        Object second = ListProtector.get(list, 1);
        int mode = (second != null ? (ResolvedMode) second : null).value;
        return new ModeState(flag, mode);
    }

    /**
     * Element 0 is the input kind and element 1 the flag; InputOptions takes the flag first, so
     * the order is swapped.
     */
    public static final Object invoke170(SwitchLambda ignore, Object origin) {
        List list = (List) origin;
        Object first = ListProtector.get(list, 0);
        int kind = (first != null ? (InputKind) first : null).value;
        Object second = ListProtector.get(list, 1);
        boolean flag = second != null ? (Boolean) second : null;
        return new InputOptions(flag, kind);
    }

    /**
     * Formats a half-open range: start 3 and end 9 give "[3, 9)".
     */
    public static final Object invoke171(SwitchLambda ignore, Object it) {
        SpanRange range = (SpanRange) it;
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append('[').append(range.start).append(", ").append(range.end).append(')'));
    }

    public static final Object invoke172(SwitchLambda ignore, Object it) {
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the cast is unchecked and the
        // original throwable escapes unchanged. The declared return type lets callers write throw
        // rethrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
