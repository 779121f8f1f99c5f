/*
 * Single-argument callbacks that each take the one captured object, cast it to the type a given
 * step needs, and apply it to the incoming argument. The steps cover syncing player entries once a
 * load session is ready, returning state copies that carry a flag or a result, restoring or
 * sampling a fading-edge alpha from an image, turning counts into log1p ratios, installing anchor
 * handlers, formatting JSON text, building dialog buttons, setting up sprite thumbnails and
 * resuming a continuation. The captured field is the only state, and each method trusts it to hold
 * the type that method casts to; any other type throws ClassCastException. Most methods return
 * Unit, and the rest return a copy, a list, a string, a Boolean or null.
 */
package kotlin.jvm.internal;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.CollectionUtils;
import app.Result2;
import app.ResultFailure;
import app.EmptyItemList;
import app.ValueRef;
import app.ui.ListUtils3;
import app.ui.Dispatchers2;
import app.DispatcherSet;
import app.ResumableContinuation;
import app.CoroutineLauncher;
import app.ui.CancellableContinuation2;
import app.ui.ParamBuilder;
import app.ui.DimenUtils;
import app.IoDispatcher;
import app.ui.DarkModeChecker;
import app.StrokeImageView;
import app.HostRecord;
import app.ui.ValueHolder5;
import app.EntrySyncBlock;
import app.ui.LoadSceneSession;
import app.ui.PlayerSyncEntry;
import app.ui.ParamCopier;
import app.ui.SpriteDecodeProcessor;
import app.ui.ProviderHolder;
import app.ui.PoiAnchorHolder;
import app.ui.CampusAnchorComponent;
import app.ui.FadingEdgeController;
import app.ui.GradientUtils;
import app.ui.VideoPlayFragmentHost;
import app.ui.ChunkPreloadCache;
import app.ui.UploadProgress;
import app.SuccessResult;
import app.ErrorResult;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.SpriteSource;
import app.BitmapAnalyzeBlock;
import app.ResponseResult;
import app.ImageTintBinder;
import app.ModelFile;
import app.ModelFiles;
import app.GrowthConfig;
import lambdas.RunnableAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.feed.model.BigThumb;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker;
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.MessageBundle;

/**
 * Holds one captured value and exposes each callback as a static method taking this instance plus
 * the argument, so one class serves many unrelated call sites.
 */
