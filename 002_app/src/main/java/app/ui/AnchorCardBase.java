/*
 * Base anchor card that keeps shared state: the context, the pinned, dismissed and loaded flags, a
 * log extra string and a priority. Most callbacks are empty, so subclasses override only what they
 * need. updateFromStruct fills the log extra and priority from a struct and the context's video,
 * and getLogParams and priority then read those fields back.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;

import org.json.JSONException;

public abstract class AnchorCardBase implements AnchorCard {
    public AnchorContext context;
    public boolean dismissed;
    public boolean loaded;
    /**
     * Starts empty and never becomes null, because updateFromStruct replaces a null log extra with
     * an empty string.
     */
    public String logExtra = "";
    public boolean pinned;
    /**
     * 100 is the value used when the struct is not found in the video's anchor list.
     */
    public int priorityValue = 100;

    @Override
    public void attachToActivity(Activity activity, Dialog dialog) {
    }

    @Override
    public void bindClick(View view, ParamBuilder paramBuilder) {
    }

    @Override
    public void bindPage(ParamBuilder paramBuilder, boolean z) throws JSONException {
    }

    @Override
    public final void clearState() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void onBind() {
    }

    @Override
    public void onBindAction(View view, ParamBuilder paramBuilder) {
    }

    @Override
    public void onPrepareData(AnchorFeedItem AnchorFeedItem, AnchorDataLoader AnchorDataLoader, AnchorLoadCallback AnchorLoadCallback) {
    }

    @Override
    public void showInDialog(AnchorFeedItem AnchorFeedItem, Dialog dialog, boolean z, boolean z1, boolean z2) {
    }

    @Override
    public void trackShow(AnchorFeedItem AnchorFeedItem, String str, boolean z) {
    }

    @Override
    public final AnchorContext getContext() {
        return this.context;
    }

    @Override
    public void setContext(AnchorContext anchorContext) {
        this.context = anchorContext;
    }

    @Override
    public AnchorLogParams getLogParams() {
        // Each call builds a new params object from the current log extra, so later updates show
        // up on the next call.
        return new AnchorLogParamsImpl(this.logExtra);
    }

    @Override
    public final boolean isPinned() {
        return this.pinned;
    }

    @Override
    public int getMaxShowCount() {
        // 1 when the concrete card carries a payload, otherwise 0
        return ((AnchorCardImpl) this).payload == null ? 0 : 1;
    }

    @Override
    public final boolean isDismissed() {
        return this.dismissed;
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public final int priority() {
        // A subclass that reports a fixed priority always gets -1, whatever priorityValue holds.
        if (isPriorityFixed()) {
            return -1;
        }
        return this.priorityValue;
    }

    public boolean isPriorityFixed() {
        return false;
    }

    /**
     * Requires a set context whose video is non-null. The list lookup uses indexOf, so it matches
     * by equals.
     */
    public final void updateFromStruct(AnchorCommonStruct AnchorCommonStruct) {
        List anchors = this.context.getAweme().getAnchors();
        Integer valueOf = anchors == null ? null : anchors.indexOf(AnchorCommonStruct);
        String logExtra = AnchorCommonStruct.getLogExtra();
        if (logExtra == null) {
            logExtra = "";
        }
        this.logExtra = logExtra;
        // If the struct is third in the anchor list, the priority becomes 2. If the struct is
        // absent or the list is null, the priority resets to 100.
        if (valueOf == null || valueOf.intValue() == -1) {
            this.priorityValue = 100;
        } else {
            this.priorityValue = valueOf.intValue();
        }
    }
}
