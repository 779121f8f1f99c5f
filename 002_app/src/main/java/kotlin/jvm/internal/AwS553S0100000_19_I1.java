/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. A constructor stores
 * one captured object in l0 and a case number in $t. invoke then routes every call to the static
 * invoke$N for that number, which casts l0, and usually the argument, back to the types that case
 * expects. The cases cover picker and toast handling, JSON lookups, subtitle and composer state
 * rebuilding, preload caches, timeout reasons and platform calls wrapped by HookCallBuilder. Some
 * cases build further instances of this class: case 7 feeds file lines to a case 8 appender, cases
 * 57 and 59 hand case 56 and 58 instances to a Subscriber, and case 26 attaches a case 25 action
 * to a dialog item. Beyond these two fields, several cases read or write static registries and
 * caches that the rest of the program shares.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.CollectionUtils;
import app.ui.AuthorUtils;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.ui.ListUtils2;
import app.ui.ListUtils3;
import app.ui.StringUtils5;
import app.ui.Dispatchers2;
import app.ui.CoroutineLauncher;
import app.ui.EventTracker2;
import app.ui.ContextUtils;
import app.ui.JsonParser2;
import app.ui.StreamText;
import app.ui.RetrofitCall;
import app.ui.ParamBuilder;
import app.ui.ViewVisibility;
import app.ui.Logger11;
import app.ui.ToastBuilder;
import app.ui.Logger13;
import app.ui.JsonParserHolder;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.AndroidIdCache;
import app.ui.ResourceResult;
import app.ui.Logger21;
import app.ui.FeedListHolder;
import app.ui.KitHost;
import app.ui.HybridContext2;
import app.ui.EffectMapper;
import app.ui.LiveEffectHelper;
import app.ui.EventBus7;
import app.ui.DialogHandle;
import app.ui.Subscriber;
import app.ui.LiveStreamEngine;
import app.ui.BaseLiveEngine;
import app.ui.DialogBuilder4;
import app.ui.EmojiConfigStore;
import app.ui.SchemaPreloadCache;
import app.ui.CallbackPayload;
import app.ui.PreloadCallback;
import app.ui.PermissionRequester3;
import app.ui.ActivityResultHolder;
import app.ui.ToastUtils;
import app.ui.TEBundleRegistry;
import app.ui.AudioModuleRegistry;
import app.ui.PickerHelper2;
import app.ui.GiftRequestIdCache;
import app.ui.InvokableSupplier;
import app.ui.GiftRequest;
import app.ui.LogCategory4;
import app.ui.PrerenderTimeoutConfig;
import app.ui.LynxLoadState;
import app.ui.TimingRecord2;
import app.ui.LynxPreloadCache;
import app.ui.OpenGiftPanelEvent;
import app.ui.CaptionLoadCoroutine;
import app.ui.ExceptionMessageFactory;
import app.ui.ImagePickerCallback;
import app.ui.GalleryPermissionCallback;
import app.ui.ResultCallback3;
import app.ui.JsonKeyPath;
import app.ui.ConsumerWrapper;
import app.ui.DraftMigrationNotifier;
import app.ui.DraftMigrationMonitor;
import app.ui.DraftMigrationReporter;
import app.ui.DraftMigrationLogger;
import app.ui.DraftMigrationTracker;
import app.ui.ImageSizeInput;
import app.ui.ImageSizeResult;
import app.ui.GiftDialogParams;
import app.ui.CaptionEditorHost;
import app.ui.ScreenWidthProvider;
import app.ui.HybridRouter;
import app.ui.SparkContextWarmer;
import app.ui.ImageLoaderHelper;
import app.ui.SparkContextFactory;
import app.ui.AiComposerState;
import app.ui.ComposerState2;
import app.ui.ImageSourceKeys;
import app.ui.TakoEnterDetailState;
import app.ui.InnerStreamPresenter;
import app.ui.PovPresenter;
import app.ui.FragmentHostRef;

import app.tasks.SwitchingRunnable;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.media.AudioRecord;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditModel;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditTranslatedModel;
import com.ss.android.ugc.aweme.creatoredit.MTEditStatusEnum;
import com.ss.android.ugc.aweme.creatoredit.NewCreatorCaptionEditItem;
import com.ss.android.ugc.aweme.creatoredit.SubtitleEditInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PreloadSchema;
import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiJsonConfig;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel;
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel;
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus;
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.b0;

import org.json.JSONArray;
import org.json.JSONObject;

import media.MediaAction;

import plugin.PluginInstaller;

public class AwS553S0100000_19_I1 extends LambdaBase implements Function1
{
	/**
	 * Selects which invoke$N runs. It is final, so one instance keeps the same behaviour for its
	 * whole life. A value outside 0 to 68 makes invoke return null without touching l0.
	 */
	public final int $t ; 
	/**
	 * The single captured object. Its runtime type must match the cast done by the case chosen in
	 * $t. For example, case 65 casts it to RetrofitCall, so an instance built with another type
	 * and $t 65 fails with ClassCastException on the first invoke rather than at construction.
	 */
	public Object l0;

