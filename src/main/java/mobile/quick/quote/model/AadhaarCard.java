package mobile.quick.quote.model;

/**
 * The holder details read from the XML of an Aadhaar card's QR code (the attributes of its
 * PrintLetterBarcodeData element). Each field is null when the code carries no such attribute.
 */
public class AadhaarCard {
    String name;
    String gender;
    String house;
    String street;
    String lm;
    String loc;
    String vtc;
    String po;
    String dist;
    String state;
    String pincode;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getStreet() {
        return street;
    }

    public String getLm() {
        return lm;
    }

    public String getLoc() {
        return loc;
    }

    public String getVtc() {
        return vtc;
    }

    public String getPo() {
        return po;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * The address parts that are present, from house to pincode, joined by ", ".
     */
    public String getAddress() {
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{house, street, lm, loc, vtc, po, dist, state, pincode}) {
            if (part != null && !part.isEmpty()) {
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part);
            }
        }
        return address.toString();
    }
}
