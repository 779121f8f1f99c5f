/*
 * Runs one of two deferred UI tasks chosen by kind. Kind 0 inflates a custom tab view with the
 * given title and installs it at position index of a TabLayout, and kind 1 retries scrolling a
 * BulletinPageListAssem to an anchor. The fields are reused with different meanings per kind: host
 * is the view holder or the assem, callback is the TabLayout or a Function1, and index is a tab
 * position or a remaining-attempt count. Both paths run under trace markers and ExceptionFilter.
 */
package Y;

import X.BulletinViewHolder;
import X.ExceptionFilter;
import X.TabItem3;
import X.TabLayout;
import X.TraceLogger;
import X.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class TabRunnable implements Runnable {
    public Object host;
    public String text;
    public Object callback;
    public int index;
    public final int kind;

    public TabRunnable(Object host, String str, Object callback, int i, int kind) {
        this.kind = kind;
        this.host = host;
        this.text = str;
        this.callback = callback;
        this.index = i;
    }

    public static final void runAddTabView(TabRunnable tabRunnable) {
        TraceLogger.begin("GiftChoosePanel@3980.setupViews$1$2");
        try {
            tabRunnable.addTabView();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("GiftChoosePanel@3980.setupViews$1$2");
    }

    public final void addTabView() {
        BulletinViewHolder bulletinViewHolder = (BulletinViewHolder) this.host;
        int i = this.index;
        TabLayout tabLayout = (TabLayout) this.callback;
        String str = this.text;
        // The view is inflated without a parent, so it is attached only through setCustomView.
        View inflate = ViewUtils.inflate(R.layout.a1_, ViewUtils.getContext(bulletinViewHolder.context), null);
        ((TextView) inflate.findViewById(R.id.cdc)).setText(str);
        TuxIconView tuxIconView = (TuxIconView) inflate.findViewById(R.id.cdb);
        // If getTabAt returns null the inflated view is dropped, yet the click listener below is
        // still bound to its icon.
        TabItem3 tabAt = tabLayout.getTabAt(i);
        if (tabAt != null) {
            tabAt.setCustomView(inflate);
        }
        ViewUtils.setOnClickListener(tuxIconView, new ClickListener(bulletinViewHolder, 28));
    }

    public static final void retryAnchorScroll(TabRunnable tabRunnable) {
        TraceLogger.begin("BulletinPageListAssem@f1a0.retryAnchorScroll$1");
        try {
            // Does nothing once the container is detached from the window, which ends the retry
            // chain.
            if (((BulletinPageListAssem) tabRunnable.host).getContainerView().isAttachedToWindow()) {
                // A successful scroll reports Boolean.FALSE to the callback, and no further
                // attempt is scheduled from here.
                if (((BulletinPageListAssem) tabRunnable.host).scrollToAnchor(tabRunnable.text)) {
                    ((Function1) tabRunnable.callback).invoke(Boolean.FALSE);
                } else {
                    // Anchor not reached yet: try again with one attempt less
                    BulletinPageListAssem assem = (BulletinPageListAssem) tabRunnable.host;
                    String text = tabRunnable.text;
                    // For example, a runnable created with index 3 hands 2 to the next attempt,
                    // with the same anchor text and callback.
                    assem.retryAnchorScroll(tabRunnable.index - 1, text, (Function1) tabRunnable.callback);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("BulletinPageListAssem@f1a0.retryAnchorScroll$1");
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                runAddTabView(this);
                return;
            case 1:
                retryAnchorScroll(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default Object string so logs show which tab task a queued instance
        // will run.
        return kind + "_" + super.toString();
    }
}
