/*
 * Fills a FrameLayout with a centered icon for a popup, preferring an icon file supplied by the AI
 * resource service and falling back to a tinted bundled TuxIconView. The chosen view sets the
 * square child size: 52 dp for the file icon, 26 dp for the fallback. When the container sits in a
 * RelativeLayout it also gets 8 dp top and bottom margins. A new child is added on every call.
 */
package app.ui;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class AiIconInserter extends Lambda implements Function1<FrameLayout, Unit> {
    public final PopupContext popupContext;

    public AiIconInserter(PopupContext popupContext) {
        super(1);
        this.popupContext = popupContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(FrameLayout frameLayout) {
        ImageView avatarImageView;
        Integer valueOf;
        FrameLayout frameLayout2 = frameLayout;
        AIResourceService resourceService = AIResourceHolder.getResourceService();
        // The service may be absent, in which case the path is null and the fallback icon is used.
        String resourcePath = resourceService != null ? resourceService.getResourcePath(ResourceKeys.ICON_KEY) : null;
        String str = resourcePath;
        // A path that is null or accepted by the LJJJJIZL check counts as no resource, so the
        // fallback branch runs.
        if (str == null || b0.LJJJJIZL(str)) {
            resourcePath = null;
        }
        if (resourcePath != null) {
            avatarImageView = new AvatarImageView(this.popupContext.context);
            avatarImageView.setImageURI(Uri.fromFile(new LocalFile(resourcePath)));
            // This is the square child size in dp. DimenUtils.toPx turns it into pixels, so on a
            // display with density 2 the 52 dp becomes 104 px.
            valueOf = 52;
        } else {
            TuxIconView tuxIconView = new TuxIconView(this.popupContext.context, null, 0, 6, null);
            tuxIconView.setIconRes(2130773703);
            tuxIconView.setIconWidth(DimenUtils.toPx(DpConverter.dp(26)));
            tuxIconView.setIconHeight(DimenUtils.toPx(DpConverter.dp(26)));
            tuxIconView.setTintColorRes(2131100655);
            avatarImageView = tuxIconView;
            // Matches the 26 dp drawn icon size set above, so the fallback view is exactly as
            // large as its glyph.
            valueOf = 26;
        }
        int px = DimenUtils.toPx(DpConverter.dp(valueOf));
        ViewGroup.LayoutParams layoutParams = frameLayout2.getLayoutParams();
        // Margins are applied only when the container's params are RelativeLayout params; any
        // other type is left unchanged.
        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
            layoutParams = null;
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.bottomMargin = DimenUtils.toPx(DpConverter.dp(8));
            layoutParams2.topMargin = DimenUtils.toPx(DpConverter.dp(8));
            ViewUtils.applyLayoutParams(frameLayout2, layoutParams2);
        }
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(px, px);
        layoutParams3.gravity = 17;
        // Each invoke adds another child, so calling it twice on the same container stacks two
        // icons.
        frameLayout2.addView(avatarImageView, layoutParams3);
        return Unit.INSTANCE;
    }
}
