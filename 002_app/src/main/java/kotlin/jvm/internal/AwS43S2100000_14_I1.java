/*
 * Builds a no-argument function holding two path strings and a model object, with one of two
 * bodies picked by switchId. Body 0 extracts video from inputPath to outputPath and passes the
 * result to a process callback. Body 1 looks up draft info for an edit model and builds a new
 * draft entry from the two strings when none exists.
 */
package kotlin.jvm.internal;

import app.ui.DraftInfo2;
import app.ui.DraftRepository2;
import app.ui.LambdaBase;

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS43S2100000_14_I1 extends LambdaBase implements Function0 {
          public String inputPath;
          public String outputPath;

          public Object model;
    // Selects which lambda body invoke runs.
    public final int switchId;


    /**
     * When the callback is null the extraction itself is skipped, not just the report.
     */
    public static final Object invoke0(AwS43S2100000_14_I1 captureValue) {
      IAVProcessService.IProcessCallback iProcessCallback = (IAVProcessService.IProcessCallback)captureValue.model;
      if (iProcessCallback != null)
        {
          iProcessCallback.finish(VEUtils.extractVideo((String)captureValue.inputPath, (String)captureValue.outputPath));
        }
      return Unit.INSTANCE;
    }

    public static final Object invoke1(AwS43S2100000_14_I1 captured) {
      // The lookup uses the list scene. On a miss, the fallback carries inputPath and outputPath
      // in its first and third positions, and the other values are passed through as given.
      DraftInfo2 draftInfo = DraftRepository2.getDraftInfo((VideoPublishEditModel)captured.model, "list", false);
      if (draftInfo == null)
        {
          return new DraftInfo2(captured.inputPath, false, captured.outputPath, null, null, 15358);
        }
      return draftInfo;
    }



    public AwS43S2100000_14_I1(String inputPath,String outputPath, IAVProcessService.IProcessCallback model, int switchId) {
        super(0);
        this.switchId = switchId;
        this.model = model;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }


	public AwS43S2100000_14_I1(VideoPublishEditModel model, String inputPath, String outputPath, int switchId) {
		super(0);
		this.switchId = switchId;
		this.model = model;
		this.inputPath = inputPath;
		this.outputPath = outputPath;
	}

	/**
	 * Any id other than 0 or 1 returns null.
	 */
	public final Object invoke() {
		if(switchId == 0){
		return
		AwS43S2100000_14_I1.invoke0(this);
		}
		if(switchId == 1){
		return
		AwS43S2100000_14_I1.invoke1(this);
		}

		return null;
	}
}
