/*
 * Eight two-argument callbacks share one Function2, chosen by caseIndex. Seven are composition
 * callbacks. They receive a Composer and a boxed int and call a render method on the captured
 * assembly in first, passing the captured model in second and mode | 1 run through
 * FlagUtils.resolveFlags. The boxed int is unboxed only for its cast, so a non-Number still
 * throws. The last case adds a float cost to a shared FloatRef. Once the shared IntRef reaches
 * mode, it logs the average and zeroes the counter. first and second are stored as Object, so
 * caseIndex must fit the constructor used.
 */
package kotlin.jvm.internal;

import app.CashierStep;
import app.Composer;
import app.ui.FlagUtils;
import app.ui.FloatRef;
import app.IntRef;
import app.ui.ItemList4;
import app.LambdaBase;
import app.ui.Logger34;
import app.PanelStateReducer;
import app.StringBuilderUtils;
import app.TakoComposeModel;

import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem;
import com.bytedance.pipo.ttpay.transfer.TransferAssem;
import com.ss.android.ugc.aweme.tako.ui.compose.TakoComposeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS137S0201000_32_I1 extends LambdaBase implements Function2 {
  public final int caseIndex;
  /**
   * The receiver of the call: an assembly for the render cases, or the running FloatRef total for
   * the cost case.
   */
  public Object first;
  /**
   * The argument passed to the render method, or the IntRef counter for the cost case.
   */
  public Object second;
  /**
   * For render cases, the captured flags that get ORed with 1; for the cost case, the counter
   * value at which the average is logged.
   */
  public int mode;

  /**
   * Constructor for the cost case: floatRef holds the total, intRef the counter that is compared
   * against i.
   */
  public AwS137S0201000_32_I1(int i, FloatRef floatRef, IntRef intRef, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.first = floatRef;
    this.second = intRef;
    this.mode = i;
  }

  public AwS137S0201000_32_I1(TTPayCashierAssem tTPayCashierAssem, ItemList4 itemList4, int i, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.first = tTPayCashierAssem;
    this.second = itemList4;
    this.mode = i;
  }

  /**
   * CashierStep goes with the error banner, cashier and header renders, while ItemList4 is used
   * only by renderCards.
   */
  public AwS137S0201000_32_I1(TTPayCashierAssem tTPayCashierAssem, CashierStep cashierStep, int i, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.first = tTPayCashierAssem;
    this.second = cashierStep;
    this.mode = i;
  }

  public AwS137S0201000_32_I1(TransferAssem transferAssem, PanelStateReducer panelStateReducer, int i, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.first = transferAssem;
    this.second = panelStateReducer;
    this.mode = i;
  }

  public AwS137S0201000_32_I1(TakoComposeAssem takoComposeAssem, TakoComposeModel takoComposeModel, int i, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.first = takoComposeAssem;
    this.second = takoComposeModel;
    this.mode = i;
  }

  public static final Object errorBannerCallback(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TTPayCashierAssem) multiActionFunction22.first).renderErrorBanner(((CashierStep) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  public static final Object cashierCallback(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TTPayCashierAssem) multiActionFunction22.first).renderCashier(((CashierStep) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  public static final Object cardsCallback(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TTPayCashierAssem) multiActionFunction22.first).renderCards(((ItemList4) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  /**
   * Has the same body as cardsCallback, so cases 2 and 3 both render the cards list with the same
   * arguments.
   */
  public static final Object cardsCallbackAgain(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TTPayCashierAssem) multiActionFunction22.first).renderCards(((ItemList4) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  public static final Object headerCallback(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TTPayCashierAssem) multiActionFunction22.first).renderHeader(((CashierStep) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  public static final Object transferCallback(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TransferAssem) multiActionFunction22.first).renderPanel(((PanelStateReducer) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  public static final Object contentCallback(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ((TakoComposeAssem) multiActionFunction22.first).renderContent(((TakoComposeModel) multiActionFunction22.second), composer, FlagUtils.resolveFlags(multiActionFunction22.mode | 1));
    return Unit.INSTANCE;
  }

  public static final Object logAverageCost(AwS137S0201000_32_I1 multiActionFunction22, Object obj, Object obj2) {
    // obj must be a Boolean, which is logged as isRough, and obj2 any Number holding the latest
    // cost.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    float floatValue = ((Number) obj2).floatValue();
    ((FloatRef) multiActionFunction22.first).element += floatValue;
    // For example, a total of 120.0 with the counter at 4 and mode 4 logs an average of 30.0. The
    // division is float by int, so fractions are kept.
    if (((IntRef) multiActionFunction22.second).element >= multiActionFunction22.mode) {
      Logger34.log("VideoFrameCache", StringBuilderUtils.release(StringBuilderUtils.obtain().append("isRough: ").append(booleanValue).append(", total average cost: ").append(((FloatRef) multiActionFunction22.first).element / ((IntRef) multiActionFunction22.second).element)));
      IntRef intRef = (IntRef) multiActionFunction22.second;
      // After the reset, the next log waits until the counter reaches mode again.
      intRef.element = 0;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each case forwards both raw arguments; unknown indexes return null.
    switch (caseIndex) {
      case 0:
        return AwS137S0201000_32_I1.errorBannerCallback(this, obj, obj2);
      case 1:
        return AwS137S0201000_32_I1.cashierCallback(this, obj, obj2);
      case 2:
        return AwS137S0201000_32_I1.cardsCallback(this, obj, obj2);
      case 3:
        return AwS137S0201000_32_I1.cardsCallbackAgain(this, obj, obj2);
      case 4:
        return AwS137S0201000_32_I1.headerCallback(this, obj, obj2);
      case 5:
        return AwS137S0201000_32_I1.transferCallback(this, obj, obj2);
      case 6:
        return AwS137S0201000_32_I1.contentCallback(this, obj, obj2);
      case 7:
        return AwS137S0201000_32_I1.logAverageCost(this, obj, obj2);
      default:
        return null;
    }
  }
}
