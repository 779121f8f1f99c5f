/*
 * Implements a one-argument function whose behavior is chosen per instance by the integer tag $t
 * rather than by subclassing. A call to invoke reads the tag and forwards the argument, together
 * with the instance itself, to the handler method with the same number. It returns that handler's
 * result unchanged. The tag is the only state the class declares, and because it is final, the
 * handler an instance routes to stays fixed once the tag is set. No call order is required, and
 * invoke may be called any number of times; a tag outside 0 through 914 makes every call return
 * null without running any handler.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import kotlin.jvm.functions.Function1;

// Routes a single-argument call to the numbered handler selected by $t; unknown values yield null.
public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {
    /**
     * Selector for the handler, where a value N picks invoke$N. Valid targets are 0 through 914
     * inclusive. For example, a tag of 42 sends every call to invoke$42, while -1 or 915 match no
     * label, so every call on that instance yields null. Because the field is final, it cannot
     * change after construction, and routing to a different handler needs a new instance with
     * another tag.
     */
    public final int $t;

    /**
     * This is the single entry point that Function1 requires. The argument is not read, checked or
     * converted here, so a null o reaches the handler as null. Whatever the handler returns is
     * passed straight back. There is no try/catch, so an exception thrown by a handler propagates
     * to the caller unchanged.
     */
    @Override
    public final Object invoke(Object o) {
        // The labels run from 0 to 914 with no gaps, 915 in all, so every tag in that range has
        // exactly one target. Every branch returns, so no case falls through to the next. The
        // order of labels does not affect behavior, but each number may appear only once, because
        // Java rejects duplicate case labels at compile time.
        switch (this.$t) {
            // Each case body sits in its own braces, which confine any local variable declared
            // inside it to that case alone.
            case 0: {
                // Passing this as the first argument gives the handler access to this instance,
                // including $t and whatever it inherits from LambdaBase, alongside the caller's
                // argument o.
                return invoke$0(this, o);
            }
            case 1: {
                // Traced example: with $t equal to 1, the switch jumps straight to this label and
                // returns what invoke$1 produces for o. Handler invoke$0 and all higher-numbered
                // handlers are not run.
                return invoke$1(this, o);
            }
            case 2: {
                return invoke$2(this, o);
            }
            case 3: {
                return invoke$3(this, o);
            }
            case 4: {
                return invoke$4(this, o);
            }
            case 5: {
                return invoke$5(this, o);
            }
            case 6: {
                return invoke$6(this, o);
            }
            case 7: {
                return invoke$7(this, o);
            }
            case 8: {
                return invoke$8(this, o);
            }
            case 9: {
                return invoke$9(this, o);
            }
            case 10: {
                return invoke$10(this, o);
            }
            case 11: {
                return invoke$11(this, o);
            }
            case 12: {
                return invoke$12(this, o);
            }
            case 13: {
                return invoke$13(this, o);
            }
            case 14: {
                return invoke$14(this, o);
            }
            case 15: {
                return invoke$15(this, o);
            }
            case 16: {
                return invoke$16(this, o);
            }
            case 17: {
                return invoke$17(this, o);
            }
            case 18: {
                return invoke$18(this, o);
            }
            case 19: {
                return invoke$19(this, o);
            }
            case 20: {
                return invoke$20(this, o);
            }
            case 21: {
                return invoke$21(this, o);
            }
            case 22: {
                return invoke$22(this, o);
            }
            case 23: {
                return invoke$23(this, o);
            }
            case 24: {
                return invoke$24(this, o);
            }
            case 25: {
                return invoke$25(this, o);
            }
            case 26: {
                return invoke$26(this, o);
            }
            case 27: {
                return invoke$27(this, o);
            }
            case 28: {
                return invoke$28(this, o);
            }
            case 29: {
                return invoke$29(this, o);
            }
            case 30: {
                return invoke$30(this, o);
            }
            case 31: {
                return invoke$31(this, o);
            }
            case 32: {
                return invoke$32(this, o);
            }
            case 33: {
                return invoke$33(this, o);
            }
            case 34: {
                return invoke$34(this, o);
            }
            case 35: {
                return invoke$35(this, o);
            }
            case 36: {
                return invoke$36(this, o);
            }
            case 37: {
                return invoke$37(this, o);
            }
            case 38: {
                return invoke$38(this, o);
            }
            case 39: {
                return invoke$39(this, o);
            }
            case 40: {
                return invoke$40(this, o);
            }
            case 41: {
                return invoke$41(this, o);
            }
            case 42: {
                return invoke$42(this, o);
            }
            case 43: {
                return invoke$43(this, o);
            }
            case 44: {
                return invoke$44(this, o);
            }
            case 45: {
                return invoke$45(this, o);
            }
            case 46: {
                return invoke$46(this, o);
            }
            case 47: {
                return invoke$47(this, o);
            }
            case 48: {
                return invoke$48(this, o);
            }
            case 49: {
                return invoke$49(this, o);
            }
            case 50: {
                return invoke$50(this, o);
            }
            case 51: {
                return invoke$51(this, o);
            }
            case 52: {
                return invoke$52(this, o);
            }
            case 53: {
                return invoke$53(this, o);
            }
            case 54: {
                return invoke$54(this, o);
            }
            case 55: {
                return invoke$55(this, o);
            }
            case 56: {
                return invoke$56(this, o);
            }
            case 57: {
                return invoke$57(this, o);
            }
            case 58: {
                return invoke$58(this, o);
            }
            case 59: {
                return invoke$59(this, o);
            }
            case 60: {
                return invoke$60(this, o);
            }
            case 61: {
                return invoke$61(this, o);
            }
            case 62: {
                return invoke$62(this, o);
            }
            case 63: {
                return invoke$63(this, o);
            }
            case 64: {
                return invoke$64(this, o);
            }
            case 65: {
                return invoke$65(this, o);
            }
            case 66: {
                return invoke$66(this, o);
            }
            case 67: {
                return invoke$67(this, o);
            }
            case 68: {
                return invoke$68(this, o);
            }
            case 69: {
                return invoke$69(this, o);
            }
            case 70: {
                return invoke$70(this, o);
            }
            case 71: {
                return invoke$71(this, o);
            }
            case 72: {
                return invoke$72(this, o);
            }
            case 73: {
                return invoke$73(this, o);
            }
            case 74: {
                return invoke$74(this, o);
            }
            case 75: {
                return invoke$75(this, o);
            }
            case 76: {
                return invoke$76(this, o);
            }
            case 77: {
                return invoke$77(this, o);
            }
            case 78: {
                return invoke$78(this, o);
            }
            case 79: {
                return invoke$79(this, o);
            }
            case 80: {
                return invoke$80(this, o);
            }
            case 81: {
                return invoke$81(this, o);
            }
            case 82: {
                return invoke$82(this, o);
            }
            case 83: {
                return invoke$83(this, o);
            }
            case 84: {
                return invoke$84(this, o);
            }
            case 85: {
                return invoke$85(this, o);
            }
            case 86: {
                return invoke$86(this, o);
            }
            case 87: {
                return invoke$87(this, o);
            }
            case 88: {
                return invoke$88(this, o);
            }
            case 89: {
                return invoke$89(this, o);
            }
            case 90: {
                return invoke$90(this, o);
            }
            case 91: {
                return invoke$91(this, o);
            }
            case 92: {
                return invoke$92(this, o);
            }
            case 93: {
                return invoke$93(this, o);
            }
            case 94: {
                return invoke$94(this, o);
            }
            case 95: {
                return invoke$95(this, o);
            }
            case 96: {
                return invoke$96(this, o);
            }
            case 97: {
                return invoke$97(this, o);
            }
            case 98: {
                return invoke$98(this, o);
            }
            case 99: {
                return invoke$99(this, o);
            }
            case 100: {
                return invoke$100(this, o);
            }
            case 101: {
                return invoke$101(this, o);
            }
            case 102: {
                return invoke$102(this, o);
            }
            case 103: {
                return invoke$103(this, o);
            }
            case 104: {
                return invoke$104(this, o);
            }
            case 105: {
                return invoke$105(this, o);
            }
            case 106: {
                return invoke$106(this, o);
            }
            case 107: {
                return invoke$107(this, o);
            }
            case 108: {
                return invoke$108(this, o);
            }
            case 109: {
                return invoke$109(this, o);
            }
            case 110: {
                return invoke$110(this, o);
            }
            case 111: {
                return invoke$111(this, o);
            }
            case 112: {
                return invoke$112(this, o);
            }
            case 113: {
                return invoke$113(this, o);
            }
            case 114: {
                return invoke$114(this, o);
            }
            case 115: {
                return invoke$115(this, o);
            }
            case 116: {
                return invoke$116(this, o);
            }
            case 117: {
                return invoke$117(this, o);
            }
            case 118: {
                return invoke$118(this, o);
            }
            case 119: {
                return invoke$119(this, o);
            }
            case 120: {
                return invoke$120(this, o);
            }
            case 121: {
                return invoke$121(this, o);
            }
            case 122: {
                return invoke$122(this, o);
            }
            case 123: {
                return invoke$123(this, o);
            }
            case 124: {
                return invoke$124(this, o);
            }
            case 125: {
                return invoke$125(this, o);
            }
            case 126: {
                return invoke$126(this, o);
            }
            case 127: {
                return invoke$127(this, o);
            }
            case 128: {
                return invoke$128(this, o);
            }
            case 129: {
                return invoke$129(this, o);
            }
            case 130: {
                return invoke$130(this, o);
            }
            case 131: {
                return invoke$131(this, o);
            }
            case 132: {
                return invoke$132(this, o);
            }
            case 133: {
                return invoke$133(this, o);
            }
            case 134: {
                return invoke$134(this, o);
            }
            case 135: {
                return invoke$135(this, o);
            }
            case 136: {
                return invoke$136(this, o);
            }
            case 137: {
                return invoke$137(this, o);
            }
            case 138: {
                return invoke$138(this, o);
            }
            case 139: {
                return invoke$139(this, o);
            }
            case 140: {
                return invoke$140(this, o);
            }
            case 141: {
                return invoke$141(this, o);
            }
            case 142: {
                return invoke$142(this, o);
            }
            case 143: {
                return invoke$143(this, o);
            }
            case 144: {
                return invoke$144(this, o);
            }
            case 145: {
                return invoke$145(this, o);
            }
            case 146: {
                return invoke$146(this, o);
            }
            case 147: {
                return invoke$147(this, o);
            }
            case 148: {
                return invoke$148(this, o);
            }
            case 149: {
                return invoke$149(this, o);
            }
            case 150: {
                return invoke$150(this, o);
            }
            case 151: {
                return invoke$151(this, o);
            }
            case 152: {
                return invoke$152(this, o);
            }
            case 153: {
                return invoke$153(this, o);
            }
            case 154: {
                return invoke$154(this, o);
            }
            case 155: {
                return invoke$155(this, o);
            }
            case 156: {
                return invoke$156(this, o);
            }
            case 157: {
                return invoke$157(this, o);
            }
            case 158: {
                return invoke$158(this, o);
            }
            case 159: {
                return invoke$159(this, o);
            }
            case 160: {
                return invoke$160(this, o);
            }
            case 161: {
                return invoke$161(this, o);
            }
            case 162: {
                return invoke$162(this, o);
            }
            case 163: {
                return invoke$163(this, o);
            }
            case 164: {
                return invoke$164(this, o);
            }
            case 165: {
                return invoke$165(this, o);
            }
            case 166: {
                return invoke$166(this, o);
            }
            case 167: {
                return invoke$167(this, o);
            }
            case 168: {
                return invoke$168(this, o);
            }
            case 169: {
                return invoke$169(this, o);
            }
            case 170: {
                return invoke$170(this, o);
            }
            case 171: {
                return invoke$171(this, o);
            }
            case 172: {
                return invoke$172(this, o);
            }
            case 173: {
                return invoke$173(this, o);
            }
            case 174: {
                return invoke$174(this, o);
            }
            case 175: {
                return invoke$175(this, o);
            }
            case 176: {
                return invoke$176(this, o);
            }
            case 177: {
                return invoke$177(this, o);
            }
            case 178: {
                return invoke$178(this, o);
            }
            case 179: {
                return invoke$179(this, o);
            }
            case 180: {
                return invoke$180(this, o);
            }
            case 181: {
                return invoke$181(this, o);
            }
            case 182: {
                return invoke$182(this, o);
            }
            case 183: {
                return invoke$183(this, o);
            }
            case 184: {
                return invoke$184(this, o);
            }
            case 185: {
                return invoke$185(this, o);
            }
            case 186: {
                return invoke$186(this, o);
            }
            case 187: {
                return invoke$187(this, o);
            }
            case 188: {
                return invoke$188(this, o);
            }
            case 189: {
                return invoke$189(this, o);
            }
            case 190: {
                return invoke$190(this, o);
            }
            case 191: {
                return invoke$191(this, o);
            }
            case 192: {
                return invoke$192(this, o);
            }
            case 193: {
                return invoke$193(this, o);
            }
            case 194: {
                return invoke$194(this, o);
            }
            case 195: {
                return invoke$195(this, o);
            }
            case 196: {
                return invoke$196(this, o);
            }
            case 197: {
                return invoke$197(this, o);
            }
            case 198: {
                return invoke$198(this, o);
            }
            case 199: {
                return invoke$199(this, o);
            }
            case 200: {
                return invoke$200(this, o);
            }
            case 201: {
                return invoke$201(this, o);
            }
            case 202: {
                return invoke$202(this, o);
            }
            case 203: {
                return invoke$203(this, o);
            }
            case 204: {
                return invoke$204(this, o);
            }
            case 205: {
                return invoke$205(this, o);
            }
            case 206: {
                return invoke$206(this, o);
            }
            case 207: {
                return invoke$207(this, o);
            }
            case 208: {
                return invoke$208(this, o);
            }
            case 209: {
                return invoke$209(this, o);
            }
            case 210: {
                return invoke$210(this, o);
            }
            case 211: {
                return invoke$211(this, o);
            }
            case 212: {
                return invoke$212(this, o);
            }
            case 213: {
                return invoke$213(this, o);
            }
            case 214: {
                return invoke$214(this, o);
            }
            case 215: {
                return invoke$215(this, o);
            }
            case 216: {
                return invoke$216(this, o);
            }
            case 217: {
                return invoke$217(this, o);
            }
            case 218: {
                return invoke$218(this, o);
            }
            case 219: {
                return invoke$219(this, o);
            }
            case 220: {
                return invoke$220(this, o);
            }
            case 221: {
                return invoke$221(this, o);
            }
            case 222: {
                return invoke$222(this, o);
            }
            case 223: {
                return invoke$223(this, o);
            }
            case 224: {
                return invoke$224(this, o);
            }
            case 225: {
                return invoke$225(this, o);
            }
            case 226: {
                return invoke$226(this, o);
            }
            case 227: {
                return invoke$227(this, o);
            }
            case 228: {
                return invoke$228(this, o);
            }
            case 229: {
                return invoke$229(this, o);
            }
            case 230: {
                return invoke$230(this, o);
            }
            case 231: {
                return invoke$231(this, o);
            }
            case 232: {
                return invoke$232(this, o);
            }
            case 233: {
                return invoke$233(this, o);
            }
            case 234: {
                return invoke$234(this, o);
            }
            case 235: {
                return invoke$235(this, o);
            }
            case 236: {
                return invoke$236(this, o);
            }
            case 237: {
                return invoke$237(this, o);
            }
            case 238: {
                return invoke$238(this, o);
            }
            case 239: {
                return invoke$239(this, o);
            }
            case 240: {
                return invoke$240(this, o);
            }
            case 241: {
                return invoke$241(this, o);
            }
            case 242: {
                return invoke$242(this, o);
            }
            case 243: {
                return invoke$243(this, o);
            }
            case 244: {
                return invoke$244(this, o);
            }
            case 245: {
                return invoke$245(this, o);
            }
            case 246: {
                return invoke$246(this, o);
            }
            case 247: {
                return invoke$247(this, o);
            }
            case 248: {
                return invoke$248(this, o);
            }
            case 249: {
                return invoke$249(this, o);
            }
            case 250: {
                return invoke$250(this, o);
            }
            case 251: {
                return invoke$251(this, o);
            }
            case 252: {
                return invoke$252(this, o);
            }
            case 253: {
                return invoke$253(this, o);
            }
            case 254: {
                return invoke$254(this, o);
            }
            case 255: {
                return invoke$255(this, o);
            }
            case 256: {
                return invoke$256(this, o);
            }
            case 257: {
                return invoke$257(this, o);
            }
            case 258: {
                return invoke$258(this, o);
            }
            case 259: {
                return invoke$259(this, o);
            }
            case 260: {
                return invoke$260(this, o);
            }
            case 261: {
                return invoke$261(this, o);
            }
            case 262: {
                return invoke$262(this, o);
            }
            case 263: {
                return invoke$263(this, o);
            }
            case 264: {
                return invoke$264(this, o);
            }
            case 265: {
                return invoke$265(this, o);
            }
            case 266: {
                return invoke$266(this, o);
            }
            case 267: {
                return invoke$267(this, o);
            }
            case 268: {
                return invoke$268(this, o);
            }
            case 269: {
                return invoke$269(this, o);
            }
            case 270: {
                return invoke$270(this, o);
            }
            case 271: {
                return invoke$271(this, o);
            }
            case 272: {
                return invoke$272(this, o);
            }
            case 273: {
                return invoke$273(this, o);
            }
            case 274: {
                return invoke$274(this, o);
            }
            case 275: {
                return invoke$275(this, o);
            }
            case 276: {
                return invoke$276(this, o);
            }
            case 277: {
                return invoke$277(this, o);
            }
            case 278: {
                return invoke$278(this, o);
            }
            case 279: {
                return invoke$279(this, o);
            }
            case 280: {
                return invoke$280(this, o);
            }
            case 281: {
                return invoke$281(this, o);
            }
            case 282: {
                return invoke$282(this, o);
            }
            case 283: {
                return invoke$283(this, o);
            }
            case 284: {
                return invoke$284(this, o);
            }
            case 285: {
                return invoke$285(this, o);
            }
            case 286: {
                return invoke$286(this, o);
            }
            case 287: {
                return invoke$287(this, o);
            }
            case 288: {
                return invoke$288(this, o);
            }
            case 289: {
                return invoke$289(this, o);
            }
            case 290: {
                return invoke$290(this, o);
            }
            case 291: {
                return invoke$291(this, o);
            }
            case 292: {
                return invoke$292(this, o);
            }
            case 293: {
                return invoke$293(this, o);
            }
            case 294: {
                return invoke$294(this, o);
            }
            case 295: {
                return invoke$295(this, o);
            }
            case 296: {
                return invoke$296(this, o);
            }
            case 297: {
                return invoke$297(this, o);
            }
            case 298: {
                return invoke$298(this, o);
            }
            case 299: {
                return invoke$299(this, o);
            }
            case 300: {
                return invoke$300(this, o);
            }
            case 301: {
                return invoke$301(this, o);
            }
            case 302: {
                return invoke$302(this, o);
            }
            case 303: {
                return invoke$303(this, o);
            }
            case 304: {
                return invoke$304(this, o);
            }
            case 305: {
                return invoke$305(this, o);
            }
            case 306: {
                return invoke$306(this, o);
            }
            case 307: {
                return invoke$307(this, o);
            }
            case 308: {
                return invoke$308(this, o);
            }
            case 309: {
                return invoke$309(this, o);
            }
            case 310: {
                return invoke$310(this, o);
            }
            case 311: {
                return invoke$311(this, o);
            }
            case 312: {
                return invoke$312(this, o);
            }
            case 313: {
                return invoke$313(this, o);
            }
            case 314: {
                return invoke$314(this, o);
            }
            case 315: {
                return invoke$315(this, o);
            }
            case 316: {
                return invoke$316(this, o);
            }
            case 317: {
                return invoke$317(this, o);
            }
            case 318: {
                return invoke$318(this, o);
            }
            case 319: {
                return invoke$319(this, o);
            }
            case 320: {
                return invoke$320(this, o);
            }
            case 321: {
                return invoke$321(this, o);
            }
            case 322: {
                return invoke$322(this, o);
            }
            case 323: {
                return invoke$323(this, o);
            }
            case 324: {
                return invoke$324(this, o);
            }
            case 325: {
                return invoke$325(this, o);
            }
            case 326: {
                return invoke$326(this, o);
            }
            case 327: {
                return invoke$327(this, o);
            }
            case 328: {
                return invoke$328(this, o);
            }
            case 329: {
                return invoke$329(this, o);
            }
            case 330: {
                return invoke$330(this, o);
            }
            case 331: {
                return invoke$331(this, o);
            }
            case 332: {
                return invoke$332(this, o);
            }
            case 333: {
                return invoke$333(this, o);
            }
            case 334: {
                return invoke$334(this, o);
            }
            case 335: {
                return invoke$335(this, o);
            }
            case 336: {
                return invoke$336(this, o);
            }
            case 337: {
                return invoke$337(this, o);
            }
            case 338: {
                return invoke$338(this, o);
            }
            case 339: {
                return invoke$339(this, o);
            }
            case 340: {
                return invoke$340(this, o);
            }
            case 341: {
                return invoke$341(this, o);
            }
            case 342: {
                return invoke$342(this, o);
            }
            case 343: {
                return invoke$343(this, o);
            }
            case 344: {
                return invoke$344(this, o);
            }
            case 345: {
                return invoke$345(this, o);
            }
            case 346: {
                return invoke$346(this, o);
            }
            case 347: {
                return invoke$347(this, o);
            }
            case 348: {
                return invoke$348(this, o);
            }
            case 349: {
                return invoke$349(this, o);
            }
            case 350: {
                return invoke$350(this, o);
            }
            case 351: {
                return invoke$351(this, o);
            }
            case 352: {
                return invoke$352(this, o);
            }
            case 353: {
                return invoke$353(this, o);
            }
            case 354: {
                return invoke$354(this, o);
            }
            case 355: {
                return invoke$355(this, o);
            }
            case 356: {
                return invoke$356(this, o);
            }
            case 357: {
                return invoke$357(this, o);
            }
            case 358: {
                return invoke$358(this, o);
            }
            case 359: {
                return invoke$359(this, o);
            }
            case 360: {
                return invoke$360(this, o);
            }
            case 361: {
                return invoke$361(this, o);
            }
            case 362: {
                return invoke$362(this, o);
            }
            case 363: {
                return invoke$363(this, o);
            }
            case 364: {
                return invoke$364(this, o);
            }
            case 365: {
                return invoke$365(this, o);
            }
            case 366: {
                return invoke$366(this, o);
            }
            case 367: {
                return invoke$367(this, o);
            }
            case 368: {
                return invoke$368(this, o);
            }
            case 369: {
                return invoke$369(this, o);
            }
            case 370: {
                return invoke$370(this, o);
            }
            case 371: {
                return invoke$371(this, o);
            }
            case 372: {
                return invoke$372(this, o);
            }
            case 373: {
                return invoke$373(this, o);
            }
            case 374: {
                return invoke$374(this, o);
            }
            case 375: {
                return invoke$375(this, o);
            }
            case 376: {
                return invoke$376(this, o);
            }
            case 377: {
                return invoke$377(this, o);
            }
            case 378: {
                return invoke$378(this, o);
            }
            case 379: {
                return invoke$379(this, o);
            }
            case 380: {
                return invoke$380(this, o);
            }
            case 381: {
                return invoke$381(this, o);
            }
            case 382: {
                return invoke$382(this, o);
            }
            case 383: {
                return invoke$383(this, o);
            }
            case 384: {
                return invoke$384(this, o);
            }
            case 385: {
                return invoke$385(this, o);
            }
            case 386: {
                return invoke$386(this, o);
            }
            case 387: {
                return invoke$387(this, o);
            }
            case 388: {
                return invoke$388(this, o);
            }
            case 389: {
                return invoke$389(this, o);
            }
            case 390: {
                return invoke$390(this, o);
            }
            case 391: {
                return invoke$391(this, o);
            }
            case 392: {
                return invoke$392(this, o);
            }
            case 393: {
                return invoke$393(this, o);
            }
            case 394: {
                return invoke$394(this, o);
            }
            case 395: {
                return invoke$395(this, o);
            }
            case 396: {
                return invoke$396(this, o);
            }
            case 397: {
                return invoke$397(this, o);
            }
            case 398: {
                return invoke$398(this, o);
            }
            case 399: {
                return invoke$399(this, o);
            }
            case 400: {
                return invoke$400(this, o);
            }
            case 401: {
                return invoke$401(this, o);
            }
            case 402: {
                return invoke$402(this, o);
            }
            case 403: {
                return invoke$403(this, o);
            }
            case 404: {
                return invoke$404(this, o);
            }
            case 405: {
                return invoke$405(this, o);
            }
            case 406: {
                return invoke$406(this, o);
            }
            case 407: {
                return invoke$407(this, o);
            }
            case 408: {
                return invoke$408(this, o);
            }
            case 409: {
                return invoke$409(this, o);
            }
            case 410: {
                return invoke$410(this, o);
            }
            case 411: {
                return invoke$411(this, o);
            }
            case 412: {
                return invoke$412(this, o);
            }
            case 413: {
                return invoke$413(this, o);
            }
            case 414: {
                return invoke$414(this, o);
            }
            case 415: {
                return invoke$415(this, o);
            }
            case 416: {
                return invoke$416(this, o);
            }
            case 417: {
                return invoke$417(this, o);
            }
            case 418: {
                return invoke$418(this, o);
            }
            case 419: {
                return invoke$419(this, o);
            }
            case 420: {
                return invoke$420(this, o);
            }
            case 421: {
                return invoke$421(this, o);
            }
            case 422: {
                return invoke$422(this, o);
            }
            case 423: {
                return invoke$423(this, o);
            }
            case 424: {
                return invoke$424(this, o);
            }
            case 425: {
                return invoke$425(this, o);
            }
            case 426: {
                return invoke$426(this, o);
            }
            case 427: {
                return invoke$427(this, o);
            }
            case 428: {
                return invoke$428(this, o);
            }
            case 429: {
                return invoke$429(this, o);
            }
            case 430: {
                return invoke$430(this, o);
            }
            case 431: {
                return invoke$431(this, o);
            }
            case 432: {
                return invoke$432(this, o);
            }
            case 433: {
                return invoke$433(this, o);
            }
            case 434: {
                return invoke$434(this, o);
            }
            case 435: {
                return invoke$435(this, o);
            }
            case 436: {
                return invoke$436(this, o);
            }
            case 437: {
                return invoke$437(this, o);
            }
            case 438: {
                return invoke$438(this, o);
            }
            case 439: {
                return invoke$439(this, o);
            }
            case 440: {
                return invoke$440(this, o);
            }
            case 441: {
                return invoke$441(this, o);
            }
            case 442: {
                return invoke$442(this, o);
            }
            case 443: {
                return invoke$443(this, o);
            }
            case 444: {
                return invoke$444(this, o);
            }
            case 445: {
                return invoke$445(this, o);
            }
            case 446: {
                return invoke$446(this, o);
            }
            case 447: {
                return invoke$447(this, o);
            }
            case 448: {
                return invoke$448(this, o);
            }
            case 449: {
                return invoke$449(this, o);
            }
            case 450: {
                return invoke$450(this, o);
            }
            case 451: {
                return invoke$451(this, o);
            }
            case 452: {
                return invoke$452(this, o);
            }
            case 453: {
                return invoke$453(this, o);
            }
            case 454: {
                return invoke$454(this, o);
            }
            case 455: {
                return invoke$455(this, o);
            }
            case 456: {
                return invoke$456(this, o);
            }
            case 457: {
                return invoke$457(this, o);
            }
            case 458: {
                return invoke$458(this, o);
            }
            case 459: {
                return invoke$459(this, o);
            }
            case 460: {
                return invoke$460(this, o);
            }
            case 461: {
                return invoke$461(this, o);
            }
            case 462: {
                return invoke$462(this, o);
            }
            case 463: {
                return invoke$463(this, o);
            }
            case 464: {
                return invoke$464(this, o);
            }
            case 465: {
                return invoke$465(this, o);
            }
            case 466: {
                return invoke$466(this, o);
            }
            case 467: {
                return invoke$467(this, o);
            }
            case 468: {
                return invoke$468(this, o);
            }
            case 469: {
                return invoke$469(this, o);
            }
            case 470: {
                return invoke$470(this, o);
            }
            case 471: {
                return invoke$471(this, o);
            }
            case 472: {
                return invoke$472(this, o);
            }
            case 473: {
                return invoke$473(this, o);
            }
            case 474: {
                return invoke$474(this, o);
            }
            case 475: {
                return invoke$475(this, o);
            }
            case 476: {
                return invoke$476(this, o);
            }
            case 477: {
                return invoke$477(this, o);
            }
            case 478: {
                return invoke$478(this, o);
            }
            case 479: {
                return invoke$479(this, o);
            }
            case 480: {
                return invoke$480(this, o);
            }
            case 481: {
                return invoke$481(this, o);
            }
            case 482: {
                return invoke$482(this, o);
            }
            case 483: {
                return invoke$483(this, o);
            }
            case 484: {
                return invoke$484(this, o);
            }
            case 485: {
                return invoke$485(this, o);
            }
            case 486: {
                return invoke$486(this, o);
            }
            case 487: {
                return invoke$487(this, o);
            }
            case 488: {
                return invoke$488(this, o);
            }
            case 489: {
                return invoke$489(this, o);
            }
            case 490: {
                return invoke$490(this, o);
            }
            case 491: {
                return invoke$491(this, o);
            }
            case 492: {
                return invoke$492(this, o);
            }
            case 493: {
                return invoke$493(this, o);
            }
            case 494: {
                return invoke$494(this, o);
            }
            case 495: {
                return invoke$495(this, o);
            }
            case 496: {
                return invoke$496(this, o);
            }
            case 497: {
                return invoke$497(this, o);
            }
            case 498: {
                return invoke$498(this, o);
            }
            case 499: {
                return invoke$499(this, o);
            }
            case 500: {
                return invoke$500(this, o);
            }
            case 501: {
                return invoke$501(this, o);
            }
            case 502: {
                return invoke$502(this, o);
            }
            case 503: {
                return invoke$503(this, o);
            }
            case 504: {
                return invoke$504(this, o);
            }
            case 505: {
                return invoke$505(this, o);
            }
            case 506: {
                return invoke$506(this, o);
            }
            case 507: {
                return invoke$507(this, o);
            }
            case 508: {
                return invoke$508(this, o);
            }
            case 509: {
                return invoke$509(this, o);
            }
            case 510: {
                return invoke$510(this, o);
            }
            case 511: {
                return invoke$511(this, o);
            }
            case 512: {
                return invoke$512(this, o);
            }
            case 513: {
                return invoke$513(this, o);
            }
            case 514: {
                return invoke$514(this, o);
            }
            case 515: {
                return invoke$515(this, o);
            }
            case 516: {
                return invoke$516(this, o);
            }
            case 517: {
                return invoke$517(this, o);
            }
            case 518: {
                return invoke$518(this, o);
            }
            case 519: {
                return invoke$519(this, o);
            }
            case 520: {
                return invoke$520(this, o);
            }
            case 521: {
                return invoke$521(this, o);
            }
            case 522: {
                return invoke$522(this, o);
            }
            case 523: {
                return invoke$523(this, o);
            }
            case 524: {
                return invoke$524(this, o);
            }
            case 525: {
                return invoke$525(this, o);
            }
            case 526: {
                return invoke$526(this, o);
            }
            case 527: {
                return invoke$527(this, o);
            }
            case 528: {
                return invoke$528(this, o);
            }
            case 529: {
                return invoke$529(this, o);
            }
            case 530: {
                return invoke$530(this, o);
            }
            case 531: {
                return invoke$531(this, o);
            }
            case 532: {
                return invoke$532(this, o);
            }
            case 533: {
                return invoke$533(this, o);
            }
            case 534: {
                return invoke$534(this, o);
            }
            case 535: {
                return invoke$535(this, o);
            }
            case 536: {
                return invoke$536(this, o);
            }
            case 537: {
                return invoke$537(this, o);
            }
            case 538: {
                return invoke$538(this, o);
            }
            case 539: {
                return invoke$539(this, o);
            }
            case 540: {
                return invoke$540(this, o);
            }
            case 541: {
                return invoke$541(this, o);
            }
            case 542: {
                return invoke$542(this, o);
            }
            case 543: {
                return invoke$543(this, o);
            }
            case 544: {
                return invoke$544(this, o);
            }
            case 545: {
                return invoke$545(this, o);
            }
            case 546: {
                return invoke$546(this, o);
            }
            case 547: {
                return invoke$547(this, o);
            }
            case 548: {
                return invoke$548(this, o);
            }
            case 549: {
                return invoke$549(this, o);
            }
            case 550: {
                return invoke$550(this, o);
            }
            case 551: {
                return invoke$551(this, o);
            }
            case 552: {
                return invoke$552(this, o);
            }
            case 553: {
                return invoke$553(this, o);
            }
            case 554: {
                return invoke$554(this, o);
            }
            case 555: {
                return invoke$555(this, o);
            }
            case 556: {
                return invoke$556(this, o);
            }
            case 557: {
                return invoke$557(this, o);
            }
            case 558: {
                return invoke$558(this, o);
            }
            case 559: {
                return invoke$559(this, o);
            }
            case 560: {
                return invoke$560(this, o);
            }
            case 561: {
                return invoke$561(this, o);
            }
            case 562: {
                return invoke$562(this, o);
            }
            case 563: {
                return invoke$563(this, o);
            }
            case 564: {
                return invoke$564(this, o);
            }
            case 565: {
                return invoke$565(this, o);
            }
            case 566: {
                return invoke$566(this, o);
            }
            case 567: {
                return invoke$567(this, o);
            }
            case 568: {
                return invoke$568(this, o);
            }
            case 569: {
                return invoke$569(this, o);
            }
            case 570: {
                return invoke$570(this, o);
            }
            case 571: {
                return invoke$571(this, o);
            }
            case 572: {
                return invoke$572(this, o);
            }
            case 573: {
                return invoke$573(this, o);
            }
            case 574: {
                return invoke$574(this, o);
            }
            case 575: {
                return invoke$575(this, o);
            }
            case 576: {
                return invoke$576(this, o);
            }
            case 577: {
                return invoke$577(this, o);
            }
            case 578: {
                return invoke$578(this, o);
            }
            case 579: {
                return invoke$579(this, o);
            }
            case 580: {
                return invoke$580(this, o);
            }
            case 581: {
                return invoke$581(this, o);
            }
            case 582: {
                return invoke$582(this, o);
            }
            case 583: {
                return invoke$583(this, o);
            }
            case 584: {
                return invoke$584(this, o);
            }
            case 585: {
                return invoke$585(this, o);
            }
            case 586: {
                return invoke$586(this, o);
            }
            case 587: {
                return invoke$587(this, o);
            }
            case 588: {
                return invoke$588(this, o);
            }
            case 589: {
                return invoke$589(this, o);
            }
            case 590: {
                return invoke$590(this, o);
            }
            case 591: {
                return invoke$591(this, o);
            }
            case 592: {
                return invoke$592(this, o);
            }
            case 593: {
                return invoke$593(this, o);
            }
            case 594: {
                return invoke$594(this, o);
            }
            case 595: {
                return invoke$595(this, o);
            }
            case 596: {
                return invoke$596(this, o);
            }
            case 597: {
                return invoke$597(this, o);
            }
            case 598: {
                return invoke$598(this, o);
            }
            case 599: {
                return invoke$599(this, o);
            }
            case 600: {
                return invoke$600(this, o);
            }
            case 601: {
                return invoke$601(this, o);
            }
            case 602: {
                return invoke$602(this, o);
            }
            case 603: {
                return invoke$603(this, o);
            }
            case 604: {
                return invoke$604(this, o);
            }
            case 605: {
                return invoke$605(this, o);
            }
            case 606: {
                return invoke$606(this, o);
            }
            case 607: {
                return invoke$607(this, o);
            }
            case 608: {
                return invoke$608(this, o);
            }
            case 609: {
                return invoke$609(this, o);
            }
            case 610: {
                return invoke$610(this, o);
            }
            case 611: {
                return invoke$611(this, o);
            }
            case 612: {
                return invoke$612(this, o);
            }
            case 613: {
                return invoke$613(this, o);
            }
            case 614: {
                return invoke$614(this, o);
            }
            case 615: {
                return invoke$615(this, o);
            }
            case 616: {
                return invoke$616(this, o);
            }
            case 617: {
                return invoke$617(this, o);
            }
            case 618: {
                return invoke$618(this, o);
            }
            case 619: {
                return invoke$619(this, o);
            }
            case 620: {
                return invoke$620(this, o);
            }
            case 621: {
                return invoke$621(this, o);
            }
            case 622: {
                return invoke$622(this, o);
            }
            case 623: {
                return invoke$623(this, o);
            }
            case 624: {
                return invoke$624(this, o);
            }
            case 625: {
                return invoke$625(this, o);
            }
            case 626: {
                return invoke$626(this, o);
            }
            case 627: {
                return invoke$627(this, o);
            }
            case 628: {
                return invoke$628(this, o);
            }
            case 629: {
                return invoke$629(this, o);
            }
            case 630: {
                return invoke$630(this, o);
            }
            case 631: {
                return invoke$631(this, o);
            }
            case 632: {
                return invoke$632(this, o);
            }
            case 633: {
                return invoke$633(this, o);
            }
            case 634: {
                return invoke$634(this, o);
            }
            case 635: {
                return invoke$635(this, o);
            }
            case 636: {
                return invoke$636(this, o);
            }
            case 637: {
                return invoke$637(this, o);
            }
            case 638: {
                return invoke$638(this, o);
            }
            case 639: {
                return invoke$639(this, o);
            }
            case 640: {
                return invoke$640(this, o);
            }
            case 641: {
                return invoke$641(this, o);
            }
            case 642: {
                return invoke$642(this, o);
            }
            case 643: {
                return invoke$643(this, o);
            }
            case 644: {
                return invoke$644(this, o);
            }
            case 645: {
                return invoke$645(this, o);
            }
            case 646: {
                return invoke$646(this, o);
            }
            case 647: {
                return invoke$647(this, o);
            }
            case 648: {
                return invoke$648(this, o);
            }
            case 649: {
                return invoke$649(this, o);
            }
            case 650: {
                return invoke$650(this, o);
            }
            case 651: {
                return invoke$651(this, o);
            }
            case 652: {
                return invoke$652(this, o);
            }
            case 653: {
                return invoke$653(this, o);
            }
            case 654: {
                return invoke$654(this, o);
            }
            case 655: {
                return invoke$655(this, o);
            }
            case 656: {
                return invoke$656(this, o);
            }
            case 657: {
                return invoke$657(this, o);
            }
            case 658: {
                return invoke$658(this, o);
            }
            case 659: {
                return invoke$659(this, o);
            }
            case 660: {
                return invoke$660(this, o);
            }
            case 661: {
                return invoke$661(this, o);
            }
            case 662: {
                return invoke$662(this, o);
            }
            case 663: {
                return invoke$663(this, o);
            }
            case 664: {
                return invoke$664(this, o);
            }
            case 665: {
                return invoke$665(this, o);
            }
            case 666: {
                return invoke$666(this, o);
            }
            case 667: {
                return invoke$667(this, o);
            }
            case 668: {
                return invoke$668(this, o);
            }
            case 669: {
                return invoke$669(this, o);
            }
            case 670: {
                return invoke$670(this, o);
            }
            case 671: {
                return invoke$671(this, o);
            }
            case 672: {
                return invoke$672(this, o);
            }
            case 673: {
                return invoke$673(this, o);
            }
            case 674: {
                return invoke$674(this, o);
            }
            case 675: {
                return invoke$675(this, o);
            }
            case 676: {
                return invoke$676(this, o);
            }
            case 677: {
                return invoke$677(this, o);
            }
            case 678: {
                return invoke$678(this, o);
            }
            case 679: {
                return invoke$679(this, o);
            }
            case 680: {
                return invoke$680(this, o);
            }
            case 681: {
                return invoke$681(this, o);
            }
            case 682: {
                return invoke$682(this, o);
            }
            case 683: {
                return invoke$683(this, o);
            }
            case 684: {
                return invoke$684(this, o);
            }
            case 685: {
                return invoke$685(this, o);
            }
            case 686: {
                return invoke$686(this, o);
            }
            case 687: {
                return invoke$687(this, o);
            }
            case 688: {
                return invoke$688(this, o);
            }
            case 689: {
                return invoke$689(this, o);
            }
            case 690: {
                return invoke$690(this, o);
            }
            case 691: {
                return invoke$691(this, o);
            }
            case 692: {
                return invoke$692(this, o);
            }
            case 693: {
                return invoke$693(this, o);
            }
            case 694: {
                return invoke$694(this, o);
            }
            case 695: {
                return invoke$695(this, o);
            }
            case 696: {
                return invoke$696(this, o);
            }
            case 697: {
                return invoke$697(this, o);
            }
            case 698: {
                return invoke$698(this, o);
            }
            case 699: {
                return invoke$699(this, o);
            }
            case 700: {
                return invoke$700(this, o);
            }
            case 701: {
                return invoke$701(this, o);
            }
            case 702: {
                return invoke$702(this, o);
            }
            case 703: {
                return invoke$703(this, o);
            }
            case 704: {
                return invoke$704(this, o);
            }
            case 705: {
                return invoke$705(this, o);
            }
            case 706: {
                return invoke$706(this, o);
            }
            case 707: {
                return invoke$707(this, o);
            }
            case 708: {
                return invoke$708(this, o);
            }
            case 709: {
                return invoke$709(this, o);
            }
            case 710: {
                return invoke$710(this, o);
            }
            case 711: {
                return invoke$711(this, o);
            }
            case 712: {
                return invoke$712(this, o);
            }
            case 713: {
                return invoke$713(this, o);
            }
            case 714: {
                return invoke$714(this, o);
            }
            case 715: {
                return invoke$715(this, o);
            }
            case 716: {
                return invoke$716(this, o);
            }
            case 717: {
                return invoke$717(this, o);
            }
            case 718: {
                return invoke$718(this, o);
            }
            case 719: {
                return invoke$719(this, o);
            }
            case 720: {
                return invoke$720(this, o);
            }
            case 721: {
                return invoke$721(this, o);
            }
            case 722: {
                return invoke$722(this, o);
            }
            case 723: {
                return invoke$723(this, o);
            }
            case 724: {
                return invoke$724(this, o);
            }
            case 725: {
                return invoke$725(this, o);
            }
            case 726: {
                return invoke$726(this, o);
            }
            case 727: {
                return invoke$727(this, o);
            }
            case 728: {
                return invoke$728(this, o);
            }
            case 729: {
                return invoke$729(this, o);
            }
            case 730: {
                return invoke$730(this, o);
            }
            case 731: {
                return invoke$731(this, o);
            }
            case 732: {
                return invoke$732(this, o);
            }
            case 733: {
                return invoke$733(this, o);
            }
            case 734: {
                return invoke$734(this, o);
            }
            case 735: {
                return invoke$735(this, o);
            }
            case 736: {
                return invoke$736(this, o);
            }
            case 737: {
                return invoke$737(this, o);
            }
            case 738: {
                return invoke$738(this, o);
            }
            case 739: {
                return invoke$739(this, o);
            }
            case 740: {
                return invoke$740(this, o);
            }
            case 741: {
                return invoke$741(this, o);
            }
            case 742: {
                return invoke$742(this, o);
            }
            case 743: {
                return invoke$743(this, o);
            }
            case 744: {
                return invoke$744(this, o);
            }
            case 745: {
                return invoke$745(this, o);
            }
            case 746: {
                return invoke$746(this, o);
            }
            case 747: {
                return invoke$747(this, o);
            }
            case 748: {
                return invoke$748(this, o);
            }
            case 749: {
                return invoke$749(this, o);
            }
            case 750: {
                return invoke$750(this, o);
            }
            case 751: {
                return invoke$751(this, o);
            }
            case 752: {
                return invoke$752(this, o);
            }
            case 753: {
                return invoke$753(this, o);
            }
            case 754: {
                return invoke$754(this, o);
            }
            case 755: {
                return invoke$755(this, o);
            }
            case 756: {
                return invoke$756(this, o);
            }
            case 757: {
                return invoke$757(this, o);
            }
            case 758: {
                return invoke$758(this, o);
            }
            case 759: {
                return invoke$759(this, o);
            }
            case 760: {
                return invoke$760(this, o);
            }
            case 761: {
                return invoke$761(this, o);
            }
            case 762: {
                return invoke$762(this, o);
            }
            case 763: {
                return invoke$763(this, o);
            }
            case 764: {
                return invoke$764(this, o);
            }
            case 765: {
                return invoke$765(this, o);
            }
            case 766: {
                return invoke$766(this, o);
            }
            case 767: {
                return invoke$767(this, o);
            }
            case 768: {
                return invoke$768(this, o);
            }
            case 769: {
                return invoke$769(this, o);
            }
            case 770: {
                return invoke$770(this, o);
            }
            case 771: {
                return invoke$771(this, o);
            }
            case 772: {
                return invoke$772(this, o);
            }
            case 773: {
                return invoke$773(this, o);
            }
            case 774: {
                return invoke$774(this, o);
            }
            case 775: {
                return invoke$775(this, o);
            }
            case 776: {
                return invoke$776(this, o);
            }
            case 777: {
                return invoke$777(this, o);
            }
            case 778: {
                return invoke$778(this, o);
            }
            case 779: {
                return invoke$779(this, o);
            }
            case 780: {
                return invoke$780(this, o);
            }
            case 781: {
                return invoke$781(this, o);
            }
            case 782: {
                return invoke$782(this, o);
            }
            case 783: {
                return invoke$783(this, o);
            }
            case 784: {
                return invoke$784(this, o);
            }
            case 785: {
                return invoke$785(this, o);
            }
            case 786: {
                return invoke$786(this, o);
            }
            case 787: {
                return invoke$787(this, o);
            }
            case 788: {
                return invoke$788(this, o);
            }
            case 789: {
                return invoke$789(this, o);
            }
            case 790: {
                return invoke$790(this, o);
            }
            case 791: {
                return invoke$791(this, o);
            }
            case 792: {
                return invoke$792(this, o);
            }
            case 793: {
                return invoke$793(this, o);
            }
            case 794: {
                return invoke$794(this, o);
            }
            case 795: {
                return invoke$795(this, o);
            }
            case 796: {
                return invoke$796(this, o);
            }
            case 797: {
                return invoke$797(this, o);
            }
            case 798: {
                return invoke$798(this, o);
            }
            case 799: {
                return invoke$799(this, o);
            }
            case 800: {
                return invoke$800(this, o);
            }
            case 801: {
                return invoke$801(this, o);
            }
            case 802: {
                return invoke$802(this, o);
            }
            case 803: {
                return invoke$803(this, o);
            }
            case 804: {
                return invoke$804(this, o);
            }
            case 805: {
                return invoke$805(this, o);
            }
            case 806: {
                return invoke$806(this, o);
            }
            case 807: {
                return invoke$807(this, o);
            }
            case 808: {
                return invoke$808(this, o);
            }
            case 809: {
                return invoke$809(this, o);
            }
            case 810: {
                return invoke$810(this, o);
            }
            case 811: {
                return invoke$811(this, o);
            }
            case 812: {
                return invoke$812(this, o);
            }
            case 813: {
                return invoke$813(this, o);
            }
            case 814: {
                return invoke$814(this, o);
            }
            case 815: {
                return invoke$815(this, o);
            }
            case 816: {
                return invoke$816(this, o);
            }
            case 817: {
                return invoke$817(this, o);
            }
            case 818: {
                return invoke$818(this, o);
            }
            case 819: {
                return invoke$819(this, o);
            }
            case 820: {
                return invoke$820(this, o);
            }
            case 821: {
                return invoke$821(this, o);
            }
            case 822: {
                return invoke$822(this, o);
            }
            case 823: {
                return invoke$823(this, o);
            }
            case 824: {
                return invoke$824(this, o);
            }
            case 825: {
                return invoke$825(this, o);
            }
            case 826: {
                return invoke$826(this, o);
            }
            case 827: {
                return invoke$827(this, o);
            }
            case 828: {
                return invoke$828(this, o);
            }
            case 829: {
                return invoke$829(this, o);
            }
            case 830: {
                return invoke$830(this, o);
            }
            case 831: {
                return invoke$831(this, o);
            }
            case 832: {
                return invoke$832(this, o);
            }
            case 833: {
                return invoke$833(this, o);
            }
            case 834: {
                return invoke$834(this, o);
            }
            case 835: {
                return invoke$835(this, o);
            }
            case 836: {
                return invoke$836(this, o);
            }
            case 837: {
                return invoke$837(this, o);
            }
            case 838: {
                return invoke$838(this, o);
            }
            case 839: {
                return invoke$839(this, o);
            }
            case 840: {
                return invoke$840(this, o);
            }
            case 841: {
                return invoke$841(this, o);
            }
            case 842: {
                return invoke$842(this, o);
            }
            case 843: {
                return invoke$843(this, o);
            }
            case 844: {
                return invoke$844(this, o);
            }
            case 845: {
                return invoke$845(this, o);
            }
            case 846: {
                return invoke$846(this, o);
            }
            case 847: {
                return invoke$847(this, o);
            }
            case 848: {
                return invoke$848(this, o);
            }
            case 849: {
                return invoke$849(this, o);
            }
            case 850: {
                return invoke$850(this, o);
            }
            case 851: {
                return invoke$851(this, o);
            }
            case 852: {
                return invoke$852(this, o);
            }
            case 853: {
                return invoke$853(this, o);
            }
            case 854: {
                return invoke$854(this, o);
            }
            case 855: {
                return invoke$855(this, o);
            }
            case 856: {
                return invoke$856(this, o);
            }
            case 857: {
                return invoke$857(this, o);
            }
            case 858: {
                return invoke$858(this, o);
            }
            case 859: {
                return invoke$859(this, o);
            }
            case 860: {
                return invoke$860(this, o);
            }
            case 861: {
                return invoke$861(this, o);
            }
            case 862: {
                return invoke$862(this, o);
            }
            case 863: {
                return invoke$863(this, o);
            }
            case 864: {
                return invoke$864(this, o);
            }
            case 865: {
                return invoke$865(this, o);
            }
            case 866: {
                return invoke$866(this, o);
            }
            case 867: {
                return invoke$867(this, o);
            }
            case 868: {
                return invoke$868(this, o);
            }
            case 869: {
                return invoke$869(this, o);
            }
            case 870: {
                return invoke$870(this, o);
            }
            case 871: {
                return invoke$871(this, o);
            }
            case 872: {
                return invoke$872(this, o);
            }
            case 873: {
                return invoke$873(this, o);
            }
            case 874: {
                return invoke$874(this, o);
            }
            case 875: {
                return invoke$875(this, o);
            }
            case 876: {
                return invoke$876(this, o);
            }
            case 877: {
                return invoke$877(this, o);
            }
            case 878: {
                return invoke$878(this, o);
            }
            case 879: {
                return invoke$879(this, o);
            }
            case 880: {
                return invoke$880(this, o);
            }
            case 881: {
                return invoke$881(this, o);
            }
            case 882: {
                return invoke$882(this, o);
            }
            case 883: {
                return invoke$883(this, o);
            }
            case 884: {
                return invoke$884(this, o);
            }
            case 885: {
                return invoke$885(this, o);
            }
            case 886: {
                return invoke$886(this, o);
            }
            case 887: {
                return invoke$887(this, o);
            }
            case 888: {
                return invoke$888(this, o);
            }
            case 889: {
                return invoke$889(this, o);
            }
            case 890: {
                return invoke$890(this, o);
            }
            case 891: {
                return invoke$891(this, o);
            }
            case 892: {
                return invoke$892(this, o);
            }
            case 893: {
                return invoke$893(this, o);
            }
            case 894: {
                return invoke$894(this, o);
            }
            case 895: {
                return invoke$895(this, o);
            }
            case 896: {
                return invoke$896(this, o);
            }
            case 897: {
                return invoke$897(this, o);
            }
            case 898: {
                return invoke$898(this, o);
            }
            case 899: {
                return invoke$899(this, o);
            }
            case 900: {
                return invoke$900(this, o);
            }
            case 901: {
                return invoke$901(this, o);
            }
            case 902: {
                return invoke$902(this, o);
            }
            case 903: {
                return invoke$903(this, o);
            }
            case 904: {
                return invoke$904(this, o);
            }
            case 905: {
                return invoke$905(this, o);
            }
            case 906: {
                return invoke$906(this, o);
            }
            case 907: {
                return invoke$907(this, o);
            }
            case 908: {
                return invoke$908(this, o);
            }
            case 909: {
                return invoke$909(this, o);
            }
            case 910: {
                return invoke$910(this, o);
            }
            case 911: {
                return invoke$911(this, o);
            }
            case 912: {
                return invoke$912(this, o);
            }
            case 913: {
                return invoke$913(this, o);
            }
            case 914: {
                // This is the highest label. A tag of 914 is the largest that reaches a handler,
                // and 915 or more goes to the null return below. A handler numbered above 914 is
                // reachable through invoke only if a matching label is added here.
                return invoke$914(this, o);
            }
        }
        // Reached only when $t matched no label, that is, when it is negative or greater than 914.
        // If a handler can itself return null, a null result alone does not tell the caller
        // whether any handler ran.
        return null;
    }
}
