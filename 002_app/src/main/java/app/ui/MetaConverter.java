/*
 * Converts smart-movie media metadata between the native Meta/VecMeta types and the Java MetaExt
 * model, in both directions. Reads go through JNI getters or Meta accessor methods, and writes go
 * through SmartMovieJniJNI setters that take the native handle meta.LIZ plus the wrapper. The list
 * methods keep element order and delegate each item to the single-item converters.
 */
package app.ui;

import com.bytedance.ies.smartmovie.jni.Meta;
import com.bytedance.ies.smartmovie.jni.SmartMovieJniJNI;
import com.bytedance.ies.smartmovie.jni.VecMeta;
import com.bytedance.ies.smartmovie.jni.VecStr;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetaConverter {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns a new list in native iteration order; an empty VecMeta yields an empty list.
     */
    public static List<MetaExt> toMetaExtList(VecMeta vecMeta) {
        ArrayList<MetaExt> result = new ArrayList<>();
        Iterator<Meta> iterator = vecMeta.iterator();
        while (iterator.hasNext()) {
            Meta meta = iterator.next();
            result.add(toMetaExt(meta));
        }
        return result;
    }

    public static MetaExt toMetaExt(Meta nativeMeta) {
        // Each setter below overwrites one of these placeholder values with the native field.
        MetaExt metaExt = new MetaExt(0, null, null, null, null, 0, 0L, 0L, 0, false, 0L, false, 4095, null);
        metaExt.setHeight((int) nativeMeta.LIZJ());

        // Includes are copied into a fresh Java ArrayList, casting each element to String, so the
        // MetaExt holds Java strings rather than the native vector.
        VecStr includesVec = new VecStr(SmartMovieJniJNI.Meta_getIncludes(nativeMeta.LIZ, nativeMeta));
        ArrayList<String> includesList = new ArrayList<>();
        for (Object obj : includesVec) {
            includesList.add((String) obj);
        }
        metaExt.setIncludes(includesList);
        metaExt.setName(SmartMovieJniJNI.Meta_getName(nativeMeta.LIZ, nativeMeta));
        metaExt.setPath(nativeMeta.LIZLLL());
        metaExt.setFileUriPath(SmartMovieJniJNI.Meta_getFileUriPath(nativeMeta.LIZ, nativeMeta));
        // Rotation, like height and width, is cast to int before it is stored.
        metaExt.setRotation((int) SmartMovieJniJNI.Meta_getRotation(nativeMeta.LIZ, nativeMeta));
        metaExt.setFrameTimeStamp(SmartMovieJniJNI.Meta_getFrameTimeStamp(nativeMeta.LIZ, nativeMeta));
        metaExt.setCreateTime(SmartMovieJniJNI.Meta_getCreateTime(nativeMeta.LIZ, nativeMeta));
        metaExt.setWidth((int) nativeMeta.LJ());
        metaExt.setVideo(nativeMeta.LJFF());
        metaExt.setDuration(nativeMeta.LIZIZ());
        metaExt.setHasAudio(SmartMovieJniJNI.Meta_getHasAudio(nativeMeta.LIZ, nativeMeta));
        return metaExt;
    }

    /**
     * Builds a new native vector in list order, converting each MetaExt through toNativeMeta.
     */
    public static VecMeta toNativeMetaList(List<MetaExt> metas) {
        VecMeta vecMeta = new VecMeta();
        ArrayList<Boolean> addResults = new ArrayList<>(CollectionUtils.capacityFor(metas, 10));
        Iterator<MetaExt> iterator = metas.iterator();
        while (iterator.hasNext()) {
            MetaExt metaExt = iterator.next();
            vecMeta.LIZJ(toNativeMeta(metaExt));
            addResults.add(true);
        }
        return vecMeta;
    }

    /**
     * metaExt.includes must be non-null, because it is iterated directly; the other fields are
     * copied one-to-one onto a fresh native Meta.
     */
    public static Meta toNativeMeta(MetaExt metaExt) {
        Meta meta = new Meta();
        SmartMovieJniJNI.Meta_setHeight(meta.LIZ, meta, metaExt.height);

        List<String> includes = metaExt.includes;
        VecStr includesVecStr = new VecStr();
        Iterator<String> iterator = includes.iterator();
        while (iterator.hasNext()) {
            includesVecStr.LIZJ(iterator.next());
        }
        // The includes are first gathered into a VecStr, whose native handle and wrapper are then
        // passed together to the setter.
        SmartMovieJniJNI.Meta_setIncludes(meta.LIZ, meta, VecStr.LJ(includesVecStr), includesVecStr);
        SmartMovieJniJNI.Meta_setName(meta.LIZ, meta, metaExt.name);
        SmartMovieJniJNI.Meta_setPath(meta.LIZ, meta, metaExt.path);
        SmartMovieJniJNI.Meta_setFileUriPath(meta.LIZ, meta, metaExt.fileUriPath);
        SmartMovieJniJNI.Meta_setRotation(meta.LIZ, meta, metaExt.rotation);
        SmartMovieJniJNI.Meta_setFrameTimeStamp(meta.LIZ, meta, metaExt.frameTimeStamp);
        SmartMovieJniJNI.Meta_setCreateTime(meta.LIZ, meta, metaExt.createTime);
        SmartMovieJniJNI.Meta_setWidth(meta.LIZ, meta, metaExt.width);
        SmartMovieJniJNI.Meta_setIsVideo(meta.LIZ, meta, metaExt.isVideo());
        SmartMovieJniJNI.Meta_setDuration(meta.LIZ, meta, metaExt.duration);
        SmartMovieJniJNI.Meta_setHasAudio(meta.LIZ, meta, metaExt.hasAudio);
        return meta;
    }
}