	/**
	 * Every constructor does the same two stores, so the overload chosen only fixes the static
	 * type of the argument. Pairing the right argument type with the right case number is left to
	 * the caller.
	 */
	public AwS553S0100000_19_I1(InvokableSupplier supplier, int type)
	{
		super(1);
		this.$t = type;
		this.l0 = supplier;

	}
	public AwS553S0100000_19_I1(DialogHandle handle,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = handle;
	}
	public AwS553S0100000_19_I1(GiftRequest captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(ResultCallback3 captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(RetrofitCall captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(FeedListHolder holder,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = holder;
	}
	public AwS553S0100000_19_I1(JsonKeyPath keyPath,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = keyPath;
	}
	public AwS553S0100000_19_I1(ConsumerWrapper captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(DraftMigrationTracker captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(GiftDialogParams captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(CaptionEditorHost captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(InnerStreamPresenter captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(FragmentHostRef captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(PovPresenter captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(HostActivity captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(Application captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}

	public AwS553S0100000_19_I1(ClipboardManager captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(ContentResolver captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(Context captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public  AwS553S0100000_19_I1(Camera captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(CameraDevice captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(AudioRecord audioRecord, int type)
	{
		super(1);
		this.$t = type;
		this.l0 = audioRecord;
	}

	public AwS553S0100000_19_I1(MediaMetadataRetriever retriever, int type)
	{
		super(1);
		this.$t = type;
		this.l0 = retriever;
	}

	public AwS553S0100000_19_I1(MediaProjectionManager captured, int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(View captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(ImageView captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(MutableLiveData captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}

	public AwS553S0100000_19_I1(MockImageVideoWidget captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(PreloadSchema captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(LynxCardModel captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(BulletinEmojiViewModel captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(NewCreatorCaptionEditViewModel captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(TEBundle captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(File captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}

	public AwS553S0100000_19_I1(StringBuilder captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(Throwable captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	/**
	 * The List overload backs cases 67 and 68, where l0 is the list of references or ids to drop
	 * from the composer state.
	 */
	public AwS553S0100000_19_I1(java.util.List captured, int type) {
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	/**
	 * The Map overload backs case 11, which treats the map's keys as absolute file paths to skip,
	 * and case 12, which reads it as a lookup from captured group text to replacement text.
	 */
	public AwS553S0100000_19_I1(Map captured, int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}

	/**
	 * The Set overload backs case 66, which drops upload states and image references for the ids
	 * in the set.
	 */
	public AwS553S0100000_19_I1(Set captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(CountDownLatch captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(AtomicBoolean captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	/**
	 * The Function1 overload backs cases 24 and 27, which forward the argument, converted in case
	 * 27, to the captured function.
	 */
	public AwS553S0100000_19_I1(Function1 captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}

	public AwS553S0100000_19_I1(AwS384S0200000_19_I1 captured,int type)
	{
		super(1);
		this.$t = type;
		this.l0 = captured;
	}
	public AwS553S0100000_19_I1(MediaAction mediaAction, int type)
	{
		super(1);
		this.$t = type;
		this.l0 = mediaAction;
	}

	/**
	 * Plain table dispatch. Each case passes this instance and the raw argument to its static
	 * method, and the result of that method is returned unchanged. Cases that only have side
	 * effects return Unit.INSTANCE, and unknown case numbers fall to the default branch and return
	 * null.
	 */
	@Override
	public final Object invoke(Object var1)
	{
		switch(this.$t)
		{
			case 0:
				return invoke$0(this,var1);
			case 1:
				return invoke$1(this,var1);
			case 2:
				return invoke$2(this,var1);
			case 3:
				return invoke$3(this,var1);
			case 4:
				return invoke$4(this,var1);
			case 5:
				return invoke$5(this,var1);
			case 6:
				return invoke$6(this,var1);
			case 7:
				return invoke$7(this,var1);
			case 8:
				return invoke$8(this,var1);
			case 9:
				return invoke$9(this,var1);
			case 10:
				return invoke$10(this,var1);
			case 11:
				return invoke$11(this,var1);
			case 12:
				return invoke$12(this,var1);
			case 13:
				return invoke$13(this,var1);
			case 14:
				return invoke$14(this,var1);
			case 15:
				return invoke$15(this,var1);
			case 16:
				return invoke$16(this,var1);
			case 17:
				return invoke$17(this,var1);
			case 18:
				return invoke$18(this,var1);
			case 19:
				return invoke$19(this,var1);
			case 20:
				return invoke$20(this,var1);
			case 21:
				return invoke$21(this,var1);
			case 22:
				return invoke$22(this,var1);
			case 23:
				return invoke$23(this,var1);
			case 24:
				return invoke$24(this,var1);
			case 25:
				return invoke$25(this,var1);
			case 26:
				return invoke$26(this,var1);
			case 27:
				return invoke$27(this,var1);
			case 28:
				return invoke$28(this,var1);
			case 29:
				return invoke$29(this,var1);
			case 30:
				return invoke$30(this,var1);
			case 31:
				return invoke$31(this,var1);
			case 32:
				return invoke$32(this,var1);
			case 33:
				return invoke$33(this,var1);
			case 34:
				return invoke$34(this,var1);
			case 35:
				return invoke$35(this,var1);
			case 36:
				return invoke$36(this,var1);
			case 37:
				return invoke$37(this,var1);
			case 38:
				return invoke$38(this,var1);
			case 39:
				return invoke$39(this,var1);
			case 40:
				return invoke$40(this,var1);
			case 41:
				return invoke$41(this,var1);
			case 42:
				return invoke$42(this,var1);
			case 43:
				return invoke$43(this,var1);
			case 44:
				return invoke$44(this,var1);
			case 45:
				return invoke$45(this,var1);
			case 46:
				return invoke$46(this,var1);
			case 47:
				return invoke$47(this,var1);
			case 48:
				return invoke$48(this,var1);
			case 49:
				return invoke$49(this,var1);
			case 50:
				return invoke$50(this,var1);
			case 51:
				return invoke$51(this,var1);
			case 52:
				return invoke$52(this,var1);
			case 53:
				return invoke$53(this,var1);
			case 54:
				return invoke$54(this,var1);
			case 55:
				return invoke$55(this,var1);
			case 56:
				return invoke$56(this,var1);
			case 57:
				return invoke$57(this,var1);
			case 58:
				return invoke$58(this,var1);
			case 59:
				return invoke$59(this,var1);
			case 60:
				return invoke$60(this,var1);
			case 61:
				return invoke$61(this,var1);
			case 62:
				return invoke$62(this,var1);
			case 63:
				return invoke$63(this,var1);
			case 64:
				return invoke$64(this,var1);
			case 65:
				return invoke$65(this,var1);
			case 66:
				return invoke$66(this,var1);
			case 67:
				return invoke$67(this,var1);
			case 68:
				return invoke$68(this,var1);
			default:
				return null;
		}
	}
	/**
	 * Builds a new AiComposerState rather than changing the old one. The selected references
	 * become the old list minus every element of the captured list, as computed by
	 * ListUtils3.minus, and the remaining copy arguments are passed as in case 66.
	 */
	public static final Object invoke$67(AwS553S0100000_19_I1 this2, Object var1) {
		AiComposerState composerState = (AiComposerState)var1;
		List toRemove = (List)this2.l0;
		ComposerState2 composer = composerState.composer;

		ComposerState2 newComposer = ComposerState2.copy(
				composer,
				false,
				null,
				null,
				null,
				false,
				ListUtils3.minus(composer.selectedReferences, toRemove),
				null,
				false,
				false,
				null,
				null,
				null,
				null,
				32735
		);

		return new AiComposerState(newComposer);
	}
	/**
	 * Computes a display size that fills the screen width. The height follows the image's aspect
	 * ratio, held between 3:4 and 4:3. The declared width and height are used when both are
	 * non-zero; otherwise the intrinsic size is used.
	 */
	public static final Object invoke$45(AwS553S0100000_19_I1 this2, Object var1) {
		ImageSizeInput input = (ImageSizeInput)var1;
		Application application = (Application)this2.l0;

		int width = input.width;
		int height = input.height;
		int intrinsicWidth = input.intrinsicWidth;
		int intrinsicHeight = input.intrinsicHeight;
		int availableWidth = ScreenWidthProvider.getScreenWidth(application);

		// Ratio is height over width. For example, 1080 by 1920 gives 1.777. If the declared size
		// is missing and the intrinsic width is 0 with a positive height, the float division gives
		// Infinity, which the clamp below brings down to 4/3.
		float ratio = (width != 0 && height != 0)
				? height * 1.0F / width
				: intrinsicHeight * 1.0F / intrinsicWidth;

		// Keep the aspect ratio between 3:4 and 4:3
		ratio = Math.max(ratio, 3.0f / 4);
		ratio = Math.min(ratio, 4.0f / 3);

		// Example: with a screen width of 1080 and a clamped ratio of 4/3, the target height is
		// 1440. A ratio of 0.5 is first raised to 0.75, giving 810. The cast truncates any
		// fraction.
		int targetHeight = (int)(availableWidth * ratio);
		// The Pair is built and read straight back, so finalWidth and finalHeight equal
		// availableWidth and targetHeight.
		Pair result = new Pair(availableWidth, targetHeight);
		int finalWidth = ((Number)result.getFirst()).intValue();
		int finalHeight = ((Number)result.getSecond()).intValue();

		return new ImageSizeResult(input.source, finalWidth, finalHeight);
	}
	/**
	 * Chooses between two PluginInstaller entry points. A non-null context argument goes to load,
	 * while a null argument falls back to install with the context captured at construction.
	 */
	public static final Object invoke$41(AwS553S0100000_19_I1 this2,Object var1)
	{
		Context context = (Context)var1;
		if(context !=null)
		{
			PluginInstaller.load(context);
		}
		else
		{
			PluginInstaller.install((Context)this2.l0);
		}
		return Unit.INSTANCE;
	}
	/**
	 * Looks up the captured key in the JSON object argument and returns the value only when it is
	 * a JSONArray, otherwise null. JSONObject.get throws JSONException for a missing key, and
	 * rethrow passes that on without wrapping.
	 */
	public static final Object invoke$40(AwS553S0100000_19_I1 lambda2, Object peekResult)
	{
			try
			{
				JSONObject json = (JSONObject)peekResult;
				Object value = json.get(((JsonKeyPath)lambda2.l0).key);
				return value instanceof JSONArray? value : null;
			}
			catch(Throwable throwableVar2)
			{
				throw rethrow(throwableVar2);
			}
	}
	/**
	 * Like case 40, but it returns the array element at the captured index. An index outside the
	 * array makes JSONArray.get throw, and that exception leaves through rethrow unchanged. A
	 * non-array value still gives null.
	 */
	public static final Object invoke$39(AwS553S0100000_19_I1 lambda2, Object peekResult)
	{
			try
			{
				JSONObject json = (JSONObject)peekResult;
				Object value = json.get(((JsonKeyPath)lambda2.l0).key);
				return value instanceof JSONArray? ((JSONArray)value).get(((JsonKeyPath)lambda2.l0).index) : null;
			}
			catch(Throwable throwableVar2)
			{
				throw rethrow(throwableVar2);
			}
	}
	/**
	 * The argument is ignored; the result is whatever the captured supplier returns. Cases 61 to
	 * 64 do exactly the same.
	 */
	public static final Object invoke$60(AwS553S0100000_19_I1 this2,Object var1)
	{
		return ((InvokableSupplier)this2.l0).invoke();
	}
	/**
	 * Hands the subscriber a case 58 instance, which applies the captured bundle when run, as its
	 * success value. It then also calls onError with the shared instance that
	 * AFwS234S0000000_19_I1.get$arr$ returns for index 12, so both callbacks fire on every call,
	 * in that order.
	 */
	public static final  Object invoke$59(AwS553S0100000_19_I1 this2,Object var1)
	{
		Subscriber subscriber = (Subscriber)var1;
		subscriber.onSuccess(new AwS553S0100000_19_I1((TEBundle)this2.l0,58));
		subscriber.onError(AFwS234S0000000_19_I1.get$arr$(12));
		return Unit.INSTANCE;
	}
	/**
	 * Gets the screen capture Intent through the hook pipeline. before() sees the call first and
	 * may answer it itself. after() is told the outcome either way, with the final flag true only
	 * when the platform method really ran.
	 */
	public static final Object invoke$49(AwS553S0100000_19_I1 this2, Object var1) {
		MediaProjectionManager mgr = (MediaProjectionManager)this2.l0;
		EncodedText encodedText = new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8J0Uat9SeALkRWht9g4RDbbHRGmiXIQaOLQVIgOEqsrBHret23EJmV3mairR7o27MRh1fj1eeoEU+098G743AyI8BLrdCu4xYjejgc6zUA+zIIrlwDLpHu3a7HUT4mmwnKf/vyhfIjlBBch+r9QLL9LaVg=", null);
		HookCallBuilder hook = new HookCallBuilder();
		Object[] args = new Object[0];
		HookConfig config = new HookConfig(false, "()Landroid/content/Intent;", encodedText);
		// The hook may short-circuit the call or replace its receiver
		HookResult hookResult = hook.before(10198, "android/media/projection/MediaProjectionManager", "createScreenCaptureIntent",
				mgr, args, "android.content.Intent", config);
		// When the hook intercepts, the platform method is never called. after() gets a null
		// result and false, and the hook's own result is returned, which may be of any value the
		// hook chose.
		if (hookResult.intercepted) {
			hook.after(10198, "android/media/projection/MediaProjectionManager", "createScreenCaptureIntent", null, args, mgr,
					config, false);
			return hookResult.result;
		}
		// The hook can hand back an argument array whose first slot replaces the receiver. A null
		// array or a null first slot keeps the original manager.
		Object[] replacedArgs = hookResult.args;
		if (replacedArgs != null) {
			Object receiver = replacedArgs[0];
			if (receiver != null) {
				mgr = (MediaProjectionManager)receiver;
			}
		}
		// The real call runs on the possibly replaced manager. Its Intent is reported to after()
		// before being returned, so the hook observes the value the caller receives.
		Intent intent = mgr.createScreenCaptureIntent();
		hook.after(10198, "android/media/projection/MediaProjectionManager", "createScreenCaptureIntent", intent, args, mgr,
				config, true);
		return intent;
	}
	public static final  Object invoke$61(AwS553S0100000_19_I1 this2,Object var1)
	{
		return ((InvokableSupplier)this2.l0).invoke();
	}
	public static final Object invoke$62(AwS553S0100000_19_I1 this2, Object var1) {
		return ((InvokableSupplier)this2.l0).invoke();
	}
	public static final Object invoke$63(AwS553S0100000_19_I1 this2, Object var1) {
		return ((InvokableSupplier)this2.l0).invoke();
	}
	public static final Object invoke$64(AwS553S0100000_19_I1 this2, Object var1) {
		return ((InvokableSupplier)this2.l0).invoke();
	}
	/**
	 * Cancels the captured network call and ignores the argument. Calling it more than once simply
	 * repeats cancel.
	 */
	public static final Object invoke$65(AwS553S0100000_19_I1 this2,Object var1)
	{
		((RetrofitCall)this2.l0).cancel();
		return Unit.INSTANCE;
	}
	/**
	 * Removes a set of ids from the composer. MapUtils2.minus applies the ids to the upload state
	 * map, and any image reference whose ImageSourceKeys key is in the set is left out of the new
	 * reference list. References that are not images are always kept.
	 */
	public static final Object invoke$66(AwS553S0100000_19_I1 this2,Object var1)
	{
		AiComposerState aiComposerState = (AiComposerState)var1;
		Set candidateIds = (Set)this2.l0;
		ComposerState2 composer = aiComposerState.composer;
		Map newUploadStates = MapUtils2.minus(candidateIds, composer.uploadStates);

		List<AiCanvasInput> selectedReferences = composer.selectedReferences;
		// A fresh list is built so the old state's list is not modified. Kept references stay in
		// their original order, for example [img A, text, img B] with A removed gives [text, img
		// B].
		ArrayList newSelectedReferences = new ArrayList();

		// Drop the image references whose key is among the removed ids
		for(AiCanvasInput ref:selectedReferences)
		{
			if(ref instanceof AiCanvasInput.Image)
			{
				boolean isMatch = ListUtils3.contains(ImageSourceKeys.getKey((AiCanvasInput.Image)ref),candidateIds);
				if(isMatch)
				{
					continue;
				}
			}
			newSelectedReferences.add(ref);
		}

		ComposerState2 newComposer = ComposerState2.copy(
				composer,
				false,
				null,
				null,
				null,
				false,
				newSelectedReferences,
				newUploadStates,
				false,
				false,
				null,
				null,
				null,
				null,
				32671
		);

		return new AiComposerState(newComposer);
	}
	/**
	 * Same steps as case 66, but the ids come from a List instead of a Set. ListUtils3.contains
	 * therefore scans the list for every image reference.
	 */
	public static final Object invoke$68(AwS553S0100000_19_I1 this2,Object var1)
	{
		AiComposerState aiComposerState = (AiComposerState)var1;
		List candidateIds = (List)this2.l0;
		ComposerState2 composer = aiComposerState.composer;
		Map newUploadStates = MapUtils2.minus(candidateIds, composer.uploadStates);

		List<AiCanvasInput> selectedReferences = composer.selectedReferences;
		ArrayList newSelectedReferences = new ArrayList();

		// Drop the image references whose key is among the removed ids
		for(AiCanvasInput ref:selectedReferences)
		{
			if(ref instanceof AiCanvasInput.Image)
			{
				boolean isMatch = ListUtils3.contains(ImageSourceKeys.getKey((AiCanvasInput.Image)ref),candidateIds);
				if(isMatch)
				{
					continue;
				}
			}
			newSelectedReferences.add(ref);
		}

		ComposerState2 newComposer = ComposerState2.copy(
				composer,
				false,
				null,
				null,
				null,
				false,
				newSelectedReferences,
				newUploadStates,
				false,
				false,
				null,
				null,
				null,
				null,
				32671
		);

		return new AiComposerState(newComposer);
	}
	/**
	 * Builds a failure message naming the zip file's absolute path. The text is assembled on a
	 * builder from StringBuilderUtils.acquire and returned to the pool through release.
	 */
	public static final Object invoke$44(AwS553S0100000_19_I1 this2, Object var1) {
		File file = (File) this2.l0;
		StringBuilderUtils.release(
				StringBuilderUtils.acquire()
						.append("prepareZipSourceAsync failed: no json in zip=")
						.append(file.getAbsolutePath())
		);
		return Unit.INSTANCE;
	}
	/**
	 * Builds a failure message from the captured throwable's message. A throwable without a
	 * message yields the text null after the prefix.
	 */
	public static final Object invoke$43(AwS553S0100000_19_I1 var0, Object var1) {
		String msg = ((Throwable)var0.l0).getMessage();
		StringBuilderUtils.release(
				StringBuilderUtils.acquire()
						.append("initAnimaxIfPossible failed: ")
						.append(msg)
		);
		return Unit.INSTANCE;
	}
	/**
	 * Builds a failure message carrying the simple class name of the captured view, which is the
	 * runtime class and not the declared type.
	 */
	public static final Object invoke$42(AwS553S0100000_19_I1 var0, Object var1) {
		String className = ((View)var0.l0).getClass().getSimpleName();

		StringBuilderUtils.release(
				StringBuilderUtils.acquire()
						.append("handleAction failed: target is not MynaLottieElementView, actual=")
						.append(className)
		);
		return Unit.INSTANCE;
	}
	/**
	 * Handles a failed social account bind. It shows a toast with a formatted resource string,
	 * then records two events: the bind failure with its fixed platform and entry point, and the
	 * toast display with the error code received as the argument.
	 */
	public static final Object invoke$1(AwS553S0100000_19_I1 var0, Object var1) {
		String var2 = (String)var1;
		ToastBuilder toastBuilder = new ToastBuilder((HostActivity)var0.l0);
		toastBuilder.setText(((HostActivity)var0.l0).getString(2131851848, "Lemon8"));
		toastBuilder.show();

		ParamBuilder paramBuilder1 = new ParamBuilder();
		paramBuilder1.put("platform", "lemon8");
		paramBuilder1.put("enter_from", "personal_homepage");
		// The failure event is sent before the error-code event, so event consumers see them in
		// that order for each call.
		EventTracker2.onEvent("social_account_bind_failure", paramBuilder1.values);

		ParamBuilder paramBuilder2 = new ParamBuilder();
		paramBuilder2.put("error_code", var2);
		EventTracker2.onEvent("show_social_account_bind_failure_toast", paramBuilder2.values);

		return Unit.INSTANCE;
	}
	/**
	 * Starts a gallery permission request for the captured widget's picker. It does nothing when
	 * the widget has no pickerHelper. The activity and fragment of the picker are passed on to
	 * GalleryPermissionCallback, which handles the grant outcome.
	 */
	public static final Object invoke$2(AwS553S0100000_19_I1 var0, Object var1) {
		PickerHelper2 picker = ((MockImageVideoWidget)var0.l0).pickerHelper;
		if (picker != null) {
			Activity activity = picker.activity;
			Fragment fragment = picker.fragment;
			// Permission set by API level. 32 and below ask for READ_EXTERNAL_STORAGE. Level 33
			// asks for READ_MEDIA_IMAGES only. Level 34 and above add
			// READ_MEDIA_VISUAL_USER_SELECTED so partial photo access can be granted.
			String[] perms = Build.VERSION.SDK_INT <= 32 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
					: Build.VERSION.SDK_INT < 34 ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
							: new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
			TokenCert tokenCert = TokenCert.with("bpea-start_gallery_activity");
			PermissionRequester3 requester = new PermissionRequester3(activity, tokenCert);
			GalleryPermissionCallback callback = new GalleryPermissionCallback(activity, fragment);
			requester.request(callback, true, perms);
		}
		return Unit.INSTANCE;
	}
	/**
	 * Saves the widget's current frame. A missing bitmap only shows a retry toast. Otherwise a
	 * progress toast is shown and the save runs through a case 51 SwitchingRunnable on
	 * LiveEffectHelper's background path, so the UI thread is not blocked by the write.
	 */
	public static final Object invoke$3(AwS553S0100000_19_I1 var0, Object var1) {
		Bitmap frameBitmap = ((MockImageVideoWidget)var0.l0).frameBitmap;
		if (frameBitmap == null) {
			ToastUtils.show("Get frame fail, Please try again.");
		} else {
			ToastUtils.show("saving picture...");
			LiveEffectHelper.runInBackground(new SwitchingRunnable(frameBitmap, (MockImageVideoWidget)var0.l0, 51));
		}

		return Unit.INSTANCE;
	}
	/**
	 * Raises the captured flag. Setting it again is harmless because AtomicBoolean.set just stores
	 * true.
	 */
	public static final Object invoke$9(AwS553S0100000_19_I1 var0, Object var1) {
		((AtomicBoolean)var0.l0).set(true);
		return Unit.INSTANCE;
	}
	/**
	 * Opens the gift panel with the extras of the captured params merged with extras cached for
	 * the same request id. The merged map is written back into the params and posted as an
	 * OpenGiftPanelEvent.
	 */
	public static final Object invoke$31(AwS553S0100000_19_I1 this2, Object var1) {
		GiftDialogParams var2 = (GiftDialogParams)this2.l0;
		// Works on a copy so the lookups and merge below do not change the params until the final
		// putAll. A null extras map starts as an empty copy.
		LinkedHashMap var3 = var2.extras != null ? new LinkedHashMap(var2.extras) : new LinkedHashMap();
		String var4 = (String)((Map)var3).get("gift_dialog_request_id");
		AtomicReference<Map<String, String>> var6 = GiftRequestIdCache.current;
		Object var5;
		// Merge the extras cached for this gift dialog request
		if (var4 != null && !b0.LJJJJIZL(var4)) {
			Object var11 = GiftRequestIdCache.lock;
			// The cached entry is copied while holding GiftRequestIdCache.lock, so later changes
			// to the cache cannot affect this merge.
			synchronized(var11) {
				Map var12 = (Map)GiftRequestIdCache.extrasByRequestId.get(var4);
				var5 = var12 != null ? new HashMap(var12) : MapUtils2.emptyMap();
			}
		} else {
			var5 = MapUtils2.emptyMap();
		}

		// Cached values overwrite copied extras with the same key. For example, extras {a=1} and a
		// cached {a=2, b=3} merge to {a=2, b=3}.
		if (!((Map)var5).isEmpty()) {
			((Map)var3).putAll((Map)var5);
		}

		// Ensures the params own a map before the merged entries are copied back. After this step
		// the params' extras hold every merged key.
		if (var2.extras == null) {
			var2.extras = new LinkedHashMap();
		}

		Map var13 = var2.extras;
		if (var13 != null) {
			var13.putAll((Map)var3);
		}

		Logger13.info("GiftServiceImpl", "Sending OpenDebugGiftPanelEvent via RxBus");
		// The event carries the merged copy itself, not the params' own map, so later changes to
		// the params do not reach the event.
		EventBus7.getDefault().post(new OpenGiftPanelEvent((Map)var3));
		Logger13.info("GiftServiceImpl", "OpenDebugGiftPanelEvent sent successfully");
		return Unit.INSTANCE;
	}
	/**
	 * Releases the captured AudioRecord through EditTextUtils rather than calling it directly,
	 * passing along a fixed EncodedText. Cases 28 and 29 start and stop the same recorder in the
	 * same way.
	 */
	public static final Object invoke$30(AwS553S0100000_19_I1 var0, Object var1) {
		EditTextUtils.releaseAudioRecord((AudioRecord)var0.l0, new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JmR71y/UXHBg09aIm6iKVFZmxuxPA/QoOUiWV0fGCLHObThhVUxBie+dAC23xzpo0UZnaQqTUauR/b13VXi0HxyRtcD8UyaXa39AxTmnY=", null));
		return Unit.INSTANCE;
	}
	public static final Object invoke$28(AwS553S0100000_19_I1 var0, Object var1) {
		EditTextUtils.startAudioRecord((AudioRecord)var0.l0, new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JmR71y/UXHBg09aIm6iKVFZmxuxPA/QoOUiWV0fGCLHObThhVUxBie+dAC23xzpo0UZnaQqTUauR/b13VXi0HxyRtcD8UyaXa39AxTmnY=", null));
		return Unit.INSTANCE;
	}
	public static final Object invoke$29(AwS553S0100000_19_I1 var0, Object var1) {
		EditTextUtils.stopAudioRecord((AudioRecord)var0.l0, new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JmR71y/UXHBg09aIm6iKVFZmxuxPA/QoOUiWV0fGCLHObThhVUxBie+dAC23xzpo0UZnaQqTUauR/b13VXi0HxyRtcD8UyaXa39AxTmnY=", null));
		return Unit.INSTANCE;
	}
	/**
	 * Removes the captured request from HybridRouter.pending. The argument is ignored, and a
	 * request that is not pending leaves the collection unchanged.
	 */
	public static final Object invoke$15(AwS553S0100000_19_I1 var0,Object var1)
	{
		HybridRouter.pending.remove((GiftRequest)var0.l0);
		return Unit.INSTANCE;
	}
	/**
	 * Builds an exception from the message argument with the captured throwable attached. Case 13
	 * does exactly the same.
	 */
	public static final Object invoke$14(AwS553S0100000_19_I1 var0,Object var1)
	{
		return ExceptionMessageFactory.create((String)var1,(Throwable)var0.l0);
	}
	/**
	 * Releases the captured Camera through EditTextUtils with a fixed EncodedText. Case 33 closes
	 * a camera2 CameraDevice in the same way.
	 */
	public static final Object invoke$32(AwS553S0100000_19_I1 this2, Object var1) {
		EditTextUtils.releaseCamera((Camera)this2.l0, new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkU7S83oC39JceYzy+GxSptlI1JaxuajtoaimeqhZ+ZMeiqHLqOWXzu+rRj+5Nxu0wzyBRdAZGka9PzPQ+1oyQIo/WIzE=", null));
		return Unit.INSTANCE;
	}
	public static final Object invoke$33(AwS553S0100000_19_I1 this2, Object var1) {
		EditTextUtils.closeCameraDevice((CameraDevice)this2.l0, new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkU7S83oC39JceYzy+GBSptlI17XRwDnyHeXuqqYyBmk/yNDC0GLx2MMy3Nzk+xlekiOX4oafNzyW5gD5pJqt7K6JY+Ck=", null));
		return Unit.INSTANCE;
	}
	/**
	 * Fans a migration status out to the tracker's listeners. It logs the status first, then calls
	 * monitor, reporter, logger and notifier in that order, skipping any that are null.
	 */
	public static final Object invoke$17(AwS553S0100000_19_I1 var0, Object var1) {
		MigrateTaskStatus var2 = (MigrateTaskStatus)var1;
		Logger11.info("DraftBoxMigrationComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("migrateDraft: ").append(var2)));
		DraftMigrationMonitor var4 = ((DraftMigrationTracker)var0.l0).monitor;
		if (var4 != null) {
			var4.onStatus(var2);
		}

		DraftMigrationReporter var5 = ((DraftMigrationTracker)var0.l0).reporter;
		if (var5 != null) {
			var5.onStatus(var2);
		}

		DraftMigrationLogger var6 = ((DraftMigrationTracker)var0.l0).logger;
		if (var6 != null) {
			var6.onStatus(var2);
		}

		// After the notifier, finish() is called on every status, whether or not any listener was
		// set.
		DraftMigrationNotifier var7 = ((DraftMigrationTracker)var0.l0).notifier;
		if (var7 != null) {
			var7.onStatus(var2);
		}

		((DraftMigrationTracker)var0.l0).finish();
		return Unit.INSTANCE;
	}
	/**
	 * Reports a detail-page callback to the view model. It does nothing when the presenter has no
	 * view model. The argument is turned into text with String.valueOf, so null becomes the text
	 * null.
	 */
	public static final Object invoke$16(AwS553S0100000_19_I1 this2, Object var1) {
		InnerStreamPresenter var2 = (InnerStreamPresenter)this2.l0;
		TakoInnerDetailVM var10 = var2.viewModel;
		String var3 = String.valueOf(var1);
		if (var10 != null) {

			TakoEnterDetailState var7 = var2.params;
			String var4 = var7.enterFrom;
			String var5 = var2.params.enterMethod;

			List<Pair<String, Long>> var16 = var2.params.itemIds;
			// Collects the first value of each item id pair and joins them with commas. For
			// example, [(a, 1), (b, 2)] gives a,b and an empty list gives an empty string.
			ArrayList var6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(var16, 10));
			Iterator var8 = var16.iterator();
			while (var8.hasNext()) {
				Pair var9 = (Pair)var8.next();
				var6.add(var9.getFirst());
			}
			String var11 = ListUtils3.joinToString(var6, ",", null, null, 0, null, null, 62);
			String var12 = var2.params.previousPage;
			String var13 = var2.params.groupId;
			Aweme var14 = ListUtils3.firstOrNull(var2.getAwemeList());
			String var10002;
			// Takes the aid of the first item in the presenter's list. An empty list or a null aid
			// falls back to an empty string.
			if(var14 == null || (var10002 = var14.getAid()) == null)
			{
				var10002="";
			}
			CallbackPayload var15 = new CallbackPayload(var4, var5, var11, var12, var13, var10002, var3);
			// The payload is handed to withState inside a case 46 AwS378S0200000_13_I1 together
			// with the view model.
			var10.withState(new AwS378S0200000_13_I1(var10, var15, 46));
		}

			return Unit.INSTANCE;
	}
	/**
	 * Reads the primary clip through the hook pipeline, following the same intercept, receiver
	 * replacement and after() steps as case 49. Intercepted calls return the hook's result, which
	 * may differ from the real clip.
	 */
	public static final Object invoke$34(AwS553S0100000_19_I1 var0,Object var1)
	{
				ClipboardManager var10000 = (ClipboardManager)var0.l0;
				EncodedText encodedText = new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkXrAtFXsnJybJeJigztXwC0CupshpRkf4mspjJ08PPhvEpI+BLmM7AEvbLVXYuGJnM0HeE5Wq/lbcbrlnROMS+wDEAOKVOaK+EJXUeQ9r6yZpprfi1g9LSFy9Z0b5sQXk7Hs=", null);
				HookCallBuilder var11 = new HookCallBuilder();
				Object[] var4 = new Object[]{};
				HookConfig var10 = new HookConfig(false, "()Landroid/content/ClipData;", encodedText);

				// The hook may short-circuit the call or replace its receiver
				HookResult var7 = var11.before(10075, "android/content/ClipboardManager", "getPrimaryClip", var10000, var4, "android.content.ClipData", var10);
				if (var7.intercepted) {
					var11.after(10075, "android/content/ClipboardManager", "getPrimaryClip", null, var4, var10000, var10, false);
					return var7.result;
				}
				Object[] var13 = var7.args;
				if (var13 != null) {
					Object var2 = var13[0];
					if (var2 != null) {
						var10000 = (ClipboardManager)var2;
					}
				}

				ClipData primaryClip = var10000.getPrimaryClip();
				var11.after(10075, "android/content/ClipboardManager", "getPrimaryClip", primaryClip, var4, var10000, var10, true);
				return primaryClip;

	}
	/**
	 * Reads clipboard text through the hook pipeline with its own call site id and descriptor. The
	 * steps and the result rules match case 34.
	 */
	public static final Object invoke$35(AwS553S0100000_19_I1 this2, Object var1) {
		ClipboardManager var0 = (ClipboardManager)this2.l0;
		EncodedText encodedText = new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkXrAtFXsnJybJeJigztXwC0CupshpRkf4mspjJ08PPhvEpI+BLmM7AEvbLVXYuGJnM0HeE5Wq/lbcbrlnROMS+wDEAOKVOaK+EJ7baxwr7iMoor4spYNdWScaHfF1ow0i", null);
		HookCallBuilder var11 = new HookCallBuilder();
		Object[] var4 = new Object[0];
		HookConfig var10 = new HookConfig(false, "()Ljava/lang/CharSequence;", encodedText);

		// The hook may short-circuit the call or replace its receiver
		HookResult var7 = var11.before(10076, "android/content/ClipboardManager", "getText", var0, var4, "java.lang.CharSequence", var10);
		if (var7.intercepted) {
			var11.after(10076, "android/content/ClipboardManager", "getText", null, var4, var0, var10, false);
			return var7.result;
		}
		Object[] var13 = var7.args;
		if (var13 != null) {
			Object var2 = var13[0];
			if (var2 != null) {
				var0 = (ClipboardManager)var2;
			}
		}

		CharSequence var14 = var0.getText();
		var11.after(10076, "android/content/ClipboardManager", "getText", var14, var4, var0, var10, true);
		return var14;

	}
	/**
	 * Calls hasText directly, without the hook pipeline, and returns it boxed as a Boolean.
	 */
	public static final Object invoke$36(AwS553S0100000_19_I1 this2,Object var1) {
		return ((ClipboardManager)this2.l0).hasText();
	}
	/**
	 * Stores the argument as the widget's flip flag. The argument must be a Boolean, or the cast
	 * throws.
	 */
	public static final Object invoke$4(AwS553S0100000_19_I1 var0, Object var1) {
		((MockImageVideoWidget)var0.l0).imageFlipped = (Boolean)var1;
		return Unit.INSTANCE;
	}
	/**
	 * Preloads a page for the captured schema url. A new context is created, stored in
	 * SchemaPreloadCache under the url and warmed up, and the optional callback is told of
	 * success. Storing again for the same url replaces the earlier context. ConcurrentHashMap
	 * rejects null keys and values, so the url must be non-null.
	 */
	public static final Object invoke$18(AwS553S0100000_19_I1 var0, Object var1) {
		PreloadCallback var3 = (PreloadCallback)var1;
		SparkContext var8 = SparkContextFactory.create(((PreloadSchema)var0.l0).url, null);
		((ConcurrentHashMap)SchemaPreloadCache.contexts.getValue()).put(((PreloadSchema)var0.l0).url, var8);
		SparkContextWarmer.warmUp(var8);
		if (var3 != null) {
			var3.onSuccess();
		}

		return Unit.INSTANCE;


	}
	/**
	 * Same steps as case 18, keyed by the card model's schema and stored in LynxPreloadCache
	 * instead.
	 */
	public static final Object invoke$20(AwS553S0100000_19_I1 var0, Object var1) {
		PreloadCallback var3 = (PreloadCallback)var1;
		SparkContext var8 = SparkContextFactory.create(((LynxCardModel)var0.l0).schema, null);
		((ConcurrentHashMap)LynxPreloadCache.contexts.getValue()).put(((LynxCardModel)var0.l0).schema, var8);
		SparkContextWarmer.warmUp(var8);
		if (var3 != null) {
			var3.onSuccess();
		}

		return Unit.INSTANCE;
	}
	/**
	 * Returns the device id string for the captured resolver. Under privacy mode with
	 * AndroidIdCache blocked it returns an empty string and reads nothing.
	 */
	public static final Object invoke$19(AwS553S0100000_19_I1 var0, Object var1) {
		ContentResolver var10000 = (ContentResolver)var0.l0;
		Object var7;
		if (TextUtils.equals("android_id", "android_id")) {
			// The android id is cached, and withheld while access is blocked
			if (AuthorUtils.isPrivacyMode() && AndroidIdCache.isBlocked()) {
				var7 = "";
			} else {
				// The id is fetched only while the cached value is null or empty. A fetch that
				// itself returns empty is therefore retried on the next call instead of being
				// cached.
				if (TextUtils.isEmpty(AndroidIdCache.value)) {
					AndroidIdCache.value = EditTextUtils.getSecureString(var10000, "android_id", new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcJC+acxyxgQIiI13W/etPbXL+YCAu/R1zM0bZKUJCzFB401gVlU9+4lWkpVwgnGNEUinB9Tl4bc+K9zVjCQzPLgAmBRGW3nYZJevrmVAHeAyu4Jrf8F5aTOxH2lScIBCfTiC873i3wc64uefZTvGGIKB5nr6hSFh7aIa1WdyOZ1ws2UJUN+IvgOTFY3ylXVAtkqOCI5BwLlfazk7DHHczUYJIl8pBEJ/RjV7+5gUledtZnD2dHpaXiEWyRjFFTeIcw32ZVTCQqMa+j/u1T0gS3a2dsJ2kYRCl/nR6eFHD2Or+s8hJr/XyXnyE95aFqsnBpdEYjJf65IimoVPjujFPVLevb7dreZWj8EIR/aETVCNj/I1zjIjSA==", null));
				}

				var7 = AndroidIdCache.value;
			}
		} else {
			var7 = EditTextUtils.getSecureString(var10000, "android_id", new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcJC+acxyxgQIiI13W/etPbXL+YCAu/R1zM0bZKUJCzFB401gVlU9+4lWkpVwgnGNEUinB9Tl4bc+K9zVjCQzPLgAmBRGW3nYZJevrmVAHeAyu4Jrf8F5aTOxH2lScIBCfTiC873i3wc64uefZTvGGIKB5nr6hSFh7aIa1WdyOZ1ws2UJUN+IvgOTFY3ylXVAtkqOCI5BwLlfazk7DHHczUYJIl8pBEJ/RjV7+5gUledtZnD2dHpaXiEWyRjFFTeIcw32ZVTCQqMa+j/u1T0gS3a2dsJ2kYRCl/nR6eFHD2Or+s8hJr/XyXnyE95aFqsnBpdEYjJf65IimoVPjujFPVLevb7dreZWj8EIR/aETVCNj/I1zjIjSA==", null));
		}

		return var7;
	}
	/**
	 * Reads metadata key 23 from the captured retriever through EditTextUtils. The argument is
	 * ignored, and the string or null from the retriever is returned as is.
	 */
	public static final Object invoke$55(AwS553S0100000_19_I1 this2, Object var1) {
		return EditTextUtils.extractMetadata((MediaMetadataRetriever)this2.l0, 23, new EncodedText("dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFG50/xFcsBEEV1CGHBhnMni5JZ+ni7JmT3nfWv13uET9LbmLJq8tO5tElh3mXHWre5Zr2Y5yDBzYxWn9DLekZ5v7a0A=", null));
	}
	/**
	 * Handles the picker activity result. Cancellation, missing data, an unresolvable path and a
	 * missing file each notify onCanceled, and the last two also show a toast. A resolved,
	 * existing file ends in onPicked with its path.
	 */
	public static final Object invoke$5(AwS553S0100000_19_I1 this2, Object var1) {
		ActivityResultHolder activityResult = (ActivityResultHolder)var1;
		PickerHelper2 picker = ((MockImageVideoWidget) this2.l0).pickerHelper;

		if (picker != null) {
			int resultCode = activityResult.code;
			Intent data = activityResult.data;

			// A result code of 0 is Activity.RESULT_CANCELED. A result with no data Intent is
			// treated the same way.
			if (resultCode == 0) {
				ImagePickerCallback callback = picker.callback;
				if (callback != null) {
					callback.onCanceled();
				}
			} else if (data == null) {
				ImagePickerCallback callback = picker.callback;
				if (callback != null) {
					callback.onCanceled();
				}
			} else {
				Uri uri = data.getData();
				Logger13.info("ImageVideoPicker", StringBuilderUtils.release(
						StringBuilderUtils.acquire().append("onActivityResult uri = ").append(uri)));

				// Resolve the picked uri to a local file path
				ContextWrapper wrapper = picker.activity;
				String path = null;
				if (uri != null) {
					String scheme = uri.getScheme();
					// Path by scheme. No scheme or file uses the uri path, http keeps the whole
					// uri text, content is resolved below, and any other scheme gives null, which
					// later ends as a cancel.
					if (StringUtils5.isEmpty(scheme) || "file".equals(scheme)) {
						path = uri.getPath();
					} else if ("http".equals(scheme)) {
						path = uri.toString();
					} else {
						Logger13.info("ImageVideoPicker", "convertUriToPath uri = " + uri + "schema = " + scheme + " "
								+ "content".equals(scheme));
						// For content uris, the _data column is queried first. Path starts as an
						// empty string so a failed or empty query leads into the media store
						// fallback.
						if ("content".equals(scheme)) {
							String[] projection = {"_data"};
							path = "";
							Cursor cursor = null;
							try {
								cursor = EditTextUtils.query(wrapper.getContentResolver(), uri, projection, null, null, null,
										new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/UIh/V6eBO3Ifp+Gp9Q1VypT8E3FjzuxWjpTdaPE/b/NQ2wgfPthFZFmoRPCMFUVaD8ww3h4ryHc0Q+UEHtOftIOuqy/6OX5jid7V1kBmn8kGkvkhGlRSxW9sjRPFdOucLqZMbB4axtedkF2X/o2cvfrE1iWwjf1vU=", null));
								if (cursor != null) {
									if (cursor.moveToFirst()) {
										path = cursor.getString(0);
										Logger13.info("ImageVideoPicker", "convertUriToPath filePath = " + path);
									}
									cursor.close();
								}
							} catch (Exception e) {
								// 忽略
							} finally {
								if (cursor != null) {
									try {
										cursor.close();
									} catch (Exception e) {
									}
								}
							}

							// Fall back to looking the id up in the media store
							if (StringUtils5.isEmpty(path)) {
								// The fallback picks the video store for video MIME types and the
								// image store otherwise, including when the type is unknown. It
								// looks the row up by the id in the last path segment.
								try {
									String type = wrapper.getContentResolver().getType(uri);
									Uri contentUri = type != null
											? type.startsWith("video/")
											? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
											: MediaStore.Images.Media.EXTERNAL_CONTENT_URI
											: MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
									ContentResolver contentResolver = wrapper.getContentResolver();
									String lastPathSegment = uri.getLastPathSegment();
									// An id written as prefix:id keeps the part after the first
									// colon. For example, image:42 gives 42, while a plain 42 is
									// used whole.
									cursor = EditTextUtils.query(contentResolver, contentUri, projection, "_id= ?",
											new String[]{!StringUtils5.isEmpty(lastPathSegment)
											&& lastPathSegment.contains(":") ? lastPathSegment.split(":")[1]
											: lastPathSegment}, null,
											new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/UIh/V6eBO3Ifp+Gp9Q1VypT8E3FjzuxWjpTdaPE/b/NQ2wgfPthFZFmoRPCMFUVaD8ww3h4ryHc0Q+UEHtOftIOuqy/6OX5jid7V1kBmn8kGkvkhGlRSxW9sjRPFdOucLqZMbB4axtedkF2X/o2cvfrE1iWwjf1vU=", null));
									if (cursor.moveToFirst()) {
										path = cursor.getString(0);
									}
									cursor.close();
								} catch (Exception e) {
									// 忽略
								} finally {
									if (cursor != null) {
										try {
											cursor.close();
										} catch (Exception e) {
										}
									}
								}
							}
						} else {
							path = null;
						}
					}
				}
				Logger13.info("ImageVideoPicker", StringBuilderUtils.release(
						StringBuilderUtils.acquire().append("onActivityResult fileName = ").append(path)));

				// Both failure branches report the same way, with onCanceled if a callback exists
				// and the same toast resource.
				if (StringUtils5.isEmpty(path)) {
					ImagePickerCallback callback = picker.callback;
					if (callback != null) {
						callback.onCanceled();
					}
					ViewVisibility.showToast(2131857277, picker.activity);
				} else if (!(new LocalFile(path)).exists()) {
					ImagePickerCallback callback = picker.callback;
					if (callback != null) {
						callback.onCanceled();
					}
					ViewVisibility.showToast(2131857277, picker.activity);
				} else {
					ImagePickerCallback callback = picker.callback;
					File imageFile = new LocalFile(path);

					// The capture time in epoch milliseconds, taken from the EXIF date when it
					// parses and otherwise from the file's last-modified time.
					String timeTag = "";
					if (imageFile.exists()) {
						try {
							ExifInterface exif = new ExifInterface(path);
							String exifTime = EditTextUtils.getExifAttribute(exif, ExifInterface.TAG_DATETIME,
									new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/UIh/V6eBO3Ifp+Gp9Q1VypT8E3FjzuxWjpTdaPE/b/NQ2wgfPthFZFmoBFEv5cRrPM9QXB6M/OdnJoVK49exITlMqMKG1q8LHYY/lkBXEuiU9dzgq33kZEMm8++g==", null));

							if (!TextUtils.isEmpty(exifTime)) {
								// The shared parser is created once on first use. The EXIF layout
								// uses colons in the date part, and Locale.US keeps digit parsing
								// independent of the device locale.
								if (PickerHelper2.dateFormat == null) {
									PickerHelper2.dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
								}
								long time = PickerHelper2.dateFormat.parse(exifTime).getTime();
								timeTag = String.valueOf(time);
							}
						} catch (IOException | ParseException e) {
							// 忽略
						}

						if (TextUtils.isEmpty(timeTag)) {
							timeTag = String.valueOf(imageFile.lastModified());
						}
					}

					// The callback here is read without a null check, unlike the cancel branches.
					callback.onPicked(path);
				}
			}
		}

		return Unit.INSTANCE;
	}
	/**
	 * Shows a fetched image in the captured ImageView. Only a successful result whose file exists
	 * is loaded, by building a request for the file uri and targeting the view. Load exceptions
	 * and fetch failures each produce a message string and are not rethrown.
	 */
	public static final Object invoke$6(AwS553S0100000_19_I1 whatever,Object var1)
	{
		ResourceResult imageResource = (ResourceResult)var1;
		if (imageResource.success) {
			File imageFile = ResourceResult.getFile(imageResource);
			if (imageFile != null && imageFile.exists()) {
				ImageView imageView = (ImageView) whatever.l0;

				try {
					Uri uri = Uri.fromFile(imageFile);
					ImageRequest2 imageRequest = ImageLoader.load(uri);
					imageRequest.into(imageView);
					ViewUtils.display(imageRequest);
				} catch (Exception e) {
					StringBuilderUtils.release(
							StringBuilderUtils.acquire()
									.append("exception loading image by Lighten: ")
									.append(e.getMessage())
					);
				}
			}
		}
	else
	{
		StringBuilderUtils.release(
				StringBuilderUtils.acquire()
						.append("Forest fetch failed: ")
						.append(imageResource.error)
		);
	} 
		return Unit.INSTANCE;
	}
	/**
	 * Loads emoji settings from a fetched file into the captured view model. The file's text is
	 * wrapped as the value of an emojiList field, parsed with the shared Gson, saved and applied.
	 * Failures set one of two error states.
	 */
	public static final Object invoke$7(AwS553S0100000_19_I1 this2,Object var1)
	{
		ResourceResult fileResource = (ResourceResult)var1;
		if (fileResource.success) {
			File file = ResourceResult.getFile(fileResource);
			if (file != null) {
				BulletinEmojiViewModel viewModel = (BulletinEmojiViewModel)this2.l0;

				StringBuilder builder = new StringBuilder();
				try {
					// Example: a file holding [{"k":1}] becomes {"emojiList": [{"k":1}]}. The file
					// must therefore contain a JSON value that can stand after the colon.
					builder.append("{\"emojiList\": ");

					// Each line from StreamText.forEachLine is appended exactly as received, with
					// nothing added between lines, by a case 8 instance sharing this builder.
					Function1 lineAppender = new AwS553S0100000_19_I1(builder, 8);
					BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charsets.UTF_8));
					StreamText.forEachLine(reader, lineAppender);

					builder.append("}");

					BulletinEmojiJsonConfig jsonConfig = (BulletinEmojiJsonConfig)
							JsonParserHolder.INSTANCE.gson.fromJson(builder.toString(), BulletinEmojiJsonConfig.class);

					Logger21.info("BulletinBoard fetch emoji gecko data success in VM");

					EmojiConfigStore.save(jsonConfig);
					viewModel.applyEmojiConfig(jsonConfig);

					Logger21.info("BulletinBoard fetch emoji gecko data success in VM");

				} catch (Throwable throwable) {
					// Any failure while reading, parsing, saving or applying sets the error state
					// from index 310. Steps that already ran, such as the save, are not undone.
					viewModel.setState(AFwS177S0000000_15_I1.get$arr$(310));
					Logger21.error(
						StringBuilderUtils.release(
								StringBuilderUtils.acquire()
										.append("BulletinBoard fetch emoji trans gecko data to json in VM: ")
										.append(throwable)
						)
					);
				}
				return Unit.INSTANCE;
			}
		} else {
			((BulletinEmojiViewModel)this2.l0).setState(AFwS177S0000000_15_I1.get$arr$(311));
			// A failed fetch sets the state from index 311 instead. A successful result without a
			// file changes nothing.
			Logger21.error(
				StringBuilderUtils.release(
						StringBuilderUtils.acquire()
								.append("BulletinBoard fetch emoji gecko data error in VM: ")
								.append(fileResource.error)
				)
			);
		}

		return Unit.INSTANCE;
	}
	/**
	 * Appends the argument to the captured builder. The argument must be a String, or the cast
	 * throws.
	 */
	public static final Object invoke$8(AwS553S0100000_19_I1 var0, Object var1) {
		StringBuilder builder = (StringBuilder)var0.l0;
		builder.append((String)var1);
		return Unit.INSTANCE;
	}
	/**
	 * Logs how many pairs arrived, then passes the text of each pair to the presenter in list
	 * order. The Boolean second value is unboxed but not used further.
	 */
	public static final Object invoke$10(AwS553S0100000_19_I1 this2, Object var1) {
		List var2 = (List)var1;
		StringBuilder var3 = StringBuilderUtils.acquire().append("mob pov text, size");
		Logger11.debug(LogCategory4.TAG, StringBuilderUtils.release(var3.append(var2.size())));
		Iterator var4 = var2.iterator();
		var1 = this2.l0;

		while(var4.hasNext()) {
			Pair var6 = (Pair)var4.next();
			String var5 = (String)var6.getFirst();
			((Boolean)var6.getSecond()).booleanValue();
			((PovPresenter)var1).onPovText(var5);
		}

		return Unit.INSTANCE;
	}
	/**
	 * Returns the replacement for one regex match. The first captured group is looked up in the
	 * captured map, and a missing entry keeps the whole match text. For example, with the map
	 * {user=X}, a match whose group 1 is user becomes X, and any other match stays as it was.
	 */
	public static final Object invoke$12(AwS553S0100000_19_I1 this2, Object var1) {
		MatchResult var2 = (MatchResult)var1;
		Map var10000 = (Map)this2.l0;

		Object var5;
		label14: {
			// ListProtector.get reads group 1, so the pattern used with this replacer is expected
			// to define at least one group.
			var1 = var10000.get(ListProtector.get(var2.getGroupValues(), 1));
			if (var1 == null) {
				var5 = var2.getValue();
				break label14;
			}

			var5 = var1;
		}

		return var5;
	}
	/**
	 * Adds a dialog item with id 1, labelled from a string resource of the host's owner. Its
	 * action is a case 25 instance built on the same host.
	 */
	public static final Object invoke$26(AwS553S0100000_19_I1 var0, Object var1) {
		DialogBuilder4 var10001 = (DialogBuilder4)var1;
		String var2 = ((CaptionEditorHost)var0.l0).owner.getString(2131837996);
		AwS553S0100000_19_I1 var4 = new AwS553S0100000_19_I1((CaptionEditorHost)var0.l0, 25);
		var10001.addItem(1, var2, var4);
		return Unit.INSTANCE;
	}
	/**
	 * Starts loading captions for the host, but only when it has editInfo. The
	 * CaptionLoadCoroutine runs on the IO dispatcher in the owner's lifecycle scope.
	 */
	public static final Object invoke$25(AwS553S0100000_19_I1 var0, Object var1) {
		CaptionEditorHost var5 = (CaptionEditorHost)var0.l0;
		if (var5.editInfo != null) {
			CoroutineLauncher.launch(LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(var5.owner.getLifecycle()),
					Dispatchers2.IO, null, new CaptionLoadCoroutine((CaptionEditorHost)var0.l0, null), 2);
		}

		return Unit.INSTANCE;
	}
	/**
	 * Forwards the argument to the captured function and drops its result, so callers always
	 * receive Unit.
	 */
	public static final Object invoke$24(AwS553S0100000_19_I1 this2,Object var1)
	{
		((Function1)this2.l0).invoke(var1);
		return Unit.INSTANCE;
	}
	public static final Object invoke$13(AwS553S0100000_19_I1 this2, Object var1)
	{
		String errMsg = (String)var1;
		return ExceptionMessageFactory.create(errMsg, (Throwable)this2.l0);
	}
	/**
	 * Forwards the argument to the function held in the wrapper's callback field. That field must
	 * be a Function1, or the cast throws.
	 */
	public static final Object invoke$23(AwS553S0100000_19_I1 this2, Object var1) {
		((Function1)((ConsumerWrapper)this2.l0).callback).invoke(var1);
		return Unit.INSTANCE;
	}
	/**
	 * Shows a non-empty message as a 3000 ms toast attached to the last fragment of the activity
	 * found from the captured context. An empty message or any missing link in that chain ends
	 * without a toast.
	 */
	public static final Object invoke$22(AwS553S0100000_19_I1 var0, Object var1) {
		String var3 = (String)var1;
		if (var3.length() > 0) {
			HostActivity var4 = ContextUtils.findActivity(((FragmentHostRef)var0.l0).context);
			if (var4 != null) {
				FragmentManager var5 = var4.getSupportFragmentManager();
				if (var5 != null) {
					List<Fragment> var6 = var5.getFragments();
					if (var6 != null) {
						Fragment var8 = ListUtils3.lastOrNull(var6);
						if (var8 != null) {
							ToastBuilder var7 = new ToastBuilder(var8);
							var7.setText(var3);
							var7.setDuration(3000L);
							var7.show();
						}
					}
				}
			}
		}

		return Unit.INSTANCE;
	}
	/**
	 * Builds a bindData failure message from the captured throwable's message.
	 */
	public static final Object invoke$21(AwS553S0100000_19_I1 var0, Object var1) {
	StringBuilderUtils.release(
			StringBuilderUtils.acquire()
					.append("bindData failed, error: ")
					.append(((Throwable)var0.l0).getMessage()));

	return Unit.INSTANCE;}
	/**
	 * Completes the captured callback with Unit, whatever the argument was.
	 */
	public static final Object invoke$0(AwS553S0100000_19_I1 var0, Object var1) {
		((ResultCallback3)var0.l0).onResult(Unit.INSTANCE);
		return Unit.INSTANCE;
	}
	/**
	 * Applies the captured bundle to TEBundleRegistry, then pushes it to the registered engine if
	 * one is set. Clearing the engine afterwards means a second run only updates the registry.
	 */
	public static final Object invoke$58(AwS553S0100000_19_I1 this2,Object var1)
	{

		TEBundleRegistry.apply((TEBundle)this2.l0);

		LiveStreamEngine var3 = TEBundleRegistry.engine;
		if (var3 != null)
		{
			var3.updateParams((TEBundle)this2.l0);
		}
		TEBundleRegistry.engine = null;
		return Unit.INSTANCE;
	}
	/**
	 * File filter: it is true only for an existing regular file whose absolute path is not already
	 * a key in the captured map, and false otherwise.
	 */
	public static final  Object invoke$11(AwS553S0100000_19_I1 this2,Object var1)
	{
		File file = (File)var1;
		if (!file.exists() || !file.isFile() || ((Map)this2.l0).containsKey(file.getAbsolutePath())) {
			return false;
		}
		return true;
	}
	/**
	 * Reports whether the record for the given host is still loading. The records of every key are
	 * gathered into one list and searched for the first record whose kitHost equals the argument.
	 */
	public static final  Object invoke$50(AwS553S0100000_19_I1 this2,Object var1)
	{
		ConcurrentHashMap<String, List<TimingRecord2>> var10000 = ((FeedListHolder)this2.l0).records;
		ArrayList var2 = new ArrayList();

		for (Map.Entry<String, List<TimingRecord2>> var3 : var10000.entrySet()) {
			ListUtils2.addAll(var2, var3.getValue());
		}

		Iterator var6 = var2.iterator();
		Object var5;
        do {
            if (!var6.hasNext()) {
                var5 = null;
                break;
            }
            var5 = var6.next();
        } while (!Intrinsics.areEqual(((TimingRecord2)var5).kitHost, var1));

        TimingRecord2 var7 = (TimingRecord2)var5;
        Boolean var11 = null;
        if (var7 != null)
        {
            // The state is read under the record's own lock. The answer is true only for NOT_READY
            // or WAIT_FOR_JSB_READY, and an unknown host gives false.
            synchronized(var7)
            {
                LynxLoadState var8 = var7.state;
                var11 = var8 == LynxLoadState.NOT_READY || var8 == LynxLoadState.WAIT_FOR_JSB_READY;
            }
        }
        return Intrinsics.areEqual(var11, Boolean.TRUE) ;
    }
	/**
	 * Builds a timeout reason for a host and passes it with the host's container id, or null when
	 * there is no spark context, to onTimeout.
	 */
	public static final  Object invoke$51(AwS553S0100000_19_I1 this2,Object var1)
	{
		KitHost kitHost = (KitHost)var1;
		ConcurrentHashMap<String, List<TimingRecord2>> var10000 = ((FeedListHolder)this2.l0).records;
		ArrayList var2 = new ArrayList();

		for (Map.Entry<String, List<TimingRecord2>> var3 : var10000.entrySet()) {
			ListUtils2.addAll(var2, var3.getValue());
		}

		Iterator var6 = var2.iterator();
		Object var5;
        do {
            if (!var6.hasNext()) {
                var5 = null;
                break;
            }
            var5 = var6.next();
        } while (!Intrinsics.areEqual(((TimingRecord2)var5).kitHost, kitHost));

        TimingRecord2 var7 = (TimingRecord2)var5;
        String reason;
        if (var7 != null)
        {
            synchronized(var7)
            {
                // State ordinal 0 and 1 each get a message naming the configured timeout. For
                // example, a timeout of 3000 gives a message ending in after 3000ms. Other states
                // and a missing record give Unknown.
                int ordinal = var7.state.ordinal();
                if (ordinal == 0) {
                    reason = StringBuilderUtils.release(StringBuilderUtils.acquire().append("Did not receive Lynx loadFinish callback after ")
                            .append(((Number)PrerenderTimeoutConfig.timeoutMs.getValue()).longValue()).append("ms"));
                } else if (ordinal == 1) {
                    reason = StringBuilderUtils.release(StringBuilderUtils.acquire().append("Did not receive JSB IBEPrerenderReady callback after ")
                            .append(((Number)PrerenderTimeoutConfig.timeoutMs.getValue()).longValue()).append("ms"));
                } else {
                    reason = null;
                }
            }
            if (reason == null) {
                reason = "Unknown";
            }
        }
        else
        {
            reason = "Unknown";
        }
        HybridContext2 sparkContext = kitHost.getSparkContext();
        ((FeedListHolder)this2.l0).onTimeout(sparkContext != null ? sparkContext.containerId : null, reason);
        return Unit.INSTANCE;
    }
	/**
	 * Turns a caption model into an edit item. It returns null when the subtitles, the remaining
	 * edit count or the review flag is missing.
	 */
	public static final Object invoke$47(AwS553S0100000_19_I1 this2,Object var1)
	{
		List<CreatorCaptionEditData> subtitles = ((CreatorCaptionEditModel)var1).getSubtitles();
		if (subtitles != null) {
			Integer remainingEditTimes = ((CreatorCaptionEditModel)var1).getRemainingEditTimes();
			if (remainingEditTimes != null) {
				int var6 = (Integer)remainingEditTimes;
				Boolean underReview = ((CreatorCaptionEditModel)var1).isUnderReview();
				if (underReview != null) {
					boolean var7 = (Boolean)underReview;
					int var8 = 0;
					Iterator var9 = subtitles.iterator();
					// Strip line breaks from every subtitle text
					while (var9.hasNext()) {
						// The counter is checked for overflow into negative values, and
						// ListUtils.throwIndexOverflow is called if it wraps.
						int index = var8++;
						if (index < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						CreatorCaptionEditData newData = (CreatorCaptionEditData)var9.next();
						// The iterator element and the indexed element come from the same list at
						// the same position. Each subtitle object is therefore changed in place.
						CreatorCaptionEditData original = (CreatorCaptionEditData)ListProtector.get(subtitles, index);
						String text = newData.getText();
						StringBuilder cleaned = new StringBuilder();
						// Drops carriage returns and line feeds and keeps every other character.
						// For example, a, CR, LF, b becomes ab.
						for (int i = 0; i < text.length(); i++) {
							char charAt = text.charAt(i);
							if (charAt != '\n' && charAt != '\r') {
								cleaned.append(charAt);
							}
						}
						original.setText(cleaned.toString());
					}

					NewCreatorCaptionEditViewModel viewModel = (NewCreatorCaptionEditViewModel)this2.l0;
					ArrayList<String> texts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subtitles, 10));
					for (CreatorCaptionEditData data : subtitles) {
						texts.add(data.getText());
					}
					// The view model receives the cleaned texts in subtitle order, and the item
					// wraps the same changed list.
					viewModel.subtitleTexts = texts;

					NewCreatorCaptionEditItem wrapped = new NewCreatorCaptionEditItem(subtitles, var6, var7);
					return wrapped;
				}
			}
		}
		return null;
	}
	/**
	 * When the argument is true, cancels the scheduled job with id 11. Any error from looking up
	 * or using JobScheduler is swallowed, and false does nothing.
	 */
	public static Object invoke$53(AwS553S0100000_19_I1 this2,Object var1)
	{
		if ((Boolean) var1) {
			try {
				final int var2 = 11;

				JobScheduler var4 = (JobScheduler) ViewUtils.getSystemService((Context)this2.l0, "jobscheduler");
				var4.cancel(var2);
			} catch (Throwable var5) {
			}

		}

		return Unit.INSTANCE;

	}
	/**
	 * Translated counterpart of case 47. It reads the list and remaining count from the
	 * SubtitleEditInfo and returns null when any of them is missing.
	 */
	public static final  Object invoke$48(AwS553S0100000_19_I1 this2,Object var1)
	{
		CreatorCaptionEditTranslatedModel var10000 = (CreatorCaptionEditTranslatedModel)var1;
		SubtitleEditInfo var3 = var10000.getSubtitleEditInfo();
		if (var3 != null) {
			List<CreatorCaptionEditData> var10 = var3.getEditSubtitlesList();
			if (var10 != null) {
				SubtitleEditInfo var10001 = var10000.getSubtitleEditInfo();
				Integer var10002 = var10001.getRemainingEditCount();
				if (var10002 != null) {
					int var4 = (Integer)var10002;
					// The review flag is derived from the status instead of being read directly.
					// Any status other than MT_EDIT_STATUS_UNDER_REVIEW counts as not under
					// review.
					boolean underReview = var10001.getMTEditStatus() == MTEditStatusEnum.MT_EDIT_STATUS_UNDER_REVIEW;
					int var5 = 0;
					Iterator var17 = var10.iterator();

					// Strip line breaks from every subtitle text
					while(var17.hasNext()) {
						int var6 = var5++;
						if (var6 < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}

						CreatorCaptionEditData var1Data = (CreatorCaptionEditData)var17.next();
						CreatorCaptionEditData var8 = (CreatorCaptionEditData)ListProtector.get(var10, var6);
						String var9 = var1Data.getText();
						StringBuilder var18 = new StringBuilder();
						int var11 = 0;
						int var12 = var9.length();

						while(var11 < var12) {
							char var13 = var9.charAt(var11++);
							if (var13 != '\n' && var13 != '\r') {
								var18.append(var13);
							}
						}

						var8.setText(var18.toString());
					}

					NewCreatorCaptionEditViewModel viewModel = (NewCreatorCaptionEditViewModel)this2.l0;
					ArrayList<String> texts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(var10, 10));
					for (CreatorCaptionEditData data : var10) {
						texts.add(data.getText());
					}
					// The cleaned texts go to translatedSubtitleTexts, leaving subtitleTexts from
					// case 47 untouched.
					viewModel.translatedSubtitleTexts = texts;
					return new NewCreatorCaptionEditItem(var10, var4, underReview);
				}
			}
		}

		return null ;
		}
	/**
	 * Sets the audio module's diagnosis model path from the captured handle when an engine and an
	 * audio module are both present.
	 */
	public static final Object invoke$56(AwS553S0100000_19_I1 var0, Object var1) {
		BaseLiveEngine mcEngine = AudioModuleRegistry.engine;
		if (mcEngine != null) {
			AudioDeviceModule audioModule = mcEngine.getAudioDeviceModule();
			if (audioModule != null) {
				DialogHandle handle = (DialogHandle) var0.l0;
				String modelPath = EffectMapper.getModelPath(handle);
				audioModule.setDiagnosisModelPath(modelPath);
			}
		}

		// The registry's engine is cleared on every run, even when nothing was set, so a later run
		// does nothing until an engine is registered again.
		AudioModuleRegistry.engine = null;
		return Unit.INSTANCE;
	}
	/**
	 * Like case 59, it gives the subscriber a case 56 instance for the captured handle. It then
	 * calls onError with the shared instance for index 11.
	 */
	public static final  Object invoke$57(AwS553S0100000_19_I1 this2,Object var1)
	{
			Subscriber var2 = (Subscriber)var1;
			var2.onSuccess(new AwS553S0100000_19_I1((DialogHandle)this2.l0,56));
			var2.onError(AFwS234S0000000_19_I1.get$arr$(11));
			return Unit.INSTANCE;
	}

	/**
	 * Completes the captured action with null and ignores the argument.
	 */
	public static final Object invoke$54(AwS553S0100000_19_I1 this2,Object var1)
	{

			((MediaAction)this2.l0).complete(null);
			return Unit.INSTANCE;
	}
	/**
	 * Reads the captured key and, when the value is a JSONArray, returns a new list with each
	 * element fetched through JSONArrayProtectorUtils.getJSONObject. A non-array value gives null,
	 * and an empty array gives an empty list.
	 */
	public static final Object invoke$38(AwS553S0100000_19_I1 this2,Object var1)
	{
		try
		{
			Object value = ((JSONObject)var1).get(((JsonKeyPath)this2.l0).key);
			ArrayList list = null;
			if(value instanceof JSONArray)
			{
				JSONArray array = (JSONArray)value;
				if (array != null)
				{
					int length = array.length();
					list = new ArrayList();
					for (int index = 0; index < length; index++)
					{
						list.add(JSONArrayProtectorUtils.getJSONObject(array, index));
					}
				}
			}
			return list;
		}
		catch(Throwable throwableVar2)
		{
			throw rethrow(throwableVar2);
		}
	}
	/**
	 * Returns the raw value under the captured key. A missing key makes JSONObject.get throw, and
	 * rethrow passes the exception on unchanged.
	 */
	public static final  Object invoke$37(AwS553S0100000_19_I1 this2,Object var1)
	{
		try
		{
			return ((JSONObject)var1).get(((JsonKeyPath)this2.l0).key);
		}
		catch(Throwable throwableVar2)
		{
			throw rethrow(throwableVar2);
		}
	}
	/**
	 * Converts the argument with JsonParser2 before handing it to the captured callback. The
	 * callback's own result is dropped.
	 */
	public static final Object invoke$27(AwS553S0100000_19_I1 this2,Object var1)
	{
			Function1 callback = (Function1)this2.l0;
			Object var2 = JsonParser2.convert(var1);
			callback.invoke(var2);
			return Unit.INSTANCE;

	}
	/**
	 * Posts the argument to the captured LiveData. postValue may be called from any thread; if
	 * several posts arrive before the main thread runs, only the last value is delivered.
	 */
	public static final Object invoke$46(AwS553S0100000_19_I1 this2, Object var1) {
		((MutableLiveData)this2.l0).postValue(var1);
		return Unit.INSTANCE;
	}
	/**
	 * Counts the captured latch down once per call. Calls after it reaches zero have no effect.
	 */
	public static final Object invoke$52(AwS553S0100000_19_I1 this2, Object var1) {
		((CountDownLatch)this2.l0).countDown();
		return Unit.INSTANCE;
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, and callers infer T as RuntimeException, so the
		// original Throwable, checked or not, is thrown unchanged. The method never returns; its
		// return type only lets callers write throw rethrow(...) so the compiler sees the branch
		// end.
		throw (T) thrown;
	}
}
