/*
 * Binds one templated skylight entry in the inbox top list. Based on the template's uiType it
 * fills the avatar, the text and an optional round side image, then runs a colored ring animation
 * around the avatar, records impressions and routes clicks. A static table maps item biz types to
 * CellInterceptor objects, which are consulted on attach, at the end of each bind, and before
 * click navigation. onItemViewCreated has to run before any bind, because the bind methods read
 * the view fields it sets.
 */
package com.ss.android.ugc.aweme.inbox.skylight.template;

import app.ui.AccessibilityHelper2;
import app.ui.AvatarView3;
import app.ui.CellDescriptionAction;
import app.ui.CellPreloadConfig;
import app.ui.ChatSourceProvider;
import app.ui.CellEventType;
import app.ui.CircleOptions;
import app.ui.ClickDebouncer;
import app.ui.DpConverter;
import app.ui.ExperimentManager;
import app.ui.ImageDisplayOptions;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImageRequestConfigurer;
import app.ui.ImageRequestLauncher;
import app.ui.ImageSizeUtils;
import app.ui.ImageUrlList;
import app.ui.ImpressionConfig;
import app.ui.ImpressionManager;
import app.ui.ImpressionParams;
import app.ui.Interception1;
import app.ui.Interception101;
import app.ui.Interception8;
import app.ui.InterceptionClick;
import app.ui.InterceptionContext;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListItem2;
import app.ui.MapUtils2;
import app.ui.ObjectContentDescriptionSetter;
import app.ui.RingAnimator;
import app.ui.RingPostRunnable;
import app.ui.RtlUtils2;
import app.ui.SkylightItem;
import app.ui.SkylightItem2;
import app.ui.SkylightLazyInitializer;
import app.ui.TemplateDisplayInfo;
import app.ui.UrlModelConverter;
import app.ui.ViewUtils;
import app.ui.AvatarLoadCallback;
import app.ui.UrlAvatarLoadCallback;
import app.ui.CellInterceptor;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.inbox.skylight.SkylightBaseTemplateCell;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.RingColor;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;

