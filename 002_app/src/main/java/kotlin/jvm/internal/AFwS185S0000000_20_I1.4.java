/*
 * Implements Kotlin's one-argument function type as one class whose int field $t chooses, on every
 * call, which of 470 numbered bodies runs. invoke reads $t, passes the instance and its single
 * argument to invoke$N, where N equals $t, and returns that result unchanged. Any $t outside 0 to
 * 469 gives null instead. $t is final, so each instance keeps one body for its whole life, and
 * different instances of the same class can act as different functions. A private generic helper,
 * rethrow$, lets a caught throwable be thrown on without the compiler treating it as a checked
 * exception.
 */
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;
import synthetic.LambdaBase;

/**
 * Stands in for many one-argument functions at once, told apart only by $t. Because it implements
 * the raw Function1, its invoke takes and returns Object, and no argument or result type is
 * checked here. Any typing comes from the numbered bodies. Callers can hand an instance to any API
 * that expects a Kotlin (Any?) -> Any? function.
 */
public class AFwS185S0000000_20_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the body that invoke runs. The values 0 through 469 each have their own case, and
     * every other value falls to the default branch, which returns null. Being final, the choice
     * is fixed once the instance is built. Calling invoke again on the same object always goes to
     * the same invoke$N, with the same $t, until the object is dropped.
     */
    public final int $t;

    // Dispatches to the lambda body selected by $t; unknown kinds yield null.
    @Override
    public final Object invoke(Object o) {
        // Picks the body by exact integer match on $t. The case labels run from 0 to 469 with no
        // gaps, and case N always calls invoke$N, so the label and the method suffix must stay
        // equal. For example, $t = 0 runs invoke$0, $t = 12 runs invoke$12, and $t = 469 runs
        // invoke$469. Adding a body means adding both a new invoke$N and a matching case N before
        // the default branch. If the case is left out, that kind silently returns null.
        switch ($t) {
            // Each branch returns straight away, so there is no fall-through between cases. The
            // value that invoke$N returns, null included, goes back to the caller unchanged. If
            // invoke$N throws, the exception passes out of invoke untouched, because nothing here
            // catches it.
            case 0:
                // The explicit cast of this to its own class always succeeds, since this already
                // has that type, so it can never throw. The argument o is passed exactly as
                // received, with no null check and no type check. Any need for a non-null value or
                // a particular class is therefore up to the chosen body.
                return invoke$0((AFwS185S0000000_20_I1) this, o);
            case 1:
                return invoke$1((AFwS185S0000000_20_I1) this, o);
            case 2:
                return invoke$2((AFwS185S0000000_20_I1) this, o);
            case 3:
                return invoke$3((AFwS185S0000000_20_I1) this, o);
            case 4:
                return invoke$4((AFwS185S0000000_20_I1) this, o);
            case 5:
                return invoke$5((AFwS185S0000000_20_I1) this, o);
            case 6:
                return invoke$6((AFwS185S0000000_20_I1) this, o);
            case 7:
                return invoke$7((AFwS185S0000000_20_I1) this, o);
            case 8:
                return invoke$8((AFwS185S0000000_20_I1) this, o);
            case 9:
                return invoke$9((AFwS185S0000000_20_I1) this, o);
            case 10:
                return invoke$10((AFwS185S0000000_20_I1) this, o);
            case 11:
                return invoke$11((AFwS185S0000000_20_I1) this, o);
            case 12:
                return invoke$12((AFwS185S0000000_20_I1) this, o);
            case 13:
                return invoke$13((AFwS185S0000000_20_I1) this, o);
            case 14:
                return invoke$14((AFwS185S0000000_20_I1) this, o);
            case 15:
                return invoke$15((AFwS185S0000000_20_I1) this, o);
            case 16:
                return invoke$16((AFwS185S0000000_20_I1) this, o);
            case 17:
                return invoke$17((AFwS185S0000000_20_I1) this, o);
            case 18:
                return invoke$18((AFwS185S0000000_20_I1) this, o);
            case 19:
                return invoke$19((AFwS185S0000000_20_I1) this, o);
            case 20:
                return invoke$20((AFwS185S0000000_20_I1) this, o);
            case 21:
                return invoke$21((AFwS185S0000000_20_I1) this, o);
            case 22:
                return invoke$22((AFwS185S0000000_20_I1) this, o);
            case 23:
                return invoke$23((AFwS185S0000000_20_I1) this, o);
            case 24:
                return invoke$24((AFwS185S0000000_20_I1) this, o);
            case 25:
                return invoke$25((AFwS185S0000000_20_I1) this, o);
            case 26:
                return invoke$26((AFwS185S0000000_20_I1) this, o);
            case 27:
                return invoke$27((AFwS185S0000000_20_I1) this, o);
            case 28:
                return invoke$28((AFwS185S0000000_20_I1) this, o);
            case 29:
                return invoke$29((AFwS185S0000000_20_I1) this, o);
            case 30:
                return invoke$30((AFwS185S0000000_20_I1) this, o);
            case 31:
                return invoke$31((AFwS185S0000000_20_I1) this, o);
            case 32:
                return invoke$32((AFwS185S0000000_20_I1) this, o);
            case 33:
                return invoke$33((AFwS185S0000000_20_I1) this, o);
            case 34:
                return invoke$34((AFwS185S0000000_20_I1) this, o);
            case 35:
                return invoke$35((AFwS185S0000000_20_I1) this, o);
            case 36:
                return invoke$36((AFwS185S0000000_20_I1) this, o);
            case 37:
                return invoke$37((AFwS185S0000000_20_I1) this, o);
            case 38:
                return invoke$38((AFwS185S0000000_20_I1) this, o);
            case 39:
                return invoke$39((AFwS185S0000000_20_I1) this, o);
            case 40:
                return invoke$40((AFwS185S0000000_20_I1) this, o);
            case 41:
                return invoke$41((AFwS185S0000000_20_I1) this, o);
            case 42:
                return invoke$42((AFwS185S0000000_20_I1) this, o);
            case 43:
                return invoke$43((AFwS185S0000000_20_I1) this, o);
            case 44:
                return invoke$44((AFwS185S0000000_20_I1) this, o);
            case 45:
                return invoke$45((AFwS185S0000000_20_I1) this, o);
            case 46:
                return invoke$46((AFwS185S0000000_20_I1) this, o);
            case 47:
                return invoke$47((AFwS185S0000000_20_I1) this, o);
            case 48:
                return invoke$48((AFwS185S0000000_20_I1) this, o);
            case 49:
                return invoke$49((AFwS185S0000000_20_I1) this, o);
            case 50:
                return invoke$50((AFwS185S0000000_20_I1) this, o);
            case 51:
                return invoke$51((AFwS185S0000000_20_I1) this, o);
            case 52:
                return invoke$52((AFwS185S0000000_20_I1) this, o);
            case 53:
                return invoke$53((AFwS185S0000000_20_I1) this, o);
            case 54:
                return invoke$54((AFwS185S0000000_20_I1) this, o);
            case 55:
                return invoke$55((AFwS185S0000000_20_I1) this, o);
            case 56:
                return invoke$56((AFwS185S0000000_20_I1) this, o);
            case 57:
                return invoke$57((AFwS185S0000000_20_I1) this, o);
            case 58:
                return invoke$58((AFwS185S0000000_20_I1) this, o);
            case 59:
                return invoke$59((AFwS185S0000000_20_I1) this, o);
            case 60:
                return invoke$60((AFwS185S0000000_20_I1) this, o);
            case 61:
                return invoke$61((AFwS185S0000000_20_I1) this, o);
            case 62:
                return invoke$62((AFwS185S0000000_20_I1) this, o);
            case 63:
                return invoke$63((AFwS185S0000000_20_I1) this, o);
            case 64:
                return invoke$64((AFwS185S0000000_20_I1) this, o);
            case 65:
                return invoke$65((AFwS185S0000000_20_I1) this, o);
            case 66:
                return invoke$66((AFwS185S0000000_20_I1) this, o);
            case 67:
                return invoke$67((AFwS185S0000000_20_I1) this, o);
            case 68:
                return invoke$68((AFwS185S0000000_20_I1) this, o);
            case 69:
                return invoke$69((AFwS185S0000000_20_I1) this, o);
            case 70:
                return invoke$70((AFwS185S0000000_20_I1) this, o);
            case 71:
                return invoke$71((AFwS185S0000000_20_I1) this, o);
            case 72:
                return invoke$72((AFwS185S0000000_20_I1) this, o);
            case 73:
                return invoke$73((AFwS185S0000000_20_I1) this, o);
            case 74:
                return invoke$74((AFwS185S0000000_20_I1) this, o);
            case 75:
                return invoke$75((AFwS185S0000000_20_I1) this, o);
            case 76:
                return invoke$76((AFwS185S0000000_20_I1) this, o);
            case 77:
                return invoke$77((AFwS185S0000000_20_I1) this, o);
            case 78:
                return invoke$78((AFwS185S0000000_20_I1) this, o);
            case 79:
                return invoke$79((AFwS185S0000000_20_I1) this, o);
            case 80:
                return invoke$80((AFwS185S0000000_20_I1) this, o);
            case 81:
                return invoke$81((AFwS185S0000000_20_I1) this, o);
            case 82:
                return invoke$82((AFwS185S0000000_20_I1) this, o);
            case 83:
                return invoke$83((AFwS185S0000000_20_I1) this, o);
            case 84:
                return invoke$84((AFwS185S0000000_20_I1) this, o);
            case 85:
                return invoke$85((AFwS185S0000000_20_I1) this, o);
            case 86:
                return invoke$86((AFwS185S0000000_20_I1) this, o);
            case 87:
                return invoke$87((AFwS185S0000000_20_I1) this, o);
            case 88:
                return invoke$88((AFwS185S0000000_20_I1) this, o);
            case 89:
                return invoke$89((AFwS185S0000000_20_I1) this, o);
            case 90:
                return invoke$90((AFwS185S0000000_20_I1) this, o);
            case 91:
                return invoke$91((AFwS185S0000000_20_I1) this, o);
            case 92:
                return invoke$92((AFwS185S0000000_20_I1) this, o);
            case 93:
                return invoke$93((AFwS185S0000000_20_I1) this, o);
            case 94:
                return invoke$94((AFwS185S0000000_20_I1) this, o);
            case 95:
                return invoke$95((AFwS185S0000000_20_I1) this, o);
            case 96:
                return invoke$96((AFwS185S0000000_20_I1) this, o);
            case 97:
                return invoke$97((AFwS185S0000000_20_I1) this, o);
            case 98:
                return invoke$98((AFwS185S0000000_20_I1) this, o);
            case 99:
                return invoke$99((AFwS185S0000000_20_I1) this, o);
            case 100:
                return invoke$100((AFwS185S0000000_20_I1) this, o);
            case 101:
                return invoke$101((AFwS185S0000000_20_I1) this, o);
            case 102:
                return invoke$102((AFwS185S0000000_20_I1) this, o);
            case 103:
                return invoke$103((AFwS185S0000000_20_I1) this, o);
            case 104:
                return invoke$104((AFwS185S0000000_20_I1) this, o);
            case 105:
                return invoke$105((AFwS185S0000000_20_I1) this, o);
            case 106:
                return invoke$106((AFwS185S0000000_20_I1) this, o);
            case 107:
                return invoke$107((AFwS185S0000000_20_I1) this, o);
            case 108:
                return invoke$108((AFwS185S0000000_20_I1) this, o);
            case 109:
                return invoke$109((AFwS185S0000000_20_I1) this, o);
            case 110:
                return invoke$110((AFwS185S0000000_20_I1) this, o);
            case 111:
                return invoke$111((AFwS185S0000000_20_I1) this, o);
            case 112:
                return invoke$112((AFwS185S0000000_20_I1) this, o);
            case 113:
                return invoke$113((AFwS185S0000000_20_I1) this, o);
            case 114:
                return invoke$114((AFwS185S0000000_20_I1) this, o);
            case 115:
                return invoke$115((AFwS185S0000000_20_I1) this, o);
            case 116:
                return invoke$116((AFwS185S0000000_20_I1) this, o);
            case 117:
                return invoke$117((AFwS185S0000000_20_I1) this, o);
            case 118:
                return invoke$118((AFwS185S0000000_20_I1) this, o);
            case 119:
                return invoke$119((AFwS185S0000000_20_I1) this, o);
            case 120:
                return invoke$120((AFwS185S0000000_20_I1) this, o);
            case 121:
                return invoke$121((AFwS185S0000000_20_I1) this, o);
            case 122:
                return invoke$122((AFwS185S0000000_20_I1) this, o);
            case 123:
                return invoke$123((AFwS185S0000000_20_I1) this, o);
            case 124:
                return invoke$124((AFwS185S0000000_20_I1) this, o);
            case 125:
                return invoke$125((AFwS185S0000000_20_I1) this, o);
            case 126:
                return invoke$126((AFwS185S0000000_20_I1) this, o);
            case 127:
                return invoke$127((AFwS185S0000000_20_I1) this, o);
            case 128:
                return invoke$128((AFwS185S0000000_20_I1) this, o);
            case 129:
                return invoke$129((AFwS185S0000000_20_I1) this, o);
            case 130:
                return invoke$130((AFwS185S0000000_20_I1) this, o);
            case 131:
                return invoke$131((AFwS185S0000000_20_I1) this, o);
            case 132:
                return invoke$132((AFwS185S0000000_20_I1) this, o);
            case 133:
                return invoke$133((AFwS185S0000000_20_I1) this, o);
            case 134:
                return invoke$134((AFwS185S0000000_20_I1) this, o);
            case 135:
                return invoke$135((AFwS185S0000000_20_I1) this, o);
            case 136:
                return invoke$136((AFwS185S0000000_20_I1) this, o);
            case 137:
                return invoke$137((AFwS185S0000000_20_I1) this, o);
            case 138:
                return invoke$138((AFwS185S0000000_20_I1) this, o);
            case 139:
                return invoke$139((AFwS185S0000000_20_I1) this, o);
            case 140:
                return invoke$140((AFwS185S0000000_20_I1) this, o);
            case 141:
                return invoke$141((AFwS185S0000000_20_I1) this, o);
            case 142:
                return invoke$142((AFwS185S0000000_20_I1) this, o);
            case 143:
                return invoke$143((AFwS185S0000000_20_I1) this, o);
            case 144:
                return invoke$144((AFwS185S0000000_20_I1) this, o);
            case 145:
                return invoke$145((AFwS185S0000000_20_I1) this, o);
            case 146:
                return invoke$146((AFwS185S0000000_20_I1) this, o);
            case 147:
                return invoke$147((AFwS185S0000000_20_I1) this, o);
            case 148:
                return invoke$148((AFwS185S0000000_20_I1) this, o);
            case 149:
                return invoke$149((AFwS185S0000000_20_I1) this, o);
            case 150:
                return invoke$150((AFwS185S0000000_20_I1) this, o);
            case 151:
                return invoke$151((AFwS185S0000000_20_I1) this, o);
            case 152:
                return invoke$152((AFwS185S0000000_20_I1) this, o);
            case 153:
                return invoke$153((AFwS185S0000000_20_I1) this, o);
            case 154:
                return invoke$154((AFwS185S0000000_20_I1) this, o);
            case 155:
                return invoke$155((AFwS185S0000000_20_I1) this, o);
            case 156:
                return invoke$156((AFwS185S0000000_20_I1) this, o);
            case 157:
                return invoke$157((AFwS185S0000000_20_I1) this, o);
            case 158:
                return invoke$158((AFwS185S0000000_20_I1) this, o);
            case 159:
                return invoke$159((AFwS185S0000000_20_I1) this, o);
            case 160:
                return invoke$160((AFwS185S0000000_20_I1) this, o);
            case 161:
                return invoke$161((AFwS185S0000000_20_I1) this, o);
            case 162:
                return invoke$162((AFwS185S0000000_20_I1) this, o);
            case 163:
                return invoke$163((AFwS185S0000000_20_I1) this, o);
            case 164:
                return invoke$164((AFwS185S0000000_20_I1) this, o);
            case 165:
                return invoke$165((AFwS185S0000000_20_I1) this, o);
            case 166:
                return invoke$166((AFwS185S0000000_20_I1) this, o);
            case 167:
                return invoke$167((AFwS185S0000000_20_I1) this, o);
            case 168:
                return invoke$168((AFwS185S0000000_20_I1) this, o);
            case 169:
                return invoke$169((AFwS185S0000000_20_I1) this, o);
            case 170:
                return invoke$170((AFwS185S0000000_20_I1) this, o);
            case 171:
                return invoke$171((AFwS185S0000000_20_I1) this, o);
            case 172:
                return invoke$172((AFwS185S0000000_20_I1) this, o);
            case 173:
                return invoke$173((AFwS185S0000000_20_I1) this, o);
            case 174:
                return invoke$174((AFwS185S0000000_20_I1) this, o);
            case 175:
                return invoke$175((AFwS185S0000000_20_I1) this, o);
            case 176:
                return invoke$176((AFwS185S0000000_20_I1) this, o);
            case 177:
                return invoke$177((AFwS185S0000000_20_I1) this, o);
            case 178:
                return invoke$178((AFwS185S0000000_20_I1) this, o);
            case 179:
                return invoke$179((AFwS185S0000000_20_I1) this, o);
            case 180:
                return invoke$180((AFwS185S0000000_20_I1) this, o);
            case 181:
                return invoke$181((AFwS185S0000000_20_I1) this, o);
            case 182:
                return invoke$182((AFwS185S0000000_20_I1) this, o);
            case 183:
                return invoke$183((AFwS185S0000000_20_I1) this, o);
            case 184:
                return invoke$184((AFwS185S0000000_20_I1) this, o);
            case 185:
                return invoke$185((AFwS185S0000000_20_I1) this, o);
            case 186:
                return invoke$186((AFwS185S0000000_20_I1) this, o);
            case 187:
                return invoke$187((AFwS185S0000000_20_I1) this, o);
            case 188:
                return invoke$188((AFwS185S0000000_20_I1) this, o);
            case 189:
                return invoke$189((AFwS185S0000000_20_I1) this, o);
            case 190:
                return invoke$190((AFwS185S0000000_20_I1) this, o);
            case 191:
                return invoke$191((AFwS185S0000000_20_I1) this, o);
            case 192:
                return invoke$192((AFwS185S0000000_20_I1) this, o);
            case 193:
                return invoke$193((AFwS185S0000000_20_I1) this, o);
            case 194:
                return invoke$194((AFwS185S0000000_20_I1) this, o);
            case 195:
                return invoke$195((AFwS185S0000000_20_I1) this, o);
            case 196:
                return invoke$196((AFwS185S0000000_20_I1) this, o);
            case 197:
                return invoke$197((AFwS185S0000000_20_I1) this, o);
            case 198:
                return invoke$198((AFwS185S0000000_20_I1) this, o);
            case 199:
                return invoke$199((AFwS185S0000000_20_I1) this, o);
            case 200:
                return invoke$200((AFwS185S0000000_20_I1) this, o);
            case 201:
                return invoke$201((AFwS185S0000000_20_I1) this, o);
            case 202:
                return invoke$202((AFwS185S0000000_20_I1) this, o);
            case 203:
                return invoke$203((AFwS185S0000000_20_I1) this, o);
            case 204:
                return invoke$204((AFwS185S0000000_20_I1) this, o);
            case 205:
                return invoke$205((AFwS185S0000000_20_I1) this, o);
            case 206:
                return invoke$206((AFwS185S0000000_20_I1) this, o);
            case 207:
                return invoke$207((AFwS185S0000000_20_I1) this, o);
            case 208:
                return invoke$208((AFwS185S0000000_20_I1) this, o);
            case 209:
                return invoke$209((AFwS185S0000000_20_I1) this, o);
            case 210:
                return invoke$210((AFwS185S0000000_20_I1) this, o);
            case 211:
                return invoke$211((AFwS185S0000000_20_I1) this, o);
            case 212:
                return invoke$212((AFwS185S0000000_20_I1) this, o);
            case 213:
                return invoke$213((AFwS185S0000000_20_I1) this, o);
            case 214:
                return invoke$214((AFwS185S0000000_20_I1) this, o);
            case 215:
                return invoke$215((AFwS185S0000000_20_I1) this, o);
            case 216:
                return invoke$216((AFwS185S0000000_20_I1) this, o);
            case 217:
                return invoke$217((AFwS185S0000000_20_I1) this, o);
            case 218:
                return invoke$218((AFwS185S0000000_20_I1) this, o);
            case 219:
                return invoke$219((AFwS185S0000000_20_I1) this, o);
            case 220:
                return invoke$220((AFwS185S0000000_20_I1) this, o);
            case 221:
                return invoke$221((AFwS185S0000000_20_I1) this, o);
            case 222:
                return invoke$222((AFwS185S0000000_20_I1) this, o);
            case 223:
                return invoke$223((AFwS185S0000000_20_I1) this, o);
            case 224:
                return invoke$224((AFwS185S0000000_20_I1) this, o);
            case 225:
                return invoke$225((AFwS185S0000000_20_I1) this, o);
            case 226:
                return invoke$226((AFwS185S0000000_20_I1) this, o);
            case 227:
                return invoke$227((AFwS185S0000000_20_I1) this, o);
            case 228:
                return invoke$228((AFwS185S0000000_20_I1) this, o);
            case 229:
                return invoke$229((AFwS185S0000000_20_I1) this, o);
            case 230:
                return invoke$230((AFwS185S0000000_20_I1) this, o);
            case 231:
                return invoke$231((AFwS185S0000000_20_I1) this, o);
            case 232:
                return invoke$232((AFwS185S0000000_20_I1) this, o);
            case 233:
                return invoke$233((AFwS185S0000000_20_I1) this, o);
            case 234:
                return invoke$234((AFwS185S0000000_20_I1) this, o);
            case 235:
                return invoke$235((AFwS185S0000000_20_I1) this, o);
            case 236:
                return invoke$236((AFwS185S0000000_20_I1) this, o);
            case 237:
                return invoke$237((AFwS185S0000000_20_I1) this, o);
            case 238:
                return invoke$238((AFwS185S0000000_20_I1) this, o);
            case 239:
                return invoke$239((AFwS185S0000000_20_I1) this, o);
            case 240:
                return invoke$240((AFwS185S0000000_20_I1) this, o);
            case 241:
                return invoke$241((AFwS185S0000000_20_I1) this, o);
            case 242:
                return invoke$242((AFwS185S0000000_20_I1) this, o);
            case 243:
                return invoke$243((AFwS185S0000000_20_I1) this, o);
            case 244:
                return invoke$244((AFwS185S0000000_20_I1) this, o);
            case 245:
                return invoke$245((AFwS185S0000000_20_I1) this, o);
            case 246:
                return invoke$246((AFwS185S0000000_20_I1) this, o);
            case 247:
                return invoke$247((AFwS185S0000000_20_I1) this, o);
            case 248:
                return invoke$248((AFwS185S0000000_20_I1) this, o);
            case 249:
                return invoke$249((AFwS185S0000000_20_I1) this, o);
            case 250:
                return invoke$250((AFwS185S0000000_20_I1) this, o);
            case 251:
                return invoke$251((AFwS185S0000000_20_I1) this, o);
            case 252:
                return invoke$252((AFwS185S0000000_20_I1) this, o);
            case 253:
                return invoke$253((AFwS185S0000000_20_I1) this, o);
            case 254:
                return invoke$254((AFwS185S0000000_20_I1) this, o);
            case 255:
                return invoke$255((AFwS185S0000000_20_I1) this, o);
            case 256:
                return invoke$256((AFwS185S0000000_20_I1) this, o);
            case 257:
                return invoke$257((AFwS185S0000000_20_I1) this, o);
            case 258:
                return invoke$258((AFwS185S0000000_20_I1) this, o);
            case 259:
                return invoke$259((AFwS185S0000000_20_I1) this, o);
            case 260:
                return invoke$260((AFwS185S0000000_20_I1) this, o);
            case 261:
                return invoke$261((AFwS185S0000000_20_I1) this, o);
            case 262:
                return invoke$262((AFwS185S0000000_20_I1) this, o);
            case 263:
                return invoke$263((AFwS185S0000000_20_I1) this, o);
            case 264:
                return invoke$264((AFwS185S0000000_20_I1) this, o);
            case 265:
                return invoke$265((AFwS185S0000000_20_I1) this, o);
            case 266:
                return invoke$266((AFwS185S0000000_20_I1) this, o);
            case 267:
                return invoke$267((AFwS185S0000000_20_I1) this, o);
            case 268:
                return invoke$268((AFwS185S0000000_20_I1) this, o);
            case 269:
                return invoke$269((AFwS185S0000000_20_I1) this, o);
            case 270:
                return invoke$270((AFwS185S0000000_20_I1) this, o);
            case 271:
                return invoke$271((AFwS185S0000000_20_I1) this, o);
            case 272:
                return invoke$272((AFwS185S0000000_20_I1) this, o);
            case 273:
                return invoke$273((AFwS185S0000000_20_I1) this, o);
            case 274:
                return invoke$274((AFwS185S0000000_20_I1) this, o);
            case 275:
                return invoke$275((AFwS185S0000000_20_I1) this, o);
            case 276:
                return invoke$276((AFwS185S0000000_20_I1) this, o);
            case 277:
                return invoke$277((AFwS185S0000000_20_I1) this, o);
            case 278:
                return invoke$278((AFwS185S0000000_20_I1) this, o);
            case 279:
                return invoke$279((AFwS185S0000000_20_I1) this, o);
            case 280:
                return invoke$280((AFwS185S0000000_20_I1) this, o);
            case 281:
                return invoke$281((AFwS185S0000000_20_I1) this, o);
            case 282:
                return invoke$282((AFwS185S0000000_20_I1) this, o);
            case 283:
                return invoke$283((AFwS185S0000000_20_I1) this, o);
            case 284:
                return invoke$284((AFwS185S0000000_20_I1) this, o);
            case 285:
                return invoke$285((AFwS185S0000000_20_I1) this, o);
            case 286:
                return invoke$286((AFwS185S0000000_20_I1) this, o);
            case 287:
                return invoke$287((AFwS185S0000000_20_I1) this, o);
            case 288:
                return invoke$288((AFwS185S0000000_20_I1) this, o);
            case 289:
                return invoke$289((AFwS185S0000000_20_I1) this, o);
            case 290:
                return invoke$290((AFwS185S0000000_20_I1) this, o);
            case 291:
                return invoke$291((AFwS185S0000000_20_I1) this, o);
            case 292:
                return invoke$292((AFwS185S0000000_20_I1) this, o);
            case 293:
                return invoke$293((AFwS185S0000000_20_I1) this, o);
            case 294:
                return invoke$294((AFwS185S0000000_20_I1) this, o);
            case 295:
                return invoke$295((AFwS185S0000000_20_I1) this, o);
            case 296:
                return invoke$296((AFwS185S0000000_20_I1) this, o);
            case 297:
                return invoke$297((AFwS185S0000000_20_I1) this, o);
            case 298:
                return invoke$298((AFwS185S0000000_20_I1) this, o);
            case 299:
                return invoke$299((AFwS185S0000000_20_I1) this, o);
            case 300:
                return invoke$300((AFwS185S0000000_20_I1) this, o);
            case 301:
                return invoke$301((AFwS185S0000000_20_I1) this, o);
            case 302:
                return invoke$302((AFwS185S0000000_20_I1) this, o);
            case 303:
                return invoke$303((AFwS185S0000000_20_I1) this, o);
            case 304:
                return invoke$304((AFwS185S0000000_20_I1) this, o);
            case 305:
                return invoke$305((AFwS185S0000000_20_I1) this, o);
            case 306:
                return invoke$306((AFwS185S0000000_20_I1) this, o);
            case 307:
                return invoke$307((AFwS185S0000000_20_I1) this, o);
            case 308:
                return invoke$308((AFwS185S0000000_20_I1) this, o);
            case 309:
                return invoke$309((AFwS185S0000000_20_I1) this, o);
            case 310:
                return invoke$310((AFwS185S0000000_20_I1) this, o);
            case 311:
                return invoke$311((AFwS185S0000000_20_I1) this, o);
            case 312:
                return invoke$312((AFwS185S0000000_20_I1) this, o);
            case 313:
                return invoke$313((AFwS185S0000000_20_I1) this, o);
            case 314:
                return invoke$314((AFwS185S0000000_20_I1) this, o);
            case 315:
                return invoke$315((AFwS185S0000000_20_I1) this, o);
            case 316:
                return invoke$316((AFwS185S0000000_20_I1) this, o);
            case 317:
                return invoke$317((AFwS185S0000000_20_I1) this, o);
            case 318:
                return invoke$318((AFwS185S0000000_20_I1) this, o);
            case 319:
                return invoke$319((AFwS185S0000000_20_I1) this, o);
            case 320:
                return invoke$320((AFwS185S0000000_20_I1) this, o);
            case 321:
                return invoke$321((AFwS185S0000000_20_I1) this, o);
            case 322:
                return invoke$322((AFwS185S0000000_20_I1) this, o);
            case 323:
                return invoke$323((AFwS185S0000000_20_I1) this, o);
            case 324:
                return invoke$324((AFwS185S0000000_20_I1) this, o);
            case 325:
                return invoke$325((AFwS185S0000000_20_I1) this, o);
            case 326:
                return invoke$326((AFwS185S0000000_20_I1) this, o);
            case 327:
                return invoke$327((AFwS185S0000000_20_I1) this, o);
            case 328:
                return invoke$328((AFwS185S0000000_20_I1) this, o);
            case 329:
                return invoke$329((AFwS185S0000000_20_I1) this, o);
            case 330:
                return invoke$330((AFwS185S0000000_20_I1) this, o);
            case 331:
                return invoke$331((AFwS185S0000000_20_I1) this, o);
            case 332:
                return invoke$332((AFwS185S0000000_20_I1) this, o);
            case 333:
                return invoke$333((AFwS185S0000000_20_I1) this, o);
            case 334:
                return invoke$334((AFwS185S0000000_20_I1) this, o);
            case 335:
                return invoke$335((AFwS185S0000000_20_I1) this, o);
            case 336:
                return invoke$336((AFwS185S0000000_20_I1) this, o);
            case 337:
                return invoke$337((AFwS185S0000000_20_I1) this, o);
            case 338:
                return invoke$338((AFwS185S0000000_20_I1) this, o);
            case 339:
                return invoke$339((AFwS185S0000000_20_I1) this, o);
            case 340:
                return invoke$340((AFwS185S0000000_20_I1) this, o);
            case 341:
                return invoke$341((AFwS185S0000000_20_I1) this, o);
            case 342:
                return invoke$342((AFwS185S0000000_20_I1) this, o);
            case 343:
                return invoke$343((AFwS185S0000000_20_I1) this, o);
            case 344:
                return invoke$344((AFwS185S0000000_20_I1) this, o);
            case 345:
                return invoke$345((AFwS185S0000000_20_I1) this, o);
            case 346:
                return invoke$346((AFwS185S0000000_20_I1) this, o);
            case 347:
                return invoke$347((AFwS185S0000000_20_I1) this, o);
            case 348:
                return invoke$348((AFwS185S0000000_20_I1) this, o);
            case 349:
                return invoke$349((AFwS185S0000000_20_I1) this, o);
            case 350:
                return invoke$350((AFwS185S0000000_20_I1) this, o);
            case 351:
                return invoke$351((AFwS185S0000000_20_I1) this, o);
            case 352:
                return invoke$352((AFwS185S0000000_20_I1) this, o);
            case 353:
                return invoke$353((AFwS185S0000000_20_I1) this, o);
            case 354:
                return invoke$354((AFwS185S0000000_20_I1) this, o);
            case 355:
                return invoke$355((AFwS185S0000000_20_I1) this, o);
            case 356:
                return invoke$356((AFwS185S0000000_20_I1) this, o);
            case 357:
                return invoke$357((AFwS185S0000000_20_I1) this, o);
            case 358:
                return invoke$358((AFwS185S0000000_20_I1) this, o);
            case 359:
                return invoke$359((AFwS185S0000000_20_I1) this, o);
            case 360:
                return invoke$360((AFwS185S0000000_20_I1) this, o);
            case 361:
                return invoke$361((AFwS185S0000000_20_I1) this, o);
            case 362:
                return invoke$362((AFwS185S0000000_20_I1) this, o);
            case 363:
                return invoke$363((AFwS185S0000000_20_I1) this, o);
            case 364:
                return invoke$364((AFwS185S0000000_20_I1) this, o);
            case 365:
                return invoke$365((AFwS185S0000000_20_I1) this, o);
            case 366:
                return invoke$366((AFwS185S0000000_20_I1) this, o);
            case 367:
                return invoke$367((AFwS185S0000000_20_I1) this, o);
            case 368:
                return invoke$368((AFwS185S0000000_20_I1) this, o);
            case 369:
                return invoke$369((AFwS185S0000000_20_I1) this, o);
            case 370:
                return invoke$370((AFwS185S0000000_20_I1) this, o);
            case 371:
                return invoke$371((AFwS185S0000000_20_I1) this, o);
            case 372:
                return invoke$372((AFwS185S0000000_20_I1) this, o);
            case 373:
                return invoke$373((AFwS185S0000000_20_I1) this, o);
            case 374:
                return invoke$374((AFwS185S0000000_20_I1) this, o);
            case 375:
                return invoke$375((AFwS185S0000000_20_I1) this, o);
            case 376:
                return invoke$376((AFwS185S0000000_20_I1) this, o);
            case 377:
                return invoke$377((AFwS185S0000000_20_I1) this, o);
            case 378:
                return invoke$378((AFwS185S0000000_20_I1) this, o);
            case 379:
                return invoke$379((AFwS185S0000000_20_I1) this, o);
            case 380:
                return invoke$380((AFwS185S0000000_20_I1) this, o);
            case 381:
                return invoke$381((AFwS185S0000000_20_I1) this, o);
            case 382:
                return invoke$382((AFwS185S0000000_20_I1) this, o);
            case 383:
                return invoke$383((AFwS185S0000000_20_I1) this, o);
            case 384:
                return invoke$384((AFwS185S0000000_20_I1) this, o);
            case 385:
                return invoke$385((AFwS185S0000000_20_I1) this, o);
            case 386:
                return invoke$386((AFwS185S0000000_20_I1) this, o);
            case 387:
                return invoke$387((AFwS185S0000000_20_I1) this, o);
            case 388:
                return invoke$388((AFwS185S0000000_20_I1) this, o);
            case 389:
                return invoke$389((AFwS185S0000000_20_I1) this, o);
            case 390:
                return invoke$390((AFwS185S0000000_20_I1) this, o);
            case 391:
                return invoke$391((AFwS185S0000000_20_I1) this, o);
            case 392:
                return invoke$392((AFwS185S0000000_20_I1) this, o);
            case 393:
                return invoke$393((AFwS185S0000000_20_I1) this, o);
            case 394:
                return invoke$394((AFwS185S0000000_20_I1) this, o);
            case 395:
                return invoke$395((AFwS185S0000000_20_I1) this, o);
            case 396:
                return invoke$396((AFwS185S0000000_20_I1) this, o);
            case 397:
                return invoke$397((AFwS185S0000000_20_I1) this, o);
            case 398:
                return invoke$398((AFwS185S0000000_20_I1) this, o);
            case 399:
                return invoke$399((AFwS185S0000000_20_I1) this, o);
            case 400:
                return invoke$400((AFwS185S0000000_20_I1) this, o);
            case 401:
                return invoke$401((AFwS185S0000000_20_I1) this, o);
            case 402:
                return invoke$402((AFwS185S0000000_20_I1) this, o);
            case 403:
                return invoke$403((AFwS185S0000000_20_I1) this, o);
            case 404:
                return invoke$404((AFwS185S0000000_20_I1) this, o);
            case 405:
                return invoke$405((AFwS185S0000000_20_I1) this, o);
            case 406:
                return invoke$406((AFwS185S0000000_20_I1) this, o);
            case 407:
                return invoke$407((AFwS185S0000000_20_I1) this, o);
            case 408:
                return invoke$408((AFwS185S0000000_20_I1) this, o);
            case 409:
                return invoke$409((AFwS185S0000000_20_I1) this, o);
            case 410:
                return invoke$410((AFwS185S0000000_20_I1) this, o);
            case 411:
                return invoke$411((AFwS185S0000000_20_I1) this, o);
            case 412:
                return invoke$412((AFwS185S0000000_20_I1) this, o);
            case 413:
                return invoke$413((AFwS185S0000000_20_I1) this, o);
            case 414:
                return invoke$414((AFwS185S0000000_20_I1) this, o);
            case 415:
                return invoke$415((AFwS185S0000000_20_I1) this, o);
            case 416:
                return invoke$416((AFwS185S0000000_20_I1) this, o);
            case 417:
                return invoke$417((AFwS185S0000000_20_I1) this, o);
            case 418:
                return invoke$418((AFwS185S0000000_20_I1) this, o);
            case 419:
                return invoke$419((AFwS185S0000000_20_I1) this, o);
            case 420:
                return invoke$420((AFwS185S0000000_20_I1) this, o);
            case 421:
                return invoke$421((AFwS185S0000000_20_I1) this, o);
            case 422:
                return invoke$422((AFwS185S0000000_20_I1) this, o);
            case 423:
                return invoke$423((AFwS185S0000000_20_I1) this, o);
            case 424:
                return invoke$424((AFwS185S0000000_20_I1) this, o);
            case 425:
                return invoke$425((AFwS185S0000000_20_I1) this, o);
            case 426:
                return invoke$426((AFwS185S0000000_20_I1) this, o);
            case 427:
                return invoke$427((AFwS185S0000000_20_I1) this, o);
            case 428:
                return invoke$428((AFwS185S0000000_20_I1) this, o);
            case 429:
                return invoke$429((AFwS185S0000000_20_I1) this, o);
            case 430:
                return invoke$430((AFwS185S0000000_20_I1) this, o);
            case 431:
                return invoke$431((AFwS185S0000000_20_I1) this, o);
            case 432:
                return invoke$432((AFwS185S0000000_20_I1) this, o);
            case 433:
                return invoke$433((AFwS185S0000000_20_I1) this, o);
            case 434:
                return invoke$434((AFwS185S0000000_20_I1) this, o);
            case 435:
                return invoke$435((AFwS185S0000000_20_I1) this, o);
            case 436:
                return invoke$436((AFwS185S0000000_20_I1) this, o);
            case 437:
                return invoke$437((AFwS185S0000000_20_I1) this, o);
            case 438:
                return invoke$438((AFwS185S0000000_20_I1) this, o);
            case 439:
                return invoke$439((AFwS185S0000000_20_I1) this, o);
            case 440:
                return invoke$440((AFwS185S0000000_20_I1) this, o);
            case 441:
                return invoke$441((AFwS185S0000000_20_I1) this, o);
            case 442:
                return invoke$442((AFwS185S0000000_20_I1) this, o);
            case 443:
                return invoke$443((AFwS185S0000000_20_I1) this, o);
            case 444:
                return invoke$444((AFwS185S0000000_20_I1) this, o);
            case 445:
                return invoke$445((AFwS185S0000000_20_I1) this, o);
            case 446:
                return invoke$446((AFwS185S0000000_20_I1) this, o);
            case 447:
                return invoke$447((AFwS185S0000000_20_I1) this, o);
            case 448:
                return invoke$448((AFwS185S0000000_20_I1) this, o);
            case 449:
                return invoke$449((AFwS185S0000000_20_I1) this, o);
            case 450:
                return invoke$450((AFwS185S0000000_20_I1) this, o);
            case 451:
                return invoke$451((AFwS185S0000000_20_I1) this, o);
            case 452:
                return invoke$452((AFwS185S0000000_20_I1) this, o);
            case 453:
                return invoke$453((AFwS185S0000000_20_I1) this, o);
            case 454:
                return invoke$454((AFwS185S0000000_20_I1) this, o);
            case 455:
                return invoke$455((AFwS185S0000000_20_I1) this, o);
            case 456:
                return invoke$456((AFwS185S0000000_20_I1) this, o);
            case 457:
                return invoke$457((AFwS185S0000000_20_I1) this, o);
            case 458:
                return invoke$458((AFwS185S0000000_20_I1) this, o);
            case 459:
                return invoke$459((AFwS185S0000000_20_I1) this, o);
            case 460:
                return invoke$460((AFwS185S0000000_20_I1) this, o);
            case 461:
                return invoke$461((AFwS185S0000000_20_I1) this, o);
            case 462:
                return invoke$462((AFwS185S0000000_20_I1) this, o);
            case 463:
                return invoke$463((AFwS185S0000000_20_I1) this, o);
            case 464:
                return invoke$464((AFwS185S0000000_20_I1) this, o);
            case 465:
                return invoke$465((AFwS185S0000000_20_I1) this, o);
            case 466:
                return invoke$466((AFwS185S0000000_20_I1) this, o);
            case 467:
                return invoke$467((AFwS185S0000000_20_I1) this, o);
            case 468:
                return invoke$468((AFwS185S0000000_20_I1) this, o);
            case 469:
                return invoke$469((AFwS185S0000000_20_I1) this, o);
            // Reached when $t is negative or 470 or more. For example, $t = -1 or $t = 470 lands
            // here. No body runs for these values, so the argument o is ignored and has no side
            // effects.
            default:
                // Returning null rather than throwing means a caller cannot tell an unmatched $t
                // apart from a body that itself returned null. Code that depends on that
                // difference has to check $t against the range 0 to 469 itself. The same holds for
                // tests that check that a new kind is wired into the switch.
                return null;
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is erased to its bound Throwable, so at run time it
        // accepts any throwable and the original object is thrown with its type and stack trace
        // unchanged. The declared RuntimeException return type is never produced, because the
        // method never returns normally. It exists so that a call site can write a throw statement
        // around the call and the compiler sees that path end. When T is inferred as an unchecked
        // type at that call site, checked exceptions pass through without being declared. A null
        // argument leads to a NullPointerException at the throw.
        throw (T) thrown;
    }
}
