// Stand-in for the pay-later server: the user's bill and the fee reductions that may be applied to it,
// in memory (empty until set), the bill home's bill and material, and the repayment preparation against them;
// bills' details, repayments' results and the pay-later entry's data, by their ids, as set.
package standin;

import com.bytedance.retrofit2.client.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import X._06KP;

public final class BnplServer {
    /** The user's bill: can_repay, currency, due_amount (a decimal string), due_date; null when there is none. */
    public static volatile JsonObject bill;
    /** The fee reductions that apply to the bill: their amounts, by reduction id. */
    public static final Map<String, BigDecimal> REDUCTIONS = new ConcurrentHashMap<>();
    /** The bill home's marketing material: material_type, material_content (JSON text); null when there is none. */
    public static volatile JsonObject material;

    /** Bills' details, by bill id: bill_status, repayment_status, amount, amount_list, total_text, ... */
    public static final Map<String, JsonObject> BILL_DETAILS = new ConcurrentHashMap<>();
    /** Repayments' results, by repayment id: type (ALL, PARTLY, LATER), title, subtitle, notice, ... */
    public static final Map<String, JsonObject> RESULTS = new ConcurrentHashMap<>();
    /** The pay-later entry's data for the user: session_id, step, verify_info, extra_info, ...; null when there is none. */
    public static volatile JsonObject entry;

    private BnplServer() {
    }

    static void register() {
        Servers.register("/bnpl/repayment/prepare", BnplServer::prepare);
        Servers.register("/bnpl/bill/home", (request, parts) -> reply(bill, "no bill"));
        Servers.register("/bnpl/bill/dynamic_data", (request, parts) -> reply(material, "no material"));
        Servers.register("/bnpl/bill/detail", (request, parts) -> reply(BILL_DETAILS.get(field(request, "bill_id")), "no such bill"));
        Servers.register("/bnpl/repayment/result", (request, parts) -> reply(RESULTS.get(field(request, "repayment_id")), "no such repayment"));
        Servers.register("/bnpl/entry", (request, parts) -> reply(entry, "no entry"));
    }

    private static Servers.Reply reply(JsonObject data, String missing) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", data == null ? 4004 : 0);
        if (data == null) reply.addProperty("status_msg", missing);
        else reply.add("data", data.deepCopy());
        return new Servers.Reply(200, "OK", reply.toString());
    }

    private static String field(Request request, String name) {
        return JsonParser.parseString(request.getBody()).getAsJsonObject().get(name).getAsString();
    }

    private static Servers.Reply prepare(Request request, List<_06KP> parts) {
        JsonObject reply = new JsonObject();
        String reductionId = JsonParser.parseString(request.getBody()).getAsJsonObject().get("reduction_id").getAsString();
        JsonObject current = bill;
        BigDecimal reduction = REDUCTIONS.get(reductionId);
        if (current == null) {
            reply.addProperty("status_code", 4004);
            reply.addProperty("status_msg", "no bill");
        } else if (reduction == null && !reductionId.isEmpty() && !reductionId.equals("null")) {
            reply.addProperty("status_code", 4001);
            reply.addProperty("status_msg", "reduction not available");
        } else {
            JsonObject data = current.deepCopy();
            if (reduction != null) {
                BigDecimal due = new BigDecimal(current.get("due_amount").getAsString()).subtract(reduction);
                data.addProperty("due_amount", due.max(BigDecimal.ZERO).toPlainString());
            }
            reply.addProperty("status_code", 0);
            reply.add("data", data);
        }
        return new Servers.Reply(200, "OK", reply.toString());
    }
}