public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {
    /**
     * Set by the constructor's caller, and read by every method under a different cast; a method
     * given the wrong kind of capture fails on its first cast.
     */
    public Object captured;
    
    /**
     * Captures a load session and takes a player entry, and starts one sync coroutine in the
     * session scope for each host record listing that entry, but only while the session is ready.
     */
    public static final Object invoke$145(AwS547S0100000_13_I1 self, Object p1) {
        PlayerSyncEntry entry = (PlayerSyncEntry) p1;
        LoadSceneSession session = (LoadSceneSession) self.captured;
        // The state value is unboxed straight away, so a null value throws NullPointerException
        // rather than counting as not ready.
        boolean allReady = ((Boolean) session.readyState.getValue()).booleanValue();
        if (allReady) {
            Iterator<HostRecord> it = session.hostRecords.values().iterator();
            while (it.hasNext()) {
                HostRecord hostRecord = it.next();
                // The loop does not stop at the first match: an entry found in three records
                // launches three separate EntrySyncBlock coroutines, and an entry found in none
                // launches nothing.
                if (hostRecord.getEntries().contains(entry)) {
                    EntrySyncBlock block = new EntrySyncBlock(session, hostRecord, entry, null);
                    CoroutineLauncher.launch(session.scope, null, null, block, 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Runs the captured action only when the holder carries a non-null value, so an empty holder
     * is ignored.
     */
    public static final Object invoke$146(AwS547S0100000_13_I1 self, Object p1) {
        ValueHolder5 p = (ValueHolder5) p1;
        if (p.value != null) {
            ((Function0) self.captured).invoke();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Same guard as the previous callback: a holder with a null value does not run the captured
     * action.
     */
    public static final Object invoke$147(AwS547S0100000_13_I1 self, Object p1) {
        ValueHolder5 p = (ValueHolder5) p1;
        if (p.value != null) {
            ((Function0) self.captured).invoke();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Returns a copy of the incoming params with its fourth argument set to a holder of whether
     * the captured VM has any selected items, for example true with two selected and false with
     * none.
     */
    public static final Object invoke$148(AwS547S0100000_13_I1 self, Object p1) {
        TakoMultipleSelectVM this_ = (TakoMultipleSelectVM) self.captured;
        return ParamCopier.copy((ParamCopier) p1, null, null, null, new ValueHolder5<>(!this_.selectedItems.isEmpty()), null, 23);
    }
    
    /**
     * Returns a copy whose fifth argument is an error result wrapping the captured Throwable,
     * leaving the other arguments null.
     */
    public static final Object invoke$149(AwS547S0100000_13_I1 self, Object p1) {
        return ParamCopier.copy((ParamCopier) p1, null, null, null, null, new ErrorResult<>((Throwable) self.captured), 15);
    }
    
    public static final Object invoke$15(AwS547S0100000_13_I1 self, Object p1) {
        // Reuses the cached result for the same model and theme; otherwise draws the image
        // scaled to 240px width and analyzes it off the main thread.
        ImageView buffer = (ImageView) p1;
        FrameLayout fl = (FrameLayout) self.captured;
        // A null frame, a tag of another type, or a missing fading-edge controller all end the
        // call with no effect.
        if (fl != null) {
            Object tag = fl.getTag(GradientUtils.tagKey);
            ImageTintBinder vm = tag instanceof ImageTintBinder ? (ImageTintBinder) tag : null;
            if (vm != null) {
                FadingEdgeController window = vm.fadingEdgeController;
                if (window != null) {
                    UploadProgress state = (UploadProgress) vm.modelHolder.getModelState().getValue();
                    ModelFile modelFile = state.modelFile;
                    // Only a downloaded model goes on to either cached or fresh sampling;
                    // otherwise nothing changes.
                    boolean isDownloaded = ModelFiles.isDownloaded(modelFile);
                    if (isDownloaded) {
                        boolean isDarkMode = DarkModeChecker.isDarkMode(vm.hostView.getContext());
                        String modelPath = ModelFiles.getPath(modelFile);
                        // The key joins the model path and the theme, so path "/m/a" in dark mode
                        // gives "/m/a|true"; a null path gives a null key.
                        String cacheKey = modelPath != null ? StringBuilderUtils.release(StringBuilderUtils.acquire().append(modelPath).append('|').append(isDarkMode)) : null;
                        Pair<String, Integer> lastHist = vm.lastResult;
                        // Intrinsics.areEqual treats two nulls as equal, so a null key also
                        // matches a stored pair whose first value is null.
                        if (lastHist != null && Intrinsics.areEqual(lastHist.getFirst(), cacheKey)) {
                            // The cached alpha is written to the controller before prepare,
                            // setActive and applyAlpha run, so applyAlpha sees the stored value
                            // instead of sampling again.
                            window.lastAlpha = ((Number) lastHist.getSecond()).intValue();
                            window.prepare();
                            window.setActive(true);
                            window.applyAlpha();
                        } else {
                            // Fresh sampling needs a lifecycle scope from the host view's tree; a
                            // view with no lifecycle owner simply skips it.
                            LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(vm.hostView);
                            if (lifecycleOwner != null) {
                                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                                if (scope != null) {
                                    Drawable drawable = buffer.getDrawable();
                                    if (drawable != null) {
                                        int size = buffer.getWidth();
                                        int screenHeight = buffer.getHeight();
                                        // Zero or negative sizes (for example an image view not
                                        // yet laid out) are skipped, which also keeps the scale
                                        // division from dividing by zero.
                                        if (size > 0 && screenHeight > 0) {
                                            // The width is always scaled to 240: a 480 by 960 view
                                            // gives scale 0.5 and a height of 480, so the bitmap
                                            // is 240 by 480.
                                            float scale = (float) 240 / size;
                                            int humanWidth = DimenUtils.roundToInt(screenHeight * scale);
                                            // Very flat images can round to zero height, such as
                                            // 1000 wide by 1 high giving 0.24 and then 0, so the
                                            // height is raised to 1 because Bitmap.createBitmap
                                            // rejects a zero size.
                                            if (humanWidth < 1) {
                                                humanWidth = 1;
                                            }
                                            Bitmap allocateScale = Bitmap.createBitmap(240, humanWidth, Bitmap.Config.ARGB_8888);
                                            Object result = allocateScale;
                                            // Drawing is wrapped so that any Throwable from the
                                            // drawable becomes a failure value instead of escaping
                                            // the callback.
                                            try {
                                                Canvas canvas = new Canvas(allocateScale);
                                                canvas.scale(scale, scale);
                                                drawable.draw(canvas);
                                                Result2.constructor_impl(result);
                                            } catch (Throwable error) {
                                                result = new ResultFailure(error);
                                                Result2.constructor_impl(result);
                                            }
                                            // A failed draw turns into null, and then no analysis
                                            // is launched and the controller is left unchanged.
                                            Bitmap scaledBitmap = (Bitmap) (Result2.isFailure_impl(result) ? null : result);
                                            if (scaledBitmap != null) {
                                                DispatcherSet dispatchers = Dispatchers2.instance;
                                                String key = cacheKey;
                                                BitmapAnalyzeBlock block = new BitmapAnalyzeBlock(key, vm, window, scaledBitmap, isDarkMode, null);
                                                // The analysis runs on the IO dispatcher inside the
                                                // lifecycle scope, so it is cancelled along with
                                                // that scope, and it receives the key and theme so
                                                // the result can be cached for the next call.
                                                CoroutineLauncher.launch(scope, IoDispatcher.instance.getDispatcher(), null, block, 2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Returns a copy whose fifth argument is a success result wrapping the captured share
     * response.
     */
    public static final Object invoke$150(AwS547S0100000_13_I1 self, Object p1) {
        return ParamCopier.copy((ParamCopier) p1, null, null, null, null, new SuccessResult<>((ShareMessageResponse) self.captured), 15);
    }
    
    /**
     * Unboxes the progress as a long and passes it to the captured one-argument callback; an
     * argument that is not a Number throws ClassCastException.
     */
    public static final Object invoke$151(AwS547S0100000_13_I1 self, Object p1) {
        long progress = ((Number) p1).longValue();
        Function1 callback = (Function1) self.captured;
        callback.invoke(progress);
        return Unit.INSTANCE;
    }
    
    /**
     * Hands a locally loaded bundle to the captured view model; the remote path below uses a
     * separate entry point.
     */
    public static final Object invoke$152(AwS547S0100000_13_I1 self, Object p1) {
        MessageViewModel this_ = (MessageViewModel) self.captured;
        this_.onLocalLoaded((MessageBundle) p1);
        return Unit.INSTANCE;
    }
    
    /**
     * Hands a remotely loaded bundle to the captured view model's remote handler.
     */
    public static final Object invoke$153(AwS547S0100000_13_I1 self, Object p1) {
        MessageViewModel this_ = (MessageViewModel) self.captured;
        this_.onRemoteLoaded((MessageBundle) p1);
        return Unit.INSTANCE;
    }
    
    /**
     * Passes the visibility flag on unchanged to the captured callback.
     */
    public static final Object invoke$154(AwS547S0100000_13_I1 self, Object p1) {
        boolean visible = ((Boolean) p1).booleanValue();
        Function1 callback = (Function1) self.captured;
        callback.invoke(Boolean.valueOf(visible));
        return Unit.INSTANCE;
    }
    
    /**
     * Reads a pair out of the holder and calls the captured two-argument callback with its first
     * value and its second as a long; a holder with no pair makes no call.
     */
    public static final Object invoke$155(AwS547S0100000_13_I1 self, Object p1) {
        Pair pair = (Pair) ((ValueHolder5) p1).value;
        if (pair != null) {
            Object type = pair.getFirst();
            long value = ((Number) pair.getSecond()).longValue();
            Function2 callback = (Function2) self.captured;
            callback.invoke(type, value);
        }
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$156(AwS547S0100000_13_I1 self, Object p1) {
        // Normalizes every value after the first against log1p of the largest value.
        Map<?, Long> stats = (Map<?, Long>) p1;
        Collection<Long> values = stats.values();
        // An empty map has no maximum, which counts as 0, and log1p(0) is 0.
        Long maxValue = (Long) ListUtils3.maxOrNull(values);
        double maxSpread = Math.log1p(maxValue != null ? maxValue.longValue() : 0L);
        GrowthConfig config = (GrowthConfig) self.captured;
        // Returns an empty list when the spread is below the configured threshold or when there
        // are fewer than two values, because the first value is always dropped.
        if (!(maxSpread < config.growthThreshold) && values.size() > 1) {
            // The value dropped is the first in the map's own iteration order, so the result
            // depends on how the map orders its entries.
            List samples = ListUtils3.drop(values, 1);
            Iterable it = samples;
            Collection destination = new ArrayList<>(CollectionUtils.sizeOrDefault(it, 10));
            Iterator iterator = it.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                long count = ((Number) item).longValue();
                // Each ratio is log1p(count) divided by the spread: for values 5, 0 and 99 the
                // spread is log1p(99), about 4.605, and the ratios for 0 and 99 are 0.0 and 1.0.
                double squealsDouble = Math.log1p(count) / maxSpread;
                destination.add(squealsDouble);
            }
            // The result is built from the spread and the ratio list, with the ratios kept in
            // iteration order.
            return ListUtils3.combine(maxSpread, (List<Double>) destination);
        } else {
            return EmptyItemList.INSTANCE;
        }
    }
    
    /**
     * Installs a new bind handler on the captured maker's setters, built from the incoming param
     * builder with case 195; each call replaces the previous handler.
     */
    public static final Object invoke$157(AwS547S0100000_13_I1 self, Object p1) {
        PoiAnchorMaker this_ = (PoiAnchorMaker) self.captured;
        this_.setters.onBind = new AwS516S0100000_13_I1((ParamBuilder) p1, 195);
        return Unit.INSTANCE;
    }
    
    /**
     * Replaces the captured component's bind handler with one built from the param builder with
     * case 196.
     */
    public static final Object invoke$158(AwS547S0100000_13_I1 self, Object p1) {
        CampusAnchorComponent this_ = (CampusAnchorComponent) self.captured;
        this_.anchorParams.onBind = new AwS516S0100000_13_I1((ParamBuilder) p1, 196);
        return Unit.INSTANCE;
    }
    
    /**
     * Also replaces the component's bind handler, using case 197; whichever of these two runs last
     * wins.
     */
    public static final Object invoke$159(AwS547S0100000_13_I1 self, Object p1) {
        CampusAnchorComponent this_ = (CampusAnchorComponent) self.captured;
        this_.anchorParams.onBind = new AwS516S0100000_13_I1((ParamBuilder) p1, 197);
        return Unit.INSTANCE;
    }
    
    /**
     * Returns true when the argument is not equal to the captured view; Intrinsics.areEqual
     * handles nulls, so null against a non-null view gives true.
     */
    public static final Object invoke$16(AwS547S0100000_13_I1 self, Object p1) {
        boolean different = !Intrinsics.areEqual(p1, (View) self.captured);
        return different;
    }
    
    /**
     * Replaces the component's show handler with one built from the param builder with case 198.
     */
    public static final Object invoke$160(AwS547S0100000_13_I1 self, Object p1) {
        CampusAnchorComponent this_ = (CampusAnchorComponent) self.captured;
        this_.anchorParams.onShow = new AwS516S0100000_13_I1((ParamBuilder) p1, 198);
        return Unit.INSTANCE;
    }
    
    /**
     * Replaces the component's click handler with one built from the param builder with case 199.
     */
    public static final Object invoke$161(AwS547S0100000_13_I1 self, Object p1) {
        CampusAnchorComponent this_ = (CampusAnchorComponent) self.captured;
        this_.anchorParams.onClick = new AwS516S0100000_13_I1((ParamBuilder) p1, 199);
        return Unit.INSTANCE;
    }
    
    /**
     * Describes one JSON element using the captured preload cache's formatter.
     */
    public static final Object invoke$162(AwS547S0100000_13_I1 self, Object p1) {
        JsonElement it = (JsonElement) p1;
        return ((ChunkPreloadCache) self.captured).describeJson(it);
    }
    
    public static final Object invoke$163(AwS547S0100000_13_I1 self, Object p1) {
        // Formats one entry as "key":value.
        Map.Entry<? extends String, ? extends JsonElement> it = (Map.Entry) p1;
        String key = (String) it.getKey();
        JsonElement value = (JsonElement) it.getValue();
        ChunkPreloadCache this_ = (ChunkPreloadCache) self.captured;
        // The key goes in as it is between quotes, followed by the cache's description of the
        // value, so key a gives "a": followed by that description.
        String result = StringBuilderUtils.release(StringBuilderUtils.acquire().append('"').append(key).append("\":").append(this_.describeJson(value)));
        return result;
    }
    
    /**
     * Sets the confirm button to the captured callback and a cancel button with no action.
     */
    public static final Object invoke$164(AwS547S0100000_13_I1 self, Object p1) {
        DialogBuilder4 $this$_NexusDialog = (DialogBuilder4) p1;
        Function1 onConfirm = (Function1) self.captured;
        $this$_NexusDialog.positiveButton(2131849257, onConfirm);
        $this$_NexusDialog.negativeButton(online.lihon.tiktok.R.string.f_t, null);
        return Unit.INSTANCE;
    }
    
    public static Object invoke$165(AwS547S0100000_13_I1 self, Object p1) {
        int p = ((Number) p1).intValue();
        List this_ = (List) self.captured;
        ListProtector.get(this_, p);
        return null;
    }
    
    /**
     * Runs the captured action and ignores the argument.
     */
    public static final Object invoke$166(AwS547S0100000_13_I1 self, Object p1) {
        Function0 it = (Function0) self.captured;
        it.invoke();
        return Unit.INSTANCE;
    }
    
    /**
     * Runs the captured action and ignores the argument, the same as the previous callback.
     */
    public static final Object invoke$167(AwS547S0100000_13_I1 self, Object p1) {
        Function0 it = (Function0) self.captured;
        it.invoke();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$168(AwS547S0100000_13_I1 self, Object p1) {
        // Sets up sprite thumbnails for the cover; without a thumb size 100 x 100 is used.
        VideoPlayFragmentHost this_ = (VideoPlayFragmentHost) self.captured;
        // When thumbnail fetching is not allowed, nothing is created, styled or posted.
        if (this_.isThumbnailFetchAllowed()) {
            // The processor is created once and kept on the host; later calls reuse it and only
            // refresh its item.
            if (this_.spriteDecodeProcessor == null) {
                Context context = ((VideoPlayFragmentHost) self.captured).coverView.getContext();
                SpriteDecodeProcessor processor = new SpriteDecodeProcessor(context, ((VideoPlayFragmentHost) self.captured).aweme, ((VideoPlayFragmentHost) self.captured).coverView);
                ((VideoPlayFragmentHost) self.captured).spriteDecodeProcessor = processor;
            }
            SpriteDecodeProcessor current = ((VideoPlayFragmentHost) self.captured).spriteDecodeProcessor;
            if (current != null) {
                current.setAweme(((VideoPlayFragmentHost) self.captured).aweme);
            }
            SpriteSource source = ((VideoPlayFragmentHost) self.captured).spriteDecodeProcessor;
            // Cover styling happens only when the processor reports a sprite URL and the cover is
            // a StrokeImageView.
            if (source != null && source.hasSpriteUrl()) {
                ImageView cover = ((VideoPlayFragmentHost) self.captured).coverView;
                if (cover instanceof StrokeImageView) {
                    StrokeImageView strokeView = (StrokeImageView) cover;
                    VideoPlayFragmentHost host = (VideoPlayFragmentHost) self.captured;
                    long imgXSize;
                    long imgYSize;
                    // Width and height fall back to 100 each on their own when the item, its
                    // video, the thumb list or the first thumb is missing; a first thumb of 160 by
                    // 90 gives setImageSize(160, 90).
                    if (host.aweme != null) {
                        Video video = host.aweme.getVideo();
                        List<BigThumb> thumbs;
                        BigThumb thumb;
                        if (video != null && ((thumbs = video.getBigThumbs()) != null && (thumb = ListProtector.get(thumbs, 0)) != null)) {
                            imgXSize = thumb.imgXSize;
                        } else {
                            imgXSize = 100L;
                        }
                    } else {
                        imgXSize = 100L;
                    }
                    VideoPlayFragmentHost hostForY = (VideoPlayFragmentHost) self.captured;
                    if (hostForY.aweme != null) {
                        Video video = hostForY.aweme.getVideo();
                        List<BigThumb> thumbs;
                        BigThumb thumb;
                        if (video != null && ((thumbs = video.getBigThumbs()) != null && (thumb = ListProtector.get(thumbs, 0)) != null)) {
                            imgYSize = thumb.imgYSize;
                        } else {
                            imgYSize = 100L;
                        }
                    } else {
                        imgYSize = 100L;
                    }
                    strokeView.setImageSize(imgXSize, imgYSize);
                    ((StrokeImageView) ((VideoPlayFragmentHost) self.captured).coverView).setStrokeColor(online.lihon.tiktok.R.attr.a1j);
                    ((StrokeImageView) ((VideoPlayFragmentHost) self.captured).coverView).setCornerRadiusDp(8.0F);
                    ((StrokeImageView) ((VideoPlayFragmentHost) self.captured).coverView).setStrokeWidthDp(1.0F);
                }
            }
            // The post is queued whenever fetching is allowed, whether or not the sprite styling
            // above ran.
            VideoPlayFragmentHost owner = (VideoPlayFragmentHost) self.captured;
            HandlerHook.viewPost(owner.coverView, new RunnableAdapter(owner, 114));
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Overwrites the shared reference's element whatever the argument is.
     */
    public static final Object invoke$169(AwS547S0100000_13_I1 self, Object p1) {
        ((ValueRef) self.captured).element = (String) "";
        return Unit.INSTANCE;
    }
    
    /**
     * Replaces the captured holder's click handler with one built from the param builder with case
     * 18.
     */
    public static final Object invoke$17(AwS547S0100000_13_I1 self, Object p1) {
        PoiAnchorHolder this_ = (PoiAnchorHolder) self.captured;
        this_.anchorSetters.onClick = new AwS516S0100000_13_I1((ParamBuilder) p1, 18);
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$170(AwS547S0100000_13_I1 self, Object p1) {
        // Resumes the waiting continuation with a failed "cancel continuation" result.
        CancellableContinuation2 it = (CancellableContinuation2) self.captured;
        // The guard skips a continuation that is no longer active, so a completed or cancelled one
        // is not resumed a second time.
        if (it.isActive()) {
            ResumableContinuation continuation = (CancellableContinuation2) self.captured;
            // The failure response carries an empty list, the message, false and -1.
            ResponseResult response = new ResponseResult(EmptyItemList.INSTANCE, "cancel continuation", false, -1);
            Result2.constructor_impl(response);
            continuation.resumeWith(response);
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Both buttons share the captured two-argument callback, through cases 172 and 173, so the
     * caller learns which button was pressed from the second flag.
     */
    public static final Object invoke$171(AwS547S0100000_13_I1 self, Object p1) {
        DialogBuilder4 $this$_NexusDialog = (DialogBuilder4) p1;
        $this$_NexusDialog.positiveButton(online.lihon.tiktok.R.string.effect_tool_templateadd_confirm, new AwS547S0100000_13_I1((Function2) self.captured, 172));
        $this$_NexusDialog.negativeButton(2131834184, new AwS547S0100000_13_I1((Function2) self.captured, 173));
        return Unit.INSTANCE;
    }
    
    /**
     * Confirm path: reports (true, true) to the callback, and a null callback is ignored.
     */
    public static final Object invoke$172(AwS547S0100000_13_I1 self, Object p1) {
        Function2 callback = (Function2) self.captured;
        if (callback != null) {
            callback.invoke(Boolean.TRUE, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Negative path: reports (true, false), so the first flag is true for both buttons and only
     * the second tells them apart.
     */
    public static final Object invoke$173(AwS547S0100000_13_I1 self, Object p1) {
        Function2 callback = (Function2) self.captured;
        if (callback != null) {
            callback.invoke(Boolean.TRUE, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$174(AwS547S0100000_13_I1 self, Object p1) {
        // Opens the disk manager page, then dismisses the dialog.
        DialogHolder3 $this$show = (DialogHolder3) p1;
        SmartRoute route = SmartRouter.buildRoute(((ProviderHolder) self.captured).context, "//setting/diskmanager_compose");
        // These two params mark the source of the visit as the draft disk-check dialog's clean
        // button.
        route.withParam("enter_from", "draft");
        route.withParam("enter_method", "click_goto_clean_in_disk_check_dialog");
        route.open();
        // The dialog is dismissed only after the route has been opened.
        $this$show.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }
    
    /**
     * The confirm button opens the disk manager through case 174 with the captured holder; the
     * negative button uses a shared handler fetched with case 166.
     */
    public static final Object invoke$175(AwS547S0100000_13_I1 self, Object p1) {
        DialogBuilder4 $this$_NexusDialog = (DialogBuilder4) p1;
        $this$_NexusDialog.positiveButton(2131849257, new AwS547S0100000_13_I1((ProviderHolder) self.captured, 174));
        $this$_NexusDialog.negativeButton(2131834253, AFwS174S0000000_13_I1.get$arr$(166));
        return Unit.INSTANCE;
    }
}
