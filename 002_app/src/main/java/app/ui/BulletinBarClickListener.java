/*
 * Click handler for a bulletin bar entrance that passes 500L to DebouncedClickListener. On a click
 * it reads the quota and the account status from the view model's current BulletinProfileState. It
 * appends both as query parameters to the entry's schema URL and opens the result through
 * SmartRouter. It then logs a click with the entrance key, element and extras. If the red dot was
 * showing it also records a CLICK bubble event. Last, it disables and hides the red dot.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance;

import java.util.List;
import java.util.Map;

import X._02y2;

public final class BulletinBarClickListener extends DebouncedClickListener {
    public final BulletinProfileViewModel viewModel;
    public final BulletinBarEntrance entry;
    public final BulletinBarEntranceView $this_barEntranceClickListener;
    public final BoardParamKey entranceInfo;
    /**
     * The element field of this holder and of clickTypeRef is read at click time, so the values
     * used are those stored when the click happens.
     */
    public final _02y2 $elementRef;
    public final Map $extras;
    public final _02y2 clickTypeRef;
    public final List payloads;

    public BulletinBarClickListener(BulletinProfileViewModel bulletinProfileViewModel, BulletinBarEntrance bulletinBarEntrance, BulletinBarEntranceView bulletinBarEntranceView, BoardParamKey boardParamKey, _02y2 objectRef, Map map, _02y2 objectRef2, List list) {
        super(500L);
        this.viewModel = bulletinProfileViewModel;
        this.entry = bulletinBarEntrance;
        this.$this_barEntranceClickListener = bulletinBarEntranceView;
        this.entranceInfo = boardParamKey;
        this.$elementRef = objectRef;
        this.$extras = map;
        this.clickTypeRef = objectRef2;
        this.payloads = list;
    }

    @Override
    public final void onDebouncedClick(View v) {
        BulletinAccountStatus accountStatus = BulletinAccountStatusMapper.fromValue(((BulletinProfileState) this.viewModel.getState_2()).bulletinChannelType.getBulletinAccountStatus());
        // A status that fromValue cannot map falls back to INVALID, so bulletin_channel_status
        // always gets a value.
        String channelStatus = String.valueOf((accountStatus == null ? BulletinAccountStatus.INVALID : accountStatus).getStatus());
        String schemaUrl = this.entry.schemaUrl;
        // Any null on the way to the final URL ends the click at once: nothing is opened or
        // logged, and the red dot stays as it was.
        if (schemaUrl == null) {
            return;
        }
        Uri parsedUri = UriProtector.parse(schemaUrl);
        if (parsedUri == null) {
            return;
        }
        Uri.Builder builder = parsedUri.buildUpon();
        if (builder == null) {
            return;
        }
        Uri.Builder appendQueryParameter = builder.appendQueryParameter("bulletin_quota", String.valueOf(((BulletinProfileState) this.viewModel.getState_2()).quota));
        if (appendQueryParameter == null) {
            return;
        }
        Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("bulletin_channel_status", channelStatus);
        if (appendQueryParameter2 == null) {
            return;
        }
        Uri builtUri = appendQueryParameter2.build();
        if (builtUri == null) {
            return;
        }
        String uri = builtUri.toString();
        if (uri == null) {
            return;
        }
        SmartRouter.buildRoute(this.$this_barEntranceClickListener.getContext(), uri).open();
        String enterFrom;
        // A missing entranceInfo or key is logged as an empty enterFrom string.
        if (this.entranceInfo == null || (enterFrom = this.entranceInfo.key) == null) {
            enterFrom = "";
        }
        View redDot = this.$this_barEntranceClickListener.getRedDot();
        // Visibility 0 is View.VISIBLE. It is read before the dot is hidden below, so the log sees
        // what was on screen.
        boolean redDotVisible = redDot != null && redDot.getVisibility() == 0;
        String element = (String) this.$elementRef.element;
        Map map = this.$extras;
        // An empty extras map is passed to the tracker as null.
        Map extras = map.isEmpty() ? null : map;
        BulletinTracker.logMobEvent(enterFrom, "click", element, extras, redDotVisible);
        View redDot2 = this.$this_barEntranceClickListener.getRedDot();
        // The CLICK event is sent only while the red dot is still visible, so its order before the
        // hiding step matters.
        if (redDot2 != null && redDot2.getVisibility() == 0) {
            this.viewModel.updateEventExtras((ActivitySkinType) this.clickTypeRef.element, BubbleEventAction.CLICK, this.payloads);
        }
        BulletinBarEntranceView bulletinBarEntranceView = this.$this_barEntranceClickListener;
        // Both the enable flag and the visibility are cleared after every click that reached the
        // router.
        bulletinBarEntranceView.redDotEnabled = false;
        bulletinBarEntranceView.setRedDotVisible(false);
    }
}
