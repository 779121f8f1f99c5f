/*
 * Implements a one-argument Kotlin function whose behaviour is chosen by an integer that is fixed
 * on each instance. The single `invoke` entry point reads `branch` and hands the argument to the
 * helper whose numeric suffix equals that value. It passes the current instance along with the
 * argument and returns the helper's result unchanged. Selector values from 0 through 274 each
 * reach their own helper. Any other value produces null without calling any helper.
 */
package kotlin.jvm.internal;

import lambda.LambdaBase;
import kotlin.jvm.functions.Function1;

/**
 * One class stands in for many distinct single-argument functions. An instance's behaviour depends
 * only on `branch`, so two instances with equal `branch` values run the same helper for the same
 * input. Callers that hold the object as a `Function1` see only `invoke`.
 */
public class BridgeFunction1 extends LambdaBase implements Function1 {
    // Selects which merged lambda body this instance runs.
    public final int branch;

    /**
     * This is the only `Function1` method the class supplies. The argument is forwarded exactly as
     * received, with no null check or cast, so any type checking is left to the selected helper.
     * There is no try block, so an exception thrown by a helper reaches the caller directly.
     */
    @Override
    public final Object invoke(Object value) {
        // `branch` is final, so after construction a given instance always takes the same case on
        // every call. For example, an instance built with `branch` equal to 3 always runs
        // `invoke$3(this, value)`. The final field also means the selector is seen fully
        // initialised by other threads once construction completes.
        switch (branch) {
            // In every case the label and the helper suffix are the same number, so case k calls
            // `invoke$k`. Anyone adding or renumbering a case has to keep that pairing, or a
            // selector will run a different body than the one it was built for. The current
            // instance is passed first, so a helper can read that instance's state in addition to
            // the argument.
            case 0: return invoke$0((BridgeFunction1) this, value);
            case 1: return invoke$1((BridgeFunction1) this, value);
            case 2: return invoke$2((BridgeFunction1) this, value);
            case 3: return invoke$3((BridgeFunction1) this, value);
            case 4: return invoke$4((BridgeFunction1) this, value);
            case 5: return invoke$5((BridgeFunction1) this, value);
            case 6: return invoke$6((BridgeFunction1) this, value);
            case 7: return invoke$7((BridgeFunction1) this, value);
            case 8: return invoke$8((BridgeFunction1) this, value);
            case 9: return invoke$9((BridgeFunction1) this, value);
            case 10: return invoke$10((BridgeFunction1) this, value);
            case 11: return invoke$11((BridgeFunction1) this, value);
            case 12: return invoke$12((BridgeFunction1) this, value);
            case 13: return invoke$13((BridgeFunction1) this, value);
            case 14: return invoke$14((BridgeFunction1) this, value);
            case 15: return invoke$15((BridgeFunction1) this, value);
            case 16: return invoke$16((BridgeFunction1) this, value);
            case 17: return invoke$17((BridgeFunction1) this, value);
            case 18: return invoke$18((BridgeFunction1) this, value);
            case 19: return invoke$19((BridgeFunction1) this, value);
            case 20: return invoke$20((BridgeFunction1) this, value);
            case 21: return invoke$21((BridgeFunction1) this, value);
            case 22: return invoke$22((BridgeFunction1) this, value);
            case 23: return invoke$23((BridgeFunction1) this, value);
            case 24: return invoke$24((BridgeFunction1) this, value);
            case 25: return invoke$25((BridgeFunction1) this, value);
            case 26: return invoke$26((BridgeFunction1) this, value);
            case 27: return invoke$27((BridgeFunction1) this, value);
            case 28: return invoke$28((BridgeFunction1) this, value);
            case 29: return invoke$29((BridgeFunction1) this, value);
            case 30: return invoke$30((BridgeFunction1) this, value);
            case 31: return invoke$31((BridgeFunction1) this, value);
            case 32: return invoke$32((BridgeFunction1) this, value);
            case 33: return invoke$33((BridgeFunction1) this, value);
            case 34: return invoke$34((BridgeFunction1) this, value);
            case 35: return invoke$35((BridgeFunction1) this, value);
            case 36: return invoke$36((BridgeFunction1) this, value);
            case 37: return invoke$37((BridgeFunction1) this, value);
            case 38: return invoke$38((BridgeFunction1) this, value);
            case 39: return invoke$39((BridgeFunction1) this, value);
            case 40: return invoke$40((BridgeFunction1) this, value);
            case 41: return invoke$41((BridgeFunction1) this, value);
            case 42: return invoke$42((BridgeFunction1) this, value);
            case 43: return invoke$43((BridgeFunction1) this, value);
            case 44: return invoke$44((BridgeFunction1) this, value);
            case 45: return invoke$45((BridgeFunction1) this, value);
            case 46: return invoke$46((BridgeFunction1) this, value);
            case 47: return invoke$47((BridgeFunction1) this, value);
            case 48: return invoke$48((BridgeFunction1) this, value);
            case 49: return invoke$49((BridgeFunction1) this, value);
            case 50: return invoke$50((BridgeFunction1) this, value);
            case 51: return invoke$51((BridgeFunction1) this, value);
            case 52: return invoke$52((BridgeFunction1) this, value);
            case 53: return invoke$53((BridgeFunction1) this, value);
            case 54: return invoke$54((BridgeFunction1) this, value);
            case 55: return invoke$55((BridgeFunction1) this, value);
            case 56: return invoke$56((BridgeFunction1) this, value);
            case 57: return invoke$57((BridgeFunction1) this, value);
            case 58: return invoke$58((BridgeFunction1) this, value);
            case 59: return invoke$59((BridgeFunction1) this, value);
            case 60: return invoke$60((BridgeFunction1) this, value);
            case 61: return invoke$61((BridgeFunction1) this, value);
            case 62: return invoke$62((BridgeFunction1) this, value);
            case 63: return invoke$63((BridgeFunction1) this, value);
            case 64: return invoke$64((BridgeFunction1) this, value);
            case 65: return invoke$65((BridgeFunction1) this, value);
            case 66: return invoke$66((BridgeFunction1) this, value);
            case 67: return invoke$67((BridgeFunction1) this, value);
            case 68: return invoke$68((BridgeFunction1) this, value);
            case 69: return invoke$69((BridgeFunction1) this, value);
            case 70: return invoke$70((BridgeFunction1) this, value);
            case 71: return invoke$71((BridgeFunction1) this, value);
            case 72: return invoke$72((BridgeFunction1) this, value);
            case 73: return invoke$73((BridgeFunction1) this, value);
            case 74: return invoke$74((BridgeFunction1) this, value);
            case 75: return invoke$75((BridgeFunction1) this, value);
            case 76: return invoke$76((BridgeFunction1) this, value);
            case 77: return invoke$77((BridgeFunction1) this, value);
            case 78: return invoke$78((BridgeFunction1) this, value);
            case 79: return invoke$79((BridgeFunction1) this, value);
            case 80: return invoke$80((BridgeFunction1) this, value);
            case 81: return invoke$81((BridgeFunction1) this, value);
            case 82: return invoke$82((BridgeFunction1) this, value);
            case 83: return invoke$83((BridgeFunction1) this, value);
            case 84: return invoke$84((BridgeFunction1) this, value);
            case 85: return invoke$85((BridgeFunction1) this, value);
            case 86: return invoke$86((BridgeFunction1) this, value);
            case 87: return invoke$87((BridgeFunction1) this, value);
            case 88: return invoke$88((BridgeFunction1) this, value);
            case 89: return invoke$89((BridgeFunction1) this, value);
            case 90: return invoke$90((BridgeFunction1) this, value);
            case 91: return invoke$91((BridgeFunction1) this, value);
            case 92: return invoke$92((BridgeFunction1) this, value);
            case 93: return invoke$93((BridgeFunction1) this, value);
            case 94: return invoke$94((BridgeFunction1) this, value);
            case 95: return invoke$95((BridgeFunction1) this, value);
            case 96: return invoke$96((BridgeFunction1) this, value);
            case 97: return invoke$97((BridgeFunction1) this, value);
            case 98: return invoke$98((BridgeFunction1) this, value);
            case 99: return invoke$99((BridgeFunction1) this, value);
            case 100: return invoke$100((BridgeFunction1) this, value);
            case 101: return invoke$101((BridgeFunction1) this, value);
            case 102: return invoke$102((BridgeFunction1) this, value);
            case 103: return invoke$103((BridgeFunction1) this, value);
            case 104: return invoke$104((BridgeFunction1) this, value);
            case 105: return invoke$105((BridgeFunction1) this, value);
            case 106: return invoke$106((BridgeFunction1) this, value);
            case 107: return invoke$107((BridgeFunction1) this, value);
            case 108: return invoke$108((BridgeFunction1) this, value);
            case 109: return invoke$109((BridgeFunction1) this, value);
            case 110: return invoke$110((BridgeFunction1) this, value);
            case 111: return invoke$111((BridgeFunction1) this, value);
            case 112: return invoke$112((BridgeFunction1) this, value);
            case 113: return invoke$113((BridgeFunction1) this, value);
            case 114: return invoke$114((BridgeFunction1) this, value);
            case 115: return invoke$115((BridgeFunction1) this, value);
            case 116: return invoke$116((BridgeFunction1) this, value);
            case 117: return invoke$117((BridgeFunction1) this, value);
            case 118: return invoke$118((BridgeFunction1) this, value);
            case 119: return invoke$119((BridgeFunction1) this, value);
            case 120: return invoke$120((BridgeFunction1) this, value);
            case 121: return invoke$121((BridgeFunction1) this, value);
            case 122: return invoke$122((BridgeFunction1) this, value);
            case 123: return invoke$123((BridgeFunction1) this, value);
            case 124: return invoke$124((BridgeFunction1) this, value);
            case 125: return invoke$125((BridgeFunction1) this, value);
            case 126: return invoke$126((BridgeFunction1) this, value);
            case 127: return invoke$127((BridgeFunction1) this, value);
            case 128: return invoke$128((BridgeFunction1) this, value);
            case 129: return invoke$129((BridgeFunction1) this, value);
            case 130: return invoke$130((BridgeFunction1) this, value);
            case 131: return invoke$131((BridgeFunction1) this, value);
            case 132: return invoke$132((BridgeFunction1) this, value);
            case 133: return invoke$133((BridgeFunction1) this, value);
            case 134: return invoke$134((BridgeFunction1) this, value);
            case 135: return invoke$135((BridgeFunction1) this, value);
            // As a worked trace, an instance whose `branch` is 136 skips every earlier label. It
            // calls `invoke$136` with itself and `value`, and whatever that helper returns,
            // including null, becomes the result of `invoke`.
            case 136: return invoke$136((BridgeFunction1) this, value);
            case 137: return invoke$137((BridgeFunction1) this, value);
            case 138: return invoke$138((BridgeFunction1) this, value);
            case 139: return invoke$139((BridgeFunction1) this, value);
            case 140: return invoke$140((BridgeFunction1) this, value);
            case 141: return invoke$141((BridgeFunction1) this, value);
            case 142: return invoke$142((BridgeFunction1) this, value);
            case 143: return invoke$143((BridgeFunction1) this, value);
            case 144: return invoke$144((BridgeFunction1) this, value);
            case 145: return invoke$145((BridgeFunction1) this, value);
            case 146: return invoke$146((BridgeFunction1) this, value);
            case 147: return invoke$147((BridgeFunction1) this, value);
            case 148: return invoke$148((BridgeFunction1) this, value);
            case 149: return invoke$149((BridgeFunction1) this, value);
            case 150: return invoke$150((BridgeFunction1) this, value);
            case 151: return invoke$151((BridgeFunction1) this, value);
            case 152: return invoke$152((BridgeFunction1) this, value);
            case 153: return invoke$153((BridgeFunction1) this, value);
            case 154: return invoke$154((BridgeFunction1) this, value);
            case 155: return invoke$155((BridgeFunction1) this, value);
            case 156: return invoke$156((BridgeFunction1) this, value);
            case 157: return invoke$157((BridgeFunction1) this, value);
            case 158: return invoke$158((BridgeFunction1) this, value);
            case 159: return invoke$159((BridgeFunction1) this, value);
            case 160: return invoke$160((BridgeFunction1) this, value);
            case 161: return invoke$161((BridgeFunction1) this, value);
            case 162: return invoke$162((BridgeFunction1) this, value);
            case 163: return invoke$163((BridgeFunction1) this, value);
            case 164: return invoke$164((BridgeFunction1) this, value);
            case 165: return invoke$165((BridgeFunction1) this, value);
            case 166: return invoke$166((BridgeFunction1) this, value);
            case 167: return invoke$167((BridgeFunction1) this, value);
            case 168: return invoke$168((BridgeFunction1) this, value);
            case 169: return invoke$169((BridgeFunction1) this, value);
            case 170: return invoke$170((BridgeFunction1) this, value);
            case 171: return invoke$171((BridgeFunction1) this, value);
            case 172: return invoke$172((BridgeFunction1) this, value);
            case 173: return invoke$173((BridgeFunction1) this, value);
            case 174: return invoke$174((BridgeFunction1) this, value);
            case 175: return invoke$175((BridgeFunction1) this, value);
            case 176: return invoke$176((BridgeFunction1) this, value);
            case 177: return invoke$177((BridgeFunction1) this, value);
            case 178: return invoke$178((BridgeFunction1) this, value);
            case 179: return invoke$179((BridgeFunction1) this, value);
            case 180: return invoke$180((BridgeFunction1) this, value);
            case 181: return invoke$181((BridgeFunction1) this, value);
            case 182: return invoke$182((BridgeFunction1) this, value);
            case 183: return invoke$183((BridgeFunction1) this, value);
            case 184: return invoke$184((BridgeFunction1) this, value);
            case 185: return invoke$185((BridgeFunction1) this, value);
            case 186: return invoke$186((BridgeFunction1) this, value);
            case 187: return invoke$187((BridgeFunction1) this, value);
            case 188: return invoke$188((BridgeFunction1) this, value);
            case 189: return invoke$189((BridgeFunction1) this, value);
            case 190: return invoke$190((BridgeFunction1) this, value);
            case 191: return invoke$191((BridgeFunction1) this, value);
            case 192: return invoke$192((BridgeFunction1) this, value);
            case 193: return invoke$193((BridgeFunction1) this, value);
            case 194: return invoke$194((BridgeFunction1) this, value);
            case 195: return invoke$195((BridgeFunction1) this, value);
            case 196: return invoke$196((BridgeFunction1) this, value);
            case 197: return invoke$197((BridgeFunction1) this, value);
            case 198: return invoke$198((BridgeFunction1) this, value);
            case 199: return invoke$199((BridgeFunction1) this, value);
            case 200: return invoke$200((BridgeFunction1) this, value);
            case 201: return invoke$201((BridgeFunction1) this, value);
            case 202: return invoke$202((BridgeFunction1) this, value);
            case 203: return invoke$203((BridgeFunction1) this, value);
            case 204: return invoke$204((BridgeFunction1) this, value);
            case 205: return invoke$205((BridgeFunction1) this, value);
            case 206: return invoke$206((BridgeFunction1) this, value);
            case 207: return invoke$207((BridgeFunction1) this, value);
            case 208: return invoke$208((BridgeFunction1) this, value);
            case 209: return invoke$209((BridgeFunction1) this, value);
            case 210: return invoke$210((BridgeFunction1) this, value);
            case 211: return invoke$211((BridgeFunction1) this, value);
            case 212: return invoke$212((BridgeFunction1) this, value);
            case 213: return invoke$213((BridgeFunction1) this, value);
            case 214: return invoke$214((BridgeFunction1) this, value);
            case 215: return invoke$215((BridgeFunction1) this, value);
            case 216: return invoke$216((BridgeFunction1) this, value);
            case 217: return invoke$217((BridgeFunction1) this, value);
            case 218: return invoke$218((BridgeFunction1) this, value);
            case 219: return invoke$219((BridgeFunction1) this, value);
            case 220: return invoke$220((BridgeFunction1) this, value);
            case 221: return invoke$221((BridgeFunction1) this, value);
            case 222: return invoke$222((BridgeFunction1) this, value);
            case 223: return invoke$223((BridgeFunction1) this, value);
            case 224: return invoke$224((BridgeFunction1) this, value);
            case 225: return invoke$225((BridgeFunction1) this, value);
            case 226: return invoke$226((BridgeFunction1) this, value);
            case 227: return invoke$227((BridgeFunction1) this, value);
            case 228: return invoke$228((BridgeFunction1) this, value);
            case 229: return invoke$229((BridgeFunction1) this, value);
            case 230: return invoke$230((BridgeFunction1) this, value);
            case 231: return invoke$231((BridgeFunction1) this, value);
            case 232: return invoke$232((BridgeFunction1) this, value);
            case 233: return invoke$233((BridgeFunction1) this, value);
            case 234: return invoke$234((BridgeFunction1) this, value);
            case 235: return invoke$235((BridgeFunction1) this, value);
            case 236: return invoke$236((BridgeFunction1) this, value);
            case 237: return invoke$237((BridgeFunction1) this, value);
            case 238: return invoke$238((BridgeFunction1) this, value);
            case 239: return invoke$239((BridgeFunction1) this, value);
            case 240: return invoke$240((BridgeFunction1) this, value);
            case 241: return invoke$241((BridgeFunction1) this, value);
            case 242: return invoke$242((BridgeFunction1) this, value);
            case 243: return invoke$243((BridgeFunction1) this, value);
            case 244: return invoke$244((BridgeFunction1) this, value);
            case 245: return invoke$245((BridgeFunction1) this, value);
            case 246: return invoke$246((BridgeFunction1) this, value);
            case 247: return invoke$247((BridgeFunction1) this, value);
            case 248: return invoke$248((BridgeFunction1) this, value);
            case 249: return invoke$249((BridgeFunction1) this, value);
            case 250: return invoke$250((BridgeFunction1) this, value);
            case 251: return invoke$251((BridgeFunction1) this, value);
            case 252: return invoke$252((BridgeFunction1) this, value);
            case 253: return invoke$253((BridgeFunction1) this, value);
            case 254: return invoke$254((BridgeFunction1) this, value);
            case 255: return invoke$255((BridgeFunction1) this, value);
            case 256: return invoke$256((BridgeFunction1) this, value);
            case 257: return invoke$257((BridgeFunction1) this, value);
            case 258: return invoke$258((BridgeFunction1) this, value);
            case 259: return invoke$259((BridgeFunction1) this, value);
            case 260: return invoke$260((BridgeFunction1) this, value);
            case 261: return invoke$261((BridgeFunction1) this, value);
            case 262: return invoke$262((BridgeFunction1) this, value);
            case 263: return invoke$263((BridgeFunction1) this, value);
            case 264: return invoke$264((BridgeFunction1) this, value);
            case 265: return invoke$265((BridgeFunction1) this, value);
            case 266: return invoke$266((BridgeFunction1) this, value);
            case 267: return invoke$267((BridgeFunction1) this, value);
            case 268: return invoke$268((BridgeFunction1) this, value);
            case 269: return invoke$269((BridgeFunction1) this, value);
            case 270: return invoke$270((BridgeFunction1) this, value);
            case 271: return invoke$271((BridgeFunction1) this, value);
            case 272: return invoke$272((BridgeFunction1) this, value);
            case 273: return invoke$273((BridgeFunction1) this, value);
            // 274 is the highest selector that reaches a helper. The labels run without gaps from
            // 0 up to this value, giving 275 distinct bodies reachable through one class.
            case 274: return invoke$274((BridgeFunction1) this, value);
            // Any selector outside 0 to 274 lands here, for example -1 or 275. The call returns
            // null without touching `value` and without throwing. A caller that receives null
            // therefore cannot tell an out-of-range selector apart from a helper that itself
            // returned null.
            default: return null;
        }
    }
}
