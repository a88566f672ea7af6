/*
 * Stand-in for the object-identifier class of the ASN.1 library that security.oid.NistOids was
 * written against (not in the tree, not served under this name): a dotted OID and its branches.
 */
package asn1;

public class ObjectId {
    private final String id;

    public ObjectId(String id) {
        this.id = id;
    }

    /** The child arc: "2.16.840.1.101.3.4" branched by "2" is "2.16.840.1.101.3.4.2". */
    public ObjectId branch(String branchId) {
        return new ObjectId(id + "." + branchId);
    }
}
