/*
 * Builds assembly callbacks for the hangout live pages, with one class serving five one-argument
 * lambdas chosen by kind. Kind 1 configures an Assembler for LiveHangoutFragmentV2 and passes K53
 * a kind 0 instance, which fills in the interact-module ComponentBuilder. Kind 3 does the same for
 * LiveHangoutFragment and passes J53 a kind 2 instance, which fills in the play-feed AssemBinding.
 * Kind 4 asks a MediaItem to create its result for a RouteContext. Feature settings are read at
 * invoke time and decide what gets registered.
 */
package kotlin.jvm.internal;

import app.ui.AssemBinding;
import app.ui.AssemDefaultPolicy;
import app.ui.ComponentBuilder;
import app.ui.LambdaBase;
import app.ui.LivePlayerController;
import app.ui.LoadingController;
import app.ui.MediaItem;
import app.ui.Reflection;
import app.ui.RouteContext;
import app.ui.TraceOwnerMarker;
import app.ui.ViewUtils;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.livesetting.linkmic.HangoutNewUserGuideSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutRoomFeedEnableSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHangoutRemovePlayLabelSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveHangoutEnableSkylightSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveHangoutPerformanceOptSetting;
import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem;
import com.ss.android.ugc.aweme.hangout.component.interact.view.MultiTopLiveInteractModuleAssem;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.MultiTopLivePlayFeedAssemV2;
import com.ss.android.ugc.aweme.hangout.container.LiveHangoutFragmentV2;
import com.ss.android.ugc.aweme.toptabv2.ui.LiveHangoutFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class AwS102S0110000_28_I1 extends LambdaBase implements Function1 {

    // ========== 元数据 ==========
    public final int kind;
    /**
     * Typed Object because it holds a RouteContext (kind 4), a LiveHangoutFragmentV2 (kinds 0 and
     * 1) or a LiveHangoutFragment (kinds 2 and 3). A mismatch throws ClassCastException on invoke.
     */
    public Object host;
    public boolean forceRefresh;

    // ========== 构造 (3个) ==========
    public AwS102S0110000_28_I1(RouteContext host, int kind) {
        // This constructor always sets forceRefresh to false, so kind 4 always passes false to
        // MediaItem.create.
        super(1);
        this.kind = kind;
        this.host = host;
        this.forceRefresh = false;
    }

    public AwS102S0110000_28_I1(LiveHangoutFragmentV2 host, boolean forceRefresh, int kind) {
        super(1);
        this.kind = kind;
        // Both branches store the same two values, so the resulting state does not depend on kind.
        if (kind != 0) {
            this.host = host;
            this.forceRefresh = forceRefresh;
        } else {
            this.forceRefresh = forceRefresh;
            this.host = host;
        }
    }

    public AwS102S0110000_28_I1(LiveHangoutFragment host, boolean forceRefresh, int kind) {
        super(1);
        this.kind = kind;
        if ((2 - kind) != 0) {
            this.host = host;
            this.forceRefresh = forceRefresh;
        } else {
            this.forceRefresh = forceRefresh;
            this.host = host;
        }
    }

    // ========== lambda (5个) ==========

    public static final Object configureComponent(AwS102S0110000_28_I1 self, Object p0) {
        ComponentBuilder componentBuilder = (ComponentBuilder) p0;
        // Here forceRefresh picks the module: true gives HangoutInteractModuleV2Assem and false
        // gives MultiTopLiveInteractModuleAssem.
        componentBuilder.componentClass = Reflection.factoryOf(self.forceRefresh ? HangoutInteractModuleV2Assem.class : MultiTopLiveInteractModuleAssem.class);
        componentBuilder.viewId = R.id.p1e;
        LivePlayerController livePlayerController = ((LiveHangoutFragmentV2) self.host).pageLifecycleHelper;
        // The loading controller is attached only when the fragment's pageLifecycleHelper and its
        // loading controller both exist. Otherwise the builder gets no entry under that key.
        if (livePlayerController != null) {
            LoadingController loadingController = livePlayerController.getLoadingController();
            if (loadingController != null) {
                componentBuilder.attach(loadingController, "enter_room_transition_loading_controller");
            }
        }
        if (TiktokLiveHangoutPerformanceOptSetting.isHangoutFragmentV2X2cInflateOpt()) {
            componentBuilder.mode = AssemDefaultPolicy.defaultMode;
        }
        return Unit.INSTANCE;
    }

    public static final Object configureAssembly(AwS102S0110000_28_I1 self, Object p0) {
        Assembler assembler = (Assembler) p0;
        if (MultiTopLiveHangoutEnableSkylightSetting.isEnable()) {
            // Registrations go in this order: skylight when enabled, then
            // HangoutNewUserGuideSetting's entry only when forceRefresh is true and the setting is
            // on, then a kind 0 instance carrying the same fragment and flag.
            assembler.K53((LiveHangoutFragmentV2) self.host, AFwS200S0000000_28_I1.get$arr$(208));
        }
        if (self.forceRefresh && HangoutNewUserGuideSetting.INSTANCE.enable()) {
            assembler.K53((LiveHangoutFragmentV2) self.host, AFwS182S0000000_18_I1.get$arr$(277));
        }
        LiveHangoutFragmentV2 fragment = (LiveHangoutFragmentV2) self.host;
        assembler.K53(fragment, new AwS102S0110000_28_I1(fragment, self.forceRefresh, 0));
        // With the room feed enabled, only the AwS562S0100000_28_I1 registration is made.
        // Otherwise the play label is either registered or three views get state 0, and then J53
        // is called, which the feed branch never does.
        if (HangoutRoomFeedEnableSetting.INSTANCE.isEnable()) {
            LiveHangoutFragmentV2 fragment2 = (LiveHangoutFragmentV2) self.host;
            assembler.K53(fragment2, new AwS562S0100000_28_I1(fragment2, 553));
        } else {
            if (!MultiHangoutRemovePlayLabelSetting.INSTANCE.isEnable()) {
                assembler.K53((LiveHangoutFragmentV2) self.host, AFwS175S0000000_14_I1.get$arr$(187));
            } else {
                Fragment fragment_base = (LiveHangoutFragmentV2) self.host;
                // getView is null when the fragment has no view yet or no longer has one, so each
                // lookup is guarded and a missing view or id is skipped.
                View view = fragment_base.getView();
                if (view != null) {
                    View key2 = view.findViewById(R.id.p1i);
                    if (key2 != null) {
                        ViewUtils.setVisibilityState(0, key2);
                        ViewUtils.setRenderState(0, key2);
                    }
                }
                View view2 = fragment_base.getView();
                if (view2 != null) {
                    View key3 = view2.findViewById(R.id.p1j);
                    if (key3 != null) {
                        ViewUtils.setVisibilityState(0, key3);
                        ViewUtils.setRenderState(0, key3);
                    }
                }
                View view3 = fragment_base.getView();
                if (view3 != null) {
                    View key4 = view3.findViewById(R.id.rb2);
                    if (key4 != null) {
                        ViewUtils.setVisibilityState(0, key4);
                        ViewUtils.setRenderState(0, key4);
                    }
                }
            }
            assembler.J53((LiveHangoutFragmentV2) self.host, AFwS200S0000000_28_I1.get$arr$(209));
        }
        return Unit.INSTANCE;
    }

    public static final Object configureFeed(AwS102S0110000_28_I1 self, Object p1) {
        AssemBinding assemBinding = (AssemBinding) p1;
        assemBinding.componentClass = Reflection.factoryOf(MultiTopLivePlayFeedAssemV2.class);
        assemBinding.viewId = R.id.zn8;
        // Each call creates a fresh LinkedHashMap that replaces the binding's extras, keeping
        // force_refresh ahead of the optional trace owner.
        HashMap extras = new LinkedHashMap<>();
        boolean forceRefresh = self.forceRefresh;
        LiveHangoutFragment fragment = (LiveHangoutFragment) self.host;
        extras.put("force_refresh", forceRefresh);
        // The fragment itself is stored as top_live_link_trace_owner only when it implements
        // TraceOwnerMarker.
        if (fragment instanceof TraceOwnerMarker && fragment != null) {
            extras.put("top_live_link_trace_owner", fragment);
        }
        assemBinding.extras = extras;
        return Unit.INSTANCE;
    }

    public static final Object configureFragment(AwS102S0110000_28_I1 self, Object p0) {
        Assembler assembler = (Assembler) p0;
        if (MultiTopLiveHangoutEnableSkylightSetting.isEnable()) {
            LiveHangoutFragment fragment = (LiveHangoutFragment) self.host;
            assembler.K53(fragment, new AwS548S0100000_14_I1(fragment, 562));
        }
        LiveHangoutFragment fragment2 = (LiveHangoutFragment) self.host;
        // Unlike the V2 path, this registration is made regardless of settings, and the play-label
        // choice below depends only on MultiHangoutRemovePlayLabelSetting.
        assembler.K53(fragment2, new AwS562S0100000_28_I1(fragment2, 728));
        if (!MultiHangoutRemovePlayLabelSetting.INSTANCE.isEnable()) {
            LiveHangoutFragment fragment3 = (LiveHangoutFragment) self.host;
            assembler.K53(fragment3, new AwS548S0100000_14_I1(fragment3, 563));
        } else {
            View view = ((LiveHangoutFragment) self.host).getView();
            if (view != null) {
                View key2 = view.findViewById(R.id.p1i);
                if (key2 != null) {
                    ViewUtils.setVisibilityState(0, key2);
                    ViewUtils.setRenderState(0, key2);
                }
            }
            View view2 = ((LiveHangoutFragment) self.host).getView();
            if (view2 != null) {
                View key3 = view2.findViewById(R.id.p1j);
                if (key3 != null) {
                    ViewUtils.setVisibilityState(0, key3);
                    ViewUtils.setRenderState(0, key3);
                }
            }
            View view3 = ((LiveHangoutFragment) self.host).getView();
            if (view3 != null) {
                View key4 = view3.findViewById(R.id.rb2);
                if (key4 != null) {
                    ViewUtils.setVisibilityState(0, key4);
                    ViewUtils.setRenderState(0, key4);
                }
            }
        }
        LiveHangoutFragment fragment4 = (LiveHangoutFragment) self.host;
        // The kind 2 instance given to J53 carries this fragment and forceRefresh, which
        // configureFeed then writes into the binding extras.
        assembler.J53(fragment4, new AwS102S0110000_28_I1(fragment4, self.forceRefresh, 2));
        return Unit.INSTANCE;
    }

    public static final Object createMediaItem(AwS102S0110000_28_I1 self, Object p0) {
        MediaItem mediaItem = (MediaItem) p0;
        // Returns whatever create produces rather than Unit, passing host, the flag and the item's
        // own extra.
        return mediaItem.create((RouteContext) self.host, self.forceRefresh, mediaItem.extra);
    }

    // ========== invoke (1个) ==========
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: return configureComponent(this, p0);
            case 1: return configureAssembly(this, p0);
            case 2: return configureFeed(this, p0);
            case 3: return configureFragment(this, p0);
            case 4: return createMediaItem(this, p0);
        }
        // Kinds outside 0 to 4 do nothing and return null.
        return null;
    }
}
