/*
 * Stand-in for the policy service on policy-service.example: it keeps sales managers (SM) and their
 * policies in memory and answers the app's requests from that store.
 *   POST /PRD/smCheckStatus {"username","password"} -> {"status":"1"} for a right password,
 *        "Error authenticating user" for a wrong one, "Not Register" for an unknown SM;
 *   POST /PRD/policyData {"smcode"} -> {"Policydata":[ the SM's policies ]};
 *   POST /PRD/downloadPdf {"policy_no"} -> `null{"d":null}` for an unknown policy, else `"Available"{"d":null}`;
 *   GET  /PRD/downloadPdf?policy_no=X -> the policy's schedule as a PDF made from its stored fields;
 *   POST /PRD/createPolicy/getPolicy.php {"GCCustomerID","PremiumAmount","QuotationNumber","TransactionID",...}
 *        -> creates (once per TransactionID) and stores a policy for the paid quote:
 *        {"ErrorText":null,"PolicyNumber","PolicyID","TransactionID"}, or {"ErrorText":"<field> is required"};
 * and on api.policyhost.example (route /Motor/API/IMDTPService/):
 *   GET  GETPolicySchedule?strCustomerGcId&strPolicyNumber&strProductType -> {"ErrorText":null,
 *        "policyBytePDF":"<Base64 of the schedule PDF>"} for a stored policy of that customer, else an ErrorText.
 */
package stubs.server;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PolicyServiceHandler implements HttpHandler {

    static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    /** Policy number -> policy fields, as the app's parsers read them (Policy_Number, SM_code, ...). */
    static final Map<String, JSONObject> POLICIES = new ConcurrentHashMap<>();
    /** Transaction id -> number of the policy created for it. */
    static final Map<String, String> CREATED = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_POLICY = new AtomicInteger(1);

    public static void addSalesManager(String smCode, String password) {
        PASSWORDS.put(smCode, password);
    }

    public static void addPolicy(JSONObject policy) {
        POLICIES.put(policy.optString("Policy_Number"), policy);
    }

    public static void clear() {
        PASSWORDS.clear();
        POLICIES.clear();
        CREATED.clear();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            serve(ex);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException, JSONException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.endsWith("/downloadPdf")) {
            JSONObject policy = POLICIES.get(query(ex, "policy_no"));
            if (policy == null) {
                StubServer.send(ex, 404, "text/plain", "no such policy");
            } else {
                StubServer.send(ex, 200, "application/pdf", pdf(policy));
            }
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && path.endsWith("/GETPolicySchedule")) {
            JSONObject policy = POLICIES.get(query(ex, "strPolicyNumber"));
            JSONObject reply = new JSONObject();
            if (policy == null || !policy.optString("Customer_ID").equals(query(ex, "strCustomerGcId"))) {
                reply.put("ErrorText", "No policy " + query(ex, "strPolicyNumber") + " for this customer");
            } else {
                reply.put("ErrorText", JSONObject.NULL).put("policyBytePDF", Base64.getEncoder().encodeToString(pdf(policy)));
            }
            StubServer.send(ex, 200, "application/json", reply.toString());
            return;
        }
        JSONObject req = new JSONObject(StubServer.body(ex));
        if (path.endsWith("/createPolicy/getPolicy.php")) {
            StubServer.send(ex, 200, "application/json", createPolicy(req).toString());
            return;
        }
        if (path.endsWith("/smCheckStatus")) {
            String known = PASSWORDS.get(req.optString("username"));
            String status = known == null ? "Not Register"
                    : known.equals(req.optString("password")) ? "1" : "Error authenticating user";
            StubServer.send(ex, 200, "application/json", new JSONObject().put("status", status).toString());
        } else if (path.endsWith("/policyData")) {
            JSONArray list = new JSONArray();
            for (JSONObject p : POLICIES.values()) {
                if (p.optString("SM_code").equals(req.optString("smcode"))) {
                    list.put(p);
                }
            }
            StubServer.send(ex, 200, "application/json", new JSONObject().put("Policydata", list).toString());
        } else if (path.endsWith("/downloadPdf")) {
            String found = POLICIES.containsKey(req.optString("policy_no")) ? "\"Available\"" : "null";
            StubServer.send(ex, 200, "application/json", found + "{\"d\":null}");
        } else {
            StubServer.send(ex, 404, "text/plain", "unknown operation " + path);
        }
    }

    /** Issues a policy for a paid quote; a repeated transaction gets the policy it already has. */
    static JSONObject createPolicy(JSONObject req) throws JSONException {
        for (String field : new String[] {"GCCustomerID", "PremiumAmount", "QuotationNumber", "TransactionID"}) {
            if (req.optString(field).isEmpty()) {
                return new JSONObject().put("ErrorText", field + " is required");
            }
        }
        String number = CREATED.computeIfAbsent(req.getString("TransactionID"),
                t -> req.optString("ProductCode", "3151") + String.format("%08d", NEXT_POLICY.getAndIncrement()));
        JSONObject policy = POLICIES.get(number);
        if (policy == null) {
            policy = new JSONObject().put("Policy_Number", number).put("Customer_ID", req.getString("GCCustomerID"))
                    .put("Total_Premium_Payable_", req.getString("PremiumAmount"))
                    .put("Quotation_Number", req.getString("QuotationNumber"))
                    .put("Transaction_ID", req.getString("TransactionID"))
                    .put("Payment_Source", req.optString("PaymentSource"))
                    .put("Payment_Date", req.optString("PaymentDate"));
            addPolicy(policy);
        }
        return new JSONObject().put("ErrorText", JSONObject.NULL).put("PolicyNumber", number)
                .put("PolicyID", "POL" + number).put("TransactionID", req.getString("TransactionID"));
    }

    static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    static byte[] pdf(JSONObject policy) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph("Policy Schedule"));
        for (Iterator<String> keys = policy.keys(); keys.hasNext(); ) {
            String key = keys.next();
            doc.add(new Paragraph(key + ": " + policy.optString(key)));
        }
        doc.close();
        return out.toByteArray();
    }
}
