/*
 * Runs one of two image-loading jobs, chosen by opcode. All inputs sit in loosely typed fields
 * that each job casts to what it needs. Opcode 0 builds a high-priority request for imageUrl, with
 * target as width and item as height, and submits it with callback and extra wrapped together.
 * Opcode 1 passes the fields to CoverBinder to load a video cover into an image view. The fields
 * mean different things for each opcode, so a caller must fill them to match its opcode, or the
 * casts throw ClassCastException.
 */
package app.tasks;

import app.ui.CardCallback;
import app.ui.CardCallbackWrapper;
import app.ui.CardExtra;
import app.ui.CoverBinder;
import app.ui.ExceptionFilter;
import app.ui.ImageLoader;
import app.ui.ImagePriority;
import app.ui.ImageRequest2;
import app.ui.TraceLogger;
import app.ui.VideoMeta;

import android.content.Context;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.Map;

import kotlin.Pair;

// One runnable shared by several tasks; the opcode selects which one runs.
public class DisplayCardRunnable implements Runnable {
    public final int opcode;
    public String imageUrl;
    /**
     * Opcode 0 expects an Integer width here; opcode 1 expects the image view.
     */
    public Object target;
    /**
     * Opcode 0 expects an Integer height here; opcode 1 expects the video item.
     */
    public Object item;
    public Object context;
    public Object callback;
    public Object extra;

    public DisplayCardRunnable(Object context, Object extra, Object callback, Object target, Object item, String imageUrl, int opcode) {
        this.opcode = opcode;
        this.imageUrl = imageUrl;
        this.target = target;
        this.item = item;
        this.context = context;
        this.callback = callback;
        this.extra = extra;
    }

    public static final void runConfigureCard(DisplayCardRunnable task) {
        TraceLogger.beginSection("AnoleNativeDisplayCardExtKt@66db.loadImageWithUrl$5");
        try {
            task.configureDisplayCard();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("AnoleNativeDisplayCardExtKt@66db.loadImageWithUrl$5");
    }

    public static final void runBindCover(DisplayCardRunnable task) {
        TraceLogger.beginSection("TakoVideoConfigKt@864a.bindVideoCover$loadCoverAction$1");
        try {
            // For opcode 1, context carries a Map, callback the video meta and extra a Pair, so
            // the field names do not match their roles here.
            CoverBinder.loadCover((SmartImageView) task.target, (TakoVideoItem) task.item, task.imageUrl, (Map) task.context, (VideoMeta) task.callback, (Pair) task.extra);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("TakoVideoConfigKt@864a.bindVideoCover$loadCoverAction$1");
    }

    public final void configureDisplayCard() {
        ImageRequest2 request = ImageLoader.load(imageUrl);
        // Unboxing a null target or item throws NullPointerException here, before any request is
        // built or submitted.
        int targetValue = (Integer) target;
        int itemValue = (Integer) item;
        request.width = targetValue;
        request.height = itemValue;
        request.priority = ImagePriority.HIGH;
        request.setBizTag("commerce_native_display_card");
        request.setContext((Context) context);
        request.submit(new CardCallbackWrapper((CardCallback) callback, (CardExtra) extra));
    }

    /**
     * Opcodes other than 0 and 1 do nothing.
     */
    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                runConfigureCard(this);
                break;
            case 1:
                runBindCover(this);
                break;
        }
    }

    @Override
    public String toString() {
        return opcode + "_" + super.toString();
    }
}
