/*
 * Singleton that implements ISearchAdMainService by forwarding every call to the implementation
 * fetched from ServiceManager, with arguments unchanged and in the same order. The lookup happens
 * once, when the instance is built, and the result is kept in a final field, so a service
 * registered later is never picked up. The delegate adds no checks, caching or threading of its
 * own. Return values and exceptions come straight from the underlying service.
 */
package app.ui;

import Y.ActionConsumer7;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.search.AIAdCardStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SearchAdMainServiceDelegate implements ISearchAdMainService {

    /**
     * Eager static instance. Class initialization runs the ServiceManager lookup, so the service
     * used is whatever is registered the first time this class is touched.
     */
    public static final SearchAdMainServiceDelegate INSTANCE =
            new SearchAdMainServiceDelegate();

    /**
     * Assigned once and read without a null check by every method. If the lookup yields null, the
     * first forwarded call throws NullPointerException.
     */
    public final ISearchAdMainService service;

    /**
     * The constructor is public, so each extra instance does its own separate lookup.
     */
    public SearchAdMainServiceDelegate() {
        ServiceManager sm = ServiceManager.get();
        this.service = sm.getService(ISearchAdMainService.class);
    }

    @Override
    public boolean isAdEnabled() {
        return this.service.isAdEnabled();
    }

    @Override
    public boolean isAdCardEnabled() {
        return this.service.isAdCardEnabled();
    }

    @Override
    public Job createAdJob(Aweme aweme) {
        return this.service.createAdJob(aweme);
    }

    @Override
    public AdController createAdController(AdControllerParams provider) {
        return this.service.createAdController(provider);
    }

    @Override
    public AdCardView createAdCardView(Aweme aweme, Context context, AdCardListener callback,
            Function0<AdCardStyle> provider) {
        return this.service.createAdCardView(aweme, context, callback, provider);
    }

    /**
     * All seven arguments pass through in the same order, and the boolean result is the service's
     * own.
     */
    @Override
    public boolean openAdLink(Context context, Aweme aweme, String imageId,
            String groupId, int textSize, String colorType, String onClickListener) {
        return this.service.openAdLink(context, aweme, imageId, groupId, textSize, colorType,
                onClickListener);
    }

    @Override
    public SearchPlayerAbility createPlayerAbility(PlayerAbilityConfig config) {
        return this.service.createPlayerAbility(config);
    }

    @Override
    public LiveStateListener2 createLiveStateListener(PlayStopListener onPlayStopListener) {
        return this.service.createLiveStateListener(onPlayStopListener);
    }

    @Override
    public void onAdShow(Aweme aweme) {
        this.service.onAdShow(aweme);
    }

    @Override
    public ActionCallback16 createActionCallback(Aweme aweme) {
        return this.service.createActionCallback(aweme);
    }

    @Override
    public SearchAdCardRenderer createAdCardRenderer(Context context, AIAdCardStruct cardStruct,
            AISummaryCallback callback) {
        return this.service.createAdCardRenderer(context, cardStruct, callback);
    }

    @Override
    public PlaySessionReporter getPlaySessionReporter() {
        return this.service.getPlaySessionReporter();
    }

    @Override
    public AdWidget createAdWidget(Context context, Aweme aweme, AdWidgetCallback cb,
            MapProvider mapProvider) {
        return this.service.createAdWidget(context, aweme, cb, mapProvider);
    }

    @Override
    public AdLabel createAdLabel(Context context, Aweme aweme) {
        return this.service.createAdLabel(context, aweme);
    }

    @Override
    public boolean shouldShowAd(Aweme aweme, String item) {
        return this.service.shouldShowAd(aweme, item);
    }

    @Override
    public View createVideoView(String videoUrl, ViewGroup container, LoadSuccessListener onLoadSuccess) {
        return this.service.createVideoView(videoUrl, container, onLoadSuccess);
    }

    @Override
    public boolean isAdVideoEnabled() {
        return this.service.isAdVideoEnabled();
    }

    @Override
    public void reportAdEvent(Aweme aweme, String item) {
        this.service.reportAdEvent(aweme, item);
    }

    @Override
    public AdRequestHandler createAdRequestHandler(AdRequest request) {
        return this.service.createAdRequestHandler(request);
    }

    @Override
    public View createAdView(Context context, ViewGroup container, Aweme aweme,
            ActionCallback16 handleView) {
        return this.service.createAdView(context, container, aweme, handleView);
    }

    @Override
    public View createRawAdView(AwemeRawAd awemeRawAd, ViewGroup container, LoadSuccessListener onLoadSuccess) {
        return this.service.createRawAdView(awemeRawAd, container, onLoadSuccess);
    }

    @Override
    public boolean openAdPage(Context context, Aweme aweme, String imageId,
            String text) {
        return this.service.openAdPage(context, aweme, imageId, text);
    }

    @Override
    public AdLoader createAdLoader(AdLoadRequest request) {
        return this.service.createAdLoader(request);
    }

    @Override
    public boolean isAd(Aweme aweme) {
        return this.service.isAd(aweme);
    }

    @Override
    public AdDispatcher getAdDispatcher() {
        return this.service.getAdDispatcher();
    }

    /**
     * The service's list is returned as is; no copy or filtering is done here.
     */
    @Override
    public List<Aweme> parseAwemeList(List<? extends Map<?, ?>> galleryConfigs) {
        return this.service.parseAwemeList(galleryConfigs);
    }

    /**
     * Both handlers are handed over untouched; the underlying service decides which one runs and
     * when.
     */
    @Override
    public void requestAdAction(String action, String search, ActionConsumer7 responseHandler,
            ActionConsumer7 errorHandler) {
        this.service.requestAdAction(action, search, responseHandler, errorHandler);
    }

    @Override
    public void bindAdExtra(Aweme aweme, Object extra) {
        this.service.bindAdExtra(aweme, extra);
    }

    @Override
    public void onAdClick(Context context, Aweme aweme, int position) {
        this.service.onAdClick(context, aweme, position);
    }

    @Override
    public AdTracker getAdTracker() {
        return this.service.getAdTracker();
    }

    @Override
    public boolean isAdFragment(Context context, Fragment fragment) {
        return this.service.isAdFragment(context, fragment);
    }

    @Override
    public ComponentLifecycle createComponentLifecycle(Context context, Aweme aweme) {
        return this.service.createComponentLifecycle(context, aweme);
    }
}
