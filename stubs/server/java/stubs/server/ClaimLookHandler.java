/*
 * Stand-in for the pre-inspection lead service (MotoVeysClaimLook.asmx, SOAP). CreateLeadJson reads
 * the JSON array in <json>, checks the creator's UserID/Passwd against PiUserStore and the fields a
 * lead needs, stores the lead under a new lead id and answers [{"Error","Return","LeadID"}] in
 * <CreateLeadJsonResult>. GetProposal looks the <LeadId> up and answers
 * [{"LeadId","Details":"{\"Lead_Status\":...}"}] in <GetProposalResult>, or "Data not Available".
 * The app calls the two operations on two host names: register this one handler under both.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

public class ClaimLookHandler implements HttpHandler {

    public static final class Lead {
        public final String leadId;
        public final JsonObject request;
        public final String created;
        volatile String status = "Pending For Inspection";

        Lead(String leadId, JsonObject request, String created) {
            this.leadId = leadId;
            this.request = request;
            this.created = created;
        }
    }

    public static final Map<String, Lead> LEADS = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQUENCE = new AtomicInteger(100000);
    private static final String[] REQUIRED = {"CustomerName", "CustomerPhone", "VehicleType", "MakeId", "ModelID",
            "VehicleRegNo", "EngineNo", "ChassisNo", "BranchID", "Purposeofinspection"};

    /** Sets the status that GetProposal reports for a lead (e.g. once its inspection is uploaded). */
    public static void setStatus(String leadId, String status) {
        Lead lead = LEADS.get(leadId);
        if (lead != null) {
            lead.status = status;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Document soap;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            soap = factory.newDocumentBuilder().parse(new ByteArrayInputStream(StubServer.body(ex).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            StubServer.send(ex, 400, "text/plain", "not a SOAP request: " + e);
            return;
        }
        if (soap.getElementsByTagNameNS("*", "CreateLeadJson").getLength() > 0) {
            respond(ex, "CreateLeadJson", createLead(text(soap, "json")));
        } else if (soap.getElementsByTagNameNS("*", "GetProposal").getLength() > 0) {
            respond(ex, "GetProposal", proposal(text(soap, "LeadId")));
        } else {
            StubServer.send(ex, 400, "text/plain", "unknown operation");
        }
    }

    private String createLead(String json) {
        JsonObject req;
        try {
            req = JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject();
        } catch (RuntimeException e) {
            return result("Invalid Request", "", "");
        }
        if (!PiUserStore.check(str(req, "UserID"), str(req, "Passwd"))) {
            return result("Invalid User Credentials", "", "");
        }
        for (String field : REQUIRED) {
            if (str(req, field).trim().isEmpty()) {
                return result(field + " is required", "", "");
            }
        }
        if (!str(req, "CustomerPhone").matches("\\d{10}")) {
            return result("Invalid Customer Phone", "", "");
        }
        String leadId = "PI" + SEQUENCE.incrementAndGet();
        LEADS.put(leadId, new Lead(leadId, req, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return result("Success", "Lead Created Successfully", leadId);
    }

    private static String result(String error, String returned, String leadId) {
        JsonObject row = new JsonObject();
        row.addProperty("Error", error);
        row.addProperty("Return", returned);
        row.addProperty("LeadID", leadId);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows.toString();
    }

    private String proposal(String leadId) {
        Lead lead = LEADS.get(leadId.trim());
        if (lead == null) {
            return "Data not Available";
        }
        JsonObject details = new JsonObject();
        details.addProperty("Lead_Status", lead.status);
        details.addProperty("Lead_Created_On", lead.created);
        details.addProperty("Customer_Name", str(lead.request, "CustomerName"));
        details.addProperty("Vehicle_Reg_No", str(lead.request, "VehicleRegNo"));
        JsonObject row = new JsonObject();
        row.addProperty("LeadId", lead.leadId);
        row.addProperty("Details", details.toString());
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows.toString();
    }

    private static void respond(HttpExchange ex, String operation, String result) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><" + operation + "Response xmlns=\"http://www.claimlook.com/\">"
                + "<" + operation + "Result>" + escape(result) + "</" + operation + "Result>"
                + "</" + operation + "Response></soap:Body></soap:Envelope>";
        StubServer.send(ex, 200, "text/xml; charset=utf-8", xml);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String text(Document doc, String localName) {
        NodeList nodes = doc.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
