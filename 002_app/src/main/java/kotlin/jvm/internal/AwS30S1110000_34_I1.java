/*
 * A one-argument function object whose invoke casts its argument according to the dispatchIndex
 * fixed at construction. Case 0 treats the argument as an Assembler and binds two lambdas and one
 * assem onto a MessageCenterFragment host. Cases 1 and 2 treat it as a LaneParams and fill it with
 * the same tracking fields for a product-detail head video. The host field holds a
 * MessageCenterFragment or a VideoMuteHolder depending on the constructor, so the index must match
 * the constructor. Every body returns Unit.INSTANCE, and an unknown index returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.VideoMuteHolder;
import app.ui.VideoPlayerBuilder;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterFragment;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS30S1110000_34_I1 extends LambdaBase implements Function1 {
    public final int dispatchIndex;
    public Object host;
    /**
     * Case 0 hands this to the second bound lambda; cases 1 and 2 turn it into "full_screen" or
     * "half_screen".
     */
    public boolean fullScreen;
    public String buttonName;
    public AwS30S1110000_34_I1(MessageCenterFragment messageCenterFragment, String str, boolean z, int i) {
        super(1);
        this.dispatchIndex = i;
        this.host = messageCenterFragment;
        this.buttonName = str;
        this.fullScreen = z;
    }
    /**
     * Takes its arguments in a different order from the fragment constructor, so keep both orders
     * in mind when creating instances.
     */
    public AwS30S1110000_34_I1(boolean z, VideoMuteHolder videoMuteHolder, String str, int i) {
        super(1);
        this.dispatchIndex = i;
        this.fullScreen = z;
        this.host = videoMuteHolder;
        this.buttonName = str;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.dispatchIndex) {
            case 0:
                return logHostParams(this, obj);
            case 1:
                return addVideoParams(this, obj);
            case 2:
                return addVideoParamsAgain(this, obj);
            default:
                return null;
        }
    }
    public static final Object logHostParams(AwS30S1110000_34_I1 lambda, Object obj) {
        // Throws ClassCastException if invoke receives anything other than an Assembler.
        Assembler assembler = (Assembler) obj;
        assembler.bind((MessageCenterFragment) lambda.host, new AwS130S1100000_34_I1(lambda.buttonName, (MessageCenterFragment) lambda.host, 1));
        // Both bind calls and bindAssem target the same fragment, so the host must be the fragment
        // constructor's argument.
        assembler.bind((MessageCenterFragment) lambda.host, new AwS108S0110000_34_I1((MessageCenterFragment) lambda.host, lambda.fullScreen, 0));
        assembler.bindAssem((MessageCenterFragment) lambda.host, AFwS198S0000000_27_I1.get$arr$(36));
        return Unit.INSTANCE;
    }
    public static final Object addVideoParams(AwS30S1110000_34_I1 lambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("page_name", "product_detail");
        laneParams.plusAssign("module_name", "head_pic");
        laneParams.plusAssign("is_video", "1");
        // For example, fullScreen true gives page_show_type "full_screen", and false gives
        // "half_screen".
        laneParams.plusAssign("page_show_type", lambda.fullScreen ? "full_screen" : "half_screen");
        VideoPlayerBuilder videoPlayerBuilder = ((VideoMuteHolder) lambda.host).editPreviewApi;
        // When editPreviewApi is null, photo_id is still assigned, with a null value.
        laneParams.plusAssign("photo_id", videoPlayerBuilder != null ? videoPlayerBuilder.getVideoId() : null);
        laneParams.plusAssign("photo_show_type", "main");
        laneParams.plusAssign("button_name", lambda.buttonName);
        // The video type is read from the holder each time the lambda runs, not stored at
        // construction.
        laneParams.plusAssign("video_type", ((VideoMuteHolder) lambda.host).getVideoType());
        return Unit.INSTANCE;
    }
    public static final Object addVideoParamsAgain(AwS30S1110000_34_I1 lambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("page_name", "product_detail");
        laneParams.plusAssign("module_name", "head_pic");
        laneParams.plusAssign("is_video", "1");
        laneParams.plusAssign("page_show_type", lambda.fullScreen ? "full_screen" : "half_screen");
        VideoPlayerBuilder videoPlayerBuilder = ((VideoMuteHolder) lambda.host).editPreviewApi;
        // The photo id is looked up at call time, so it reflects whatever player builder the
        // holder has at that moment.
        laneParams.plusAssign("photo_id", videoPlayerBuilder != null ? videoPlayerBuilder.getVideoId() : null);
        laneParams.plusAssign("photo_show_type", "main");
        laneParams.plusAssign("button_name", lambda.buttonName);
        laneParams.plusAssign("video_type", ((VideoMuteHolder) lambda.host).getVideoType());
        return Unit.INSTANCE;
    }
}
