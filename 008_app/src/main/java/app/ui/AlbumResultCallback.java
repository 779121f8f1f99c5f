/*
 * Logs the result of launching the photo album and stores it, boxed, into the holder passed in. An
 * AlbumSelectListener built with the same holder later reads it from there. When a tracker is
 * registered, it also reports a photo_album_open page event with the fragment's tracking params.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

import java.util.Map;

public final class AlbumResultCallback implements AlbumResultListener {

    public final _02y2<_02rB<AlbumOutput>> resultHolder;

    public final MakeupPageFragment fragment;

    public AlbumResultCallback(_02y2<_02rB<AlbumOutput>> objectRef, MakeupPageFragment makeupPageFragment) {
        this.resultHolder = objectRef;
        this.fragment = makeupPageFragment;
    }

    @Override
    public final void onResult(Object obj) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("launch album output Result: ");
        sb.append(_02rB.toString_impl(obj));
        Logger41.info("BindingBaseFragment", StringBuilderPool.releaseToString(sb));
        // The value is stored whether it is a success or a failure; readers must check
        // isFailure_impl before using it.
        this.resultHolder.element = _02rB.box_impl(obj);
        MakeupPageFragment makeupPageFragment = this.fragment;
        EventTracker36 c = AnalyticsHolder4.getTracker();
        // No event is logged when no tracker is registered.
        if (c != null) {
            Map map = _02oX.LJI();
            c.logPageEvent(makeupPageFragment.viewModel().trackParams, "photo_album_open", map);
        }
    }
}
