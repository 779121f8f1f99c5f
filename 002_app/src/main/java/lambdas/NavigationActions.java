/*
 * Bundles fifteen one-argument callbacks behind a kind chosen at construction. Kinds 0 and 8 to 13
 * take an ActionDispatcher, register a fixed series of actions on it and return null. Kinds 1 and
 * 3 to 6 convert an Integer through a helper, and kind 7 converts a CameraApi2. Kinds 2 and 14
 * ignore their argument and return Unit. The instance keeps no state besides kind, so one instance
 * can be called any number of times.
 */
package lambdas;

import app.ui.ActionDispatcher;
import app.ui.CameraApi2;
import app.ui.CameraCallbackBase;
import app.ui.ColorResourceHolder;
import app.ui.ColorResolver;
import app.ui.FileCacheHelper;

import com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.aweme.live.LiveBroadcastActivity;
import com.ss.android.ugc.aweme.qrcode.QRCodeFragment;
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.shortvideo.ui.component.ComponentFunctions;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NavigationActions implements Function1 {
    public final int kind;

    public NavigationActions(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds above 14 or below 0 return null, the same value the registering kinds return, so a
        // caller cannot tell them apart by the result.
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            default:
                return null;
        }
    }

    public static final Object invoke$0(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String str = LiveBroadcastActivity._pnsPageId;
        // Registers a single DispatchAction of kind 1 and does not need the color resolver.
        navigation.addAction(new DispatchAction(1));
        return null;
    }

    public static final Object invoke$1(NavigationActions navigationActions, Object obj) {
        // The cast needs obj to be an Integer or null; any other type throws ClassCastException
        // before the helper runs.
        return CameraCallbackBase.mapValue((Integer) obj);
    }

    public static final Object invoke$2(NavigationActions navigationActions, Object obj) {
        // Accepts any argument and does nothing with it.
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(NavigationActions navigationActions, Object obj) {
        return CameraCallbackBase.convertValue((Integer) obj);
    }

    public static final Object invoke$4(NavigationActions navigationActions, Object obj) {
        return FileCacheHelper.mapValue((Integer) obj);
    }

    public static final Object invoke$5(NavigationActions navigationActions, Object obj) {
        return CameraCallbackBase.wrapValue((Integer) obj);
    }

    public static final Object invoke$6(NavigationActions navigationActions, Object obj) {
        return CameraCallbackBase.resolveValue((Integer) obj);
    }

    public static final Object invoke$7(NavigationActions navigationActions, Object obj) {
        // Unlike the Integer kinds, this kind expects a CameraApi2.
        return ComponentFunctions.fromCamera((CameraApi2) obj);
    }

    public static final Object invoke$8(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String str = ScanQRCodeActivityV2._pnsPageId;
        ColorResolver colorResolver = ColorResourceHolder.resolver;
        // The static resolver must be set before this kind runs. If it is null, requireNonNull
        // throws NullPointerException before any action is added, so the dispatcher is left
        // untouched.
        Objects.requireNonNull(colorResolver);
        // Actions are added in the order written: color action 16, then dispatch 8, then dispatch
        // 7.
        navigation.addAction(new ColorResolverAction(colorResolver, 16));
        navigation.addAction(new DispatchAction(8));
        navigation.addAction(new DispatchAction(7));
        return null;
    }

    public static final Object invoke$9(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String str = CrossPlatformActivity._pnsPageId;
        ColorResolver colorResolver = ColorResourceHolder.resolver;
        Objects.requireNonNull(colorResolver);
        // Kinds 9 to 12 each give the color action its own number, 17 through 20, and kind 9 also
        // adds dispatch 10.
        navigation.addAction(new ColorResolverAction(colorResolver, 17));
        navigation.addAction(new DispatchAction(10));
        return null;
    }

    public static final Object invoke$10(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String str = MusicDetailListActivity._pnsPageId;
        ColorResolver colorResolver = ColorResourceHolder.resolver;
        Objects.requireNonNull(colorResolver);
        navigation.addAction(new ColorResolverAction(colorResolver, 18));
        return null;
    }

    public static final Object invoke$11(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String str = TimeUnlockActivity._pnsPageId;
        ColorResolver colorResolver = ColorResourceHolder.resolver;
        Objects.requireNonNull(colorResolver);
        navigation.addAction(new ColorResolverAction(colorResolver, 19));
        // Kind 11 pairs color action 19 with dispatch 13.
        navigation.addAction(new DispatchAction(13));
        return null;
    }

    public static final Object invoke$12(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String string = QRCodeFragment._pnsPageId;
        ColorResolver colorResolver = ColorResourceHolder.resolver;
        Objects.requireNonNull(colorResolver);
        navigation.addAction(new ColorResolverAction(colorResolver, 20));
        return null;
    }

    public static final Object invoke$13(NavigationActions navigationActions, Object obj) {
        ActionDispatcher navigation = (ActionDispatcher) obj;
        String str = QRCodeFragment._pnsPageId;
        // Kind 13 adds only dispatch 16, so like kind 0 it does not require the color resolver.
        navigation.addAction(new DispatchAction(16));
        return null;
    }

    public static final Object invoke$14(NavigationActions navigationActions, Object obj) {
        // Behaves like kind 2.
        return Unit.INSTANCE;
    }
}
