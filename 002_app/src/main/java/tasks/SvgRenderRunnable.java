/*
 * Runs one of four deferred tasks that share an untyped owner and two ints, start and length, with
 * taskId choosing the task in run(). Task 0 renders an SVG into a Picture of size start by length
 * and posts the outcome back through MainThreadPoster4 as a separate runnable. Task 1 moves the
 * cursor of a MentionEditText to start + length. Tasks 2 and 3 apply a scroll offset of minus
 * length only if the owner's scrollToken still equals start, so stale posted scrolls are dropped.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.MainThreadPoster4;
import app.ui.MentionEditText;
import app.ui.FoldLayout;
import app.ui.PictureWrapper;
import app.ui.ScrollCoordinator;
import app.ui.StringBuilderUtils;
import app.ui.SvgView;
import app.ui.TraceLogger;

import android.graphics.Picture;
import android.graphics.Rect;

import com.lynx.base.log.LynxLog;

// Shared runnable: taskId selects which action run() performs.
public class SvgRenderRunnable implements Runnable{
    /**
     * Holds the render width (0), the mention start offset (1) or the scroll token to match (2,
     * 3).
     */
    public int start;
    /**
     * Holds the render height (0), the mention length (1) or the scroll amount, applied negated
     * (2, 3).
     */
    public int length;
    public Object owner;
    public final int taskId;
    public SvgRenderRunnable(int start,Object owner,int length,int taskId){
        this.taskId=taskId;
        this.start=start;
        this.owner=owner;
        this.length=length;
    }
    @Override
    public final void run(){
        switch (taskId){
            case 0:
                SVGRenderer_renderServalSVG_1(this);
                break;
            case 1:
                LynxCreatorTextAreaView_addUserMention_postMentionSuccessCallback_1_1_1(this);
                break;
            case 2:
                FoldViewLayoutNG_computeScroll_1L(this);
                break;
            case 3:
                ScrollCoordinatorLayout_computeScroll_1L(this);
                break;
        }
    }
    public static final void SVGRenderer_renderServalSVG_1(SvgRenderRunnable runnable){
        TraceLogger.beginSection("SVGRenderer@6976.renderServalSVG$1");
        try {
            ((SvgRenderRunnable) runnable).renderSvg();
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("SVGRenderer@6976.renderServalSVG$1");
    }
    public static final void LynxCreatorTextAreaView_addUserMention_postMentionSuccessCallback_1_1_1(SvgRenderRunnable runnable){
        TraceLogger.beginSection("LynxCreatorTextAreaView@8752.addUserMention$postMentionSuccessCallback$1$1$1");
        // The cursor goes right after the inserted text. Example: a mention at offset 5 with
        // length 7 puts the cursor at 12.
        try {
            ((MentionEditText) ((SvgRenderRunnable) runnable).owner).setSelection(((SvgRenderRunnable) runnable).start+((SvgRenderRunnable) runnable).length);
        }catch(Throwable error){
            if(!ExceptionFilter.isIgnorable(error))
                throw error;
        }
        TraceLogger.endSection("LynxCreatorTextAreaView@8752.addUserMention$postMentionSuccessCallback$1$1$1");
    }
    public static final void FoldViewLayoutNG_computeScroll_1L(SvgRenderRunnable runnable){
        int targetValue=((SvgRenderRunnable) runnable).start;
        FoldLayout view=(FoldLayout) ((SvgRenderRunnable) runnable).owner;
        int scrollY=((SvgRenderRunnable) runnable).length;
        TraceLogger.beginSection("FoldViewLayoutNG@63e7.computeScroll$1L");
        // A newer scroll changes scrollToken, so an older posted runnable whose start no longer
        // matches does nothing.
        if(targetValue==view.scrollToken)
            view.offsetScroll(-scrollY);
        TraceLogger.endSection("FoldViewLayoutNG@63e7.computeScroll$1L");
    }
    public static final void ScrollCoordinatorLayout_computeScroll_1L(SvgRenderRunnable runnable){
        int targetValue=((SvgRenderRunnable) runnable).start;
        ScrollCoordinator view=(ScrollCoordinator) ((SvgRenderRunnable) runnable).owner;
        int scrollY=((SvgRenderRunnable) runnable).length;
        TraceLogger.beginSection("ScrollCoordinatorLayout@8e40.computeScroll$1L");
        // Same token check as the fold layout task; the offset of minus length is applied only
        // while the token matches.
        if(targetValue==view.scrollToken)
            view.offsetScroll(-scrollY);
        TraceLogger.endSection("ScrollCoordinatorLayout@8e40.computeScroll$1L");
    }
    public final void renderSvg(){
        try {
            SvgView svgView=(SvgView) this.owner;
            // With no renderer, nothing is rendered and a SingleTargetRunnable with id 48 is
            // posted instead.
            if(svgView.svgRender!=null){
                // The picture is rendered into a rectangle from the origin, with start as width
                // and length as height.
                Picture picture=svgView.svgRender.renderPicture(svgView.svgContent,new Rect(0,0,this.start,this.length));
                PictureWrapper picWrapper=new PictureWrapper(picture);
                // The result is posted to the main thread together with this runnable as a
                // DualTargetRunnable with id 33; the early return keeps the id-48 post below from
                // also running.
                DualTargetRunnable runnable=new DualTargetRunnable(this,picWrapper,33);
                MainThreadPoster4.post(runnable);
                return;
            }
            MainThreadPoster4.post(new SingleTargetRunnable(this,48));
        }catch(Exception e){
            String message=e.getMessage();
            LynxLog.e("lynx_SVGRenderer",StringBuilderUtils.release(StringBuilderUtils.acquire().append("renderServalSVG failed: ").append(message)));
            MainThreadPoster4.post(new SingleTargetRunnable(this,49));
        }
    }
    @Override
    public String toString(){
        return taskId+"_"+super.toString();
    }
}
