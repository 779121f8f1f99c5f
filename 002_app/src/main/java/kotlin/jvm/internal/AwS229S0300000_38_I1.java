/*
 * Bundles twenty-two one-argument callbacks behind a single Function1. Each instance stores an int
 * kind and three captured objects in first, second and third, and invoke(Object) switches on kind
 * to a static invoke$N method that casts those fields back to the types that body expects. The
 * bodies cover anchor deletion with its analytics, auto-pick and render config copies, audio
 * source resolution, power-save and interruption-filter receiver registration, tab theming and
 * colour checks, a countdown display, media selection badges and dialog buttons. Construction and
 * invocation must agree: fields stored for one kind but run under another fail their casts with
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.Action6;
import app.ui.ActionButton2;
import app.ui.ActionClickHandler;
import app.ui.AnchorHost;
import app.ui.AnchorPolicy;
import app.ui.AnchorType;
import app.ui.AnchorTypeMapper;
import app.ui.AudioResource;
import app.ui.AudioSourceManager;
import app.ui.AutoPickError;
import app.ui.AutoPickInput;
import app.ui.AutoPickStatus;
import app.ui.AutocutSuggestionItem;
import app.ui.BrushConfig;
import app.ui.BrushMode;
import app.ui.CheckboxView;
import app.ui.ClickEvent;
import app.ui.ClipPreview;
import app.ui.ClipPreviewCallback;
import app.ui.ClipPreviewHolder;
import app.ui.ClipPreviewInfo;
import app.ui.ClipRailState;
import app.ui.CollectionUtils;
import app.ui.ConfigHolderE;
import app.ui.ConnectionType;
import app.ui.CustomViewHolder;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.DndReceiver;
import app.ui.DndRegistration;
import app.ui.EmptyList;
import app.ui.EventTracker2;
import app.ui.IntRef;
import app.ui.JsonParser;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LocalFile;
import app.ui.LogSink5;
import app.ui.MainHandler;
import app.ui.MediaPageHelper;
import app.ui.MediaPreviewHost;
import app.ui.MutableState;
import app.ui.NewsAnchorApi;
import app.ui.NewsAnchorApiImpl;
import app.ui.NewsAnchorProviderHolder;
import app.ui.NotificationPermissionChecker;
import app.ui.ObjectRef;
import app.ui.ParamBuilder;
import app.ui.PermissionUtils;
import app.ui.PlayableUtils;
import app.ui.PowerSaveReceiver;
import app.ui.PowerSaveRegistration;
import app.ui.ProductAnchorTypes;
import app.ui.RenderConfig3;
import app.ui.ResourceRequest;
import app.ui.ResourceSource4;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SegmentConfig;
import app.ui.SelectionEvent;
import app.ui.SelectionState;
import app.ui.SlotUiBase;
import app.ui.StringBuilderUtils;
import app.ui.TabIndicator;
import app.ui.TabLayoutView;
import app.ui.TextEffect;
import app.ui.TextShadow;
import app.ui.TextStyle;
import app.ui.ThemeMode;
import app.ui.ToolbarCallbacks;
import app.ui.ToolbarModel;
import app.ui.UnknownStateException;
import app.ui.ValueHolder2;
import app.ui.ViewHider3;
import app.ui.ViewUtils;
import app.ui.newsAnchorPermissionChecker;
import app.ui.newsAnchorProducerProvider;

import app.listener.ClickListener;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.linkmic.PathAnimationValue;
import com.bytedance.ies.xelement.audiott.bean.PlayModel;
import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;
import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.ecommerce.ui.EcomFlattenUIImage;
import com.ss.android.ugc.aweme.ogc.news.anchor.INewsAnchorProducer;
import com.ss.android.ugc.aweme.LiveDataObserver;
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc;
import com.ss.android.ugc.aweme.services.publish.MobParam;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;
import com.ss.android.ugc.aweme.topic.book.anchors.BookAnchorContent;
import com.ss.android.ugc.aweme.topic.movie.anchors.MovieAnchorContent;

import app.status.StatusCodes;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several one-argument lambdas merged into one class; {@code kind} selects the body that runs.
 */
