/*
 * Filters lists of BaseImage using placeholder status, upload status, scene type and uri. The list
 * filters return a new ArrayList in input order and leave the input list unchanged. isReady is the
 * shared readiness test, and containsSceneImage only reports whether any of three scene types is
 * present.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * app 感知 图像处理
 */
public final class ImageProcessor {
    public static final int DEFAULT_SCENE = 0;

    /**
     * An element is kept when isReady passes. For non-answer images of scene 10003, a non-empty
     * uri is also required.
     */
    public static List<BaseImage> filterVisibleImages(List<BaseImage> list) {
        int len = list.size();

        ArrayList result = new ArrayList();
        List answerSet = list;

        for (int i = 0; i < len; ++i) {
            BaseImage el = (BaseImage) (Object) answerSet.get(i);
            BaseImage e2 = el;
            boolean isVisible = false;

            // Answer images are tested first, so an answer image of scene 10003 with no uri still
            // passes if it is ready.
            if (AnswerFilter.isAnswerImage(e2)) {
                isVisible = isReady(e2);
            } else if (e2.imageSceneType == 10003) {
                isVisible = e2.uri != null && e2.uri.length() != 0 && isReady(e2);
            } else {
                isVisible = isReady(e2);
            }

            if (isVisible) {
                result.add(el);
            }
        }

        return (List) result;
    }

    // 判断图像是否为占位图，或上传状态为已完成（3）
    public static boolean isReady(BaseImage source) {
        // A placeholder returns true whatever its upload status, while a non-placeholder with
        // status null or 2 returns false.
        if (!ImageFilter2.isPlaceholder(source)) {
            boolean b = false;
            Integer uploadStatus = source.uploadStatus;
            if (uploadStatus != null && uploadStatus == 3) {
                b = true;
            }
            if (!b) {
                return false;
            }
        }

        return true;
    }

    public static boolean containsSceneImage(List<BaseImage> list) {
        boolean found;
        // An empty list returns false at once. Otherwise the loop stops at the first image of
        // scene 10001, 10002 or 10003.
        if (list instanceof Collection && ((Collection) list).isEmpty()) {
            found = false;
        } else {
            Iterator iterator = list.iterator();

            do {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }

                BaseImage it = (BaseImage) iterator.next();
                int scene = it.imageSceneType;
                if (scene == 10002 || scene == 10001 || scene == 10003) {
                    found = true;
                    break;
                }
            } while(true);
        }

        return found;
    }

    /**
     * Unlike filterVisibleImages, upload status is ignored and answer images get no special case.
     * Placeholders are dropped, and scene 10003 images also need a non-empty uri.
     */
    public static List<BaseImage> filterUsableImages(List<BaseImage> list) {
        ArrayList result = new ArrayList();

        for (Object element : list) {
            BaseImage it = (BaseImage) element;
            Type imageType = AnswerFilter.imageType;

            boolean shouldKeep = false;
            if (it.imageSceneType == 10003) {
                String uri = it.uri;
                if (uri != null && uri.length() != 0 && !ImageFilter2.isPlaceholder(it)) {
                    shouldKeep = true;
                }
            } else if (!ImageFilter2.isPlaceholder(it)) {
                shouldKeep = true;
            }

            if (shouldKeep) {
                result.add(element);
            }
        }

        return (List<BaseImage>) result;
    }
}
