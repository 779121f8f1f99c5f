/*
 * Bundles four one-argument callbacks into one Function1 class whose invoke(o) switches on typeId.
 * Each instance carries a host, a target and a boolean flag, set by one of four constructors. The
 * body for its typeId casts these back to that constructor's types and also casts the argument.
 * Type 0 starts a hangout preview once a FrameLayout is ready, type 1 switches an interaction
 * title's content state, type 2 returns a MediaItem4's updated value and type 3 prepares and opens
 * a DataChannel. Only type 2 passes on a computed result; the others return Unit.
 */
package kotlin.jvm.internal;

import app.ui.ChannelHelper2;
import app.ui.ContentState6;
import app.ui.InviterSource;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.MediaItem4;
import app.ui.PreviewCallback;
import app.ui.RequestStatus;
import app.ui.RouteContext;
import app.ui.ServiceLocator18;
import app.ui.StringBuilderUtils;
import app.ui.TitleState2;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.api.IHangoutPreviewStateProvider;
import com.bytedance.android.live.liveinteract.multihost.biz.viewmodel.InteractionTitleViewModel;
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS68S0210000_28_I1 extends LambdaBase implements Function1 {
    public final int typeId;
    public Object host;
    public boolean flag;
    public Object target;

    /**
     * Type 0 acts only when flag is set and the assem has no preview state yet, so calls made
     * after a state exists do nothing.
     */
    public static final Object onPreviewLayout(AwS68S0210000_28_I1 i, Object o) {
        FrameLayout layout = (FrameLayout) o;
        if (i.flag) {
            HangoutInteractModuleV2Assem assem = (HangoutInteractModuleV2Assem) i.host;
            if (assem.previewState == null) {
                IHangoutPreviewStateProvider provider = assem.getPreviewStateProvider();
                if (provider != null) {
                    // With a provider, the last preview state is fetched and PreviewCallback is
                    // handed the assem, fragment and layout for that fetch.
                    provider.fetchLastPreviewState(new PreviewCallback((HangoutInteractModuleV2Assem) i.host,
                            (HangoutRandomMatchPanelFragment) i.target, layout));
                } else {
                    ((HangoutInteractModuleV2Assem) i.host)
                            .onPanelPreviewReady((HangoutRandomMatchPanelFragment) i.target, layout, false, false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object switchTitleContent(AwS68S0210000_28_I1 i, Object o) {
        // areEqual is null-safe. The update runs when the incoming content state differs from the
        // target, or always when flag is true; incoming A, target A and flag false skips it.
        if (!Intrinsics.areEqual(((TitleState2) o).contentState, (ContentState6) i.host) || i.flag) {
            Logger13.log("TitleViewModel",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("switchContentState , target = ").append((ContentState6) i.host).append(' ')));
            ((InteractionTitleViewModel) i.target).setState(new AwS562S0100000_28_I1((ContentState6) i.host, 608));
        }
        return Unit.INSTANCE;
    }

    public static final Object resolveMediaItem(AwS68S0210000_28_I1 i, Object o) {
        // Type 2 returns whatever update() yields rather than Unit.
        return ((MediaItem4) o).update((RouteContext) i.host, i.flag, (RequestStatus) i.target);
    }

    public static final Object bindChannel(AwS68S0210000_28_I1 i, Object o) {
        // The channel is prepared on every call, before either open path.
        ChannelHelper2.prepare((DataChannel) i.host);
        // When the located service is enabled the default open is used and the inviter source and
        // flag go unused; otherwise both are passed to open() with 0L.
        if (ServiceLocator18.getService().isEnabled()) {
            ChannelHelper2.openDefault((DataChannel) i.host, "");
        } else {
            ChannelHelper2.open((DataChannel) i.host, (InviterSource) i.target, 0L, i.flag);
        }
        return Unit.INSTANCE;
    }

    public AwS68S0210000_28_I1(RouteContext host, RequestStatus target, int typeId) {
        super(1);
        this.typeId = typeId;
        this.host = host;
        // This constructor takes no flag, so instances built from it always have flag false.
        this.flag = false;
        this.target = target;
    }

    public AwS68S0210000_28_I1(ContentState6 host, boolean flag, InteractionTitleViewModel target, int typeId) {
        super(1);
        this.typeId = typeId;
        this.host = host;
        this.flag = flag;
        this.target = target;
    }

    public AwS68S0210000_28_I1(boolean flag, DataChannel host, InviterSource target, int typeId) {
        super(1);
        this.typeId = typeId;
        this.flag = flag;
        this.host = host;
        this.target = target;
    }

    public AwS68S0210000_28_I1(boolean flag, HangoutInteractModuleV2Assem host, HangoutRandomMatchPanelFragment target,
            int typeId) {
        super(1);
        this.typeId = typeId;
        this.flag = flag;
        this.host = host;
        this.target = target;
    }

    // Runs the body selected by typeId.
    @Override
    public final Object invoke(Object o) {
        // An unknown typeId returns null.
        switch (typeId) {
            case 0:
                return onPreviewLayout((AwS68S0210000_28_I1) this, o);
            case 1:
                return switchTitleContent((AwS68S0210000_28_I1) this, o);
            case 2:
                return resolveMediaItem((AwS68S0210000_28_I1) this, o);
            case 3:
                return bindChannel((AwS68S0210000_28_I1) this, o);
            default:
                return null;
        }
    }
}
