/*
 * Constructs the short-touch layer by registering element specs against host d. It binds each spec
 * to visibility groups from ExtendedScreenGroupTop, ExtendedScreenGroupBottom and CommonGroupIds2,
 * and gives some specs attach callbacks that set margins, max width or a top anchor. Specs are
 * built either directly, by binding groups and then calling registerElement, or by passing an id
 * and a binder Lambda to groupableElement.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveGameShortTouchAlphaEnableSetting;
import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;
import com.bytedance.ies.sdk.widgets.LayerSpecImpl;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

public final class ShortTouchLayerSpec extends LayerSpecImpl {

	public ShortTouchLayerSpec(DataChannelHost d) {
		super(d);
		// ControlElementSpec supplies its own id; here it is bound to four groups and registered.
		GroupableElementSpecImpl user = new ControlElementSpec();

		user.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.INFO, ExtendedScreenGroupBottom.MAIN, ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON));
		this.registerElement(user);

		// For R.id.jzr, GroupableSpecConfigurer binds groups and also adds a hidden-state observer
		// keyed to R.id.tqu.
		MultiElementSpecImplKt.groupableElement(this, R.id.jzr, new GroupableSpecConfigurer());

		GroupableElementSpecImpl toolbar = new GroupableElementSpecImpl(R.id.zka);
		// DEFAULT_GROUPS is bound before the element's own list; recensys, epay, wci, report and
		// chatroom follow the same two-step order.
		toolbar.bindGroups(ExtendedScreenGroupBottom.DEFAULT_GROUPS);
		toolbar.bindGroups(ListsKt.listOf(ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON));
		// On attach, the toolbar's non-overlapping constraint is disabled.
		ElementSpecImplKt.onAttach(toolbar, new DisableNonOverlappingConstraint());
		this.registerElement(toolbar);

		GroupableElementSpecImpl recensys = new GroupableElementSpecImpl(R.id.zkf);
		recensys.bindGroups(ExtendedScreenGroupBottom.DEFAULT_GROUPS);
		recensys.bindGroups(ListsKt.listOf(ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON));
		this.registerElement(recensys);

		GroupableElementSpecImpl epay = new GroupableElementSpecImpl(R.id.wcj);
		epay.bindGroups(ExtendedScreenGroupBottom.DEFAULT_GROUPS);
		// A mutable list is needed so ALPHA can be appended conditionally on the next line.
		List<Integer> epayGroups = ListsKt.mutableListOf(CommonGroupIds2.COMMON);
		// This flag is read once, at construction, unlike the big-card flag, which is read on each
		// attach; Integer.valueOf boxes the id for List<Integer>.
		if (LiveGameShortTouchAlphaEnableSetting.INSTANCE.enable()) epayGroups.add(Integer.valueOf(ExtendedScreenGroupTop.ALPHA));
		epay.bindGroups(epayGroups);
		// Caps epay's width at 150dp when it attaches.
		ElementSpecImplKt.onAttach(epay, new MaxWidth150Constraint());
		this.registerElement(epay);

		GroupableElementSpecImpl wci = new GroupableElementSpecImpl(R.id.wci);
		wci.bindGroups(ExtendedScreenGroupBottom.DEFAULT_GROUPS);
		wci.bindGroups(Collections.singletonList(CommonGroupIds2.COMMON));
		// wci is anchored below R.id.hud on attach only if the big-card setting is enabled.
		ElementSpecImplKt.onAttach(wci, new ShortTouchBigCardConstraint());
		this.registerElement(wci);

		GroupableElementSpecImpl redpoint = new GroupableElementSpecImpl(R.id.nwg);
		// bindGroup adds the single bottom MAIN group before the two-entry list; ktvPiano below
		// uses the same pattern.
		redpoint.bindGroup(ExtendedScreenGroupBottom.MAIN);
		redpoint.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.MEDIA, CommonGroupIds2.COMMON));
		// Sets the top margin from d.topMargin on attach.
		ElementSpecImplKt.onAttach(redpoint, new MarginConstraint(d));
		this.registerElement(redpoint);

		// From here on, each binder class only binds groups for its id, with no attach callback.
		MultiElementSpecImplKt.groupableElement(this, R.id.niz, new SingleGroupBinder2());
		MultiElementSpecImplKt.groupableElement(this, R.id.tqt, new ThreeGroupBinderE());
		MultiElementSpecImplKt.groupableElement(this, R.id.tqu, new ThreeGroupBinderB());
		MultiElementSpecImplKt.groupableElement(this, R.id.pv4, new ThreeGroupBinder());
		MultiElementSpecImplKt.groupableElement(this, R.id.njd, new SixGroupBinder());
		MultiElementSpecImplKt.groupableElement(this, R.id.bdy, new FourGroupBinder());
		MultiElementSpecImplKt.groupableElement(this, R.id.user_info_container, new ThreeGroupBinderC());

		GroupableElementSpecImpl report = new GroupableElementSpecImpl(R.id.ncr);
		report.bindGroups(ExtendedScreenGroupBottom.DEFAULT_GROUPS);
		report.bindGroups(ListsKt.mutableListOf(ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON));
		this.registerElement(report);
		// report is registered first, then the remaining binders are added for their ids.
		MultiElementSpecImplKt.groupableElement(this, R.id.video_animate_container, new TwoGroupBinder());
		MultiElementSpecImplKt.groupableElement(this, R.id.wpi, new ThreeGroupBinderD());
		// R.id.eio is the only spec here configured with an animation, built from its id and d.
		MultiElementSpecImplKt.groupableElement(this, R.id.eio, new AnimatedGroupConfigurer(d));

		GroupableElementSpecImpl ktvPiano = new GroupableElementSpecImpl(R.id.wco);
		ktvPiano.bindGroup(ExtendedScreenGroupBottom.MAIN);
		ktvPiano.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.MEDIA, CommonGroupIds2.COMMON));
		this.registerElement(ktvPiano);
		// R.id.eka is registered with no group binding and no callback.
		MultiElementSpecImplKt.element(this, R.id.eka);
		GroupableElementSpecImpl chatroom = new GroupableElementSpecImpl(R.id.zda);
		chatroom.bindGroups(ExtendedScreenGroupBottom.DEFAULT_GROUPS);
		chatroom.bindGroup(CommonGroupIds2.COMMON);
		// chatroom's attach callback is given the same host d.
		ElementSpecImplKt.onAttach(chatroom, new MarginConstraintAction(d));
		this.registerElement(chatroom);
		MultiElementSpecImplKt.groupableElement(this, R.id.wpt, new TwoGroupBinderB());
		MultiElementSpecImplKt.groupableElement(this, R.id.nk5, new SixGroupBinderB());
	}
}
