/*
 * Defines algorithm object identifiers as Bouncy Castle ASN1ObjectIdentifier constants. Each
 * constant comes from a parent arc through branch, which appends one more numeric component. The
 * hash, AES and signature arcs hang off nistAlgorithms, and the leaf constants hang off those
 * arcs, so each value follows from the chain above it. As interface fields they are implicitly
 * public static final, and they are initialized in declaration order when the interface is first
 * initialized.
 */
package security.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface NistOids
{
    /**
     * Every other constant here derives from this root, so changing it changes every identifier
     * below.
     */
    ASN1ObjectIdentifier nistAlgorithms   = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");

    ASN1ObjectIdentifier hashAlgs         = nistAlgorithms.branch("2");

    /**
     * Example: hashAlgs is 2.16.840.1.101.3.4.2, so branch("1") yields 2.16.840.1.101.3.4.2.1.
     */
    ASN1ObjectIdentifier sha256           = hashAlgs.branch("1");
    ASN1ObjectIdentifier sha384           = hashAlgs.branch("2");
    ASN1ObjectIdentifier sha512           = hashAlgs.branch("3");
    ASN1ObjectIdentifier sha224           = hashAlgs.branch("4");

    ASN1ObjectIdentifier sha3_224         = hashAlgs.branch("7");
    ASN1ObjectIdentifier sha3_256         = hashAlgs.branch("8");
    ASN1ObjectIdentifier sha3_384         = hashAlgs.branch("9");
    ASN1ObjectIdentifier sha3_512         = hashAlgs.branch("10");

    ASN1ObjectIdentifier shake128         = hashAlgs.branch("11");
    ASN1ObjectIdentifier shake256         = hashAlgs.branch("12");

    ASN1ObjectIdentifier hmacSha3_224     = hashAlgs.branch("13");
    ASN1ObjectIdentifier hmacSha3_256     = hashAlgs.branch("14");
    ASN1ObjectIdentifier hmacSha3_384     = hashAlgs.branch("15");
    ASN1ObjectIdentifier hmacSha3_512     = hashAlgs.branch("16");

    /**
     * Declaration order does not follow numbering: these take components 5 and 6, between sha224
     * and sha3_224, although they are declared after the HMAC entries.
     */
    ASN1ObjectIdentifier sha512_224       = hashAlgs.branch("5");
    ASN1ObjectIdentifier sha512_256       = hashAlgs.branch("6");

    ASN1ObjectIdentifier hashAlgSpare17   = hashAlgs.branch("17");
    ASN1ObjectIdentifier hashAlgSpare18   = hashAlgs.branch("18");
    ASN1ObjectIdentifier hashAlgSpare19   = hashAlgs.branch("19");
    ASN1ObjectIdentifier hashAlgSpare20   = hashAlgs.branch("20");

    ASN1ObjectIdentifier aesAlgs          = nistAlgorithms.branch("1");

    ASN1ObjectIdentifier aes128Ecb        = aesAlgs.branch("1");
    ASN1ObjectIdentifier aes128Cbc        = aesAlgs.branch("2");
    ASN1ObjectIdentifier aes128Ofb        = aesAlgs.branch("3");
    ASN1ObjectIdentifier aes128Cfb        = aesAlgs.branch("4");
    ASN1ObjectIdentifier aes128Wrap       = aesAlgs.branch("5");
    /**
     * Within each key size the padded wrap takes the last component (8, 28, 48) and GCM and CCM
     * take the two before it, so declaration order differs from numeric order.
     */
    ASN1ObjectIdentifier aes128WrapPad    = aesAlgs.branch("8");
    ASN1ObjectIdentifier aes128Gcm        = aesAlgs.branch("6");
    ASN1ObjectIdentifier aes128Ccm        = aesAlgs.branch("7");

    /**
     * Key sizes are spaced by 20, so each mode keeps the same offset as its aes128 counterpart.
     * Cbc, for example, is 2, 22 and 42.
     */
    ASN1ObjectIdentifier aes192Ecb        = aesAlgs.branch("21");
    ASN1ObjectIdentifier aes192Cbc        = aesAlgs.branch("22");
    ASN1ObjectIdentifier aes192Ofb        = aesAlgs.branch("23");
    ASN1ObjectIdentifier aes192Cfb        = aesAlgs.branch("24");
    ASN1ObjectIdentifier aes192Wrap       = aesAlgs.branch("25");
    ASN1ObjectIdentifier aes192WrapPad    = aesAlgs.branch("28");
    ASN1ObjectIdentifier aes192Gcm        = aesAlgs.branch("26");
    ASN1ObjectIdentifier aes192Ccm        = aesAlgs.branch("27");

    ASN1ObjectIdentifier aes256Ecb        = aesAlgs.branch("41");
    ASN1ObjectIdentifier aes256Cbc        = aesAlgs.branch("42");
    ASN1ObjectIdentifier aes256Ofb        = aesAlgs.branch("43");
    ASN1ObjectIdentifier aes256Cfb        = aesAlgs.branch("44");
    ASN1ObjectIdentifier aes256Wrap       = aesAlgs.branch("45");
    ASN1ObjectIdentifier aes256WrapPad    = aesAlgs.branch("48");
    ASN1ObjectIdentifier aes256Gcm        = aesAlgs.branch("46");
    ASN1ObjectIdentifier aes256Ccm        = aesAlgs.branch("47");

    ASN1ObjectIdentifier sigAlgs          = nistAlgorithms.branch("3");

    /**
     * sigAlgsRef points to the same object as sigAlgs, so the branches below equal calling
     * sigAlgs.branch directly.
     */
    ASN1ObjectIdentifier sigAlgsRef       = sigAlgs;
    ASN1ObjectIdentifier dsaWithSha224    = sigAlgsRef.branch("1");
    ASN1ObjectIdentifier dsaWithSha256    = sigAlgsRef.branch("2");
    ASN1ObjectIdentifier dsaWithSha384    = sigAlgsRef.branch("3");
    ASN1ObjectIdentifier dsaWithSha512    = sigAlgsRef.branch("4");
    ASN1ObjectIdentifier dsaWithSha3_224  = sigAlgsRef.branch("5");
    ASN1ObjectIdentifier dsaWithSha3_256  = sigAlgsRef.branch("6");
    ASN1ObjectIdentifier dsaWithSha3_384  = sigAlgsRef.branch("7");
    ASN1ObjectIdentifier dsaWithSha3_512  = sigAlgsRef.branch("8");
    ASN1ObjectIdentifier sigAlgSpare9   = sigAlgsRef.branch("9");
    ASN1ObjectIdentifier sigAlgSpare10  = sigAlgsRef.branch("10");
    ASN1ObjectIdentifier sigAlgSpare11  = sigAlgsRef.branch("11");
    ASN1ObjectIdentifier sigAlgSpare12  = sigAlgsRef.branch("12");
    ASN1ObjectIdentifier sigAlgSpare13  = sigAlgsRef.branch("13");
    ASN1ObjectIdentifier sigAlgSpare14  = sigAlgsRef.branch("14");
    ASN1ObjectIdentifier sigAlgSpare15  = sigAlgsRef.branch("15");
    ASN1ObjectIdentifier sigAlgSpare16  = sigAlgsRef.branch("16");
}