public class AwS229S0300000_38_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the body run by invoke: values 0 through 21 go to invoke$0 through invoke$21, and
     * any other value makes invoke return null. It is fixed at construction.
     */
    public final int kind;
    /**
     * Captured values whose runtime types depend on the constructor used; they must match the
     * casts in the invoke$N body that kind selects.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Fields for invoke$19, which reads first as a File, second's element as the swept count and
     * third as the file array whose length is the total.
     */
    public AwS229S0300000_38_I1(LocalFile root, IntRef sweptCount, File[] files, int kind) {
        super(1);
        this.kind = kind;
        this.first = root;
        this.second = sweptCount;
        this.third = files;
    }

    /**
     * Fields for the colour check in invoke$5: first is the ObjectRef that receives the result
     * list, second the set of accepted colour ints, third the theme mode written into the mismatch
     * message.
     */
    public AwS229S0300000_38_I1(ObjectRef result, Set colors, ThemeMode mode, int kind) {
        super(1);
        this.kind = kind;
        this.first = result;
        this.second = colors;
        this.third = mode;
    }

    /**
     * Fields for invoke$20: first is the theme mode, second the holder compared against to decide
     * selection, third the layout whose indicator is updated.
     */
    public AwS229S0300000_38_I1(ThemeMode mode, CustomViewHolder selected, TabLayoutView tabLayout, int kind) {
        super(1);
        this.kind = kind;
        this.first = mode;
        this.second = selected;
        this.third = tabLayout;
    }

    /**
     * Fields for invoke$14, which places these three style values into a RenderConfig3 copy.
     */
    public AwS229S0300000_38_I1(TextStyle style, TextEffect effect, TextShadow shadow, int kind) {
        super(1);
        this.kind = kind;
        this.first = style;
        this.second = effect;
        this.third = shadow;
    }

    /**
     * Fields for invoke$16; first may be null, which only drops the pre_network entry, while
     * second and third are dereferenced without checks.
     */
    public AwS229S0300000_38_I1(ConnectionType previousNetwork, ConnectionType network, EcomFlattenUIImage image, int kind) {
        super(1);
        this.kind = kind;
        this.first = previousNetwork;
        this.second = network;
        this.third = image;
    }

    /**
     * Fields for invoke$8: the host whose anchor list is edited, the anchor to remove and the list
     * handed to updateAnchorList.
     */
    public AwS229S0300000_38_I1(AnchorHost host, AnchorTransData data, List anchors, int kind) {
        super(1);
        this.kind = kind;
        this.first = host;
        this.second = data;
        this.third = anchors;
    }

    /**
     * Fields shared by invoke$1 and invoke$2; invoke$2 copies them into a new kind-1 instance that
     * becomes the primary dialog button handler.
     */
    public AwS229S0300000_38_I1(Action6 action, SelectionState state, CheckboxView checkboxView, int kind) {
        super(1);
        this.kind = kind;
        this.first = action;
        this.second = state;
        this.third = checkboxView;
    }

    /**
     * Fields for the countdown body invoke$12; either colour may be null, which leaves the text
     * colour unchanged on that side of the threshold.
     */
    public AwS229S0300000_38_I1(SlotUiBase slot, Integer aboveColor, Integer belowColor, int kind) {
        super(1);
        this.kind = kind;
        this.first = slot;
        this.second = aboveColor;
        this.third = belowColor;
    }

    /**
     * Fields for invoke$11, which turns the mode and the config's item list into two flags on a
     * SegmentConfig copy.
     */
    public AwS229S0300000_38_I1(BrushMode mode, BrushConfig config, List segments, int kind) {
        super(1);
        this.kind = kind;
        this.first = mode;
        this.second = config;
        this.third = segments;
    }

    /**
     * Fields for invoke$18; the callback in third may be null, in which case the disabled branch
     * simply skips notifying it.
     */
    public AwS229S0300000_38_I1(MediaPageHelper page, TikTokMediaModel model, Function1 callback, int kind) {
        super(1);
        this.kind = kind;
        this.first = page;
        this.second = model;
        this.third = callback;
    }

    /**
     * Fields for invoke$17: the preview to forward and the holder whose preview info supplies the
     * listener.
     */
    public AwS229S0300000_38_I1(ClipPreview preview, ClipPreviewHolder previewHolder, int position, RecyclerView.ViewHolder holder, int kind) {
        super(1);
        this.kind = kind;
        this.first = preview;
        this.second = previewHolder;
        this.third = holder;
    }

    /**
     * Fields for invoke$15; the callback in third is optional and is also passed, possibly null,
     * to loadFallback.
     */
    public AwS229S0300000_38_I1(AudioSourceManager manager, XAudioSrc src, AwS572S0100000_38_I1 callback, int kind) {
        super(1);
        this.kind = kind;
        this.first = manager;
        this.second = src;
        this.third = callback;
    }

    /**
     * Fields for invoke$7, which builds a DndReceiver from the state and checker and registers it
     * on the context.
     */
    public AwS229S0300000_38_I1(Context context, MutableState state, NotificationPermissionChecker checker, int kind) {
        super(1);
        this.kind = kind;
        this.first = context;
        this.second = state;
        this.third = checker;
    }

    /**
     * Fields for invoke$6; the state is stored in second and the manager in third, the reverse of
     * the parameter order, matching the casts in that body.
     */
    public AwS229S0300000_38_I1(Context context, PowerManager manager, MutableState state, int kind) {
        super(1);
        this.kind = kind;
        this.first = context;
        this.second = state;
        this.third = manager;
    }

    /**
     * Fields for invoke$13, which places the two sizes and the ratio into a RenderConfig3 copy.
     */
    public AwS229S0300000_38_I1(Size size, Size otherSize, Float ratio, int kind) {
        super(1);
        this.kind = kind;
        this.first = size;
        this.second = otherSize;
        this.third = ratio;
    }

    /**
     * Fields for invoke$9: the observer owning the publish model, the anchor being removed and the
     * list given to updateAnchorList.
     */
    public AwS229S0300000_38_I1(LiveDataObserver observer, AnchorTransData data, List anchors, int kind) {
        super(1);
        this.kind = kind;
        this.first = observer;
        this.second = data;
        this.third = anchors;
    }

    /**
     * Fields for invoke$10, which passes all three unchanged to a kind-7 AwS260S0300000_38_I1.
     */
    public AwS229S0300000_38_I1(MusicModel model, VerticalMusicViewV2 view, Map params, int kind) {
        super(1);
        this.kind = kind;
        this.first = model;
        this.second = view;
        this.third = params;
    }

    /**
     * Fields for invoke$21: the button text, plus the handler and callback combined into its click
     * listener.
     */
    public AwS229S0300000_38_I1(CharSequence text, ActionClickHandler handler, Function1 callback, int kind) {
        super(1);
        this.kind = kind;
        this.first = text;
        this.second = handler;
        this.third = callback;
    }

    /**
     * Fields for invoke$4: the full suggestion list, the rail state supplying the clip count, and
     * the component whose error decides the status.
     */
    public AwS229S0300000_38_I1(List suggestions, ClipRailState railState, BaseAutoPickClipRailPanelComponent component, int kind) {
        super(1);
        this.kind = kind;
        this.first = suggestions;
        this.second = railState;
        this.third = component;
    }

    /**
     * Fields for invoke$3: the item list, the component whose clip count is read at call time, and
     * the suggestion list.
     */
    public AwS229S0300000_38_I1(List items, AutoPickPanelComponent component, List suggestions, int kind) {
        super(1);
        this.kind = kind;
        this.first = items;
        this.second = component;
        this.third = suggestions;
    }

    /**
     * Fields for invoke$0: the callback that receives the loaded result first, the sink that
     * stores and logs it, and the value whose key indexes the stored result.
     */
    public AwS229S0300000_38_I1(AwS117S0400000_38_I1 callback, LogSink5 sink, PathAnimationValue value, int kind) {
        super(1);
        this.kind = kind;
        this.first = callback;
        this.second = sink;
        this.third = value;
    }

    /**
     * Calls the stored callback with the loaded result, then stores the result in the sink's
     * results map under the path value's key, replacing any earlier entry for that key, and logs a
     * line with the callback and the result's hash code. A null result reaches the callback and
     * the map before hashCode throws.
     */
    public static final Object invoke$0(AwS229S0300000_38_I1 self, Object result) {
        ((Function1) self.first).invoke(result);
        ((Map) ((LogSink5) self.second).results).put(((PathAnimationValue) self.third).getKey(), result);
        ((LogSink5) self.second)
                .log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("onFinish loadResult:").append((Function1) self.first)
                .append(" updateAvatarBitmap:").append(result.hashCode())));
        return Unit.INSTANCE;
    }

    /**
     * Runs when the primary dialog button is pressed: dispatches a SelectionEvent built from the
     * two selection fields and the checkbox's checked state at click time, so the event carries
     * whatever the user toggled while the dialog was open, then dismisses the dialog.
     */
    public static final Object invoke$1(AwS229S0300000_38_I1 self, Object arg) {
        DialogHolder3 dialog = (DialogHolder3) arg;
        SelectionState state;
        ((Action6) self.first).host.getEventDispatcher()
                .onEvent(new SelectionEvent((state = (SelectionState) self.second).primary, state.secondary, ((CheckboxView) self.third).getCheckbox().isChecked()));
        dialog.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * The Boolean argument is only unboxed, so its value does not matter, but a null argument
     * throws before anything is scheduled. The captured values are wrapped in a kind-7
     * AwS260S0300000_38_I1 and handed to MainHandler.postDelayed with a zero delay instead of
     * being run directly in this call.
     */
    public static final Object invoke$10(AwS229S0300000_38_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        MainHandler.postDelayed(0L, new AwS260S0300000_38_I1((MusicModel) self.first, (VerticalMusicViewV2) self.second, (Map) self.third, 7));
        return Unit.INSTANCE;
    }

    /**
     * Returns a SegmentConfig copy carrying the captured segment list and two flags: hasMedia is
     * true for any brush mode other than BrushMode.NULL, and hasItems whenever the config's item
     * list is non-empty. Example: mode NULL with two items gives hasMedia false and hasItems true.
     * The remaining arguments are fixed values passed to copy with the trailing int 5.
     */
    public static final Object invoke$11(AwS229S0300000_38_I1 self, Object arg) {
        SegmentConfig config = (SegmentConfig) arg;
        boolean hasMedia = (BrushMode) self.first != BrushMode.NULL;
        boolean hasItems = !((BrushConfig) self.second).items.isEmpty();
        return SegmentConfig.copy(config, false, (List) self.third, null, hasItems, hasMedia, 5);
    }

    /**
     * Updates a countdown slot for a remaining time in milliseconds. A negative value only hides
     * the countdown view. Otherwise the view may be shown, the time text and colour are refreshed
     * when the whole-second value changes, and every tick above the slot's threshold sends a
     * ClickEvent to the toolbar's event handler.
     */
    public static Object invoke$12(AwS229S0300000_38_I1 self, Object arg) {
        long millis = ((Number) arg).longValue();
        if (millis < 0L) {
            TuxTextView countdownView = ((SlotUiBase) self.first).countdownView;
            if (countdownView != null) {
                // 4 is View.INVISIBLE, so the hidden countdown view still keeps its layout space.
                ViewUtils.setVisibility(4, countdownView);
            }
        } else {
            // The countdown view is made visible only when the toolbar state's limit is
            // non-negative; with a negative limit it keeps whatever visibility it had.
            if (((ToolbarModel) ((SlotUiBase) self.first).getState().value).limit >= 0L) {
                TuxTextView countdownView = ((SlotUiBase) self.first).countdownView;
                if (countdownView != null) {
                    // 0 is View.VISIBLE.
                    ViewUtils.setVisibility(0, countdownView);
                }
            }
            SlotUiBase slot = (SlotUiBase) self.first;
            Integer aboveColor = (Integer) self.second;
            Integer belowColor = (Integer) self.third;
            Long lastSecond = slot.lastShownSecond;
            // Integer division truncates, so 2999 ms and 2000 ms both give second 2; within one
            // second only the first tick passes the check below and redraws.
            long seconds = millis / 1000;
            // Only redraw when the displayed second changes
            if (lastSecond == null || lastSecond.longValue() != seconds) {
                slot.lastShownSecond = seconds;
                // Strictly greater: a value equal to the threshold takes the below colour. Each
                // branch writes the colour only when it differs from the cached textColor,
                // avoiding repeated setTextColor calls.
                if (millis > slot.threshold) {
                    if (aboveColor != null) {
                        int color = aboveColor;
                        Integer currentColor = slot.textColor;
                        if (currentColor == null || currentColor.intValue() != color) {
                            slot.textColor = color;
                            TextView timeView = slot.timeView;
                            if (timeView != null) {
                                timeView.setTextColor(color);
                            }
                        }
                    }
                } else if (belowColor != null) {
                    int color = belowColor;
                    Integer currentColor = slot.textColor;
                    if (currentColor == null || currentColor.intValue() != color) {
                        slot.textColor = color;
                        TextView timeView = slot.timeView;
                        if (timeView != null) {
                            timeView.setTextColor(color);
                        }
                    }
                }
                TextView timeView = slot.timeView;
                if (timeView != null) {
                    // formatTime gets the raw remaining milliseconds cast to int, not the seconds
                    // value used for the redraw check.
                    timeView.setText(PlayableUtils.formatTime((int) millis));
                }
            }
            SlotUiBase currentSlot = (SlotUiBase) self.first;
            // Checked on every non-negative tick regardless of whether the second changed, so the
            // event handler can receive several ClickEvents within one displayed second while
            // above the threshold.
            if (millis > currentSlot.threshold) {
                ((ToolbarCallbacks) currentSlot.getCallbacks()).eventHandler.invoke(ClickEvent.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a RenderConfig3 copy whose first three arguments are the captured sizes and ratio;
     * the other arguments are fixed null, zero or false values passed to copy together with the
     * final int.
     */
    public static final Object invoke$13(AwS229S0300000_38_I1 self, Object arg) {
        return RenderConfig3.copy((RenderConfig3) arg,
                (Size) self.first,
                (Size) self.second,
                (Float) self.third, null, 0, false, null, null, false, false, false, false, null, null,
                null, false, null, null, null, false, null, false, 4194296);
    }

    /**
     * Returns a RenderConfig3 copy with the captured text style, effect and shadow in their
     * argument positions and a ValueHolder2 wrapping Unit; a new holder is created on each call,
     * so no two results share that instance.
     */
    public static final Object invoke$14(AwS229S0300000_38_I1 self, Object arg) {
        return RenderConfig3.copy(
                (RenderConfig3) arg,
                null,
                null,
                null,
                null,
                0,
                false,
                null,
                null,
                false,
                false,
                false,
                false,
                (TextStyle) self.first,
                (TextEffect) self.second,
                (TextShadow) self.third,
                false,
                null,
                new ValueHolder2<>(Unit.INSTANCE),
                null,
                false,
                null,
                false,
                4034559
        );
    }

    /**
     * Turns an audio resource request into an AudioResource for the listener in third. An ASSET
     * source is opened as an AssetFileDescriptor, and a DISK source is passed through as a path
     * only if the file exists. A missing asset path, a failed open or a missing disk file each
     * fall back to AudioSourceManager.loadFallback. A null source or any other source type does
     * nothing, so neither the listener nor the fallback is called.
     */
    public static final Object invoke$15(AwS229S0300000_38_I1 self, Object arg) {
        ResourceRequest request = (ResourceRequest) arg;
        ResourceSource4 source = request.source;
        if (source != null) {
            switch (source) {
                case ASSET: {
                    String uri = request.path;
                    if (uri == null) {
                        AudioSourceManager.loadFallback((AudioSourceManager) self.first, (XAudioSrc) self.second, (Function1) self.third);
                        break;
                    }
                    try {
                        // openFd throws when the asset is missing or stored compressed; the catch
                        // below sends any throwable to the fallback instead of propagating it.
                        AssetFileDescriptor afd = ((AudioSourceManager) self.first).context.getAssets().openFd(uri);
                        Function1 listener = (Function1) self.third;
                        if (listener != null) {
                            String playUrl = ((XAudioSrc) self.second).getPlayUrl();
                            PlayModel playModel = ((XAudioSrc) self.second).getPlayModel();
                            // Asset results carry the descriptor and leave the path argument null,
                            // whereas disk results below carry the path and no descriptor.
                            listener.invoke(new AudioResource(playUrl, null, null, afd, playModel, 6));
                        }
                        break;
                    } catch (Throwable th) {
                        AudioSourceManager.loadFallback((AudioSourceManager) self.first, (XAudioSrc) self.second, (Function1) self.third);
                        break;
                    }
                }
                case DISK: {
                    String uri = request.path;
                    if (new LocalFile(uri).exists()) {
                        Function1 listener = (Function1) self.third;
                        if (listener != null) {
                            String playUrl = ((XAudioSrc) self.second).getPlayUrl();
                            PlayModel playModel = ((XAudioSrc) self.second).getPlayModel();
                            listener.invoke(new AudioResource(playUrl, uri, null, null, playModel, 12));
                        }
                        break;
                    }
                    AudioSourceManager.loadFallback((AudioSourceManager) self.first, (XAudioSrc) self.second, (Function1) self.third);
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills an analytics parameter map with network and image details. pre_network is written only
     * when a previous connection type was captured, network always, image_url and page_name only
     * when their fields are non-null, and height and width always. Map.put overwrites any keys
     * already present.
     */
    public static final Object invoke$16(AwS229S0300000_38_I1 self, Object arg) {
        Map params = (Map) arg;
        ConnectionType preVal = (ConnectionType) self.first;
        if (preVal != null) {
            String pre = preVal.name();
            // Enum name() never returns null, so once preVal is non-null this check always passes.
            if (pre != null) {
                params.put("pre_network", pre);
            }
        }

        params.put("network", ((ConnectionType) self.second).name());
        String imageUrl = ((EcomFlattenUIImage) self.third).creationVmLazy;
        if (imageUrl != null) {
            params.put("image_url", imageUrl);
        }

        String pageName = ((EcomFlattenUIImage) self.third).featureEnabledCache;
        if (pageName != null) {
            params.put("page_name", pageName);
        }

        params.put("height", ((EcomFlattenUIImage) self.third).getHeight());
        params.put("width", ((EcomFlattenUIImage) self.third).getWidth());
        return Unit.INSTANCE;
    }

    /**
     * Forwards the clip preview to the listener on the owning component's callbacks, but only when
     * the preview is enabled and the holder has preview info; otherwise the call has no effect.
     * The argument itself is not read.
     */
    public static final Object invoke$17(AwS229S0300000_38_I1 self, Object arg) {
        ClipPreview preview = (ClipPreview) self.first;
        if (preview.enabled) {
            ClipPreviewInfo previewInfo = ((ClipPreviewHolder) self.second).previewInfo;
            if (previewInfo != null) {
                ((ClipPreviewCallback) previewInfo.owner.getCallbacks()).listener.invoke(preview);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Refreshes the selection badge of a media item, with notify deciding whether the callback is
     * told about a disabled item. Nothing happens once the page view is destroyed. A disabled item
     * is dimmed, its index cleared, labelled with the unselected string and its loading view
     * hidden. An enabled item is fully opaque, shows its index when selected, is labelled by its
     * selection state, and its loading view is shown.
     */
    public static Object invoke$18(AwS229S0300000_38_I1 self, Object arg) {
        boolean notify = (Boolean) arg;
        if (!((MediaPageHelper) self.first).mViewDestroyed) {
            MediaPageHelper page = (MediaPageHelper) self.first;
            TikTokMediaModel media = (TikTokMediaModel) self.second;
            MediaPreviewHost host = page.previewHost;
            // A missing host counts as inactive, so with no preview host no item is ever disabled.
            boolean hostActive = host != null && host.isActive();
            // Unselected items cannot be picked while the preview host is active
            boolean disabled = media.selectIndex < 0 && hostActive;
            View indexBackground = ((MediaPageHelper) self.first).indexView;
            if (indexBackground != null) {
                indexBackground.setBackgroundResource(online.lihon.tiktok.R.drawable.ab0);
            }

            if (disabled) {
                TextView indexView = ((MediaPageHelper) self.first).indexView;
                if (indexView != null) {
                    // 0.34 is the dimmed alpha; the enabled branch restores 1.0 on the same views.
                    ViewUtils.setAlpha(0.34F, indexView);
                }

                indexView = ((MediaPageHelper) self.first).indexView;
                if (indexView != null) {
                    indexView.setSelected(false);
                }

                indexView = ((MediaPageHelper) self.first).indexView;
                if (indexView != null) {
                    indexView.setText("");
                }

                TextView labelView = ((MediaPageHelper) self.first).labelView;
                if (labelView != null) {
                    ViewUtils.setAlpha(0.34F, labelView);
                }

                labelView = ((MediaPageHelper) self.first).labelView;
                if (labelView != null) {
                    Context context = labelView.getContext();
                    // The disabled branch reads the label's own context while the enabled branch
                    // uses the page's activity; in both a null context sets null text.
                    labelView.setText(context != null ? context.getString(2131835834) : null);
                }

                ViewHider3.hide(((MediaPageHelper) self.first).loadingView);
                // The callback is told false only in the disabled branch and only when notify is
                // false; with notify true it is not called.
                if (!notify) {
                    Function1 callback = (Function1) self.third;
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                }
            } else {
                TextView indexView = ((MediaPageHelper) self.first).indexView;
                if (indexView != null) {
                    ViewUtils.setAlpha(1.0F, indexView);
                }

                indexView = ((MediaPageHelper) self.first).indexView;
                if (indexView != null) {
                    // Selection comes from selectIndex alone: any non-negative index, including 0,
                    // counts as selected.
                    indexView.setSelected(((TikTokMediaModel) self.second).selectIndex >= 0);
                }

                int selectIndex = ((TikTokMediaModel) self.second).selectIndex;
                if (selectIndex >= 0) {
                    indexView = ((MediaPageHelper) self.first).indexView;
                    if (indexView != null) {
                        // The badge shows the raw index, so an item with selectIndex 0 displays 0.
                        indexView.setText(String.valueOf(selectIndex));
                    }
                } else {
                    indexView = ((MediaPageHelper) self.first).indexView;
                    if (indexView != null) {
                        indexView.setText("");
                    }
                }

                MediaPageHelper currentPage = (MediaPageHelper) self.first;
                TextView labelView = currentPage.labelView;
                if (labelView != null) {
                    Context activity = currentPage.mActivity;
                    labelView.setText(activity != null
                            ? activity.getString(((TikTokMediaModel) self.second).selectIndex >= 0 ? 2131835835 : 2131835834) : null);
                }

                labelView = ((MediaPageHelper) self.first).labelView;
                if (labelView != null) {
                    ViewUtils.setAlpha(1.0F, labelView);
                }

                View coverView = ((MediaPageHelper) self.first).coverView;
                if (coverView != null) {
                    // Only the enabled branch sets the cover view's alpha; the disabled branch
                    // leaves the cover view as it was.
                    ViewUtils.applyAlpha(coverView, 1.0F);
                }

                ViewHider3.show(((MediaPageHelper) self.first).loadingView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a summary of a directory sweep from the root's absolute path, the count held in the
     * IntRef and the number of listed files. Calling getClass on the argument throws
     * NullPointerException when it is null. Example: a root with 5 listed files of which 3 were
     * swept gives sweptCount=3 and total=5; a null file array reports total=0.
     */
    public static final Object invoke$19(AwS229S0300000_38_I1 self, Object arg) {
        arg.getClass();
        StringBuilder builder = StringBuilderUtils.obtain().append("ensureProcessSweep done: root=")
                .append(((File) self.first).getAbsolutePath()).append(", sweptCount=").append(((IntRef) self.second).element)
                .append(", total=");
        File[] files = (File[]) self.third;
        StringBuilderUtils.build(builder.append(files != null ? files.length : 0));
        return Unit.INSTANCE;
    }

    /**
     * Configures the dialog with two buttons: the primary one gets a new kind-1 instance over the
     * same three captured values, so pressing it runs invoke$1; the secondary one gets the handler
     * returned by AFwS174S0000000_13_I1.get$arr$(260).
     */
    public static final Object invoke$2(AwS229S0300000_38_I1 self, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        builder.addPrimaryButton(2131857758, new AwS229S0300000_38_I1((Action6) self.first, (SelectionState) self.second, (CheckboxView) self.third, 1));
        builder.addSecondaryButton(2131845005, AFwS174S0000000_13_I1.get$arr$(260));
        return Unit.INSTANCE;
    }

    /**
     * Re-themes one tab's custom icon for the captured mode, then updates its indicator when the
     * tab has one, passing a dark flag and whether this holder equals the captured selected
     * holder. Holders without a custom image view are left untouched, and any mode other than DARK
     * or LIGHT throws UnknownStateException.
     */
    public static final Object invoke$20(AwS229S0300000_38_I1 self, Object arg) {
        CustomViewHolder holder = (CustomViewHolder) arg;
        ImageView customImageView = holder.getCustomImageView();
        if (customImageView != null) {
            ThemeMode mode = (ThemeMode) self.first;
            CustomViewHolder selected = (CustomViewHolder) self.second;
            TabLayoutView tabLayout = (TabLayoutView) self.third;
            Drawable drawable = null;
            // Clearing the tint lets the supplied drawable show its own colours; it happens even
            // when the tab has no icon for this mode and the current drawable is kept.
            customImageView.setImageTintList(null);
            switch (mode) {
                case DARK: {
                    ConfigHolderE tab = holder.getTab();
                    if (tab != null && tab.darkIcon != null) {
                        ConfigHolderE currentTab = holder.getTab();
                        customImageView.setImageDrawable(currentTab != null ? currentTab.darkIcon : drawable);
                    }
                    break;
                }
                case LIGHT: {
                    ConfigHolderE tab = holder.getTab();
                    if (tab != null && tab.lightIcon != null) {
                        ConfigHolderE currentTab = holder.getTab();
                        customImageView.setImageDrawable(currentTab != null ? currentTab.lightIcon : drawable);
                    }
                    break;
                }
                default:
                    throw new UnknownStateException();
            }
            // Intrinsics.areEqual is null-safe and uses equals, so a null selected holder marks no
            // tab as selected.
            boolean isSelected = Intrinsics.areEqual(holder, selected);
            ConfigHolderE tab = holder.getTab();
            if (tab != null) {
                TabIndicator indicator = tab.indicator;
                if (indicator != null) {
                    TabLayoutView.updateIndicator(tabLayout, holder, indicator, mode == ThemeMode.DARK, isSelected, false, 8);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Styles an action button with the captured text, size 2 and variant 1, hides its icon and
     * lets it size to its content: min width 0, unbounded max width and a width of -2, which is
     * WRAP_CONTENT. Clicks go to a ClickListener combining the captured handler and callback.
     */
    public static Object invoke$21(AwS229S0300000_38_I1 self, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        button.setText((CharSequence) self.first);
        button.setButtonSize(2);
        button.setButtonVariant(1);

        button.setIconVisible(false);
        button.setMinWidth(0);
        button.setMaxWidth(Integer.MAX_VALUE);
        // The button must already have layout params, or the width write throws; the params are
        // re-applied and a layout is requested so the new width takes effect.
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.width = -2;
        ViewUtils.setLayoutParams(button, layoutParams);
        button.requestLayout();
        ViewUtils.setOnClickListener(button, new ClickListener((ActionClickHandler) self.second, (Function1) self.third, 16));
        return Unit.INSTANCE;
    }

    /**
     * Returns an AutoPickInput copy with the captured items, the component's clip count read at
     * call time, and the captured suggestions; the other arguments are fixed null, zero or false
     * values passed with the final int.
     */
    public static final Object invoke$3(AwS229S0300000_38_I1 self, Object arg) {
        return AutoPickInput.copy(
                (AutoPickInput) arg,
                null,
                (List) self.first,
                ((AutoPickPanelComponent) self.second).clips.size(),
                (List) self.third,
                null,
                null,
                0L,
                null,
                null,
                0L,
                null,
                null,
                false,
                null,
                null,
                32753
        );
    }

    /**
     * Builds the auto-pick state for a suggestion result: the items of the suggestions kept by
     * ListUtils3.take with a limit of 3, the rail's clip count, the full suggestion list, and
     * status ERROR when the component holds an error or CONTENT otherwise, with that error copied
     * alongside.
     */
    public static final Object invoke$4(AwS229S0300000_38_I1 self, Object arg) {
        AutoPickInput state = (AutoPickInput) arg;
        List topSuggestions = ListUtils3.take((List) self.first, 3);
        ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(topSuggestions, 10));
        for (AutocutSuggestionItem suggestion : (List<AutocutSuggestionItem>) topSuggestions) {
            items.add(suggestion.item);
        }
        // The clip count comes from the rail state here, whereas invoke$3 reads it from the panel
        // component.
        int clipCount = ((ClipRailState) self.second).clips.size();
        List suggestions = (List) self.first;
        AutoPickError error = ((BaseAutoPickClipRailPanelComponent) self.third).error;
        return AutoPickInput.copy(
                state,
                null,
                items,
                clipCount,
                suggestions,
                null,
                null,
                0L,
                null,
                null,
                0L,
                error == null ? AutoPickStatus.CONTENT : AutoPickStatus.ERROR,
                error,
                false,
                null,
                null,
                29681
        );
    }

    /**
     * Checks the text colour of the tab titled For You when it has no indicator and a visible text
     * view: the ObjectRef receives an empty list when the colour is in the accepted set, or a
     * single mismatch message holding the theme mode and the colour value otherwise. The colour
     * must match one accepted int exactly. Any other tab, or a hidden or missing text view, leaves
     * the ObjectRef untouched, so its earlier value remains.
     */
    public static final Object invoke$5(AwS229S0300000_38_I1 self, Object arg) {
        CustomViewHolder holder = (CustomViewHolder) arg;
        ConfigHolderE tab = holder.getTab();
        if (Intrinsics.areEqual(tab != null ? tab.title : null, "For You")) {
            ConfigHolderE currentTab = holder.getTab();
            if (currentTab == null || currentTab.indicator == null) {
                TextView customTextView = holder.getCustomTextView();
                // 0 is View.VISIBLE, so INVISIBLE and GONE text views are skipped.
                if (customTextView != null && customTextView.getVisibility() == 0) {
                    int currentTextColor = customTextView.getCurrentTextColor();
                    ((ObjectRef) self.first).element = ((Set) self.second).contains(Integer.valueOf(currentTextColor))
                            ? EmptyList.INSTANCE
                            : Collections.singletonList(StringBuilderUtils.build(StringBuilderUtils.obtain()
                            .append("COLOR_MISMATCH/TOP_TAB_For You/").append((ThemeMode) self.third).append('/')
                            .append(currentTextColor)));
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Registers a PowerSaveReceiver bound to the captured state and power manager for power-save
     * change broadcasts, and returns a PowerSaveRegistration holding the context and that
     * receiver. The argument is ignored, and each call registers a new receiver, so the returned
     * registration is the only handle to it.
     */
    public static final Object invoke$6(AwS229S0300000_38_I1 self, Object arg) {
        IntentFilter filter = new IntentFilter();
        // Two actions are listened for: the platform's standard power-save broadcast and a
        // vendor-specific one.
        filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        filter.addAction("miui.intent.action.POWER_SAVE_MODE_CHANGED");
        PowerSaveReceiver receiver = new PowerSaveReceiver((MutableState) self.second, (PowerManager) self.third);
        PermissionUtils.registerReceiver((Context) self.first, receiver, filter, 4);
        Context context = (Context) self.first;
        return new PowerSaveRegistration(context, receiver);
    }

    /**
     * Registers a DndReceiver for the interruption filter broadcast, which the platform sends when
     * do-not-disturb settings change, and returns a DndRegistration holding the context and
     * receiver; the argument is ignored.
     */
    public static Object invoke$7(AwS229S0300000_38_I1 self, Object arg) {
        IntentFilter filter = new IntentFilter("android.app.action.INTERRUPTION_FILTER_CHANGED");
        DndReceiver receiver = new DndReceiver((MutableState) self.second, (NotificationPermissionChecker) self.third);
        ViewUtils.registerReceiver((Context) self.first, receiver, filter);
        Context context = (Context) self.first;
        return new DndRegistration(context, receiver);
    }

    /**
     * Deletes an anchor from the host and logs a delete_label event with is_editing_post 1.
     * Nothing happens unless a news anchor producer exists and reports enabled for the host's
     * context. The event carries page, shoot way, creation id, business type, anchor name and
     * type, book or movie details for those types, news parameters when configured, and the sub
     * type.
     */
    public static final Object invoke$8(AwS229S0300000_38_I1 self, Object arg) {
        INewsAnchorProducer producer = newsAnchorProducerProvider.getProducer();
        String creationId = null;
        if (producer != null) {
            Reference contextRef = ((AnchorHost) self.first).contextRef;
            // The context is held through a Reference; a missing or cleared reference passes null
            // to isEnabled.
            Context context = contextRef != null ? (Context) contextRef.get() : null;
            if (((newsAnchorPermissionChecker) producer).isEnabled(context)) {
                Object value = ((AnchorHost) self.first).anchorsData.getValue();
                // Any other value, including null, skips the list update but the event is still
                // logged.
                if (value instanceof ArrayList) {
                    ArrayList anchors = (ArrayList) value;
                    // remove uses equals and drops only the first match; when the anchor is absent
                    // the list is unchanged but is still passed on and set back.
                    anchors.remove((AnchorTransData) self.second);
                    ((AnchorHost) self.first).updateAnchorList((List) self.third, anchors);
                    ((AnchorHost) self.first).anchorsData.setValue(anchors);
                }
                ParamBuilder params = new ParamBuilder();
                params.putEncoded("enter_from", "video_publish_page");
                ExtensionMisc misc = ((AnchorHost) self.first).extensionMisc;
                MobParam mobParam;
                String shootWay;
                if (misc != null && (mobParam = misc.mobParam) != null) {
                    // shoot_way and creation_id are logged as null when the extension misc or its
                    // mob param is missing.
                    shootWay = mobParam.shootWay;
                } else {
                    shootWay = null;
                }
                params.putEncoded("shoot_way", shootWay);
                ExtensionMisc currentMisc = ((AnchorHost) self.first).extensionMisc;
                if (currentMisc != null) {
                    MobParam currentMobParam = currentMisc.mobParam;
                    if (currentMobParam != null) {
                        creationId = currentMobParam.creationId;
                    }
                }
                params.putEncoded("creation_id", creationId);
                params.putInt(((AnchorTransData) self.second).businessType, "business_type");
                // anchor_name is one of two fixed labels for anchor types accepted by
                // isLemon8Anchor, the create label when the subtype equals the create-post
                // subtype, and the anchor title for every other type.
                params.putEncoded("anchor_name",
                        ProductAnchorTypes.isLemon8Anchor(((AnchorTransData) self.second).businessType)
                        ? Intrinsics.areEqual(((AnchorTransData) self.second).subtype, "lemon8_general_create_post")
                        ? "Lemon8 | create" : "Lemon8 | app" : ((AnchorTransData) self.second).title);
                AnchorTransData data;
                String anchorType;
                // THIRD_PART_GENERAL anchors prefer their subtype as the type name and fall back
                // to the mapped name when it is null; every other type uses the mapped name.
                if (((AnchorTransData) self.second).businessType == AnchorType.THIRD_PART_GENERAL.getTYPE()) {
                    data = (AnchorTransData) self.second;
                    anchorType = data.subtype;
                    if (anchorType == null) {
                        anchorType = AnchorTypeMapper.getTypeName(data.businessType);
                    }
                } else {
                    data = (AnchorTransData) self.second;
                    anchorType = AnchorTypeMapper.getTypeName(data.businessType);
                }
                params.putEncoded("anchor_type", anchorType);
                AnchorTransData anchor = (AnchorTransData) self.second;
                if (anchor.businessType == AnchorType.ANCHOR_BOOKTOK.getTYPE()) {
                    // Only book and movie anchors parse anchorContent, each into its own content
                    // type, and log its id and title.
                    BookAnchorContent content = JsonParser.fromJson(anchor.anchorContent, BookAnchorContent.class);
                    params.putString("book_id", content.bookId);
                    params.putString("book_title", content.bookName);
                } else if (anchor.businessType == AnchorType.ANCHOR_MOVIETOK.getTYPE()) {
                    MovieAnchorContent content = JsonParser.fromJson(anchor.anchorContent, MovieAnchorContent.class);
                    params.putString("movie_id", content.id);
                    params.putString("movie_title", content.title);
                }
                // A separate check rather than an else: news parameters are decided independently
                // of the book and movie branch.
                if (anchor.businessType == AnchorType.NEWS.getTYPE()) {
                    NewsAnchorApi api = NewsAnchorProviderHolder.getApi();
                    if (api != null && ((NewsAnchorApiImpl) api).getConfig() != null) {
                        newsAnchorPermissionChecker.appendParams(params, anchor);
                    }
                }
                String subtype = ((AnchorTransData) self.second).subtype;
                // A null subtype is logged as an empty string.
                params.putEncoded("sub_type", subtype == null ? "" : subtype);
                // 1 marks this path; invoke$9 logs the same delete_label event with 0.
                params.putInt(1, "is_editing_post");
                EventTracker2.logEvent("delete_label", params.values);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes an anchor through the publish model's update-anchors data and logs delete_label with
     * is_editing_post 0. When StatusCodes.isEnabled() is true, the lifecycle helper's state is set
     * to 1 and the whole list is cleared instead. The value is always written back, null when the
     * stored value was not an ArrayList. Each isRefine callback then receives the removed anchor's
     * business type, and for types AnchorPolicy.shouldReset accepts, pending text is cleared.
     */
    public static final Object invoke$9(AwS229S0300000_38_I1 self, Object arg) {
        Object value = ((LiveDataObserver) self.first).getPublishModel().extensionDataRepo.getUpdateAnchors().getValue();
        ArrayList anchors;
        if (value instanceof ArrayList) {
            anchors = (ArrayList) value;
        } else {
            anchors = null;
        }

        if (StatusCodes.isEnabled()) {
            ((LiveDataObserver) self.first).lifecycleHelper.setState(1);
            if (anchors != null) {
                // Clearing removes every anchor, not only the captured one.
                anchors.clear();
                ((LiveDataObserver) self.first).updateAnchorList((List) self.third, anchors);
            }
        } else if (anchors != null) {
            anchors.remove((AnchorTransData) self.second);
            ((LiveDataObserver) self.first).updateAnchorList((List) self.third, anchors);
        }

        ((LiveDataObserver) self.first)
                .getPublishModel()
                .extensionDataRepo
                .getUpdateAnchors()
                .setValue(anchors);
        List<Function1<Integer, Unit>> callbacks = ((LiveDataObserver) self.first).isRefine;
        AnchorTransData removed = (AnchorTransData) self.second;
        // Callbacks run in list order after the new anchor list has been set.
        for (Function1<Integer, Unit> callback : callbacks) {
            callback.invoke(removed.businessType);
        }

        if (AnchorPolicy.shouldReset(((AnchorTransData) self.second).businessType)) {
            LiveDataObserver observer = (LiveDataObserver) self.first;
            // The text reset is wrapped so a throwing setText does not stop the event below; in
            // that case textPending stays true, because the flag is reset only after setText
            // returns.
            try {
                if (observer.textPending) {
                    observer.setText("");
                    observer.textPending = false;
                }
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
        }

        ParamBuilder params = new ParamBuilder();
        params.putEncoded("enter_from", "video_publish_page");
        // Unlike invoke$8, shoot_way and creation_id are read straight from the publish model's
        // mob param, with no null checks.
        params.putEncoded("shoot_way", ((LiveDataObserver) self.first).getPublishModel().mobParam.shootWay);
        params.putEncoded("creation_id", ((LiveDataObserver) self.first).getPublishModel().mobParam.creationId);
        params.putInt(((AnchorTransData) self.second).businessType, "business_type");
        params.putEncoded(
                "anchor_name",
                ProductAnchorTypes.isLemon8Anchor(((AnchorTransData) self.second).businessType)
                        ? (
                        Intrinsics.areEqual(
                                ((AnchorTransData) self.second).subtype, "lemon8_general_create_post"
                        )
                                ? "Lemon8 | create"
                                : "Lemon8 | app"
                )
                        : ((AnchorTransData) self.second).title
        );
        String anchorType;
        if (((AnchorTransData) self.second).businessType == AnchorType.THIRD_PART_GENERAL.getTYPE()) {
            AnchorTransData data = (AnchorTransData) self.second;
            anchorType = data.subtype;
            if (anchorType == null) {
                anchorType = AnchorTypeMapper.getTypeName(data.businessType);
            }
        } else {
            anchorType = AnchorTypeMapper.getTypeName(((AnchorTransData) self.second).businessType);
        }
        params.putEncoded("anchor_type", anchorType);
        AnchorTransData anchor = (AnchorTransData) self.second;
        if (anchor.businessType == AnchorType.ANCHOR_BOOKTOK.getTYPE()) {
            BookAnchorContent content = JsonParser.fromJson(anchor.anchorContent, BookAnchorContent.class);
            params.putString("book_id", content.bookId);
            params.putString("book_title", content.bookName);
        } else if (anchor.businessType == AnchorType.ANCHOR_MOVIETOK.getTYPE()) {
            MovieAnchorContent content = JsonParser.fromJson(anchor.anchorContent, MovieAnchorContent.class);
            params.putString("movie_id", content.id);
            params.putString("movie_title", content.title);
        }

        if (anchor.businessType == AnchorType.NEWS.getTYPE()) {
            NewsAnchorApi api = NewsAnchorProviderHolder.getApi();
            if (api != null && ((NewsAnchorApiImpl) api).getConfig() != null) {
                newsAnchorPermissionChecker.appendParams(params, anchor);
            }
        }

        String subtype = ((AnchorTransData) self.second).subtype;
        params.putEncoded("sub_type", subtype != null ? subtype : "");
        params.putInt(0, "is_editing_post");
        EventTracker2.logEvent("delete_label", params.values);
        return Unit.INSTANCE;
    }

    /**
     * Every case passes this and the argument straight to the matching static body and returns its
     * result: kinds 3, 4, 6, 7, 11, 13 and 14 return new objects, and every other listed kind
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                return invoke$0(this, o);
            case 1:
                return invoke$1(this, o);
            case 2:
                return invoke$2(this, o);
            case 3:
                return invoke$3(this, o);
            case 4:
                return invoke$4(this, o);
            case 5:
                return invoke$5(this, o);
            case 6:
                return invoke$6(this, o);
            case 7:
                return invoke$7(this, o);
            case 8:
                return invoke$8(this, o);
            case 9:
                return invoke$9(this, o);
            case 10:
                return invoke$10(this, o);
            case 11:
                return invoke$11(this, o);
            case 12:
                return invoke$12(this, o);
            case 13:
                return invoke$13(this, o);
            case 14:
                return invoke$14(this, o);
            case 15:
                return invoke$15(this, o);
            case 16:
                return invoke$16(this, o);
            case 17:
                return invoke$17(this, o);
            case 18:
                return invoke$18(this, o);
            case 19:
                return invoke$19(this, o);
            case 20:
                return invoke$20(this, o);
            case 21:
                return invoke$21(this, o);
            // An unknown kind returns null instead of throwing, so a wrong kind shows up only
            // where the caller uses the result.
            default:
                return null;
        }
    }
}
