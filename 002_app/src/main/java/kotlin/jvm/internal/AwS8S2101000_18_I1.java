/*
 * Wraps five compose rendering calls as two-argument callbacks, chosen by kind in invoke. Each
 * body takes a ComposerHandle and a number, unboxes the number without using it, and forwards the
 * captured title, second string, target and the parent flags ORed with 1 through
 * FlagUtils.toFlags. Kinds 0 and 1 render through a SettingsRenderer, kind 2 through a push
 * settings fragment, and kinds 3 and 4 hand a Function0 to ComposeHelper4 or ComposeButton. target
 * is cast per kind, so the constructor used must fit the kind.
 */
package kotlin.jvm.internal;

import app.ui.ComposeButton;
import app.ui.ComposeHelper4;
import app.ui.ComposerHandle;
import app.ui.FlagUtils;
import app.ui.LambdaBase;
import app.ui.SettingsRenderer;

import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsCommonComposeSubFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambdas selected by kind; each one invokes its composable
 * again with the captured arguments and the parent flags with bit 1 set.
 */
public class AwS8S2101000_18_I1 extends LambdaBase implements Function2 {

    public final int kind;
    public String title;
    public String subtitle;
    public Object target;
    /**
     * The caller's flags are stored unchanged; the bodies OR in 1 only at the moment of rendering.
     */
    public int flags;

    /**
     * Stores a Function0 as target, which fits kinds 3 and 4; built with kinds 0 to 2, the cast in
     * the body throws ClassCastException.
     */
    public AwS8S2101000_18_I1(int parentFlags,
                                 String title,
                                 String state,
                                 Function0 lambda,
                                 int kind) {
        super(2);
        this.kind = kind;
        this.title = title;
        this.subtitle = state;
        this.target = lambda;
        this.flags = parentFlags;
    }

    /**
     * Fits kinds 0 and 1, which cast target to SettingsRenderer.
     */
    public AwS8S2101000_18_I1(SettingsRenderer settingsRenderer,
                                 String title,
                                 String state,
                                 int parentFlags,
                                 int kind) {
        super(2);
        this.kind = kind;
        this.target = settingsRenderer;
        this.title = title;
        this.subtitle = state;
        this.flags = parentFlags;
    }

    /**
     * Fits kind 2, which casts target to the push settings fragment.
     */
    public AwS8S2101000_18_I1(PushSettingsCommonComposeSubFragment pushSettingsFragment,
                                 String title,
                                 String state,
                                 int parentFlags,
                                 int kind) {
        super(2);
        this.kind = kind;
        this.target = pushSettingsFragment;
        this.title = title;
        this.subtitle = state;
        this.flags = parentFlags;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds outside 0 to 4 return null without reading either argument.
        switch (this.kind) {
            case 0: return renderSettings(this, obj, obj2);
            case 1: return renderSettingsCopy(this, obj, obj2);
            case 2: return renderPushSettings(this, obj, obj2);
            case 3: return renderWithHelper(this, obj, obj2);
            case 4: return renderButton(this, obj, obj2);
            default: return null;
        }
    }

    public static final Object renderSettings(AwS8S2101000_18_I1 lambda, Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        SettingsRenderer itemRenderer = (SettingsRenderer) lambda.target;
        String title = lambda.title;
        String state = lambda.subtitle;
        // Example: parent flags 6 become 7 before toFlags; flags that already have bit 0 set are
        // unchanged by the OR.
        int flags = FlagUtils.toFlags(lambda.flags | 1);
        
        itemRenderer.render(title, state, composer, flags);
        return Unit.INSTANCE;
    }

    public static final Object renderSettingsCopy(AwS8S2101000_18_I1 lambda, Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        SettingsRenderer itemRenderer = (SettingsRenderer) lambda.target;
        String title = lambda.title;
        String state = lambda.subtitle;
        int flags = FlagUtils.toFlags(lambda.flags | 1);
        
        itemRenderer.render(title, state, composer, flags);
        return Unit.INSTANCE;
    }

    public static final Object renderPushSettings(AwS8S2101000_18_I1 lambda, Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        PushSettingsCommonComposeSubFragment pushFragment = (PushSettingsCommonComposeSubFragment) lambda.target;
        String title = lambda.title;
        String state = lambda.subtitle;
        int flags = FlagUtils.toFlags(lambda.flags | 1);
        
        pushFragment.renderSettingItem(title, state, composer, flags);
        return Unit.INSTANCE;
    }

    public static final Object renderWithHelper(AwS8S2101000_18_I1 lambda, Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // Here target is a click callback passed on to the helper rather than a renderer.
        Function0 clickHandler = (Function0) lambda.target;
        String arg1 = lambda.title;
        String arg2 = lambda.subtitle;
        int flags = FlagUtils.toFlags(lambda.flags | 1);
        
        ComposeHelper4.renderItem(arg1, arg2, clickHandler, composer, flags);
        return Unit.INSTANCE;
    }

    public static final Object renderButton(AwS8S2101000_18_I1 lambda, Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        Function0 clickHandler = (Function0) lambda.target;
        String arg1 = lambda.title;
        String arg2 = lambda.subtitle;
        int flags = FlagUtils.toFlags(lambda.flags | 1);
        
        ComposeButton.render(arg1, arg2, clickHandler, composer, flags);
        return Unit.INSTANCE;
    }
}
