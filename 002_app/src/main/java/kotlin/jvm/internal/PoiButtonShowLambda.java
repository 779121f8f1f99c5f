/*
 * A no-argument callback whose behavior is picked by the switchId passed to its constructor, with
 * four cases. Case 0 checks whether a row of nearby-tool titles fits the list's width and
 * resubmits the list. Cases 1 and 2 log that a bottom-bar button was shown and tell the fragment's
 * IDynamicButtonShowAbility. Case 3 does the same for an action-button group, with a different
 * event when not on the bottom bar, and may also show a post bubble. The untyped fields first,
 * second and third are cast inside each case, so a constructor must be paired with the switchId
 * whose case expects its argument types.
 */
package kotlin.jvm.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll.PoiScrollBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.rectangle.PoiRectangleBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.IDynamicButtonShowAbility;
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.IPoiPostBubbleAbility;
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.PoiActionButtonGroupAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPostBubbleData;
import com.ss.android.ugc.nearby.container.model.NearbyTool;
import com.ss.android.ugc.nearby.toolzone.NearbyToolZoneCellAssem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.AbilityHost;
import app.AbilityLocator;
import app.ui.ActionButton2;
import app.BottomBarPosition;
import app.CollectionUtils;
import app.DimenUtils;
import app.ui.DpConverter;
import app.ui.EventCallback;
import app.ui.EventReporter;
import app.FragmentUtils2;
import app.ui.FragmentUtils3;
import app.ui.FragmentUtils4;
import app.LambdaBase;
import app.ui.MapFiller;
import app.ParamMerger;
import app.PostBubbleFactory;
import app.ui.PowerListView;
import app.ui.PoiTracker;
import app.ViewUtils;

import tasks.ListUpdateRunnable;

public class PoiButtonShowLambda extends LambdaBase implements Function0<Object> {
    /**
     * Chooses the invoke$N branch in invoke; any value other than 0 to 3 makes invoke return null.
     */
    public final int switchId;
    public int order;
    /**
     * Holds a different type per constructor: the cell assem, the action-button group assem, or
     * the PoiButton.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Used with switchId 0: order is the cell index the callback was made for, and list holds the
     * NearbyTool items.
     */
    public PoiButtonShowLambda(int order, NearbyToolZoneCellAssem assem, PowerListView listView, List list, int i) {
        super(0);
        this.switchId = i;
        this.order = order;
        this.first = assem;
        this.second = listView;
        this.third = list;
    }

    /**
     * Used with switchId 3; note that second is the PoiButton here, while the bottom-bar
     * constructors put the PoiButton in first.
     */
    public PoiButtonShowLambda(PoiActionButtonGroupAssem assem, PoiButton button, int order, ActionButton2 actionButton, int i) {
        super(0);
        this.switchId = i;
        this.first = assem;
        this.second = button;
        this.order = order;
        this.third = actionButton;
    }

    /**
     * Used with switchId 1; the scroll bottom bar goes into third, where invoke$1 reads it.
     */
    public PoiButtonShowLambda(PoiButton button, ActionButton2 actionButton, int order, PoiScrollBottomBarComponent component, int i) {
        super(0);
        this.switchId = i;
        this.first = button;
        this.second = actionButton;
        this.order = order;
        this.third = component;
    }

    /**
     * Used with switchId 2; identical in layout to the scroll constructor, but third holds the
     * rectangle bottom bar read by invoke$2.
     */
    public PoiButtonShowLambda(PoiButton button, ActionButton2 actionButton, int order, PoiRectangleBottomBarComponent component, int i) {
        super(0);
        this.switchId = i;
        this.first = button;
        this.second = actionButton;
        this.order = order;
        this.third = component;
    }

