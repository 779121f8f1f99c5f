/*
 * A no-argument callback that runs one of three actions on a captured session id and media id,
 * chosen by caseIndex: it forwards both ids to a captured two-argument function, or records
 * consent as approved or rejected.
 */
package kotlin.jvm.internal;

import X.ConsentManager;
import X.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AwS51S2100000_30_I1 extends LambdaBase implements Function0 {
  public final int caseIndex;

  public Object capturedFirst;

  public String capturedString;

  public String capturedSecondString;

  public AwS51S2100000_30_I1(Function2 $onShow, String $sessionId, String $mediaId, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.capturedFirst = $onShow;
    this.capturedString = $sessionId;
    this.capturedSecondString = $mediaId;
  }

  public AwS51S2100000_30_I1(ConsentManager this$0, String $sessionId, String $mediaId, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.capturedFirst = this$0;
    this.capturedString = $sessionId;
    this.capturedSecondString = $mediaId;
  }

  /**
   * Casts capturedFirst to Function2, so this case needs the first constructor. The ids are passed
   * session first, then media.
   */
  public static Object invoke$0(AwS51S2100000_30_I1 this$0) {
    ((Function2) this$0.capturedFirst).invoke(this$0.capturedString, this$0.capturedSecondString);
    return Unit.INSTANCE;
  }

  /**
   * Records approval for the session and media pair without reading capturedFirst.
   */
  public static final Object invoke$1(AwS51S2100000_30_I1 this$0) {
    ConsentManager.recordConsent(this$0.capturedString, this$0.capturedSecondString, "consentApproved");
    return Unit.INSTANCE;
  }

  public static final Object invoke$2(AwS51S2100000_30_I1 this$0) {
    ConsentManager.recordConsent(this$0.capturedString, this$0.capturedSecondString, "consentRejected");
    return Unit.INSTANCE;
  }

  /**
   * An index outside 0 to 2 returns null, not Unit.
   */
  @Override
  public Object invoke() {
    switch (caseIndex) {
      case 0:
        return invoke$0(this);
      case 1:
        return invoke$1(this);
      case 2:
        return invoke$2(this);
    }
    return null;
  }
}
