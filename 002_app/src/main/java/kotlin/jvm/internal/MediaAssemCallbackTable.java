/*
 * Gathers ten three-argument callbacks behind one TriFunction type. getInstance(i) returns one
 * shared instance per index, and invoke uses its type to pick a static invokeN. The callbacks pick
 * between two media groups or copy a capped media list into a target group, build
 * android.graphics.Path objects sized and centered from integer dimensions, push a collection into
 * a BulletinRecyclerView's state, and load an Icon's image into a child ImageViewTarget through
 * ImageLoader4. Apart from the static instances array, nothing is shared, though invoke3 reads
 * MediaResourceRepository.maxMediaCount on every call.
 */
package kotlin.jvm.internal;

import app.ui.AttrResolver;
import app.ui.BulletinRecyclerView;
import app.ui.ImageLoader4;
import app.ui.ImageRequest;
import app.ui.ImageScaleType;
import app.ui.ImageUrlModel2;
import app.ui.ImageViewTarget;
import app.ui.LambdaBase;
import app.ui.MediaGroup;
import app.ui.MediaResourceRepository;
import app.ui.PathConstants;
import app.ui.PathDataParser;
import app.ui.SpinnerGeometry;
import app.ui.StringBuilderUtils;
import app.ui.TriFunction;
import app.ui.ViewUtils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

import online.lihon.tiktok.R;

// Three-argument lambdas merged into one class and dispatched by type.
public class MediaAssemCallbackTable extends LambdaBase implements TriFunction {
    /**
     * One cached instance per type, sized 10 to match types 0 to 9; other indexes make getInstance
     * throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray<MediaAssemCallbackTable> instances = new AtomicReferenceArray<>(10);
    /**
     * Picks the callback in invoke; values outside 0 to 9 make invoke return null.
     */
    public final int type;