    public static final Object invoke$0(PoiButtonShowLambda poiButtonShowLambda) {
        int order = poiButtonShowLambda.order;
        NearbyToolZoneCellAssem assem = (NearbyToolZoneCellAssem) poiButtonShowLambda.first;
        // Does nothing if the cell's index has changed since this callback was built, so a
        // callback queued for an earlier position has no effect.
        if (order == assem.cellIndex) {
            PowerListView listView = (PowerListView) poiButtonShowLambda.second;
            List tools = (List) poiButtonShowLambda.third;
            // A zero measured width means the list has not been laid out yet; the whole check is
            // then skipped and nothing is submitted.
            if (listView.getMeasuredWidth() > 0) {
                int availableWidth = listView.getMeasuredWidth() - listView.getPaddingStart() - listView.getPaddingEnd();
                ArrayList titles = new ArrayList<>(CollectionUtils.capacityFor(tools, 10));
                for (NearbyTool tool : (List<NearbyTool>) tools) {
                    String title = tool.getTitle();
                    // A missing title is measured as an empty string, so every tool still adds one
                    // item width to the sum.
                    if (title == null) {
                        title = "";
                    }
                    titles.add(title);
                }
                boolean fits = false;
                int totalWidth;
                // With no tools the total width is 0, which always passes the fit test below.
                if (titles.isEmpty()) {
                    totalWidth = 0;
                } else {
                    // Sum the measured widths of all titles plus 8dp gaps between them
                    View view = ViewUtils.inflate(ViewUtils.layoutInflaterOf(listView.getContext()), online.lihon.tiktok.R.layout.dy4, listView, false);
                    // Each item view is given a 100dp minimum width, set here before any title is
                    // measured.
                    view.setMinimumWidth(DimenUtils.roundToInt(DpConverter.dpToPx(100)));
                    ViewUtils.applyLayoutParams(view, new ViewGroup.LayoutParams(-2, DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(32)))));
                    TuxTextView titleView = (TuxTextView) view.findViewById(online.lihon.tiktok.R.id.zcq);
                    titleView.setMaxWidth(Integer.MAX_VALUE);
                    titleView.setTuxFont(62);
                    // An UNSPECIFIED width spec lets the view take its natural text width, and the
                    // height is EXACTLY 32dp, so only the width varies between titles.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(DimenUtils.roundToInt(DpConverter.dpToPx(32)), 1073741824);
                    int sum = 0;
                    // The single inflated view is reused for every title, and its measured width
                    // after each setText is added to the sum.
                    for (String title : (ArrayList<String>) titles) {
                        titleView.setText(title);
                        view.measure(widthSpec, heightSpec);
                        sum += view.getMeasuredWidth();
                    }
                    // Adds one 8dp gap for each pair of neighbouring titles; for example, widths
                    // 120, 90 and 150 px at 3x density give 360 + 2 * 24 = 408 px.
                    totalWidth = sum + (titles.size() - 1) * DimenUtils.roundToInt(DpConverter.dpToPx(8));
                }
                // A total exactly equal to the available width still counts as fitting.
                if (totalWidth <= availableWidth) {
                    fits = true;
                }
                // The cell receives the inverse of fits, so its visibility call and the list
                // content chosen below always follow the same test.
                assem.setVisible(listView, !fits);
                if (fits) {
                    // When the titles fit, each tool is replaced by a copy with every field passed
                    // through unchanged except the last argument, and the copies are submitted
                    // with a ListUpdateRunnable; otherwise the original list is submitted with no
                    // follow-up.
                    ArrayList copies = new ArrayList<>(CollectionUtils.capacityFor(tools, 10));
                    for (NearbyTool tool : (List<NearbyTool>) tools) {
                        copies.add(tool.copy(tool.componentKey, tool.icon, tool.iconDark, tool.iconKey, tool.title,
                                tool.schema, tool.priority, tool.componentVariant, tool.trackParams, tool.extParams,
                                tool.flags, 50004));
                    }
                    listView.getState().submit(copies, new ListUpdateRunnable(copies, listView, 1));
                } else {
                    listView.getState().submit(tools, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(PoiButtonShowLambda poiButtonShowLambda) {
        PoiTracker poiTracker = PoiTracker.instance;
        String mobBtnName = ((PoiButton) poiButtonShowLambda.first).mobBtnName();
        AbilityHost host = FragmentUtils2.getHost((ActionButton2) poiButtonShowLambda.second, null);
        // The int order is boxed here because logShow takes an Integer.
        Integer order = poiButtonShowLambda.order;
        PoiScrollBottomBarComponent component = (PoiScrollBottomBarComponent) poiButtonShowLambda.third;
        PageFinder pageFinder;
        // A negative pageFinderMode reads the component's lazy PageFinder; otherwise a PageFinder
        // built from the component's fragment is cached on the component on first use, so later
        // calls reuse it.
        if (component.pageFinderMode < 0) {
            pageFinder = (PageFinder) component.pageFinderLazy.getValue();
        } else {
            pageFinder = component.cachedPageFinder;
            if (pageFinder == null) {
                pageFinder = PageFinder.via(FragmentUtils3.findFragment(component));
                component.cachedPageFinder = pageFinder;
            }
        }
        poiTracker.getClass();
        PoiTracker.logShow(pageFinder, host, order, mobBtnName);
        // The fragment is looked up again for the ability lookup; if there is no fragment, or the
        // fragment's host has no IDynamicButtonShowAbility, only the log call above takes effect.
        Fragment findFragment = FragmentUtils3.findFragment((PoiScrollBottomBarComponent) poiButtonShowLambda.third);
        if (findFragment != null) {
            IDynamicButtonShowAbility iDynamicButtonShowAbility = AbilityLocator.locate(FragmentUtils2.getHostFor(findFragment, null), IDynamicButtonShowAbility.class, null);
            if (iDynamicButtonShowAbility != null) {
                iDynamicButtonShowAbility.showButton(((PoiButton) poiButtonShowLambda.first).buttonType, BottomBarPosition.POI_BOTTOM_BAR);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as invoke$1, with the rectangle bottom bar component in place of the scroll one.
     */
    public static final Object invoke$2(PoiButtonShowLambda poiButtonShowLambda) {
        PoiTracker poiTracker = PoiTracker.instance;
        String mobBtnName = ((PoiButton) poiButtonShowLambda.first).mobBtnName();
        AbilityHost host = FragmentUtils2.getHost((ActionButton2) poiButtonShowLambda.second, null);
        Integer order = poiButtonShowLambda.order;
        PoiRectangleBottomBarComponent component = (PoiRectangleBottomBarComponent) poiButtonShowLambda.third;
        PageFinder pageFinder;
        if (component.pageFinderMode < 0) {
            pageFinder = (PageFinder) component.pageFinderLazy.getValue();
        } else {
            pageFinder = component.cachedPageFinder;
            if (pageFinder == null) {
                pageFinder = PageFinder.via(FragmentUtils3.findFragment(component));
                component.cachedPageFinder = pageFinder;
            }
        }
        poiTracker.getClass();
        PoiTracker.logShow(pageFinder, host, order, mobBtnName);
        Fragment findFragment = FragmentUtils3.findFragment((PoiRectangleBottomBarComponent) poiButtonShowLambda.third);
        if (findFragment != null) {
            IDynamicButtonShowAbility iDynamicButtonShowAbility = AbilityLocator.locate(FragmentUtils2.getHostFor(findFragment, null), IDynamicButtonShowAbility.class, null);
            if (iDynamicButtonShowAbility != null) {
                iDynamicButtonShowAbility.showButton(((PoiButton) poiButtonShowLambda.first).buttonType, BottomBarPosition.POI_BOTTOM_BAR);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(PoiButtonShowLambda poiButtonShowLambda) {
        PoiActionButtonGroupAssem assem = (PoiActionButtonGroupAssem) poiButtonShowLambda.first;
        String mobBtnName = ((PoiButton) poiButtonShowLambda.second).mobBtnName();
        Integer order = poiButtonShowLambda.order;
        // Showing on the POI bottom bar uses the shared logShow; any other entry type reports a
        // header show event instead.
        if (assem.getEntryType() == BottomBarPosition.POI_BOTTOM_BAR) {
            PoiTracker poiTracker = PoiTracker.instance;
            AbilityHost hostFor = AbilityLocator.locateHost(assem);
            PageFinder pageFinder = assem.getPageFinder();

            poiTracker.getClass();

            PoiTracker.logShow(pageFinder, hostFor, order, mobBtnName);
        } else {
            PoiTracker poiTracker2 = PoiTracker.instance;
            AbilityHost hostFor2 = AbilityLocator.locateHost(assem);
            PageFinder pageFinder2 = assem.getPageFinder();

            poiTracker2.getClass();

            EventReporter eventReporter = EventReporter.instance;
            // A LinkedHashMap keeps the insertion order: host values first, then the button name
            // and order, and finally anything ParamMerger adds from the host.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            MapFiller.fill(linkedHashMap, hostFor2);
            FragmentUtils4.putParam("ttls_btn_name", mobBtnName, linkedHashMap);
            // A null order would store a null value; it is boxed from the int field, so here it
            // always holds a string.
            FragmentUtils4.putParam("order", order != null ? order.toString() : null, linkedHashMap);
            ParamMerger.mergeInto(hostFor2, linkedHashMap);
            EventCallback callback = new EventCallback(pageFinder2);
            eventReporter.getClass();
            EventReporter.report("ttls_poi_header_operate_btn_show", linkedHashMap, callback);
        }
        Fragment findFragment = FragmentUtils3.findFragment((PoiActionButtonGroupAssem) poiButtonShowLambda.first);
        if (findFragment != null) {
            IDynamicButtonShowAbility iDynamicButtonShowAbility = AbilityLocator.locate(FragmentUtils2.getHostFor(findFragment, null), IDynamicButtonShowAbility.class, null);
            if (iDynamicButtonShowAbility != null) {
                // Unlike the bottom-bar cases, the position passed is the assem's own entry type,
                // not a fixed POI_BOTTOM_BAR.
                iDynamicButtonShowAbility.showButton(((PoiButton) poiButtonShowLambda.second).buttonType, ((PoiActionButtonGroupAssem) poiButtonShowLambda.first).getEntryType());
            }
        }
        // A bubble is shown only when the factory builds bubble data for this button and the
        // fragment's host provides IPoiPostBubbleAbility; the bubble is anchored on the
        // ActionButton2 held in third.
        PoiPostBubbleData create = PostBubbleFactory.create((PoiButton) poiButtonShowLambda.second);
        if (create != null) {
            PoiActionButtonGroupAssem poiActionButtonGroupAssem = (PoiActionButtonGroupAssem) poiButtonShowLambda.first;
            ActionButton2 actionButton2 = (ActionButton2) poiButtonShowLambda.third;
            Fragment findFragment2 = FragmentUtils3.findFragment(poiActionButtonGroupAssem);
            if (findFragment2 != null) {
                IPoiPostBubbleAbility iPoiPostBubbleAbility = AbilityLocator.locate(FragmentUtils2.getHostFor(findFragment2, null), IPoiPostBubbleAbility.class, null);
                if (iPoiPostBubbleAbility != null) {
                    iPoiPostBubbleAbility.showBubble(actionButton2, create, poiActionButtonGroupAssem.getEntryType());
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on switchId to the matching static body; cases 0 to 3 return Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }
}
