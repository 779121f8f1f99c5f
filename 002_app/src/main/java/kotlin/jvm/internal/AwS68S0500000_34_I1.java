/*
 * Collects five no-argument actions into one Function0 class whose invoke() switches on typeId and
 * passes this instance to one static body. The five fields host, view, anchor, group and data are
 * filled by one of five constructors. Each body casts them back to that constructor's types, so a
 * typeId must be paired with a matching constructor. Types 0 and 1 end an inbox long-press
 * popover, type 2 closes the danmaku rethink panel and resubmits filtered data, type 3 forwards a
 * layout switch to a listener and type 4 opens a wiki page. Type 1 returns a Boolean; the rest
 * return Unit.
 */
package kotlin.jvm.internal;

import app.ui.DanmakuFilter;
import app.ui.DanmakuPanel;
import app.ui.DanmakuQueue;
import app.ui.Disposable2;
import app.ui.HostActivity;
import app.ui.ImConfigCenter;
import app.ui.LambdaBase;
import app.ui.LayoutSwitchListener;
import app.ui.LayoutWindow;
import app.ui.LinkState2;
import app.ui.MenuItem2;
import app.ui.PopupDialog;
import app.ui.ReportLogger;
import app.ui.ResultHolder6;
import app.ui.ViewUtils;
import app.ui.WidgetState2;
import app.ui.WikiRouter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.feed.model.WikipediaInfo;
import com.ss.android.ugc.aweme.inbox.widget.multi.longclick.IInboxLongPressMenuPopoverHelperImpl;
import com.ss.android.ugc.aweme.model.IDanmakuData;
import com.ss.android.ugc.aweme.wiki.AddWikiActivity;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS68S0500000_34_I1 extends LambdaBase implements Function0 {
    public final int typeId;
    public Object host;
    public Object view;
    public Object anchor;
    public Object group;
    public Object data;

    public static final Object dismissPopover(AwS68S0500000_34_I1 i) {
        IInboxLongPressMenuPopoverHelperImpl impl = (IInboxLongPressMenuPopoverHelperImpl) i.host;
        View view = (View) i.view;
        ImageView anchorView = (ImageView) i.anchor;
        ViewGroup groupView = (ViewGroup) i.group;
        impl.getClass();
        // The highlight is turned off before the dialog is dismissed.
        IInboxLongPressMenuPopoverHelperImpl.setHighlighted(view, anchorView, groupView, false);
        ((PopupDialog) i.data).dismiss();
        return Unit.INSTANCE;
    }

    public static final Object dismissPopoverAndCheck(AwS68S0500000_34_I1 i) {
        IInboxLongPressMenuPopoverHelperImpl impl = (IInboxLongPressMenuPopoverHelperImpl) i.host;
        View view = (View) i.view;
        ImageView anchorView = (ImageView) i.anchor;
        ViewGroup groupView = (ViewGroup) i.group;
        impl.getClass();
        IInboxLongPressMenuPopoverHelperImpl.setHighlighted(view, anchorView, groupView, false);
        // Type 1 returns the item's onClick result, or true when no handler is set, so false can
        // only come from the handler.
        Function0<Boolean> function = ((MenuItem2) i.data).onClick;
        return function != null ? function.invoke().booleanValue() : true;
    }

    public static final Object showDanmakuRethink(AwS68S0500000_34_I1 i) {
        // Stores false under show_danmaku_rethink for this activity before the panel closes.
        ReportLogger.get((HostActivity) i.host, null).putBoolean("show_danmaku_rethink", false, null);
        ((DanmakuPanel) i.view).close();
        DanmakuQueue anchor = (DanmakuQueue) i.anchor;
        // A copy of the filter is submitted with the data, and the subscription is kept in the
        // queue's disposables.
        Disposable2 disposable = anchor.submit(DanmakuFilter.copy((DanmakuFilter) i.group, null, true, null, 23), (IDanmakuData) i.data).subscribe();
        anchor.disposables.add(disposable);
        return Unit.INSTANCE;
    }

    public static final Object applyLayoutWindow(AwS68S0500000_34_I1 i) {
        WidgetState2 widget = (WidgetState2) i.host;
        ResultHolder6 result = (ResultHolder6) i.view;
        // A null result looks up layout type 0 for the widget's current scene; if no listener is
        // found, nothing is called.
        LayoutSwitchListener fn = widget.findLayoutSwitchListener(result != null ? result.layoutType : 0, widget.currentScene);
        if (fn != null) {
            fn.onLayoutSwitch((LayoutWindow) i.anchor, (LinkState2) i.group, (LinkState2) i.data, (ResultHolder6) i.view);
        }
        return Unit.INSTANCE;
    }

    public static Object openWikiPage(AwS68S0500000_34_I1 i) {
        // The configured URL placeholder is formatted with two arguments, language first and
        // keyword second.
        String s = ViewUtils.format(ImConfigCenter.INSTANCE.settings.getWikipediaAnchorUrlPlaceholder(),
                Arrays.copyOf(new Object[]{((WikipediaInfo) i.host).getLang(), ((WikipediaInfo) i.host).getKeyword()}, 2));
        ((Map) i.view).put("title", ((WikipediaInfo) i.host).getKeyword());
        ((Map) i.view).put("wiki_entry", ((WikipediaInfo) i.host).getKeyword());
        ((Map) i.view).put("language", ((WikipediaInfo) i.host).getLang());
        Map map = (Map) i.view;
        // The anchor id comes from the second WikipediaInfo, not from host; a null id is stored as
        // an empty string.
        String anchorId = ((WikipediaInfo) i.anchor).getAnchorId();
        map.put("anchor_id", anchorId == null ? "" : anchorId);
        String s1 = AddWikiActivity._pnsPageId;
        // Opens with the group context, the formatted URL and both maps.
        WikiRouter.open((Context) i.group, s, (Map) i.view, (Map) i.data);
        return Unit.INSTANCE;
    }

    public AwS68S0500000_34_I1(HostActivity host, DanmakuPanel view, DanmakuQueue anchor, DanmakuFilter group, IDanmakuData data, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.view = view;
        this.anchor = anchor;
        this.group = group;
        this.data = data;
    }

    public AwS68S0500000_34_I1(WidgetState2 host, ResultHolder6 view, LayoutWindow anchor, LinkState2 group, LinkState2 data, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.view = view;
        this.anchor = anchor;
        this.group = group;
        this.data = data;
    }

    public AwS68S0500000_34_I1(WikipediaInfo host, Map view, WikipediaInfo anchor, Context group, Map data, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.view = view;
        this.anchor = anchor;
        this.group = group;
        this.data = data;
    }

    public AwS68S0500000_34_I1(IInboxLongPressMenuPopoverHelperImpl host, View view, ImageView anchor, ViewGroup group, PopupDialog data, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.view = view;
        this.anchor = anchor;
        this.group = group;
        this.data = data;
    }

    public AwS68S0500000_34_I1(IInboxLongPressMenuPopoverHelperImpl host, View view, ImageView anchor, ViewGroup group, MenuItem2 data, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.view = view;
        this.anchor = anchor;
        this.group = group;
        this.data = data;
    }

    // Runs the body selected by typeId.
    @Override
    public final Object invoke() {
        // An unknown typeId returns null.
        switch (typeId) {
            case 0:
                return dismissPopover(this);
            case 1:
                return dismissPopoverAndCheck(this);
            case 2:
                return showDanmakuRethink(this);
            case 3:
                return applyLayoutWindow(this);
            case 4:
                return openWikiPage(this);
            default:
                return null;
        }
    }
}