import java.io.File;
import java.util.Map;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class SkylightTemplateCell extends SkylightBaseTemplateCell implements View.OnClickListener {
    /**
     * Shared by every cell instance and filled once when the class loads. Entry 7 is read from
     * experiment settings at that moment, so later settings changes do not reach it.
     */
    public static final Map<Integer, CellInterceptor> interceptors;
    public AvatarView3 avatarView;
    public View extraView;
    public RingAnimator ringAnimator;
    public TuxTextView textView;
    public ImageView imageView;
    public CellInterceptor interceptor;
    /**
     * Built lazily through SkylightLazyInitializer only when CellPreloadConfig.mode is below zero;
     * otherwise it stays null for the life of the cell.
     */
    public final LazyValue lazyViewModel = CellPreloadConfig.mode < 0 ? LazyFactory.create(new SkylightLazyInitializer(this)) : null;

    static {
        // Interceptors keyed by biz type
        Pair[] pairs = new Pair[]{
                new Pair<>(1, new Interception1()),
                new Pair<>(101, new Interception101()),
                new Pair<>(7, ExperimentManager.instance.getSettings().getStoryCelebrationCellInterception()),
                new Pair<>(8, new Interception8())
        };
        interceptors = MapUtils2.createMap(pairs);
    }


    @Override
    public final void onAttach() {
        // Lookup uses the current item's bizType; biz types with no entry in the table simply skip
        // the attach hook.
        CellInterceptor value = interceptors.get(getItem().bizType);
        if (value != null) {
            value.onAttached(new InterceptionContext(getItem()));
        }
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // Each field stays null if the inflated layout lacks the matching id; the bind code passes
        // several of them through null-tolerant checks.
        avatarView = itemView.findViewById(R.id.bnh);
        extraView = itemView.findViewById(R.id.bmj);
        textView = itemView.findViewById(R.id.prd);
        imageView = itemView.findViewById(R.id.bv3);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.abd;
    }

    public final void onBindItemView(SkylightItem2 item) {
        super.onBindItemView(item);
        // Cached only on the first bind, so a recycled cell keeps the interceptor of the first biz
        // type it showed. The other paths in this class look the interceptor up again from the
        // static table instead.
        if (interceptor == null) {
            interceptor = interceptors.get(item.data.bizType);
        }
        ImpressionManager instance = ImpressionManager.instance;
        ChatSourceProvider str = ChatSourceProvider.INBOX_TOP_LIST;
        ImpressionParams impressionParams = new ImpressionParams(
            itemView,
            extraView,
            avatarView,
            textView,
            null,
            32
        );
        // Records an impression for the INBOX_TOP_LIST source on every bind, passing the cell's
        // root, extra, avatar and text views.
        instance.recordImpression(str, impressionParams, ImpressionConfig.get());
    }

    @Override
    public final void bindItemData(SkylightItem item) {
        View.OnClickListener onClickListener = this;
        // Hands this cell to the ViewUtils helpers for the item view and its avatar, text and
        // image views, so interactions on them reach onClick.
        ViewUtils.bindClickListener(onClickListener, itemView);
        AvatarView3 imageView2 = avatarView;
        ViewUtils.setClickListener(imageView2 == null ? null : imageView2, this);
        TuxTextView imageView3 = textView;
        ViewUtils.setLongClickListener(imageView3 == null ? null : imageView3, this);
        ImageView imageView4 = imageView;
        ViewUtils.setTouchListener(imageView4 == null ? null : imageView4, this);
        View[] imageView5 = new View[]{imageView != null? imageView: null};
        // Hides the side image up front (8 is the value of View.GONE), so a recycled cell does not
        // keep showing an image from an earlier item. Only the uiType 5 branch with a non-null
        // image shows it again.
        SkylightBaseTemplateCell.setVisibility(8, imageView5);
        TemplateDisplayInfo info = new TemplateDisplayInfo(template);
        TemplateData data = template;
        if (data != null) {
            Integer num = data.uiType;
            if (num != null) {
                // uiType 1 binds the avatar and text only. uiType 5 also binds the side image and
                // shifts it vertically. A null or any other uiType binds none of these, leaving
                // the views as they were.
                if (num == 1) {
                    bindAvatar(info);
                    bindText(info);
                } else if (num == 5) {
                    bindAvatar(info);
                    bindText(info);
                    Object image = info.image;
                    if (image != null) {
                        View[] viewArr = new View[]{imageView != null? imageView: null};
                        SkylightBaseTemplateCell.setVisibility(0, viewArr);
                        ImageRequest2 request;
                        // Picks the loader by the runtime type of the image: Integer is treated as
                        // a resource id, then File, String URL, Uri, ImageUrlList, and UrlModel
                        // after conversion; any other object is passed to fromModel unchanged.
                        if (image instanceof Integer) {
                            request = ImageLoader.fromResId(((Number) image).intValue());
                        } else if (image instanceof File) {
                            request = ImageLoader.fromFile((File) image);
                        } else if (image instanceof String) {
                            request = ImageLoader.fromUrl((String) image);
                        } else if (image instanceof Uri) {
                            request = ImageLoader.fromUri((Uri) image);
                        } else if (image instanceof ImageUrlList) {
                            request = ImageLoader.fromUrlList((ImageUrlList) image);
                        } else if (image instanceof UrlModel) {
                            request = ImageLoader.fromModel(UrlModelConverter.convert(
                                (UrlModel) image
                            ));
                        } else {
                            request = ImageLoader.fromModel(image);
                        }
                        // Requests a size derived from 100 and a circle-cropped display under the
                        // same tag the avatar uses, then binds the request to the image view and
                        // starts the load.
                        request.setSize(ImageSizeUtils.getSize(100));
                        ImageRequestConfigurer.configure(request);
                        request.setTag("inbox-skylight-avatar");
                        ImageDisplayOptions options = new ImageDisplayOptions();
                        options.enabled = true;
                        request.displayConfig = new CircleOptions(options);
                        request.circleCrop = true;
                        ImageView imageView7 = imageView;
                        request.into(imageView7 == null ? null : imageView7);
                        ImageRequestLauncher.load(request, null, "Skylight");
                    }
                    // Flips the sign of the 4dp top margin by layout direction: negative under
                    // RTL, positive otherwise.
                    if (RtlUtils2.isRtl()) {
                        ImageView imageView8 = imageView;
                        ViewUtils.setTopMargin(imageView8 == null ? null : imageView8, -DpConverter.dpToPx(4));
                    } else {
                        ImageView imageView9 = imageView;
                        ViewUtils.setTopMargin(imageView9 == null ? null : imageView9, DpConverter.dpToPx(4));
                    }
                }
            }
        }
        // Removes the animator posted on an earlier bind from the avatar view before replacing it.
        // Without this step, a recycled cell could still run the ring animation for its previous
        // item.
        RingAnimator rA = ringAnimator;
        if (rA != null) {
            AvatarView3 imageView10 = avatarView;
            HandlerHook.viewRemoveCallbacks(imageView10 == null ? null : imageView10, rA);
        }
        ringAnimator = null;
        // The ring view is shown only when the item's templateData carries a ringColor. Otherwise
        // it is hidden, so a recycled cell does not keep a stale ring.
        View findViewById = itemView.findViewById(R.id.bni);
        if (findViewById != null) {
            TemplateData itemData = getItem().templateData;
            if (itemData != null) {
                RingColor ringColor = itemData.ringColor;
                if (ringColor != null) {
                    // Starts the new animator by posting it through the avatar view instead of
                    // running it at once, so it runs later on the avatar view's message queue.
                    ringAnimator = new RingAnimator(
                        this,
                        findViewById,
                        ringColor
                    );
                    AvatarView3 imageView11 = avatarView;
                    HandlerHook.viewPost(
                            imageView11 == null ? null : imageView11,
                            new RingPostRunnable(
                                this,
                                ringAnimator
                            ));
                } else {
                    SkylightBaseTemplateCell.setVisibility(8, findViewById);
                }
            } else {
                SkylightBaseTemplateCell.setVisibility(8, findViewById);
            }
        }

        // Runs after all default binding, so an interceptor's changes to itemView take precedence
        // over what this method just set.
        CellInterceptor templateCellInterception = interceptors.get(getItem().bizType);
        if (templateCellInterception != null) {
            templateCellInterception.onBind(new InterceptionContext(
                    getItem()
            ), itemView);
        }
    }

    public final void bindAvatar(TemplateDisplayInfo info) {
        Object imageUrl = info.imageUrl;
        // With no image URL nothing is loaded, and the avatar keeps whatever it showed before.
        if (imageUrl == null) {
            return;
        }
        // A UrlModel is converted first and loaded with a UrlAvatarLoadCallback; any other
        // non-null object is passed as-is with an AvatarLoadCallback. Both calls use the same tag
        // and flags.
        if (imageUrl instanceof UrlModel) {
            AvatarView3 uiAvatar = avatarView;
            AvatarView3.loadAvatar(
                uiAvatar,
                UrlModelConverter.convert((UrlModel)  imageUrl),
                false,
                null,
                "inbox-skylight-avatar",
                false,
                false,
                null,
                null,
                false,
                new UrlAvatarLoadCallback(),
                502
            );
        } else {
            AvatarView3 uiAvatar = avatarView;
            AvatarView3.loadAvatar(
                uiAvatar,
                imageUrl,
                false,
                null,
                "inbox-skylight-avatar",
                false,
                false,
                null,
                null,
                false,
                new AvatarLoadCallback(),
                502
            );
        }
    }

    public final void bindText(TemplateDisplayInfo info) {
        Object text = info.text;
        if (text == null) {
            return;
        }
        // An Integer is resolved as a string resource through the item view's context and a String
        // is used directly. Each sets a matching accessibility description, and text of any other
        // type is ignored.
        if (text instanceof Integer) {
            TuxTextView uiTextView = textView;
            uiTextView.setText(itemView.getContext().getString(((Number) text).intValue()));
            AccessibilityHelper2.bindDescription(itemView, new CellDescriptionAction(
                this,
                text
            ));
        } else if (text instanceof String) {
            TuxTextView uiTextView = textView;
            uiTextView.setText((CharSequence) text);
            AccessibilityHelper2.bindDescription(itemView, new ObjectContentDescriptionSetter(text));
        }
    }

    @Override
    public final LifecycleOwner getCurrentLifeCycleOwner() {
        return super.getCurrentLifeCycleOwner();
    }

    @Override
    public final void onBindItemView(SkylightItem item) {
        // Both base-class overloads narrow to the SkylightItem2 version; an argument of any other
        // runtime type throws ClassCastException.
        onBindItemView((SkylightItem2) item);
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        onBindItemView((SkylightItem2) item);
    }

    @Override
    public final void onClick(View view) {
        // Debounced repeat clicks are dropped before anything is reported.
        if (ClickDebouncer.isDebounced(view)) return;
        // The click event is reported before the interceptor runs, so even intercepted clicks are
        // counted.
        reportEvent(CellEventType.CLICK, buildEventParams());
        InterceptionClick clickEvent = new InterceptionClick(
            getItem(),
            view
        );
        CellInterceptor value = interceptors.get(
            getItem().bizType);
        // An interceptor returning true consumes the click, and no schema route is opened.
        if (value != null && value.interceptClick(clickEvent)) {
            return;
        }
        TemplateData templateData = template;
        if (templateData != null) {
            String schemaUrl = templateData.schemaUrl;
            // Opens the template's schema URL only when both the template and its schemaUrl are
            // present; otherwise the click does nothing more.
            if (schemaUrl != null) {
                SmartRouter.buildRoute(
                    itemView.getContext(),
                    schemaUrl
                ).open();
            }
        }
    }
}
