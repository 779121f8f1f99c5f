/*
 * Packs four unrelated two-argument callbacks into one Function2. A constructor stores three
 * captured objects in l0 to l2 and the tag $t, and invoke() sends both arguments to the static
 * body matching that tag. Body 0 logs a favorite-button click with an error code taken from a
 * failure, then runs a follow-up callback. Body 1 inserts an item and pushes the list, optionally
 * filtered, to a feed adapter. Body 2 renders an image state, and body 3 submits a list and
 * toggles a second view. Each body casts l0 to l2 to fixed types, so the captured objects must
 * match the tag or the casts throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.listeners.ItemClickListener;
import app.listeners.ListRunnable;
import app.ui.ApiException;
import app.ui.ApiException2;
import app.ui.AttrResolver;
import app.ui.AwemeListCallback4;
import app.ui.CircleOptions;
import app.ui.ClickEventBuilder;
import app.ui.CoroutineLauncher2;
import app.ui.DataSource4;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeedAdapter;
import app.ui.FragmentUtils6;
import app.ui.GradientDrawableBuilder;
import app.ui.HttpStatusException;
import app.ui.ImageDisplayOptions;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImageSizeMode;
import app.ui.ImageSizeModeMappings;
import app.ui.ImageSource;
import app.ui.ImageState;
import app.ui.ImageStateLoaded;
import app.ui.ImageStatePlaceholder;
import app.ui.LambdaBase;
import app.ui.ListAdapterHolder;
import app.ui.ListUtils3;
import app.ui.MainDispatcher;
import app.ui.PowerListView;
import app.ui.ScaleMode;
import app.ui.ScaleType2;
import app.ui.ScrollPadding;
import app.ui.SeriesCache;
import app.ui.SubOnlyFlag;
import app.ui.UnknownStateException;
import app.ui.UriLoadCallback;
import app.ui.UriProvider;
import app.ui.UrlSource;
import app.ui.ViewUtils;
import app.ui.WrappedException;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarFavoriteVM;
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsPanelAssemViewModel;
import com.ss.android.ugc.aweme.subscription.service.IPaidContentFullAwemeService;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Merged lambda; $t selects which body invoke() runs.
public class AwS278S0300000_26_I1 extends LambdaBase implements Function2 {
    /**
     * Set once at construction: 0 to 3 select a body, and any other value makes invoke() return
     * null.
     */
    public final int $t;
    /**
     * l0 to l2 hold the captured objects; their types depend on the constructor used and must fit
     * the body chosen by $t.
     */
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * Captures for body 1: the holder that receives inserted items, the data source checked for
     * paid filtering, and the detail component that supplies the panel and the paid-content
     * service.
     */
    public AwS278S0300000_26_I1(ListAdapterHolder adapterHolder, DataSource4 dataSource, DetailPageComponent component,
            int i) {
        super(2);
        $t = i;
        l0 = adapterHolder;
        l1 = dataSource;
        l2 = component;
    }

    /**
     * Captures for body 3: the list view, the view shown or hidden by list size, and the view
     * model given to the click listener.
     */
    public AwS278S0300000_26_I1(PowerListView listView, View view, SearchProsConsPanelAssemViewModel model, int i) {
        super(2);
        $t = i;
        l0 = listView;
        l1 = view;
        l2 = model;
    }

    /**
     * Captures for body 2: the view that gets the click binding, the image view, and the container
     * used for placeholder states.
     */
    public AwS278S0300000_26_I1(View view, SmartImageView imageView, FrameLayout layout, int i) {
        super(2);
        $t = i;
        l0 = view;
        l1 = imageView;
        l2 = layout;
    }

    /**
     * Captures for body 0: the source for the enter-from field, the view model holding the current
     * post, and a callback that body 0 invokes as a Function0 after logging.
     */
    public AwS278S0300000_26_I1(CommentContextSource source, TitlePanelBottomBarFavoriteVM vm,
            AwS47S0010000_26_I1 callback, int i) {
        super(2);
        $t = i;
        l0 = source;
        l1 = vm;
        l2 = callback;
    }

    /**
     * The first argument is ignored and the second must be a Throwable or null. Only a
     * WrappedException yields an error code; any other input, including null, logs the event with
     * null code and type.
     */
    public static final Object invoke$0(AwS278S0300000_26_I1 self, Object o, Object o1) {
        Throwable e = (Throwable) o1;
        boolean isWrapped = e instanceof WrappedException;
        WrappedException wrappedException;
        Throwable cause;
        if (isWrapped) {
            wrappedException = (WrappedException) e;
            if (wrappedException != null) {
                cause = wrappedException.getE();
            } else {
                cause = null;
            }
        } else {
            wrappedException = null;
            cause = null;
        }
        ApiException apiException;
        String errorCode;
        String errorType;
        // An inner ApiException2 gives type "api" and its numeric error code as a string, for
        // example code 8 becomes "8".
        if (cause instanceof ApiException2 && (apiException = (ApiException) cause) != null) {
            errorCode = String.valueOf(apiException.getErrorCode());
            errorType = "api";
        } else {
            errorCode = null;
            errorType = null;
        }
        Throwable netCause;
        // The same inner exception is checked again; if it is an HttpStatusException, its internal
        // error code and type "net" replace any values set above.
        if (wrappedException != null) {
            netCause = wrappedException.getE();
        } else {
            netCause = null;
        }
        if (netCause instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) netCause;
            if (httpStatusException != null) {
                errorCode = String.valueOf(httpStatusException.getCronetInternalErrorCode());
                errorType = "net";
            }
        }
        // enterFrom and awemeId stay null when the source or the post is missing, and the event is
        // still sent.
        ClickEventBuilder event = new ClickEventBuilder();
        CommentContextSource source = (CommentContextSource) self.l0;
        event.enterFrom = source != null ? CommentContextSourceKt.enterFrom(source) : null;
        event.eventName = "click_fav_button";
        event.errorCode = errorCode;
        Aweme aweme = ((TitlePanelBottomBarFavoriteVM) self.l1).aweme;
        event.awemeId = aweme != null ? aweme.getAid() : null;
        event.errorType = errorType;
        // The log goes out before the captured callback runs, so the callback never runs ahead of
        // the event.
        event.sendLog();
        ((Function0) self.l2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * The first argument is the item and the second its insert position as a Number; this body
     * returns null where the others return Unit.
     */
    public static final Object invoke$1(AwS278S0300000_26_I1 self, Object o, Object o1) {
        int intValue = ((Number) o1).intValue();
        ((ListAdapterHolder) self.l0).insertItem(o, intValue);
        // The inserted item is also stored as a one-element list under the "profile_feed" key.
        SeriesCache.put("profile_feed", Collections.singletonList(o));
        List items = ((ListAdapterHolder) self.l0).getItems();
        if (!(items instanceof List)) {
            items = null;
        }
        // Filtering happens only when the flag is on, l1 is an AwemeListCallback4, the holder has
        // items and the current post has an id; otherwise the adapter gets the holder's list as it
        // stands.
        if (SubOnlyFlag.isEnabled() && (DataSource4) self.l1 instanceof AwemeListCallback4) {
            List currentItems = ((ListAdapterHolder) self.l0).getItems();
            if (currentItems != null) {
                DetailPageComponent component = (DetailPageComponent) self.l2;
                String aid = component.currentAweme.getAid();
                if (aid != null) {
                    List list = ListUtils3.copy(currentItems);
                    IPaidContentFullAwemeService service;
                    // A negative paidServiceMode takes the service from the lazy holder. Otherwise
                    // the cached field is used, and on first use it is fetched from ServiceManager
                    // and stored so later calls reuse it.
                    if (component.paidServiceMode < 0) {
                        service = (IPaidContentFullAwemeService) component.paidContentServiceLazy.getValue();
                    } else {
                        service = component.paidContentService;
                        if (service == null) {
                            service = ServiceManager.get().getService(IPaidContentFullAwemeService.class);
                            component.paidContentService = service;
                        }
                    }
                    // The service's result replaces the adapter data; a result that is not a List
                    // becomes null.
                    items = service.filterPaidContentLast(aid, list);
                    if (!(items instanceof List)) {
                        items = null;
                    }
                }
            }
        }
        // The adapter update is skipped when the panel or its adapter is null; it may receive the
        // unfiltered list, the filtered list, or null.
        BaseListFragmentPanel panel = ((DetailPageComponent) self.l2).panel;
        if (panel != null) {
            FeedAdapter feedAdapter = panel.feedAdapter;
            if (feedAdapter != null) {
                feedAdapter.setData(items);
            }
        }
        return null;
    }

    /**
     * The first argument is the assem, which supplies a Context and the coroutine scope; the
     * second is the ImageState. A null state does nothing, and a state that is neither loaded nor
     * placeholder throws UnknownStateException.
     */
    public static final Object invoke$2(AwS278S0300000_26_I1 self, Object o, Object o1) {
        ReusedUIAssem assem = (ReusedUIAssem) o;
        ImageState imageState = (ImageState) o1;
        if (imageState != null) {
            // The click binding is set for both state kinds and captures the current state.
            FragmentUtils6.bindClick((View) self.l0, new AwS560S0100000_26_I1(imageState, 206));
            if (imageState instanceof ImageStateLoaded) {
                ScrollPadding.release((SmartImageView) self.l1);
                ScrollPadding.detach((FrameLayout) self.l2);
                SmartImageView imageView = (SmartImageView) self.l1;
                ImageStateLoaded loaded = (ImageStateLoaded) imageState;
                // Padding is converted from dp to whole pixels and is 0 when absent. With zero
                // padding the border goes into the circle options; with padding above zero it is
                // drawn on a background drawable instead.
                Integer padding = loaded.padding;
                int paddingPx;
                if (padding != null) {
                    paddingPx = DimenUtils.roundToInt(DpConverter.dpToPx(padding));
                } else {
                    paddingPx = 0;
                }
                ImageDisplayOptions options = new ImageDisplayOptions();
                ImageSizeMode shape = loaded.shape;
                int[] shapeMapping = ImageSizeModeMappings.$SwitchMap$app$ui$ImageSizeMode;
                // The mapping table turns the shape's ordinal into a case: case 1 is a rounded
                // rectangle with 10dp corners, case 2 is a circle, and an unmapped shape throws.
                switch (shapeMapping[shape.ordinal()]) {
                    case 1:
                        options.roundAsCircle = false;
                        options.cornerRadius = DpConverter.dpToPx(10);
                        break;
                    case 2:
                        options.roundAsCircle = true;
                        break;
                    default:
                        throw new UnknownStateException();
                }
                // The border color comes from the state, then from the theme attribute, and falls
                // back to 0 when neither gives one. The width is 0.5dp rounded to whole pixels.
                if (paddingPx == 0 && loaded.showBorder) {
                    Integer borderColor = loaded.borderColor;
                    int color;
                    if (borderColor == null
                            && (borderColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0q,
                                    imageView.getContext())) == null) {
                        color = 0;
                    } else {
                        color = borderColor;
                    }
                    float borderWidth = DimenUtils.roundToInt(DpConverter.dpToPx(0.5));
                    options.borderColor = color;
                    options.borderWidth = borderWidth;
                }
                imageView.setCircleOptions(new CircleOptions(options));
                ScaleMode scaleMode = loaded.scaleMode;
                // SCALE_FILL crops to fill the view and SCALE_FIX fits the whole image inside it;
                // any other mode throws.
                switch (scaleMode) {
                    case SCALE_FILL:
                        imageView.setActualImageScaleType(ScaleType2.CENTER_CROP);
                        break;
                    case SCALE_FIX:
                        imageView.setActualImageScaleType(ScaleType2.FIT_CENTER);
                        break;
                    default:
                        throw new UnknownStateException();
                }
                // With padding, a gradient drawable behind the image carries the optional stroke,
                // the state's background color, and a corner radius picked by the same shape
                // cases: 10dp for case 1 and 200dp for case 2.
                if (paddingPx > 0) {
                    GradientDrawableBuilder builder = new GradientDrawableBuilder();
                    if (loaded.showBorder) {
                        Integer borderColor = loaded.borderColor;
                        builder.strokeColor = borderColor == null
                                ? AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0q, imageView.getContext())
                                : borderColor;
                        builder.strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(0.5));
                    }
                    builder.color = loaded.backgroundColor;
                    float radius;
                    switch (shapeMapping[loaded.shape.ordinal()]) {
                        case 1:
                            radius = DpConverter.dpToPx(10);
                            break;
                        case 2:
                            radius = DpConverter.dpToPx(200);
                            break;
                        default:
                            throw new UnknownStateException();
                    }
                    builder.cornerRadius = radius;
                    imageView.setBackground(builder.build(assem.getContainerView().getContext()));
                } else {
                    // Without padding the background is cleared, so a drawable from an earlier
                    // padded state does not remain on the view.
                    imageView.setBackground(null);
                }
                Integer viewPadding = loaded.padding;
                int viewPaddingPx;
                if (viewPadding != null) {
                    viewPaddingPx = DimenUtils.roundToInt(DpConverter.dpToPx(viewPadding));
                } else {
                    viewPaddingPx = 0;
                }
                // The same pixel padding goes on all four sides and insets the image inside its
                // background.
                imageView.setPadding(viewPaddingPx, viewPaddingPx, viewPaddingPx, viewPaddingPx);
                ImageSource source = loaded.source;
                // A URL source is loaded at once, with a placeholder attached if the state has
                // one. A UriProvider source is resolved in a coroutine on the main dispatcher tied
                // to the assem, and any other source throws.
                if (source instanceof UrlSource) {
                    ImageRequest2 request = ImageLoader.load(((UrlSource) source).url);
                    request.into(imageView);
                    Drawable placeholder = loaded.placeholder;
                    if (placeholder != null) {
                        request.placeholder(placeholder);
                    }
                    ViewUtils.display(request);
                } else {
                    if (!(source instanceof UriProvider)) {
                        throw new UnknownStateException();
                    }
                    UriProvider provider = (UriProvider) source;
                    UriLoadCallback callback = new UriLoadCallback(provider, imageView, loaded, null);
                    CoroutineLauncher2.launch(assem, MainDispatcher.INSTANCE, callback);
                }
            } else {
                if (!(imageState instanceof ImageStatePlaceholder)) {
                    throw new UnknownStateException();
                }
                ScrollPadding.detach((SmartImageView) self.l1);
                ScrollPadding.release((FrameLayout) self.l2);
                FrameLayout container = (FrameLayout) self.l2;
                ScrollPadding.release(container);
                ViewUtils.clearChildren(container);
                // The container is emptied first, then the new child is added; -1 and -1 are
                // MATCH_PARENT for width and height.
                container.addView(null, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is ignored and the second is the list, which must not be null because its
     * size is read.
     */
    public static Object invoke$3(AwS278S0300000_26_I1 self, Object o, Object o1) {
        List list = (List) o1;
        ((PowerListView) self.l0).getState().submitList(list, new ListRunnable(list, (PowerListView) self.l0, 41));
        // The view in l1 is VISIBLE (0) only when the list has more than three entries and GONE
        // (8) otherwise: four entries show it, three hide it.
        if (list.size() > 3) {
            ViewUtils.setVisibility(0, (View) self.l1);
        } else {
            ViewUtils.setVisibility(8, (View) self.l1);
        }
        View moreView = (View) self.l1;
        // The click listener captures the same list that was just submitted, so a click works on
        // the entries currently shown.
        ViewUtils.setOnClick(new ItemClickListener((SearchProsConsPanelAssemViewModel) self.l2, list, 22), moreView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch ($t) {
            case 0:
                return invoke$0(this, o, o1);
            case 1:
                return invoke$1(this, o, o1);
            case 2:
                return invoke$2(this, o, o1);
            case 3:
                return invoke$3(this, o, o1);
            default:
                // A tag outside 0 to 3 runs no body.
                return null;
        }
    }
}
