/*
 * Maps twenty-five builtin function names to the byte opcodes 30 through 54, each used once; any
 * other name yields null.
 */
package app.ui;

public final class OpcodeLookup {
    /**
     * Matching is exact and case-sensitive, as with String.equals, and a null funcName makes the
     * switch throw NullPointerException; the boxed Byte return lets null mean no opcode.
     */
    public static Byte lookupOpcode(String funcName) {
        switch (funcName) {
            case "strcat":
                // Codes do not follow listing order: strcat is 32 while get and len take 31 and
                // 30, and from makeMap onward each case is one above the previous, ending with
                // split at 54.
                return (byte) 32;
            case "get":
                return (byte) 31;
            case "len":
                return (byte) 30;
            case "makeMap":
                return (byte) 33;
            case "mergeMap":
                return (byte) 34;
            case "versionCompare":
                return (byte) 35;
            case "ceil":
                return (byte) 36;
            case "floor":
                return (byte) 37;
            case "round":
                return (byte) 38;
            case "trunc":
                return (byte) 39;
            case "abs":
                return (byte) 40;
            case "cssColor":
                return (byte) 41;
            case "append":
                return (byte) 42;
            case "concat":
                return (byte) 43;
            case "includes":
                return (byte) 44;
            case "toLowerCase":
                return (byte) 45;
            case "toUpperCase":
                return (byte) 46;
            case "replaceAll":
                return (byte) 47;
            case "toString":
                return (byte) 48;
            case "remove":
                return (byte) 49;
            case "makeMapFromString":
                return (byte) 50;
            case "mapToString":
                return (byte) 51;
            case "every":
                return (byte) 52;
            case "some":
                return (byte) 53;
            case "split":
                return (byte) 54;

            default:
                return null;
        }
    }
}
