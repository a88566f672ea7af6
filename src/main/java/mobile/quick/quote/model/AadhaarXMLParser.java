package mobile.quick.quote.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

/**
 * Reads the XML held by an Aadhaar card's QR code, e.g.
 * {@code <PrintLetterBarcodeData uid=".." name=".." gender="M" house=".." pc=".."/>}.
 */
public class AadhaarXMLParser {

    /**
     * Takes the attributes of the first element of the XML; a missing attribute stays null.
     */
    public AadhaarCard parse(String xmlData) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xmlData));
        AadhaarCard card = new AadhaarCard();
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                return card;
            }
        }
        card.name = parser.getAttributeValue(null, "name");
        card.gender = parser.getAttributeValue(null, "gender");
        card.house = parser.getAttributeValue(null, "house");
        card.street = parser.getAttributeValue(null, "street");
        card.lm = parser.getAttributeValue(null, "lm");
        card.loc = parser.getAttributeValue(null, "loc");
        card.vtc = parser.getAttributeValue(null, "vtc");
        card.po = parser.getAttributeValue(null, "po");
        card.dist = parser.getAttributeValue(null, "dist");
        card.state = parser.getAttributeValue(null, "state");
        card.pincode = parser.getAttributeValue(null, "pc");
        return card;
    }
}
