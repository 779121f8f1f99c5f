/*
 * Implements a one-argument Kotlin function whose body is chosen by an integer tag, so one class
 * stands in for 317 different function bodies. `invoke` reads the final field `$t` and hands the
 * argument, together with this instance, to the static helper whose suffix equals the tag,
 * returning that helper's result unchanged. Because `$t` is final, each instance keeps one choice
 * for its whole life, and every caller holding it as a `Function1` sees the same function. A tag
 * outside 0 to 316 makes `invoke` return null without running any body. A private generic helper
 * lets a checked throwable be thrown from code that does not declare it.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw `Function1`, so the argument and result are plain `Object` and no generic
 * type check happens at this level. Extending `LambdaBase` gives every tagged body the same base
 * instance, whichever body the tag picks.
 */
public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {
    /**
     * Tag that picks the body `invoke` runs. It is final, so it must be set exactly once while the
     * object is built and cannot be switched later. Values 0 to 316 each name one helper, and any
     * other value, negatives included, leads to a null result.
     */
    public final int $t;

    /**
     * Entry point for every caller of the function. It does no work of its own beyond choosing a
     * helper, so the argument's type and any null handling for `p` are left to the chosen helper.
     * The helper also receives `this` so it can read this instance's state.
     */
    @Override
    public final Object invoke(Object p) {
        // The tag is read once per call, so one instance always takes the same branch. The case
        // keys run from 0 to 316 with no gaps, and each key n calls the helper with suffix n. To
        // add a body, add case 317 with a matching helper and keep the key equal to the suffix,
        // because a mismatch would silently run the wrong body.
        switch ($t) {
            // Every case returns straight away, so control never falls through into the next case.
            // For example, an instance built with tag 0 sends each argument to `invoke$0` and
            // returns whatever that helper produces.
            case 0: return invoke$0(this, p);
            case 1: return invoke$1(this, p);
            case 2: return invoke$2(this, p);
            case 3: return invoke$3(this, p);
            case 4: return invoke$4(this, p);
            case 5: return invoke$5(this, p);
            case 6: return invoke$6(this, p);
            case 7: return invoke$7(this, p);
            case 8: return invoke$8(this, p);
            case 9: return invoke$9(this, p);
            case 10: return invoke$10(this, p);
            case 11: return invoke$11(this, p);
            case 12: return invoke$12(this, p);
            case 13: return invoke$13(this, p);
            case 14: return invoke$14(this, p);
            case 15: return invoke$15(this, p);
            case 16: return invoke$16(this, p);
            case 17: return invoke$17(this, p);
            case 18: return invoke$18(this, p);
            case 19: return invoke$19(this, p);
            case 20: return invoke$20(this, p);
            case 21: return invoke$21(this, p);
            case 22: return invoke$22(this, p);
            case 23: return invoke$23(this, p);
            case 24: return invoke$24(this, p);
            case 25: return invoke$25(this, p);
            case 26: return invoke$26(this, p);
            case 27: return invoke$27(this, p);
            case 28: return invoke$28(this, p);
            case 29: return invoke$29(this, p);
            case 30: return invoke$30(this, p);
            case 31: return invoke$31(this, p);
            case 32: return invoke$32(this, p);
            case 33: return invoke$33(this, p);
            case 34: return invoke$34(this, p);
            case 35: return invoke$35(this, p);
            case 36: return invoke$36(this, p);
            case 37: return invoke$37(this, p);
            case 38: return invoke$38(this, p);
            case 39: return invoke$39(this, p);
            case 40: return invoke$40(this, p);
            case 41: return invoke$41(this, p);
            case 42: return invoke$42(this, p);
            case 43: return invoke$43(this, p);
            case 44: return invoke$44(this, p);
            case 45: return invoke$45(this, p);
            case 46: return invoke$46(this, p);
            case 47: return invoke$47(this, p);
            case 48: return invoke$48(this, p);
            case 49: return invoke$49(this, p);
            case 50: return invoke$50(this, p);
            case 51: return invoke$51(this, p);
            case 52: return invoke$52(this, p);
            case 53: return invoke$53(this, p);
            case 54: return invoke$54(this, p);
            case 55: return invoke$55(this, p);
            case 56: return invoke$56(this, p);
            case 57: return invoke$57(this, p);
            case 58: return invoke$58(this, p);
            case 59: return invoke$59(this, p);
            case 60: return invoke$60(this, p);
            case 61: return invoke$61(this, p);
            case 62: return invoke$62(this, p);
            case 63: return invoke$63(this, p);
            case 64: return invoke$64(this, p);
            case 65: return invoke$65(this, p);
            case 66: return invoke$66(this, p);
            case 67: return invoke$67(this, p);
            case 68: return invoke$68(this, p);
            case 69: return invoke$69(this, p);
            case 70: return invoke$70(this, p);
            case 71: return invoke$71(this, p);
            case 72: return invoke$72(this, p);
            case 73: return invoke$73(this, p);
            case 74: return invoke$74(this, p);
            case 75: return invoke$75(this, p);
            case 76: return invoke$76(this, p);
            case 77: return invoke$77(this, p);
            case 78: return invoke$78(this, p);
            case 79: return invoke$79(this, p);
            case 80: return invoke$80(this, p);
            case 81: return invoke$81(this, p);
            case 82: return invoke$82(this, p);
            case 83: return invoke$83(this, p);
            case 84: return invoke$84(this, p);
            case 85: return invoke$85(this, p);
            case 86: return invoke$86(this, p);
            case 87: return invoke$87(this, p);
            case 88: return invoke$88(this, p);
            case 89: return invoke$89(this, p);
            case 90: return invoke$90(this, p);
            case 91: return invoke$91(this, p);
            case 92: return invoke$92(this, p);
            case 93: return invoke$93(this, p);
            case 94: return invoke$94(this, p);
            case 95: return invoke$95(this, p);
            case 96: return invoke$96(this, p);
            case 97: return invoke$97(this, p);
            case 98: return invoke$98(this, p);
            case 99: return invoke$99(this, p);
            // The tag-to-helper mapping is the identity on the number, so finding the code for a
            // tag needs no lookup. A tag of 100 runs `invoke$100`, and a tag of 158 runs
            // `invoke$158`.
            case 100: return invoke$100(this, p);
            case 101: return invoke$101(this, p);
            case 102: return invoke$102(this, p);
            case 103: return invoke$103(this, p);
            case 104: return invoke$104(this, p);
            case 105: return invoke$105(this, p);
            case 106: return invoke$106(this, p);
            case 107: return invoke$107(this, p);
            case 108: return invoke$108(this, p);
            case 109: return invoke$109(this, p);
            case 110: return invoke$110(this, p);
            case 111: return invoke$111(this, p);
            case 112: return invoke$112(this, p);
            case 113: return invoke$113(this, p);
            case 114: return invoke$114(this, p);
            case 115: return invoke$115(this, p);
            case 116: return invoke$116(this, p);
            case 117: return invoke$117(this, p);
            case 118: return invoke$118(this, p);
            case 119: return invoke$119(this, p);
            case 120: return invoke$120(this, p);
            case 121: return invoke$121(this, p);
            case 122: return invoke$122(this, p);
            case 123: return invoke$123(this, p);
            case 124: return invoke$124(this, p);
            case 125: return invoke$125(this, p);
            case 126: return invoke$126(this, p);
            case 127: return invoke$127(this, p);
            case 128: return invoke$128(this, p);
            case 129: return invoke$129(this, p);
            case 130: return invoke$130(this, p);
            case 131: return invoke$131(this, p);
            case 132: return invoke$132(this, p);
            case 133: return invoke$133(this, p);
            case 134: return invoke$134(this, p);
            case 135: return invoke$135(this, p);
            case 136: return invoke$136(this, p);
            case 137: return invoke$137(this, p);
            case 138: return invoke$138(this, p);
            case 139: return invoke$139(this, p);
            case 140: return invoke$140(this, p);
            case 141: return invoke$141(this, p);
            case 142: return invoke$142(this, p);
            case 143: return invoke$143(this, p);
            case 144: return invoke$144(this, p);
            case 145: return invoke$145(this, p);
            case 146: return invoke$146(this, p);
            case 147: return invoke$147(this, p);
            case 148: return invoke$148(this, p);
            case 149: return invoke$149(this, p);
            case 150: return invoke$150(this, p);
            case 151: return invoke$151(this, p);
            case 152: return invoke$152(this, p);
            case 153: return invoke$153(this, p);
            case 154: return invoke$154(this, p);
            case 155: return invoke$155(this, p);
            case 156: return invoke$156(this, p);
            case 157: return invoke$157(this, p);
            case 158: return invoke$158(this, p);
            // Every case has the same shape: this instance as the first argument and the untouched
            // argument as the second. Code that changes what one body receives must do so inside
            // that helper, not here, or all 317 tags would be affected.
            case 159: return invoke$159(this, p);
            case 160: return invoke$160(this, p);
            case 161: return invoke$161(this, p);
            case 162: return invoke$162(this, p);
            case 163: return invoke$163(this, p);
            case 164: return invoke$164(this, p);
            case 165: return invoke$165(this, p);
            case 166: return invoke$166(this, p);
            case 167: return invoke$167(this, p);
            case 168: return invoke$168(this, p);
            case 169: return invoke$169(this, p);
            case 170: return invoke$170(this, p);
            case 171: return invoke$171(this, p);
            case 172: return invoke$172(this, p);
            case 173: return invoke$173(this, p);
            case 174: return invoke$174(this, p);
            case 175: return invoke$175(this, p);
            case 176: return invoke$176(this, p);
            case 177: return invoke$177(this, p);
            case 178: return invoke$178(this, p);
            case 179: return invoke$179(this, p);
            case 180: return invoke$180(this, p);
            case 181: return invoke$181(this, p);
            case 182: return invoke$182(this, p);
            case 183: return invoke$183(this, p);
            case 184: return invoke$184(this, p);
            case 185: return invoke$185(this, p);
            case 186: return invoke$186(this, p);
            case 187: return invoke$187(this, p);
            case 188: return invoke$188(this, p);
            case 189: return invoke$189(this, p);
            case 190: return invoke$190(this, p);
            case 191: return invoke$191(this, p);
            case 192: return invoke$192(this, p);
            case 193: return invoke$193(this, p);
            case 194: return invoke$194(this, p);
            case 195: return invoke$195(this, p);
            case 196: return invoke$196(this, p);
            case 197: return invoke$197(this, p);
            case 198: return invoke$198(this, p);
            case 199: return invoke$199(this, p);
            case 200: return invoke$200(this, p);
            case 201: return invoke$201(this, p);
            case 202: return invoke$202(this, p);
            case 203: return invoke$203(this, p);
            case 204: return invoke$204(this, p);
            case 205: return invoke$205(this, p);
            case 206: return invoke$206(this, p);
            case 207: return invoke$207(this, p);
            case 208: return invoke$208(this, p);
            case 209: return invoke$209(this, p);
            case 210: return invoke$210(this, p);
            case 211: return invoke$211(this, p);
            case 212: return invoke$212(this, p);
            case 213: return invoke$213(this, p);
            case 214: return invoke$214(this, p);
            case 215: return invoke$215(this, p);
            case 216: return invoke$216(this, p);
            case 217: return invoke$217(this, p);
            case 218: return invoke$218(this, p);
            case 219: return invoke$219(this, p);
            case 220: return invoke$220(this, p);
            case 221: return invoke$221(this, p);
            case 222: return invoke$222(this, p);
            case 223: return invoke$223(this, p);
            case 224: return invoke$224(this, p);
            case 225: return invoke$225(this, p);
            case 226: return invoke$226(this, p);
            case 227: return invoke$227(this, p);
            case 228: return invoke$228(this, p);
            case 229: return invoke$229(this, p);
            case 230: return invoke$230(this, p);
            case 231: return invoke$231(this, p);
            case 232: return invoke$232(this, p);
            case 233: return invoke$233(this, p);
            case 234: return invoke$234(this, p);
            case 235: return invoke$235(this, p);
            case 236: return invoke$236(this, p);
            case 237: return invoke$237(this, p);
            case 238: return invoke$238(this, p);
            case 239: return invoke$239(this, p);
            case 240: return invoke$240(this, p);
            case 241: return invoke$241(this, p);
            case 242: return invoke$242(this, p);
            case 243: return invoke$243(this, p);
            case 244: return invoke$244(this, p);
            case 245: return invoke$245(this, p);
            case 246: return invoke$246(this, p);
            case 247: return invoke$247(this, p);
            case 248: return invoke$248(this, p);
            case 249: return invoke$249(this, p);
            case 250: return invoke$250(this, p);
            case 251: return invoke$251(this, p);
            case 252: return invoke$252(this, p);
            case 253: return invoke$253(this, p);
            case 254: return invoke$254(this, p);
            case 255: return invoke$255(this, p);
            case 256: return invoke$256(this, p);
            case 257: return invoke$257(this, p);
            case 258: return invoke$258(this, p);
            case 259: return invoke$259(this, p);
            case 260: return invoke$260(this, p);
            case 261: return invoke$261(this, p);
            case 262: return invoke$262(this, p);
            case 263: return invoke$263(this, p);
            case 264: return invoke$264(this, p);
            case 265: return invoke$265(this, p);
            case 266: return invoke$266(this, p);
            case 267: return invoke$267(this, p);
            case 268: return invoke$268(this, p);
            case 269: return invoke$269(this, p);
            case 270: return invoke$270(this, p);
            case 271: return invoke$271(this, p);
            case 272: return invoke$272(this, p);
            case 273: return invoke$273(this, p);
            case 274: return invoke$274(this, p);
            case 275: return invoke$275(this, p);
            case 276: return invoke$276(this, p);
            case 277: return invoke$277(this, p);
            case 278: return invoke$278(this, p);
            case 279: return invoke$279(this, p);
            case 280: return invoke$280(this, p);
            case 281: return invoke$281(this, p);
            case 282: return invoke$282(this, p);
            case 283: return invoke$283(this, p);
            case 284: return invoke$284(this, p);
            case 285: return invoke$285(this, p);
            case 286: return invoke$286(this, p);
            case 287: return invoke$287(this, p);
            case 288: return invoke$288(this, p);
            case 289: return invoke$289(this, p);
            case 290: return invoke$290(this, p);
            case 291: return invoke$291(this, p);
            case 292: return invoke$292(this, p);
            case 293: return invoke$293(this, p);
            case 294: return invoke$294(this, p);
            case 295: return invoke$295(this, p);
            case 296: return invoke$296(this, p);
            case 297: return invoke$297(this, p);
            case 298: return invoke$298(this, p);
            case 299: return invoke$299(this, p);
            case 300: return invoke$300(this, p);
            case 301: return invoke$301(this, p);
            case 302: return invoke$302(this, p);
            case 303: return invoke$303(this, p);
            case 304: return invoke$304(this, p);
            case 305: return invoke$305(this, p);
            case 306: return invoke$306(this, p);
            case 307: return invoke$307(this, p);
            case 308: return invoke$308(this, p);
            case 309: return invoke$309(this, p);
            case 310: return invoke$310(this, p);
            case 311: return invoke$311(this, p);
            case 312: return invoke$312(this, p);
            case 313: return invoke$313(this, p);
            case 314: return invoke$314(this, p);
            case 315: return invoke$315(this, p);
            // 316 is the highest tag with a body, so 317 distinct tags are handled in total. A tag
            // of 317 skips this case and reaches the default below.
            case 316: return invoke$316(this, p);
            // Reached for any tag above 316 or below 0, for example 317 or -1. The null returned
            // here looks the same to a caller as a null returned by a helper, so a bad tag does
            // not raise an error.
            default: return null;
        }
    }

    /**
     * The warning is suppressed because the cast to `T` cannot be checked at run time. `T` is
     * erased to its bound, `Throwable`, so the cast never fails and the original throwable passes
     * through unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The method never returns normally, because its only statement throws the throwable it
        // was given. Its throws clause names `T`, which a caller can let be inferred as an
        // unchecked type, so a checked exception can leave a method that does not declare it. The
        // `RuntimeException` return type lets a caller write `throw rethrow$(t)`, so the compiler
        // treats that path as ending.
        throw (T) t;
    }
}