    /**
     * Unboxes arg2 as a Number, so null or a non-Number throws, then returns Boolean.FALSE without
     * reading arg0 or arg1.
     */
    public static final Object invoke0(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Number) arg2).intValue();
        return Boolean.FALSE;
    }

    /**
     * arg1 is returned only when it is non-null with a non-null, non-empty mediaList; in every
     * other case arg2 is returned as is, even when null.
     */
    public static final Object invoke1(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        MediaGroup mediaGroup = (MediaGroup) arg1;
        MediaGroup mediaGroup2 = (MediaGroup) arg2;
        if (mediaGroup != null) {
            List<MediaModel> list = mediaGroup.mediaList;
            if (list != null && !list.isEmpty()) {
                return mediaGroup;
            }
        }
        return mediaGroup2;
    }

    // Copies at most the first 30 media of the first group into the second.
    public static final Object invoke2(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        // Returns null when the source group, its mediaList or the target group is null. For 45
        // media, subList passes indexes 0 to 29; for 12 media, the whole list goes to
        // copyWithMedia. subList is a view backed by the source list.
        MediaGroup mediaGroup = (MediaGroup) arg1;
        MediaGroup mediaGroup2 = (MediaGroup) arg2;
        if (mediaGroup != null) {
            List<MediaModel> list = mediaGroup.mediaList;
            if (list != null) {
                if (list.size() >= 30) {
                    if (mediaGroup2 != null) {
                        return MediaGroup.copyWithMedia(mediaGroup2, list.subList(0, 30));
                    }
                } else if (mediaGroup2 != null) {
                    return MediaGroup.copyWithMedia(mediaGroup2, list);
                }
            }
        }
        return null;
    }

    public static final Object invoke3(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        MediaGroup mediaGroup = (MediaGroup) arg1;
        MediaGroup mediaGroup2 = (MediaGroup) arg2;
        // Same shape as invoke2, but the cap comes from maxMediaCount at call time; with a cap of
        // 0, every non-null list is cut to an empty one.
        int i = MediaResourceRepository.maxMediaCount;
        if (mediaGroup != null) {
            List list = mediaGroup.mediaList;
            if (list != null) {
                if (list.size() >= i) {
                    list = list.subList(0, i);
                }
                if (mediaGroup2 != null) {
                    return MediaGroup.copyWithMedia(mediaGroup2, list);
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public static final Object invoke4(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        int intValue = ((Number) arg0).intValue();
        int intValue2 = ((Number) arg1).intValue();
        float floatValue = ((Number) arg2).floatValue();
        // The move-to point uses integer halves of arg0 and arg1, while the scale pivot uses float
        // halves. For 101 and 50 the string starts "M50 25" but the pivot is (50.5, 25.0), so odd
        // sizes put the start half a unit off the pivot.
        Path path = PathDataParser.parse(StringBuilderUtils.finish(StringBuilderUtils.obtain().append('M').append(intValue / 2).append(' ').append(intValue2 / 2).append(PathConstants.pathSuffix)));
        Matrix matrix = new Matrix();
        float f = intValue;
        float f2 = 2.0f;
        float f3 = intValue2;
        matrix.setScale(floatValue, floatValue, ((float) f) / f2, ((float) f3) / f2);
        path.transform(matrix);
        return path;
    }

    // Scales the spinner path to the width and centers it.
    public static final Object invoke5(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        int intValue = ((Number) arg0).intValue();
        int intValue2 = ((Number) arg1).intValue();
        ((Number) arg2).floatValue();
        // The scale depends only on arg0 over SpinnerGeometry.baseWidth: arg1 only shifts the path
        // vertically and arg2 is unboxed but unused. With arg0 200 and a baseWidth of 100, f is 2
        // and every content size doubles.
        float f = intValue / SpinnerGeometry.baseWidth;
        float f2 = SpinnerGeometry.contentWidth * f;
        float f3 = SpinnerGeometry.contentHeight * f;
        float f4 = SpinnerGeometry.verticalOffset * f;
        Path path = PathDataParser.parse(SpinnerGeometry.pathData);
        Matrix matrix = new Matrix();
        float f5 = intValue;
        float f6 = intValue2;
        matrix.setScale(f, f);
        float f8 = 2.0f;
        // postTranslate runs after the scale, so offsets are in output units. x centers the scaled
        // content width and removes the scaled bounds.left; y centers the scaled height, lifts it
        // by the scaled verticalOffset and removes the scaled bounds.top.
        matrix.postTranslate(((f5 - f2) / f8) - (SpinnerGeometry.bounds.left * f), (((f6 - f3) / f8) - f4) - (SpinnerGeometry.bounds.top * f));
        path.transform(matrix);
        return path;
    }

    public static final Object invoke6(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        UIAssem uIAssem = (UIAssem) arg0;
        Collection collection = (Collection) arg1;
        // The R.id.rd8 view under the container is cast to BulletinRecyclerView, and the
        // collection goes to its state's updateItems with null as the second argument.
        View rootView = uIAssem.getContainerView();
        ((BulletinRecyclerView) (rootView != null ? rootView.findViewById(R.id.rd8) : null)).getState().updateItems(collection, null);
        return Unit.INSTANCE;
    }

    public static Object invoke7(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        View view = (View) arg0;
        Icon icon = (Icon) arg1;
        ((Number) arg2).intValue();
        ImageLoader4 imageLoader4 = ImageLoader4.INSTANCE;
        Image icon2 = icon.getIcon();
        // An icon without an Image gives a null url model, which is still passed to
        // ImageLoader4.load.
        ImageUrlModel2 imageUrlModel2 = icon2 != null ? icon2.toThumbFirstImageUrlModel() : null;
        imageLoader4.getClass();
        ImageRequest request = ImageLoader4.load(imageUrlModel2);
        // The request uses FIT_XY scaling, a placeholder resolved from the R.attr.bv theme
        // attribute in the view's context and ImageLoader4.defaultConfig. It targets the R.id.vml
        // child of arg0 and is then submitted; arg2 is unboxed but otherwise unused.
        request.scaleType = ImageScaleType.FIT_XY;
        request.placeholder(AttrResolver.resolve(R.attr.bv, view.getContext()));
        request.config = ImageLoader4.defaultConfig;
        request.into((ImageViewTarget) view.findViewById(R.id.vml));
        ViewUtils.submit(request);
        return Unit.INSTANCE;
    }

    public static final Object invoke8(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Number) arg2).intValue();
        return Boolean.FALSE;
    }

    /**
     * Runs the same steps as invoke7, loading the image from toThumbFirstImageUrlModel into the
     * R.id.vml child of arg0.
     */
    public static Object invoke9(MediaAssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        View view = (View) arg0;
        Icon icon = (Icon) arg1;
        ((Number) arg2).intValue();
        ImageLoader4 imageLoader4 = ImageLoader4.INSTANCE;
        Image icon2 = icon.getIcon();
        ImageUrlModel2 imageUrlModel2 = icon2 != null ? icon2.toThumbFirstImageUrlModel() : null;
        imageLoader4.getClass();
        ImageRequest request = ImageLoader4.load(imageUrlModel2);
        request.scaleType = ImageScaleType.FIT_XY;
        request.placeholder(AttrResolver.resolve(R.attr.bv, view.getContext()));
        request.config = ImageLoader4.defaultConfig;
        request.into((ImageViewTarget) view.findViewById(R.id.vml));
        ViewUtils.submit(request);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // None of the cases read the lambdaInstance passed to them, so the result depends only on
        // type and the arguments.
        switch (type) {
            case 0:
                return invoke0(this, obj, obj2, obj3);
            case 1:
                return invoke1(this, obj, obj2, obj3);
            case 2:
                return invoke2(this, obj, obj2, obj3);
            case 3:
                return invoke3(this, obj, obj2, obj3);
            case 4:
                return invoke4(this, obj, obj2, obj3);
            case 5:
                return invoke5(this, obj, obj2, obj3);
            case 6:
                return invoke6(this, obj, obj2, obj3);
            case 7:
                return invoke7(this, obj, obj2, obj3);
            case 8:
                return invoke8(this, obj, obj2, obj3);
            case 9:
                return invoke9(this, obj, obj2, obj3);
            default:
                return null;
        }
    }

    /**
     * Accepts any int; only 0 to 9 reach a callback and fit the instances array.
     */
    public MediaAssemCallbackTable(int i) {
        super(3);
        this.type = i;
    }

    /**
     * compareAndSet installs a new instance only into an empty slot, and the reread returns
     * whichever instance won, so concurrent callers share one object per index without locking.
     */
    public static MediaAssemCallbackTable getInstance(int index) {
        MediaAssemCallbackTable assemCallbackTable = (MediaAssemCallbackTable) instances.get(index);
        if (assemCallbackTable == null) {
            instances.compareAndSet(index, null, new MediaAssemCallbackTable(index));
            assemCallbackTable = (MediaAssemCallbackTable) instances.get(index);
        }
        return assemCallbackTable;
    }
}
