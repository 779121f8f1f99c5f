/*
 * Implements a one-argument function whose behaviour is fixed per instance by the integer in kind.
 * Each call to invoke hands its argument and the instance itself to the handler whose numeric
 * suffix equals kind, then returns that handler's result unchanged. Handled kinds run from 0
 * through 645 with no gaps, one case per value, and any other value returns null without calling a
 * handler. The class declares no field besides kind, so invoke reads nothing else of its own
 * before choosing a handler.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import kotlin.jvm.functions.Function1;

// Routes each kind value to its numbered handler.
public class AFwS213S0000000_36_I1 extends LambdaBase implements Function1 {
    /**
     * Because this field is final it is assigned once, so every invoke on the same instance
     * reaches the same handler; an instance built with kind 42, for example, runs invoke$42 on
     * each call whatever p1 is. It is public, so other code can read which behaviour an instance
     * carries, but it cannot reassign it.
     */
    public final int kind;

    /**
     * This implements the one-argument invoke of Kotlin's Function1. Function1 is used without
     * type arguments here, so both p1 and the result are plain Object; any narrowing of the
     * argument or the result is left to the chosen handler and to the caller.
     */
    @Override
    public final Object invoke(Object p1) {
        // Dispatch uses the exact value of kind, with no masking, offset or range arithmetic. Kind
        // 7 goes to invoke$7, while kind -1 or kind 646 matches no case and reaches default. The
        // lookup never throws for an unexpected kind; it only returns null.
        switch (this.kind) {
            case 0:
                // The instance is passed as the first argument so the handler receives the object
                // it is running for as well as p1. The cast to the class's own type always
                // succeeds, because this already has that type; it only sets the static type of
                // the argument and does no check that could fail at run time. Every case below
                // follows the same pattern, differing only in the handler's number.
                return invoke$0((AFwS213S0000000_36_I1) this, p1);
            // Each case returns directly, so no case falls through into the next one. Removing a
            // return would run the following handler instead of stopping, and that bug would not
            // be caught at compile time.
            case 1:
                return invoke$1((AFwS213S0000000_36_I1) this, p1);
            case 2:
                return invoke$2((AFwS213S0000000_36_I1) this, p1);
            case 3:
                return invoke$3((AFwS213S0000000_36_I1) this, p1);
            case 4:
                return invoke$4((AFwS213S0000000_36_I1) this, p1);
            case 5:
                return invoke$5((AFwS213S0000000_36_I1) this, p1);
            case 6:
                return invoke$6((AFwS213S0000000_36_I1) this, p1);
            case 7:
                return invoke$7((AFwS213S0000000_36_I1) this, p1);
            case 8:
                return invoke$8((AFwS213S0000000_36_I1) this, p1);
            case 9:
                return invoke$9((AFwS213S0000000_36_I1) this, p1);
            case 10:
                return invoke$10((AFwS213S0000000_36_I1) this, p1);
            case 11:
                return invoke$11((AFwS213S0000000_36_I1) this, p1);
            case 12:
                return invoke$12((AFwS213S0000000_36_I1) this, p1);
            case 13:
                return invoke$13((AFwS213S0000000_36_I1) this, p1);
            case 14:
                return invoke$14((AFwS213S0000000_36_I1) this, p1);
            case 15:
                return invoke$15((AFwS213S0000000_36_I1) this, p1);
            case 16:
                return invoke$16((AFwS213S0000000_36_I1) this, p1);
            case 17:
                return invoke$17((AFwS213S0000000_36_I1) this, p1);
            case 18:
                return invoke$18((AFwS213S0000000_36_I1) this, p1);
            case 19:
                return invoke$19((AFwS213S0000000_36_I1) this, p1);
            case 20:
                return invoke$20((AFwS213S0000000_36_I1) this, p1);
            case 21:
                return invoke$21((AFwS213S0000000_36_I1) this, p1);
            case 22:
                return invoke$22((AFwS213S0000000_36_I1) this, p1);
            case 23:
                return invoke$23((AFwS213S0000000_36_I1) this, p1);
            case 24:
                return invoke$24((AFwS213S0000000_36_I1) this, p1);
            case 25:
                return invoke$25((AFwS213S0000000_36_I1) this, p1);
            case 26:
                return invoke$26((AFwS213S0000000_36_I1) this, p1);
            case 27:
                return invoke$27((AFwS213S0000000_36_I1) this, p1);
            case 28:
                return invoke$28((AFwS213S0000000_36_I1) this, p1);
            case 29:
                return invoke$29((AFwS213S0000000_36_I1) this, p1);
            case 30:
                return invoke$30((AFwS213S0000000_36_I1) this, p1);
            case 31:
                return invoke$31((AFwS213S0000000_36_I1) this, p1);
            case 32:
                return invoke$32((AFwS213S0000000_36_I1) this, p1);
            case 33:
                return invoke$33((AFwS213S0000000_36_I1) this, p1);
            case 34:
                return invoke$34((AFwS213S0000000_36_I1) this, p1);
            case 35:
                return invoke$35((AFwS213S0000000_36_I1) this, p1);
            case 36:
                return invoke$36((AFwS213S0000000_36_I1) this, p1);
            case 37:
                return invoke$37((AFwS213S0000000_36_I1) this, p1);
            case 38:
                return invoke$38((AFwS213S0000000_36_I1) this, p1);
            case 39:
                return invoke$39((AFwS213S0000000_36_I1) this, p1);
            case 40:
                return invoke$40((AFwS213S0000000_36_I1) this, p1);
            case 41:
                return invoke$41((AFwS213S0000000_36_I1) this, p1);
            case 42:
                return invoke$42((AFwS213S0000000_36_I1) this, p1);
            case 43:
                return invoke$43((AFwS213S0000000_36_I1) this, p1);
            case 44:
                return invoke$44((AFwS213S0000000_36_I1) this, p1);
            case 45:
                return invoke$45((AFwS213S0000000_36_I1) this, p1);
            case 46:
                return invoke$46((AFwS213S0000000_36_I1) this, p1);
            case 47:
                return invoke$47((AFwS213S0000000_36_I1) this, p1);
            case 48:
                return invoke$48((AFwS213S0000000_36_I1) this, p1);
            case 49:
                return invoke$49((AFwS213S0000000_36_I1) this, p1);
            case 50:
                return invoke$50((AFwS213S0000000_36_I1) this, p1);
            case 51:
                return invoke$51((AFwS213S0000000_36_I1) this, p1);
            case 52:
                return invoke$52((AFwS213S0000000_36_I1) this, p1);
            case 53:
                return invoke$53((AFwS213S0000000_36_I1) this, p1);
            case 54:
                return invoke$54((AFwS213S0000000_36_I1) this, p1);
            case 55:
                return invoke$55((AFwS213S0000000_36_I1) this, p1);
            case 56:
                return invoke$56((AFwS213S0000000_36_I1) this, p1);
            case 57:
                return invoke$57((AFwS213S0000000_36_I1) this, p1);
            case 58:
                return invoke$58((AFwS213S0000000_36_I1) this, p1);
            case 59:
                return invoke$59((AFwS213S0000000_36_I1) this, p1);
            case 60:
                return invoke$60((AFwS213S0000000_36_I1) this, p1);
            case 61:
                return invoke$61((AFwS213S0000000_36_I1) this, p1);
            case 62:
                return invoke$62((AFwS213S0000000_36_I1) this, p1);
            case 63:
                return invoke$63((AFwS213S0000000_36_I1) this, p1);
            case 64:
                return invoke$64((AFwS213S0000000_36_I1) this, p1);
            case 65:
                return invoke$65((AFwS213S0000000_36_I1) this, p1);
            case 66:
                return invoke$66((AFwS213S0000000_36_I1) this, p1);
            case 67:
                return invoke$67((AFwS213S0000000_36_I1) this, p1);
            case 68:
                return invoke$68((AFwS213S0000000_36_I1) this, p1);
            case 69:
                return invoke$69((AFwS213S0000000_36_I1) this, p1);
            case 70:
                return invoke$70((AFwS213S0000000_36_I1) this, p1);
            case 71:
                return invoke$71((AFwS213S0000000_36_I1) this, p1);
            case 72:
                return invoke$72((AFwS213S0000000_36_I1) this, p1);
            case 73:
                return invoke$73((AFwS213S0000000_36_I1) this, p1);
            case 74:
                return invoke$74((AFwS213S0000000_36_I1) this, p1);
            case 75:
                return invoke$75((AFwS213S0000000_36_I1) this, p1);
            case 76:
                return invoke$76((AFwS213S0000000_36_I1) this, p1);
            case 77:
                return invoke$77((AFwS213S0000000_36_I1) this, p1);
            case 78:
                return invoke$78((AFwS213S0000000_36_I1) this, p1);
            case 79:
                return invoke$79((AFwS213S0000000_36_I1) this, p1);
            case 80:
                return invoke$80((AFwS213S0000000_36_I1) this, p1);
            case 81:
                return invoke$81((AFwS213S0000000_36_I1) this, p1);
            case 82:
                return invoke$82((AFwS213S0000000_36_I1) this, p1);
            case 83:
                return invoke$83((AFwS213S0000000_36_I1) this, p1);
            case 84:
                return invoke$84((AFwS213S0000000_36_I1) this, p1);
            case 85:
                return invoke$85((AFwS213S0000000_36_I1) this, p1);
            case 86:
                return invoke$86((AFwS213S0000000_36_I1) this, p1);
            case 87:
                return invoke$87((AFwS213S0000000_36_I1) this, p1);
            case 88:
                return invoke$88((AFwS213S0000000_36_I1) this, p1);
            case 89:
                return invoke$89((AFwS213S0000000_36_I1) this, p1);
            case 90:
                return invoke$90((AFwS213S0000000_36_I1) this, p1);
            case 91:
                return invoke$91((AFwS213S0000000_36_I1) this, p1);
            case 92:
                return invoke$92((AFwS213S0000000_36_I1) this, p1);
            case 93:
                return invoke$93((AFwS213S0000000_36_I1) this, p1);
            case 94:
                return invoke$94((AFwS213S0000000_36_I1) this, p1);
            case 95:
                return invoke$95((AFwS213S0000000_36_I1) this, p1);
            case 96:
                return invoke$96((AFwS213S0000000_36_I1) this, p1);
            case 97:
                return invoke$97((AFwS213S0000000_36_I1) this, p1);
            case 98:
                return invoke$98((AFwS213S0000000_36_I1) this, p1);
            case 99:
                return invoke$99((AFwS213S0000000_36_I1) this, p1);
            case 100:
                return invoke$100((AFwS213S0000000_36_I1) this, p1);
            case 101:
                return invoke$101((AFwS213S0000000_36_I1) this, p1);
            case 102:
                return invoke$102((AFwS213S0000000_36_I1) this, p1);
            case 103:
                return invoke$103((AFwS213S0000000_36_I1) this, p1);
            case 104:
                return invoke$104((AFwS213S0000000_36_I1) this, p1);
            case 105:
                return invoke$105((AFwS213S0000000_36_I1) this, p1);
            case 106:
                return invoke$106((AFwS213S0000000_36_I1) this, p1);
            case 107:
                return invoke$107((AFwS213S0000000_36_I1) this, p1);
            case 108:
                return invoke$108((AFwS213S0000000_36_I1) this, p1);
            case 109:
                return invoke$109((AFwS213S0000000_36_I1) this, p1);
            case 110:
                return invoke$110((AFwS213S0000000_36_I1) this, p1);
            case 111:
                return invoke$111((AFwS213S0000000_36_I1) this, p1);
            case 112:
                return invoke$112((AFwS213S0000000_36_I1) this, p1);
            case 113:
                return invoke$113((AFwS213S0000000_36_I1) this, p1);
            case 114:
                return invoke$114((AFwS213S0000000_36_I1) this, p1);
            case 115:
                return invoke$115((AFwS213S0000000_36_I1) this, p1);
            case 116:
                return invoke$116((AFwS213S0000000_36_I1) this, p1);
            case 117:
                return invoke$117((AFwS213S0000000_36_I1) this, p1);
            case 118:
                return invoke$118((AFwS213S0000000_36_I1) this, p1);
            case 119:
                return invoke$119((AFwS213S0000000_36_I1) this, p1);
            case 120:
                return invoke$120((AFwS213S0000000_36_I1) this, p1);
            case 121:
                return invoke$121((AFwS213S0000000_36_I1) this, p1);
            case 122:
                return invoke$122((AFwS213S0000000_36_I1) this, p1);
            case 123:
                return invoke$123((AFwS213S0000000_36_I1) this, p1);
            case 124:
                return invoke$124((AFwS213S0000000_36_I1) this, p1);
            case 125:
                return invoke$125((AFwS213S0000000_36_I1) this, p1);
            case 126:
                return invoke$126((AFwS213S0000000_36_I1) this, p1);
            case 127:
                return invoke$127((AFwS213S0000000_36_I1) this, p1);
            case 128:
                return invoke$128((AFwS213S0000000_36_I1) this, p1);
            case 129:
                return invoke$129((AFwS213S0000000_36_I1) this, p1);
            case 130:
                return invoke$130((AFwS213S0000000_36_I1) this, p1);
            case 131:
                return invoke$131((AFwS213S0000000_36_I1) this, p1);
            case 132:
                return invoke$132((AFwS213S0000000_36_I1) this, p1);
            case 133:
                return invoke$133((AFwS213S0000000_36_I1) this, p1);
            case 134:
                return invoke$134((AFwS213S0000000_36_I1) this, p1);
            case 135:
                return invoke$135((AFwS213S0000000_36_I1) this, p1);
            case 136:
                return invoke$136((AFwS213S0000000_36_I1) this, p1);
            case 137:
                return invoke$137((AFwS213S0000000_36_I1) this, p1);
            case 138:
                return invoke$138((AFwS213S0000000_36_I1) this, p1);
            case 139:
                return invoke$139((AFwS213S0000000_36_I1) this, p1);
            case 140:
                return invoke$140((AFwS213S0000000_36_I1) this, p1);
            case 141:
                return invoke$141((AFwS213S0000000_36_I1) this, p1);
            case 142:
                return invoke$142((AFwS213S0000000_36_I1) this, p1);
            case 143:
                return invoke$143((AFwS213S0000000_36_I1) this, p1);
            case 144:
                return invoke$144((AFwS213S0000000_36_I1) this, p1);
            case 145:
                return invoke$145((AFwS213S0000000_36_I1) this, p1);
            case 146:
                return invoke$146((AFwS213S0000000_36_I1) this, p1);
            case 147:
                return invoke$147((AFwS213S0000000_36_I1) this, p1);
            case 148:
                return invoke$148((AFwS213S0000000_36_I1) this, p1);
            case 149:
                return invoke$149((AFwS213S0000000_36_I1) this, p1);
            case 150:
                return invoke$150((AFwS213S0000000_36_I1) this, p1);
            case 151:
                return invoke$151((AFwS213S0000000_36_I1) this, p1);
            case 152:
                return invoke$152((AFwS213S0000000_36_I1) this, p1);
            case 153:
                return invoke$153((AFwS213S0000000_36_I1) this, p1);
            case 154:
                return invoke$154((AFwS213S0000000_36_I1) this, p1);
            case 155:
                return invoke$155((AFwS213S0000000_36_I1) this, p1);
            case 156:
                return invoke$156((AFwS213S0000000_36_I1) this, p1);
            case 157:
                return invoke$157((AFwS213S0000000_36_I1) this, p1);
            case 158:
                return invoke$158((AFwS213S0000000_36_I1) this, p1);
            case 159:
                return invoke$159((AFwS213S0000000_36_I1) this, p1);
            case 160:
                return invoke$160((AFwS213S0000000_36_I1) this, p1);
            case 161:
                return invoke$161((AFwS213S0000000_36_I1) this, p1);
            case 162:
                return invoke$162((AFwS213S0000000_36_I1) this, p1);
            case 163:
                return invoke$163((AFwS213S0000000_36_I1) this, p1);
            case 164:
                return invoke$164((AFwS213S0000000_36_I1) this, p1);
            case 165:
                return invoke$165((AFwS213S0000000_36_I1) this, p1);
            case 166:
                return invoke$166((AFwS213S0000000_36_I1) this, p1);
            case 167:
                return invoke$167((AFwS213S0000000_36_I1) this, p1);
            case 168:
                return invoke$168((AFwS213S0000000_36_I1) this, p1);
            case 169:
                return invoke$169((AFwS213S0000000_36_I1) this, p1);
            case 170:
                return invoke$170((AFwS213S0000000_36_I1) this, p1);
            case 171:
                return invoke$171((AFwS213S0000000_36_I1) this, p1);
            case 172:
                return invoke$172((AFwS213S0000000_36_I1) this, p1);
            case 173:
                return invoke$173((AFwS213S0000000_36_I1) this, p1);
            case 174:
                return invoke$174((AFwS213S0000000_36_I1) this, p1);
            case 175:
                return invoke$175((AFwS213S0000000_36_I1) this, p1);
            case 176:
                return invoke$176((AFwS213S0000000_36_I1) this, p1);
            case 177:
                return invoke$177((AFwS213S0000000_36_I1) this, p1);
            case 178:
                return invoke$178((AFwS213S0000000_36_I1) this, p1);
            case 179:
                return invoke$179((AFwS213S0000000_36_I1) this, p1);
            case 180:
                return invoke$180((AFwS213S0000000_36_I1) this, p1);
            case 181:
                return invoke$181((AFwS213S0000000_36_I1) this, p1);
            case 182:
                return invoke$182((AFwS213S0000000_36_I1) this, p1);
            case 183:
                return invoke$183((AFwS213S0000000_36_I1) this, p1);
            case 184:
                return invoke$184((AFwS213S0000000_36_I1) this, p1);
            case 185:
                return invoke$185((AFwS213S0000000_36_I1) this, p1);
            case 186:
                return invoke$186((AFwS213S0000000_36_I1) this, p1);
            case 187:
                return invoke$187((AFwS213S0000000_36_I1) this, p1);
            case 188:
                return invoke$188((AFwS213S0000000_36_I1) this, p1);
            case 189:
                return invoke$189((AFwS213S0000000_36_I1) this, p1);
            case 190:
                return invoke$190((AFwS213S0000000_36_I1) this, p1);
            case 191:
                return invoke$191((AFwS213S0000000_36_I1) this, p1);
            case 192:
                return invoke$192((AFwS213S0000000_36_I1) this, p1);
            case 193:
                return invoke$193((AFwS213S0000000_36_I1) this, p1);
            case 194:
                return invoke$194((AFwS213S0000000_36_I1) this, p1);
            case 195:
                return invoke$195((AFwS213S0000000_36_I1) this, p1);
            case 196:
                return invoke$196((AFwS213S0000000_36_I1) this, p1);
            case 197:
                return invoke$197((AFwS213S0000000_36_I1) this, p1);
            case 198:
                return invoke$198((AFwS213S0000000_36_I1) this, p1);
            case 199:
                return invoke$199((AFwS213S0000000_36_I1) this, p1);
            case 200:
                return invoke$200((AFwS213S0000000_36_I1) this, p1);
            case 201:
                return invoke$201((AFwS213S0000000_36_I1) this, p1);
            case 202:
                return invoke$202((AFwS213S0000000_36_I1) this, p1);
            case 203:
                return invoke$203((AFwS213S0000000_36_I1) this, p1);
            case 204:
                return invoke$204((AFwS213S0000000_36_I1) this, p1);
            case 205:
                return invoke$205((AFwS213S0000000_36_I1) this, p1);
            case 206:
                return invoke$206((AFwS213S0000000_36_I1) this, p1);
            case 207:
                return invoke$207((AFwS213S0000000_36_I1) this, p1);
            case 208:
                return invoke$208((AFwS213S0000000_36_I1) this, p1);
            case 209:
                return invoke$209((AFwS213S0000000_36_I1) this, p1);
            case 210:
                return invoke$210((AFwS213S0000000_36_I1) this, p1);
            case 211:
                return invoke$211((AFwS213S0000000_36_I1) this, p1);
            case 212:
                return invoke$212((AFwS213S0000000_36_I1) this, p1);
            case 213:
                return invoke$213((AFwS213S0000000_36_I1) this, p1);
            case 214:
                return invoke$214((AFwS213S0000000_36_I1) this, p1);
            case 215:
                return invoke$215((AFwS213S0000000_36_I1) this, p1);
            case 216:
                return invoke$216((AFwS213S0000000_36_I1) this, p1);
            case 217:
                return invoke$217((AFwS213S0000000_36_I1) this, p1);
            case 218:
                return invoke$218((AFwS213S0000000_36_I1) this, p1);
            case 219:
                return invoke$219((AFwS213S0000000_36_I1) this, p1);
            case 220:
                return invoke$220((AFwS213S0000000_36_I1) this, p1);
            case 221:
                return invoke$221((AFwS213S0000000_36_I1) this, p1);
            case 222:
                return invoke$222((AFwS213S0000000_36_I1) this, p1);
            case 223:
                return invoke$223((AFwS213S0000000_36_I1) this, p1);
            case 224:
                return invoke$224((AFwS213S0000000_36_I1) this, p1);
            case 225:
                return invoke$225((AFwS213S0000000_36_I1) this, p1);
            case 226:
                return invoke$226((AFwS213S0000000_36_I1) this, p1);
            case 227:
                return invoke$227((AFwS213S0000000_36_I1) this, p1);
            case 228:
                return invoke$228((AFwS213S0000000_36_I1) this, p1);
            case 229:
                return invoke$229((AFwS213S0000000_36_I1) this, p1);
            case 230:
                return invoke$230((AFwS213S0000000_36_I1) this, p1);
            case 231:
                return invoke$231((AFwS213S0000000_36_I1) this, p1);
            case 232:
                return invoke$232((AFwS213S0000000_36_I1) this, p1);
            case 233:
                return invoke$233((AFwS213S0000000_36_I1) this, p1);
            case 234:
                return invoke$234((AFwS213S0000000_36_I1) this, p1);
            case 235:
                return invoke$235((AFwS213S0000000_36_I1) this, p1);
            case 236:
                return invoke$236((AFwS213S0000000_36_I1) this, p1);
            case 237:
                return invoke$237((AFwS213S0000000_36_I1) this, p1);
            case 238:
                return invoke$238((AFwS213S0000000_36_I1) this, p1);
            case 239:
                return invoke$239((AFwS213S0000000_36_I1) this, p1);
            case 240:
                return invoke$240((AFwS213S0000000_36_I1) this, p1);
            case 241:
                return invoke$241((AFwS213S0000000_36_I1) this, p1);
            case 242:
                return invoke$242((AFwS213S0000000_36_I1) this, p1);
            case 243:
                return invoke$243((AFwS213S0000000_36_I1) this, p1);
            case 244:
                return invoke$244((AFwS213S0000000_36_I1) this, p1);
            case 245:
                return invoke$245((AFwS213S0000000_36_I1) this, p1);
            case 246:
                return invoke$246((AFwS213S0000000_36_I1) this, p1);
            case 247:
                return invoke$247((AFwS213S0000000_36_I1) this, p1);
            case 248:
                return invoke$248((AFwS213S0000000_36_I1) this, p1);
            case 249:
                return invoke$249((AFwS213S0000000_36_I1) this, p1);
            case 250:
                return invoke$250((AFwS213S0000000_36_I1) this, p1);
            case 251:
                return invoke$251((AFwS213S0000000_36_I1) this, p1);
            case 252:
                return invoke$252((AFwS213S0000000_36_I1) this, p1);
            case 253:
                return invoke$253((AFwS213S0000000_36_I1) this, p1);
            case 254:
                return invoke$254((AFwS213S0000000_36_I1) this, p1);
            case 255:
                return invoke$255((AFwS213S0000000_36_I1) this, p1);
            case 256:
                return invoke$256((AFwS213S0000000_36_I1) this, p1);
            case 257:
                return invoke$257((AFwS213S0000000_36_I1) this, p1);
            case 258:
                return invoke$258((AFwS213S0000000_36_I1) this, p1);
            case 259:
                return invoke$259((AFwS213S0000000_36_I1) this, p1);
            case 260:
                return invoke$260((AFwS213S0000000_36_I1) this, p1);
            case 261:
                return invoke$261((AFwS213S0000000_36_I1) this, p1);
            case 262:
                return invoke$262((AFwS213S0000000_36_I1) this, p1);
            case 263:
                return invoke$263((AFwS213S0000000_36_I1) this, p1);
            case 264:
                return invoke$264((AFwS213S0000000_36_I1) this, p1);
            case 265:
                return invoke$265((AFwS213S0000000_36_I1) this, p1);
            case 266:
                return invoke$266((AFwS213S0000000_36_I1) this, p1);
            case 267:
                return invoke$267((AFwS213S0000000_36_I1) this, p1);
            case 268:
                return invoke$268((AFwS213S0000000_36_I1) this, p1);
            case 269:
                return invoke$269((AFwS213S0000000_36_I1) this, p1);
            case 270:
                return invoke$270((AFwS213S0000000_36_I1) this, p1);
            case 271:
                return invoke$271((AFwS213S0000000_36_I1) this, p1);
            case 272:
                return invoke$272((AFwS213S0000000_36_I1) this, p1);
            case 273:
                return invoke$273((AFwS213S0000000_36_I1) this, p1);
            case 274:
                return invoke$274((AFwS213S0000000_36_I1) this, p1);
            case 275:
                return invoke$275((AFwS213S0000000_36_I1) this, p1);
            case 276:
                return invoke$276((AFwS213S0000000_36_I1) this, p1);
            case 277:
                return invoke$277((AFwS213S0000000_36_I1) this, p1);
            case 278:
                return invoke$278((AFwS213S0000000_36_I1) this, p1);
            case 279:
                return invoke$279((AFwS213S0000000_36_I1) this, p1);
            case 280:
                return invoke$280((AFwS213S0000000_36_I1) this, p1);
            case 281:
                return invoke$281((AFwS213S0000000_36_I1) this, p1);
            case 282:
                return invoke$282((AFwS213S0000000_36_I1) this, p1);
            case 283:
                return invoke$283((AFwS213S0000000_36_I1) this, p1);
            case 284:
                return invoke$284((AFwS213S0000000_36_I1) this, p1);
            case 285:
                return invoke$285((AFwS213S0000000_36_I1) this, p1);
            case 286:
                return invoke$286((AFwS213S0000000_36_I1) this, p1);
            case 287:
                return invoke$287((AFwS213S0000000_36_I1) this, p1);
            case 288:
                return invoke$288((AFwS213S0000000_36_I1) this, p1);
            case 289:
                return invoke$289((AFwS213S0000000_36_I1) this, p1);
            case 290:
                return invoke$290((AFwS213S0000000_36_I1) this, p1);
            case 291:
                return invoke$291((AFwS213S0000000_36_I1) this, p1);
            case 292:
                return invoke$292((AFwS213S0000000_36_I1) this, p1);
            case 293:
                return invoke$293((AFwS213S0000000_36_I1) this, p1);
            case 294:
                return invoke$294((AFwS213S0000000_36_I1) this, p1);
            case 295:
                return invoke$295((AFwS213S0000000_36_I1) this, p1);
            case 296:
                return invoke$296((AFwS213S0000000_36_I1) this, p1);
            case 297:
                return invoke$297((AFwS213S0000000_36_I1) this, p1);
            case 298:
                return invoke$298((AFwS213S0000000_36_I1) this, p1);
            case 299:
                return invoke$299((AFwS213S0000000_36_I1) this, p1);
            case 300:
                return invoke$300((AFwS213S0000000_36_I1) this, p1);
            case 301:
                return invoke$301((AFwS213S0000000_36_I1) this, p1);
            case 302:
                return invoke$302((AFwS213S0000000_36_I1) this, p1);
            case 303:
                return invoke$303((AFwS213S0000000_36_I1) this, p1);
            case 304:
                return invoke$304((AFwS213S0000000_36_I1) this, p1);
            case 305:
                return invoke$305((AFwS213S0000000_36_I1) this, p1);
            case 306:
                return invoke$306((AFwS213S0000000_36_I1) this, p1);
            case 307:
                return invoke$307((AFwS213S0000000_36_I1) this, p1);
            case 308:
                return invoke$308((AFwS213S0000000_36_I1) this, p1);
            case 309:
                return invoke$309((AFwS213S0000000_36_I1) this, p1);
            case 310:
                return invoke$310((AFwS213S0000000_36_I1) this, p1);
            case 311:
                return invoke$311((AFwS213S0000000_36_I1) this, p1);
            case 312:
                return invoke$312((AFwS213S0000000_36_I1) this, p1);
            case 313:
                return invoke$313((AFwS213S0000000_36_I1) this, p1);
            case 314:
                return invoke$314((AFwS213S0000000_36_I1) this, p1);
            case 315:
                return invoke$315((AFwS213S0000000_36_I1) this, p1);
            case 316:
                return invoke$316((AFwS213S0000000_36_I1) this, p1);
            case 317:
                return invoke$317((AFwS213S0000000_36_I1) this, p1);
            case 318:
                return invoke$318((AFwS213S0000000_36_I1) this, p1);
            case 319:
                return invoke$319((AFwS213S0000000_36_I1) this, p1);
            case 320:
                return invoke$320((AFwS213S0000000_36_I1) this, p1);
            case 321:
                return invoke$321((AFwS213S0000000_36_I1) this, p1);
            case 322:
                return invoke$322((AFwS213S0000000_36_I1) this, p1);
            case 323:
                return invoke$323((AFwS213S0000000_36_I1) this, p1);
            case 324:
                return invoke$324((AFwS213S0000000_36_I1) this, p1);
            case 325:
                return invoke$325((AFwS213S0000000_36_I1) this, p1);
            case 326:
                return invoke$326((AFwS213S0000000_36_I1) this, p1);
            case 327:
                return invoke$327((AFwS213S0000000_36_I1) this, p1);
            case 328:
                return invoke$328((AFwS213S0000000_36_I1) this, p1);
            case 329:
                return invoke$329((AFwS213S0000000_36_I1) this, p1);
            case 330:
                return invoke$330((AFwS213S0000000_36_I1) this, p1);
            case 331:
                return invoke$331((AFwS213S0000000_36_I1) this, p1);
            case 332:
                return invoke$332((AFwS213S0000000_36_I1) this, p1);
            case 333:
                return invoke$333((AFwS213S0000000_36_I1) this, p1);
            case 334:
                return invoke$334((AFwS213S0000000_36_I1) this, p1);
            case 335:
                return invoke$335((AFwS213S0000000_36_I1) this, p1);
            case 336:
                return invoke$336((AFwS213S0000000_36_I1) this, p1);
            case 337:
                return invoke$337((AFwS213S0000000_36_I1) this, p1);
            case 338:
                return invoke$338((AFwS213S0000000_36_I1) this, p1);
            case 339:
                return invoke$339((AFwS213S0000000_36_I1) this, p1);
            case 340:
                return invoke$340((AFwS213S0000000_36_I1) this, p1);
            case 341:
                return invoke$341((AFwS213S0000000_36_I1) this, p1);
            case 342:
                return invoke$342((AFwS213S0000000_36_I1) this, p1);
            case 343:
                return invoke$343((AFwS213S0000000_36_I1) this, p1);
            case 344:
                return invoke$344((AFwS213S0000000_36_I1) this, p1);
            case 345:
                return invoke$345((AFwS213S0000000_36_I1) this, p1);
            case 346:
                return invoke$346((AFwS213S0000000_36_I1) this, p1);
            case 347:
                return invoke$347((AFwS213S0000000_36_I1) this, p1);
            case 348:
                return invoke$348((AFwS213S0000000_36_I1) this, p1);
            case 349:
                return invoke$349((AFwS213S0000000_36_I1) this, p1);
            case 350:
                return invoke$350((AFwS213S0000000_36_I1) this, p1);
            case 351:
                return invoke$351((AFwS213S0000000_36_I1) this, p1);
            case 352:
                return invoke$352((AFwS213S0000000_36_I1) this, p1);
            case 353:
                return invoke$353((AFwS213S0000000_36_I1) this, p1);
            case 354:
                return invoke$354((AFwS213S0000000_36_I1) this, p1);
            case 355:
                return invoke$355((AFwS213S0000000_36_I1) this, p1);
            case 356:
                return invoke$356((AFwS213S0000000_36_I1) this, p1);
            case 357:
                return invoke$357((AFwS213S0000000_36_I1) this, p1);
            case 358:
                return invoke$358((AFwS213S0000000_36_I1) this, p1);
            case 359:
                return invoke$359((AFwS213S0000000_36_I1) this, p1);
            case 360:
                return invoke$360((AFwS213S0000000_36_I1) this, p1);
            case 361:
                return invoke$361((AFwS213S0000000_36_I1) this, p1);
            case 362:
                return invoke$362((AFwS213S0000000_36_I1) this, p1);
            case 363:
                return invoke$363((AFwS213S0000000_36_I1) this, p1);
            case 364:
                return invoke$364((AFwS213S0000000_36_I1) this, p1);
            case 365:
                return invoke$365((AFwS213S0000000_36_I1) this, p1);
            case 366:
                return invoke$366((AFwS213S0000000_36_I1) this, p1);
            case 367:
                return invoke$367((AFwS213S0000000_36_I1) this, p1);
            case 368:
                return invoke$368((AFwS213S0000000_36_I1) this, p1);
            case 369:
                return invoke$369((AFwS213S0000000_36_I1) this, p1);
            case 370:
                return invoke$370((AFwS213S0000000_36_I1) this, p1);
            case 371:
                return invoke$371((AFwS213S0000000_36_I1) this, p1);
            case 372:
                return invoke$372((AFwS213S0000000_36_I1) this, p1);
            case 373:
                return invoke$373((AFwS213S0000000_36_I1) this, p1);
            case 374:
                return invoke$374((AFwS213S0000000_36_I1) this, p1);
            case 375:
                return invoke$375((AFwS213S0000000_36_I1) this, p1);
            case 376:
                return invoke$376((AFwS213S0000000_36_I1) this, p1);
            case 377:
                return invoke$377((AFwS213S0000000_36_I1) this, p1);
            case 378:
                return invoke$378((AFwS213S0000000_36_I1) this, p1);
            case 379:
                return invoke$379((AFwS213S0000000_36_I1) this, p1);
            case 380:
                return invoke$380((AFwS213S0000000_36_I1) this, p1);
            case 381:
                return invoke$381((AFwS213S0000000_36_I1) this, p1);
            case 382:
                return invoke$382((AFwS213S0000000_36_I1) this, p1);
            case 383:
                return invoke$383((AFwS213S0000000_36_I1) this, p1);
            case 384:
                return invoke$384((AFwS213S0000000_36_I1) this, p1);
            case 385:
                return invoke$385((AFwS213S0000000_36_I1) this, p1);
            case 386:
                return invoke$386((AFwS213S0000000_36_I1) this, p1);
            case 387:
                return invoke$387((AFwS213S0000000_36_I1) this, p1);
            case 388:
                return invoke$388((AFwS213S0000000_36_I1) this, p1);
            case 389:
                return invoke$389((AFwS213S0000000_36_I1) this, p1);
            case 390:
                return invoke$390((AFwS213S0000000_36_I1) this, p1);
            case 391:
                return invoke$391((AFwS213S0000000_36_I1) this, p1);
            case 392:
                return invoke$392((AFwS213S0000000_36_I1) this, p1);
            case 393:
                return invoke$393((AFwS213S0000000_36_I1) this, p1);
            case 394:
                return invoke$394((AFwS213S0000000_36_I1) this, p1);
            case 395:
                return invoke$395((AFwS213S0000000_36_I1) this, p1);
            case 396:
                return invoke$396((AFwS213S0000000_36_I1) this, p1);
            case 397:
                return invoke$397((AFwS213S0000000_36_I1) this, p1);
            case 398:
                return invoke$398((AFwS213S0000000_36_I1) this, p1);
            case 399:
                return invoke$399((AFwS213S0000000_36_I1) this, p1);
            case 400:
                return invoke$400((AFwS213S0000000_36_I1) this, p1);
            case 401:
                return invoke$401((AFwS213S0000000_36_I1) this, p1);
            case 402:
                return invoke$402((AFwS213S0000000_36_I1) this, p1);
            case 403:
                return invoke$403((AFwS213S0000000_36_I1) this, p1);
            case 404:
                return invoke$404((AFwS213S0000000_36_I1) this, p1);
            case 405:
                return invoke$405((AFwS213S0000000_36_I1) this, p1);
            case 406:
                return invoke$406((AFwS213S0000000_36_I1) this, p1);
            case 407:
                return invoke$407((AFwS213S0000000_36_I1) this, p1);
            case 408:
                return invoke$408((AFwS213S0000000_36_I1) this, p1);
            case 409:
                return invoke$409((AFwS213S0000000_36_I1) this, p1);
            case 410:
                return invoke$410((AFwS213S0000000_36_I1) this, p1);
            case 411:
                return invoke$411((AFwS213S0000000_36_I1) this, p1);
            case 412:
                return invoke$412((AFwS213S0000000_36_I1) this, p1);
            case 413:
                return invoke$413((AFwS213S0000000_36_I1) this, p1);
            case 414:
                return invoke$414((AFwS213S0000000_36_I1) this, p1);
            case 415:
                return invoke$415((AFwS213S0000000_36_I1) this, p1);
            case 416:
                return invoke$416((AFwS213S0000000_36_I1) this, p1);
            case 417:
                return invoke$417((AFwS213S0000000_36_I1) this, p1);
            case 418:
                return invoke$418((AFwS213S0000000_36_I1) this, p1);
            case 419:
                return invoke$419((AFwS213S0000000_36_I1) this, p1);
            case 420:
                return invoke$420((AFwS213S0000000_36_I1) this, p1);
            case 421:
                return invoke$421((AFwS213S0000000_36_I1) this, p1);
            case 422:
                return invoke$422((AFwS213S0000000_36_I1) this, p1);
            case 423:
                return invoke$423((AFwS213S0000000_36_I1) this, p1);
            case 424:
                return invoke$424((AFwS213S0000000_36_I1) this, p1);
            case 425:
                return invoke$425((AFwS213S0000000_36_I1) this, p1);
            case 426:
                return invoke$426((AFwS213S0000000_36_I1) this, p1);
            case 427:
                return invoke$427((AFwS213S0000000_36_I1) this, p1);
            case 428:
                return invoke$428((AFwS213S0000000_36_I1) this, p1);
            case 429:
                return invoke$429((AFwS213S0000000_36_I1) this, p1);
            case 430:
                return invoke$430((AFwS213S0000000_36_I1) this, p1);
            case 431:
                return invoke$431((AFwS213S0000000_36_I1) this, p1);
            case 432:
                return invoke$432((AFwS213S0000000_36_I1) this, p1);
            case 433:
                return invoke$433((AFwS213S0000000_36_I1) this, p1);
            case 434:
                return invoke$434((AFwS213S0000000_36_I1) this, p1);
            case 435:
                return invoke$435((AFwS213S0000000_36_I1) this, p1);
            case 436:
                return invoke$436((AFwS213S0000000_36_I1) this, p1);
            case 437:
                return invoke$437((AFwS213S0000000_36_I1) this, p1);
            case 438:
                return invoke$438((AFwS213S0000000_36_I1) this, p1);
            case 439:
                return invoke$439((AFwS213S0000000_36_I1) this, p1);
            case 440:
                return invoke$440((AFwS213S0000000_36_I1) this, p1);
            case 441:
                return invoke$441((AFwS213S0000000_36_I1) this, p1);
            case 442:
                return invoke$442((AFwS213S0000000_36_I1) this, p1);
            case 443:
                return invoke$443((AFwS213S0000000_36_I1) this, p1);
            case 444:
                return invoke$444((AFwS213S0000000_36_I1) this, p1);
            case 445:
                return invoke$445((AFwS213S0000000_36_I1) this, p1);
            case 446:
                return invoke$446((AFwS213S0000000_36_I1) this, p1);
            case 447:
                return invoke$447((AFwS213S0000000_36_I1) this, p1);
            case 448:
                return invoke$448((AFwS213S0000000_36_I1) this, p1);
            case 449:
                return invoke$449((AFwS213S0000000_36_I1) this, p1);
            case 450:
                return invoke$450((AFwS213S0000000_36_I1) this, p1);
            case 451:
                return invoke$451((AFwS213S0000000_36_I1) this, p1);
            case 452:
                return invoke$452((AFwS213S0000000_36_I1) this, p1);
            case 453:
                return invoke$453((AFwS213S0000000_36_I1) this, p1);
            case 454:
                return invoke$454((AFwS213S0000000_36_I1) this, p1);
            case 455:
                return invoke$455((AFwS213S0000000_36_I1) this, p1);
            case 456:
                return invoke$456((AFwS213S0000000_36_I1) this, p1);
            case 457:
                return invoke$457((AFwS213S0000000_36_I1) this, p1);
            case 458:
                return invoke$458((AFwS213S0000000_36_I1) this, p1);
            case 459:
                return invoke$459((AFwS213S0000000_36_I1) this, p1);
            case 460:
                return invoke$460((AFwS213S0000000_36_I1) this, p1);
            case 461:
                return invoke$461((AFwS213S0000000_36_I1) this, p1);
            case 462:
                return invoke$462((AFwS213S0000000_36_I1) this, p1);
            case 463:
                return invoke$463((AFwS213S0000000_36_I1) this, p1);
            case 464:
                return invoke$464((AFwS213S0000000_36_I1) this, p1);
            case 465:
                return invoke$465((AFwS213S0000000_36_I1) this, p1);
            case 466:
                return invoke$466((AFwS213S0000000_36_I1) this, p1);
            case 467:
                return invoke$467((AFwS213S0000000_36_I1) this, p1);
            case 468:
                return invoke$468((AFwS213S0000000_36_I1) this, p1);
            case 469:
                return invoke$469((AFwS213S0000000_36_I1) this, p1);
            case 470:
                return invoke$470((AFwS213S0000000_36_I1) this, p1);
            case 471:
                return invoke$471((AFwS213S0000000_36_I1) this, p1);
            case 472:
                return invoke$472((AFwS213S0000000_36_I1) this, p1);
            case 473:
                return invoke$473((AFwS213S0000000_36_I1) this, p1);
            case 474:
                return invoke$474((AFwS213S0000000_36_I1) this, p1);
            case 475:
                return invoke$475((AFwS213S0000000_36_I1) this, p1);
            case 476:
                return invoke$476((AFwS213S0000000_36_I1) this, p1);
            case 477:
                return invoke$477((AFwS213S0000000_36_I1) this, p1);
            case 478:
                return invoke$478((AFwS213S0000000_36_I1) this, p1);
            case 479:
                return invoke$479((AFwS213S0000000_36_I1) this, p1);
            case 480:
                return invoke$480((AFwS213S0000000_36_I1) this, p1);
            case 481:
                return invoke$481((AFwS213S0000000_36_I1) this, p1);
            case 482:
                return invoke$482((AFwS213S0000000_36_I1) this, p1);
            case 483:
                return invoke$483((AFwS213S0000000_36_I1) this, p1);
            case 484:
                return invoke$484((AFwS213S0000000_36_I1) this, p1);
            case 485:
                return invoke$485((AFwS213S0000000_36_I1) this, p1);
            case 486:
                return invoke$486((AFwS213S0000000_36_I1) this, p1);
            case 487:
                return invoke$487((AFwS213S0000000_36_I1) this, p1);
            case 488:
                return invoke$488((AFwS213S0000000_36_I1) this, p1);
            case 489:
                return invoke$489((AFwS213S0000000_36_I1) this, p1);
            case 490:
                return invoke$490((AFwS213S0000000_36_I1) this, p1);
            case 491:
                return invoke$491((AFwS213S0000000_36_I1) this, p1);
            case 492:
                return invoke$492((AFwS213S0000000_36_I1) this, p1);
            case 493:
                return invoke$493((AFwS213S0000000_36_I1) this, p1);
            case 494:
                return invoke$494((AFwS213S0000000_36_I1) this, p1);
            case 495:
                return invoke$495((AFwS213S0000000_36_I1) this, p1);
            case 496:
                return invoke$496((AFwS213S0000000_36_I1) this, p1);
            case 497:
                return invoke$497((AFwS213S0000000_36_I1) this, p1);
            case 498:
                return invoke$498((AFwS213S0000000_36_I1) this, p1);
            case 499:
                return invoke$499((AFwS213S0000000_36_I1) this, p1);
            case 500:
                return invoke$500((AFwS213S0000000_36_I1) this, p1);
            case 501:
                return invoke$501((AFwS213S0000000_36_I1) this, p1);
            case 502:
                return invoke$502((AFwS213S0000000_36_I1) this, p1);
            case 503:
                return invoke$503((AFwS213S0000000_36_I1) this, p1);
            case 504:
                return invoke$504((AFwS213S0000000_36_I1) this, p1);
            case 505:
                return invoke$505((AFwS213S0000000_36_I1) this, p1);
            case 506:
                return invoke$506((AFwS213S0000000_36_I1) this, p1);
            case 507:
                return invoke$507((AFwS213S0000000_36_I1) this, p1);
            case 508:
                return invoke$508((AFwS213S0000000_36_I1) this, p1);
            case 509:
                return invoke$509((AFwS213S0000000_36_I1) this, p1);
            case 510:
                return invoke$510((AFwS213S0000000_36_I1) this, p1);
            case 511:
                return invoke$511((AFwS213S0000000_36_I1) this, p1);
            case 512:
                return invoke$512((AFwS213S0000000_36_I1) this, p1);
            case 513:
                return invoke$513((AFwS213S0000000_36_I1) this, p1);
            case 514:
                return invoke$514((AFwS213S0000000_36_I1) this, p1);
            case 515:
                return invoke$515((AFwS213S0000000_36_I1) this, p1);
            case 516:
                return invoke$516((AFwS213S0000000_36_I1) this, p1);
            case 517:
                return invoke$517((AFwS213S0000000_36_I1) this, p1);
            case 518:
                return invoke$518((AFwS213S0000000_36_I1) this, p1);
            case 519:
                return invoke$519((AFwS213S0000000_36_I1) this, p1);
            case 520:
                return invoke$520((AFwS213S0000000_36_I1) this, p1);
            case 521:
                return invoke$521((AFwS213S0000000_36_I1) this, p1);
            case 522:
                return invoke$522((AFwS213S0000000_36_I1) this, p1);
            case 523:
                return invoke$523((AFwS213S0000000_36_I1) this, p1);
            case 524:
                return invoke$524((AFwS213S0000000_36_I1) this, p1);
            case 525:
                return invoke$525((AFwS213S0000000_36_I1) this, p1);
            case 526:
                return invoke$526((AFwS213S0000000_36_I1) this, p1);
            case 527:
                return invoke$527((AFwS213S0000000_36_I1) this, p1);
            case 528:
                return invoke$528((AFwS213S0000000_36_I1) this, p1);
            case 529:
                return invoke$529((AFwS213S0000000_36_I1) this, p1);
            case 530:
                return invoke$530((AFwS213S0000000_36_I1) this, p1);
            case 531:
                return invoke$531((AFwS213S0000000_36_I1) this, p1);
            case 532:
                return invoke$532((AFwS213S0000000_36_I1) this, p1);
            case 533:
                return invoke$533((AFwS213S0000000_36_I1) this, p1);
            case 534:
                return invoke$534((AFwS213S0000000_36_I1) this, p1);
            case 535:
                return invoke$535((AFwS213S0000000_36_I1) this, p1);
            case 536:
                return invoke$536((AFwS213S0000000_36_I1) this, p1);
            case 537:
                return invoke$537((AFwS213S0000000_36_I1) this, p1);
            case 538:
                return invoke$538((AFwS213S0000000_36_I1) this, p1);
            case 539:
                return invoke$539((AFwS213S0000000_36_I1) this, p1);
            case 540:
                return invoke$540((AFwS213S0000000_36_I1) this, p1);
            case 541:
                return invoke$541((AFwS213S0000000_36_I1) this, p1);
            case 542:
                return invoke$542((AFwS213S0000000_36_I1) this, p1);
            case 543:
                return invoke$543((AFwS213S0000000_36_I1) this, p1);
            case 544:
                return invoke$544((AFwS213S0000000_36_I1) this, p1);
            case 545:
                return invoke$545((AFwS213S0000000_36_I1) this, p1);
            case 546:
                return invoke$546((AFwS213S0000000_36_I1) this, p1);
            case 547:
                return invoke$547((AFwS213S0000000_36_I1) this, p1);
            case 548:
                return invoke$548((AFwS213S0000000_36_I1) this, p1);
            case 549:
                return invoke$549((AFwS213S0000000_36_I1) this, p1);
            case 550:
                return invoke$550((AFwS213S0000000_36_I1) this, p1);
            case 551:
                return invoke$551((AFwS213S0000000_36_I1) this, p1);
            case 552:
                return invoke$552((AFwS213S0000000_36_I1) this, p1);
            case 553:
                return invoke$553((AFwS213S0000000_36_I1) this, p1);
            case 554:
                return invoke$554((AFwS213S0000000_36_I1) this, p1);
            case 555:
                return invoke$555((AFwS213S0000000_36_I1) this, p1);
            case 556:
                return invoke$556((AFwS213S0000000_36_I1) this, p1);
            case 557:
                return invoke$557((AFwS213S0000000_36_I1) this, p1);
            case 558:
                return invoke$558((AFwS213S0000000_36_I1) this, p1);
            case 559:
                return invoke$559((AFwS213S0000000_36_I1) this, p1);
            case 560:
                return invoke$560((AFwS213S0000000_36_I1) this, p1);
            case 561:
                return invoke$561((AFwS213S0000000_36_I1) this, p1);
            case 562:
                return invoke$562((AFwS213S0000000_36_I1) this, p1);
            case 563:
                return invoke$563((AFwS213S0000000_36_I1) this, p1);
            case 564:
                return invoke$564((AFwS213S0000000_36_I1) this, p1);
            case 565:
                return invoke$565((AFwS213S0000000_36_I1) this, p1);
            case 566:
                return invoke$566((AFwS213S0000000_36_I1) this, p1);
            case 567:
                return invoke$567((AFwS213S0000000_36_I1) this, p1);
            case 568:
                return invoke$568((AFwS213S0000000_36_I1) this, p1);
            case 569:
                return invoke$569((AFwS213S0000000_36_I1) this, p1);
            case 570:
                return invoke$570((AFwS213S0000000_36_I1) this, p1);
            case 571:
                return invoke$571((AFwS213S0000000_36_I1) this, p1);
            case 572:
                return invoke$572((AFwS213S0000000_36_I1) this, p1);
            case 573:
                return invoke$573((AFwS213S0000000_36_I1) this, p1);
            case 574:
                return invoke$574((AFwS213S0000000_36_I1) this, p1);
            case 575:
                return invoke$575((AFwS213S0000000_36_I1) this, p1);
            case 576:
                return invoke$576((AFwS213S0000000_36_I1) this, p1);
            case 577:
                return invoke$577((AFwS213S0000000_36_I1) this, p1);
            case 578:
                return invoke$578((AFwS213S0000000_36_I1) this, p1);
            case 579:
                return invoke$579((AFwS213S0000000_36_I1) this, p1);
            case 580:
                return invoke$580((AFwS213S0000000_36_I1) this, p1);
            case 581:
                return invoke$581((AFwS213S0000000_36_I1) this, p1);
            case 582:
                return invoke$582((AFwS213S0000000_36_I1) this, p1);
            case 583:
                return invoke$583((AFwS213S0000000_36_I1) this, p1);
            case 584:
                return invoke$584((AFwS213S0000000_36_I1) this, p1);
            case 585:
                return invoke$585((AFwS213S0000000_36_I1) this, p1);
            case 586:
                return invoke$586((AFwS213S0000000_36_I1) this, p1);
            case 587:
                return invoke$587((AFwS213S0000000_36_I1) this, p1);
            case 588:
                return invoke$588((AFwS213S0000000_36_I1) this, p1);
            case 589:
                return invoke$589((AFwS213S0000000_36_I1) this, p1);
            case 590:
                return invoke$590((AFwS213S0000000_36_I1) this, p1);
            case 591:
                return invoke$591((AFwS213S0000000_36_I1) this, p1);
            case 592:
                return invoke$592((AFwS213S0000000_36_I1) this, p1);
            case 593:
                return invoke$593((AFwS213S0000000_36_I1) this, p1);
            case 594:
                return invoke$594((AFwS213S0000000_36_I1) this, p1);
            case 595:
                return invoke$595((AFwS213S0000000_36_I1) this, p1);
            case 596:
                return invoke$596((AFwS213S0000000_36_I1) this, p1);
            case 597:
                return invoke$597((AFwS213S0000000_36_I1) this, p1);
            case 598:
                return invoke$598((AFwS213S0000000_36_I1) this, p1);
            case 599:
                return invoke$599((AFwS213S0000000_36_I1) this, p1);
            case 600:
                return invoke$600((AFwS213S0000000_36_I1) this, p1);
            case 601:
                return invoke$601((AFwS213S0000000_36_I1) this, p1);
            case 602:
                return invoke$602((AFwS213S0000000_36_I1) this, p1);
            case 603:
                return invoke$603((AFwS213S0000000_36_I1) this, p1);
            case 604:
                return invoke$604((AFwS213S0000000_36_I1) this, p1);
            case 605:
                return invoke$605((AFwS213S0000000_36_I1) this, p1);
            case 606:
                return invoke$606((AFwS213S0000000_36_I1) this, p1);
            case 607:
                return invoke$607((AFwS213S0000000_36_I1) this, p1);
            case 608:
                return invoke$608((AFwS213S0000000_36_I1) this, p1);
            case 609:
                return invoke$609((AFwS213S0000000_36_I1) this, p1);
            case 610:
                return invoke$610((AFwS213S0000000_36_I1) this, p1);
            case 611:
                return invoke$611((AFwS213S0000000_36_I1) this, p1);
            case 612:
                return invoke$612((AFwS213S0000000_36_I1) this, p1);
            case 613:
                return invoke$613((AFwS213S0000000_36_I1) this, p1);
            case 614:
                return invoke$614((AFwS213S0000000_36_I1) this, p1);
            case 615:
                return invoke$615((AFwS213S0000000_36_I1) this, p1);
            case 616:
                return invoke$616((AFwS213S0000000_36_I1) this, p1);
            case 617:
                return invoke$617((AFwS213S0000000_36_I1) this, p1);
            case 618:
                return invoke$618((AFwS213S0000000_36_I1) this, p1);
            case 619:
                return invoke$619((AFwS213S0000000_36_I1) this, p1);
            case 620:
                return invoke$620((AFwS213S0000000_36_I1) this, p1);
            case 621:
                return invoke$621((AFwS213S0000000_36_I1) this, p1);
            case 622:
                return invoke$622((AFwS213S0000000_36_I1) this, p1);
            case 623:
                return invoke$623((AFwS213S0000000_36_I1) this, p1);
            case 624:
                return invoke$624((AFwS213S0000000_36_I1) this, p1);
            case 625:
                return invoke$625((AFwS213S0000000_36_I1) this, p1);
            case 626:
                return invoke$626((AFwS213S0000000_36_I1) this, p1);
            case 627:
                return invoke$627((AFwS213S0000000_36_I1) this, p1);
            case 628:
                return invoke$628((AFwS213S0000000_36_I1) this, p1);
            case 629:
                return invoke$629((AFwS213S0000000_36_I1) this, p1);
            case 630:
                return invoke$630((AFwS213S0000000_36_I1) this, p1);
            case 631:
                return invoke$631((AFwS213S0000000_36_I1) this, p1);
            case 632:
                return invoke$632((AFwS213S0000000_36_I1) this, p1);
            case 633:
                return invoke$633((AFwS213S0000000_36_I1) this, p1);
            case 634:
                return invoke$634((AFwS213S0000000_36_I1) this, p1);
            case 635:
                return invoke$635((AFwS213S0000000_36_I1) this, p1);
            case 636:
                return invoke$636((AFwS213S0000000_36_I1) this, p1);
            case 637:
                return invoke$637((AFwS213S0000000_36_I1) this, p1);
            case 638:
                return invoke$638((AFwS213S0000000_36_I1) this, p1);
            case 639:
                return invoke$639((AFwS213S0000000_36_I1) this, p1);
            case 640:
                return invoke$640((AFwS213S0000000_36_I1) this, p1);
            case 641:
                return invoke$641((AFwS213S0000000_36_I1) this, p1);
            case 642:
                return invoke$642((AFwS213S0000000_36_I1) this, p1);
            case 643:
                return invoke$643((AFwS213S0000000_36_I1) this, p1);
            case 644:
                return invoke$644((AFwS213S0000000_36_I1) this, p1);
            // This is the highest kind handled. To add a behaviour, add the next number here with
            // a matching handler; any value skipped in the sequence would silently return null
            // through default rather than fail.
            case 645:
                return invoke$645((AFwS213S0000000_36_I1) this, p1);
            // This branch catches every int outside 0 to 645, including negative values. For
            // example, kind 646 lands here, as does Integer.MIN_VALUE.
            default:
                // The result is null and p1 is ignored entirely, so an out-of-range kind has no
                // side effect and gives no error. A caller that needs to detect a bad kind has to
                // check the kind field itself, because a handler could also return null.
                return null;
        }
    }
}
