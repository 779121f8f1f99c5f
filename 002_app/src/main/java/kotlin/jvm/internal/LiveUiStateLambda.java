/*
 * Applies one captured boolean to many kinds of live and editor UI objects, with $id choosing the
 * body. Most bodies return a copy of a state with the flag placed in one or more fields. Others
 * act by side effect on a view, layout host, panel settings or drawing scope, then return Unit;
 * createTuxIconView instead builds and returns a new view. The one-argument constructor fixes the
 * flag to true, and invoke casts its argument to each body's type, so a mismatched argument throws
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AvatarRequest;
import app.ChatPanelEvent;
import app.ChatPanelState;
import app.ColorFactory;
import app.ui.AnimationUtil;
import app.ui.DefaultLayoutStore;
import app.ui.FaqDetailState;
import app.FaqListState;
import app.ui.FlowDistributor;
import app.FlowOptions;
import app.ui.FollowState;
import app.IconDrawableBuilder;
import app.LambdaBase;
import app.LayoutHost;
import app.MathUtil;
import app.ModeState;
import app.SettingsDefaults;
import app.SettingsState;
import app.ui.StrokeStyle2;
import app.TextIconSource;
import app.ui.TextStyleFactory;
import app.ui.TextStyleState;
import app.ToolbarFlags;
import app.ui.ToolbarItem2;
import app.DrawingScope;
import app.GradientStop;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public class LiveUiStateLambda extends LambdaBase implements Function1 {
    /**
     * $selected is not final, so changing it between calls changes what later calls produce.
     */
    public boolean $selected;
    public final int $id;

    public LiveUiStateLambda(boolean z, int i) {
        super(1);
        this.$id = i;
        this.$selected = z;
    }

    public LiveUiStateLambda(int i) {
        this(true, i);
    }

    // Runs the lambda body selected by $id.
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return copyModeState(this, obj);
            case 1:
                return setAlphaByEnabled(this, obj);
            case 2:
                return copyToolbarFlagsFirst(this, obj);
            case 3:
                return copyToolbarFlagsSecond(this, obj);
            case 4:
                return drawCircles(this, obj);
            case 5:
                return copyFlowDistributor(this, obj);
            case 6:
                return copyPanelState(this, obj);
            case 7:
                return copySettingsFirst(this, obj);
            case 8:
                return copySettingsSecond(this, obj);
            case 9:
                return copyAvatarRequest(this, obj);
            case 10:
                return setTuxIconFromEnabled(this, obj);
            case 11:
                return createTuxIconView(this, obj);
            case 12:
                return setPaddingFromEnabled(this, obj);
            case 13:
                return copyTextStyleFirst(this, obj);
            case 14:
                return copyTextStyleSecond(this, obj);
            case 15:
                return copyTextStyleThird(this, obj);
            case 16:
                return copyFollowState(this, obj);
            case 17:
                return copyFaqFirst(this, obj);
            case 18:
                return copyFaqSecond(this, obj);
            case 19:
                return copyFaqDetail(this, obj);
            case 20:
                return copyPanelSettings(this, obj);
            // Ids outside 0 to 20 return null.
            default:
                return null;
        }
    }

    public static final Object copyModeState(LiveUiStateLambda this$0, Object obj) {
        // Puts the flag in the second argument of the ModeState copy.
        return ModeState.copy$default((ModeState) obj, null, this$0.$selected, null, null, false, 1015);
    }

    public static final Object setAlphaByEnabled(LiveUiStateLambda this$0, Object obj) {
        ((LayoutHost) obj).setAlpha(this$0.$selected ? 0.0f : 1.0f);
        return Unit.INSTANCE;
    }

    public static final Object copyToolbarFlagsFirst(LiveUiStateLambda this$0, Object obj) {
        ToolbarItem2 item = (ToolbarItem2) obj;
        ToolbarFlags flags = item.flags;
        boolean z = this$0.$selected;
        boolean animateLikeHeart = flags.animateLikeHeart;
        boolean animateDislikeTear = flags.animateDislikeTear;
        // Keeps the first two flags from the current item and puts the captured value in the third
        // position.
        return ToolbarItem2.copy$default(item, null, new ToolbarFlags(animateLikeHeart, animateDislikeTear, z), 7);
    }

    public static final Object copyToolbarFlagsSecond(LiveUiStateLambda this$0, Object obj) {
        ToolbarItem2 item = (ToolbarItem2) obj;
        ToolbarFlags flags = item.flags;
        boolean z = this$0.$selected;
        boolean animateLikeHeart = flags.animateLikeHeart;
        boolean animateSelected = flags.animateSelected;
        // Here the captured value takes the second position and animateSelected stays third, so
        // this body changes a different flag than copyToolbarFlagsFirst.
        return ToolbarItem2.copy$default(item, null, new ToolbarFlags(animateLikeHeart, z, animateSelected), 7);
    }

    public static final Object setTuxIconFromEnabled(LiveUiStateLambda this$0, Object obj) {
        TuxIconView view = (TuxIconView) obj;
        boolean enabled = this$0.$selected;
        IconDrawableBuilder builder = new IconDrawableBuilder();
        // Selected gives the filled like icon with tint attribute a0r; unselected gives the
        // outline icon with a2d.
        builder.iconRes = enabled ? R.raw.icon_like_fill : R.raw.icon_like;
        builder.tintAttr = enabled ? Integer.valueOf(R.attr.a0r) : Integer.valueOf(R.attr.a2d);
        view.setTuxIcon(builder);
        return Unit.INSTANCE;
    }

    public static final Object createTuxIconView(LiveUiStateLambda this$0, Object obj) {
        Context context = (Context) obj;
        TuxIconView view = new TuxIconView(context, null, 0, 6, null);
        boolean z = this$0.$selected;
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_like;
        // Unlike setTuxIconFromEnabled, the icon is always the outline one and only the tint
        // varies: a2d when selected, a0n otherwise.
        builder.tintAttr = z ? Integer.valueOf(R.attr.a2d) : Integer.valueOf(R.attr.a0n);
        view.setTuxIcon(builder);
        // The view is made non-clickable and then returned itself rather than Unit.
        view.setClickable(false);
        return view;
    }

    public static final Object setPaddingFromEnabled(LiveUiStateLambda this$0, Object obj) {
        TextView textView = (TextView) obj;
        float density = textView.getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels and truncates; at density 1.5 this gives 18.
        int padding = (int) (((float) 12) * density);
        // Only the end padding depends on the flag: 16 dp when selected, 127 dp otherwise. At
        // density 1.5 that is 24 or 190 pixels, since 190.5 is truncated.
        textView.setPaddingRelative(padding, padding, (int) (((float) (this$0.$selected ? 16 : 127)) * density), padding);
        return Unit.INSTANCE;
    }

    public static final Object copyTextStyleFirst(LiveUiStateLambda this$0, Object obj) {
        TextStyleState state = (TextStyleState) obj;
        // All three text style bodies are identical: the flag goes into the third argument of the
        // inner style copy, and the rebuilt style becomes the first argument of the outer copy.
        return TextStyleState.copy$default(state, TextStyleFactory.copy$default(state.style, null, 0, this$0.$selected, 0, false, false, 59), 0, 6);
    }

    public static final Object copyTextStyleSecond(LiveUiStateLambda this$0, Object obj) {
        TextStyleState state = (TextStyleState) obj;
        return TextStyleState.copy$default(state, TextStyleFactory.copy$default(state.style, null, 0, this$0.$selected, 0, false, false, 59), 0, 6);
    }

    public static final Object copyTextStyleThird(LiveUiStateLambda this$0, Object obj) {
        TextStyleState state = (TextStyleState) obj;
        return TextStyleState.copy$default(state, TextStyleFactory.copy$default(state.style, null, 0, this$0.$selected, 0, false, false, 59), 0, 6);
    }

    public static final Object copyFollowState(LiveUiStateLambda this$0, Object obj) {
        // Sets the second argument of the FollowState copy to the flag.
        return FollowState.copy$default((FollowState) obj, null, this$0.$selected, false, false, false, null, 125);
    }

    public static final Object copyFaqFirst(LiveUiStateLambda this$0, Object obj) {
        // The flag fills the sixth argument here and the seventh in copyFaqSecond, so the two
        // bodies target different FaqListState fields.
        return FaqListState.copy$default((FaqListState) obj, null, null, null, 0, 0, this$0.$selected, false, 95);
    }

    public static final Object copyFaqSecond(LiveUiStateLambda this$0, Object obj) {
        return FaqListState.copy$default((FaqListState) obj, null, null, null, 0, 0, false, this$0.$selected, 63);
    }

    public static final Object copyFaqDetail(LiveUiStateLambda this$0, Object obj) {
        // Sets the fourth argument of the FaqDetailState copy to the flag.
        return FaqDetailState.copy$default((FaqDetailState) obj, null, null, 0, this$0.$selected, 7);
    }

    public static final Object copyPanelState(LiveUiStateLambda this$0, Object obj) {
        ChatPanelState state = (ChatPanelState) obj;
        boolean z = this$0.$selected;
        Function1<ChatPanelEvent, Unit> onSelect = state.onSelect;
        TextIconSource leftImage = state.leftImage;
        Integer titleRes = state.titleRes;
        String title = state.title;
        TextIconSource rightImage = state.rightImage;
        String subtitle = state.subtitle;
        Function2<Context, String, Unit> onClick = state.onClick;
        String tag = state.tag;
        // Builds a new ChatPanelState through its constructor rather than copy; the constructor
        // order differs from the order the fields are read in, with the flag last.
        return new ChatPanelState(leftImage, rightImage, titleRes, title, subtitle, tag, onSelect, onClick, z);
    }

    public static final Object copySettingsFirst(LiveUiStateLambda this$0, Object obj) {
        boolean z = this$0.$selected;
        // The same flag is written to the first, fifth and sixth arguments, and the remaining
        // booleans are passed as false.
        return SettingsState.copy$default((SettingsState) obj, z, false, false, false, z, z, null, false, null, null, null, null, 16285);
    }

    public static final Object copySettingsSecond(LiveUiStateLambda this$0, Object obj) {
        // The flag goes in the fourth argument, not the first as in copySettingsFirst; true fills
        // the second argument and the current SettingsDefaults.isEnabled() result fills the third.
        return SettingsState.copy$default((SettingsState) obj, false, true, SettingsDefaults.isEnabled(), this$0.$selected, false, false, null, false, null, null, null, null, 16354);
    }

    public static final Object copyAvatarRequest(LiveUiStateLambda this$0, Object obj) {
        // Sets the first argument of the AvatarRequest copy to the flag.
        return AvatarRequest.copy$default((AvatarRequest) obj, this$0.$selected, null, null, 6);
    }

    public static final Object copyPanelSettings(LiveUiStateLambda this$0, Object obj) {
        MultiLiveAnchorPanelSettings settings = (MultiLiveAnchorPanelSettings) obj;
        boolean z = this$0.$selected;
        // Mutates the settings in place, writing 4 when selected and 3 otherwise, and then passes
        // the opposite boolean to DefaultLayoutStore.save.
        settings.saveAsDefaultLayout = z ? 4 : 3;
        DefaultLayoutStore.save(!z);
        return Unit.INSTANCE;
    }

    public static final Object drawCircles(LiveUiStateLambda this$0, Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        // getSize() packs width as float bits in the upper 32 bits and height in the lower 32, so
        // a 200 by 100 area gives a centre of (100, 50).
        float centerX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2.0f;
        float centerY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
        // The centre point is packed as two float bit patterns in one long.
        long highBits = Float.floatToRawIntBits(centerX);
        // Masking the low half stops sign-extension of the Y bit pattern from spilling into the X
        // half when the two are combined.
        long center = Float.floatToRawIntBits(centerY) & 4294967295L | highBits << 32;
        // The fill radius is half of MathUtil.minDimension of the size.
        float radius = MathUtil.minDimension(scope.getSize()) / 2.0f;
        // Fills the circle with the selected colour when the flag is set, otherwise with a fixed
        // ARGB colour.
        AnimationUtil.drawCircle(scope, this$0.$selected ? GradientStop.selectedColor : ColorFactory.fromArgb(4288585374L), radius, center, 0.0f, null, 120);
        // A second circle is drawn at 0.88 of the radius with a stroke one thirtieth of the width,
        // so for width 200 and a fill radius of 50 it has radius 44 and a stroke of about 6.67.
        AnimationUtil.drawCircle(scope, GradientStop.ringColor, radius * 0.88f, center, 0.0f,
                new StrokeStyle2(Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 30.0f, 0.0f, 0, 0, null, 30), 104);
        return Unit.INSTANCE;
    }

    public static final Object copyFlowDistributor(LiveUiStateLambda this$0, Object obj) {
        // Wraps the flag in a FlowOptions and passes it as the fourth argument of the copy.
        return FlowDistributor.copy$default((FlowDistributor) obj, null, 0, 0, new FlowOptions(this$0.$selected), null, null, null, 119);
    }
}
