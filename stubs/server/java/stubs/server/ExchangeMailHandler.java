/*
 * Stand-in for the Exchange Web Services mail endpoint (/EWS/Exchange.asmx) that the quote screens
 * send the quote PDF through with ews-java-api 2.0. It answers the SOAP operations the library sends
 * for EmailMessage.send(): CreateItem (SaveOnly: a draft; SendOnly/SendAndSaveCopy: sent at once),
 * CreateAttachment (file attachments added to a draft) and SendItem (the draft is sent). A request
 * without credentials gets the Basic challenge after which the library's HttpClient sends them.
 * Every sent message is kept in SENT with its recipients, subject, body and attachments.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class ExchangeMailHandler implements HttpHandler {

    static final String M = "http://schemas.microsoft.com/exchange/services/2006/messages";
    static final String T = "http://schemas.microsoft.com/exchange/services/2006/types";

    /** One file attachment as it was uploaded. */
    public static final class Attachment {
        public final String name;
        public final byte[] content;

        Attachment(String name, byte[] content) {
            this.name = name;
            this.content = content;
        }
    }

    /** One message, a draft until SendItem (or a Send disposition) sends it. */
    public static final class Message {
        public final List<String> to = new ArrayList<>();
        public final List<String> cc = new ArrayList<>();
        public final List<Attachment> attachments = new CopyOnWriteArrayList<>();
        public String subject;
        public String body;
        String changeKey = UUID.randomUUID().toString();
    }

    /** Messages sent, oldest first. */
    public static final List<Message> SENT = new CopyOnWriteArrayList<>();
    static final Map<String, Message> DRAFTS = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (user(ex.getRequestHeaders().getFirst("Authorization")) == null) {
            StubServer.body(ex);
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"EWS\"");
            StubServer.send(ex, 401, "text/plain", "401 Unauthorized");
            return;
        }
        Element op;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(
                    StubServer.body(ex).getBytes(StandardCharsets.UTF_8)));
            op = first(doc.getDocumentElement(), "http://schemas.xmlsoap.org/soap/envelope/", "Body");
            op = firstChild(op);
        } catch (Exception e) {
            StubServer.send(ex, 400, "text/plain", "not a SOAP request: " + e);
            return;
        }
        String name = op.getLocalName();
        String reply;
        if ("CreateItem".equals(name)) {
            reply = createItem(op);
        } else if ("CreateAttachment".equals(name)) {
            reply = createAttachment(op);
        } else if ("SendItem".equals(name)) {
            reply = sendItem(op);
        } else {
            reply = message(name, "Error", "ErrorInvalidRequest", "");
        }
        StubServer.send(ex, 200, "text/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Header>"
                        + "<h:ServerVersionInfo xmlns:h=\"" + T + "\" MajorVersion=\"14\" MinorVersion=\"2\""
                        + " MajorBuildNumber=\"0\" MinorBuildNumber=\"0\" Version=\"Exchange2010_SP2\"/></s:Header><s:Body>"
                        + "<m:" + name + "Response xmlns:m=\"" + M + "\" xmlns:t=\"" + T + "\"><m:ResponseMessages>"
                        + reply + "</m:ResponseMessages></m:" + name + "Response></s:Body></s:Envelope>");
    }

    private String createItem(Element op) {
        StringBuilder items = new StringBuilder();
        NodeList list = op.getElementsByTagNameNS(T, "Message");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            Message msg = new Message();
            msg.subject = text(first(e, T, "Subject"));
            msg.body = text(first(e, T, "Body"));
            addresses(first(e, T, "ToRecipients"), msg.to);
            addresses(first(e, T, "CcRecipients"), msg.cc);
            if ("SaveOnly".equals(op.getAttribute("MessageDisposition"))) {
                String id = UUID.randomUUID().toString();
                DRAFTS.put(id, msg);
                items.append("<t:Message>").append(itemId(id, msg)).append("</t:Message>");
            } else {
                SENT.add(msg);
            }
        }
        return message("CreateItem", "Success", "NoError", "<m:Items>" + items + "</m:Items>");
    }

    private String createAttachment(Element op) {
        String id = first(op, M, "ParentItemId").getAttribute("Id");
        Message msg = DRAFTS.get(id);
        if (msg == null) {
            return message("CreateAttachment", "Error", "ErrorItemNotFound", "");
        }
        StringBuilder out = new StringBuilder();
        NodeList list = op.getElementsByTagNameNS(T, "FileAttachment");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            msg.attachments.add(new Attachment(text(first(e, T, "Name")),
                    Base64.getMimeDecoder().decode(text(first(e, T, "Content")))));
            msg.changeKey = UUID.randomUUID().toString();
            out.append("<t:FileAttachment><t:AttachmentId Id=\"").append(id).append(':').append(msg.attachments.size())
                    .append("\" RootItemId=\"").append(id).append("\" RootItemChangeKey=\"").append(msg.changeKey)
                    .append("\"/></t:FileAttachment>");
        }
        return message("CreateAttachment", "Success", "NoError", "<m:Attachments>" + out + "</m:Attachments>");
    }

    private String sendItem(Element op) {
        StringBuilder out = new StringBuilder();
        NodeList list = op.getElementsByTagNameNS(T, "ItemId");
        for (int i = 0; i < list.getLength(); i++) {
            Message msg = DRAFTS.remove(((Element) list.item(i)).getAttribute("Id"));
            if (msg == null) {
                out.append(message("SendItem", "Error", "ErrorItemNotFound", ""));
            } else {
                SENT.add(msg);
                out.append(message("SendItem", "Success", "NoError", ""));
            }
        }
        return out.toString();
    }

    private static String message(String op, String result, String code, String content) {
        return "<m:" + op + "ResponseMessage ResponseClass=\"" + result + "\">"
                + ("NoError".equals(code) ? "" : "<m:MessageText>" + code + "</m:MessageText>")
                + "<m:ResponseCode>" + code + "</m:ResponseCode>" + content
                + "</m:" + op + "ResponseMessage>";
    }

    private static String itemId(String id, Message msg) {
        return "<t:ItemId Id=\"" + id + "\" ChangeKey=\"" + msg.changeKey + "\"/>";
    }

    private static void addresses(Element recipients, List<String> into) {
        if (recipients != null) {
            NodeList list = recipients.getElementsByTagNameNS(T, "EmailAddress");
            for (int i = 0; i < list.getLength(); i++) {
                into.add(list.item(i).getTextContent());
            }
        }
    }

    /** The user name of Basic credentials, or null when the request carries none. */
    private static String user(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        return colon > 0 ? pair.substring(0, colon).replaceFirst("^.*\\\\", "") : null;
    }

    private static Element first(Element parent, String ns, String name) {
        NodeList list = parent.getElementsByTagNameNS(ns, name);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    private static Element firstChild(Element parent) {
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent();
    }
}
