package security.oid;

import asn1.ObjectId;

public interface NistOids
{
    ObjectId nistAlgorithms   = new ObjectId("2.16.840.1.101.3.4");

    ObjectId hashAlgs         = nistAlgorithms.branch("2");

    ObjectId sha256           = hashAlgs.branch("1");
    ObjectId sha384           = hashAlgs.branch("2");
    ObjectId sha512           = hashAlgs.branch("3");
    ObjectId sha224           = hashAlgs.branch("4");

    ObjectId sha3_224         = hashAlgs.branch("7");
    ObjectId sha3_256         = hashAlgs.branch("8");
    ObjectId sha3_384         = hashAlgs.branch("9");
    ObjectId sha3_512         = hashAlgs.branch("10");

    ObjectId shake128         = hashAlgs.branch("11");
    ObjectId shake256         = hashAlgs.branch("12");

    ObjectId hmacSha3_224     = hashAlgs.branch("13");
    ObjectId hmacSha3_256     = hashAlgs.branch("14");
    ObjectId hmacSha3_384     = hashAlgs.branch("15");
    ObjectId hmacSha3_512     = hashAlgs.branch("16");

    ObjectId hmacSha512_224   = hashAlgs.branch("5");
    ObjectId hmacSha512_256   = hashAlgs.branch("6");

    ObjectId hashAlgSpare17   = hashAlgs.branch("17");
    ObjectId hashAlgSpare18   = hashAlgs.branch("18");
    ObjectId hashAlgSpare19   = hashAlgs.branch("19");
    ObjectId hashAlgSpare20   = hashAlgs.branch("20");

    ObjectId aesAlgs          = nistAlgorithms.branch("1");

    ObjectId aes128Ecb        = aesAlgs.branch("1");
    ObjectId aes128Cbc        = aesAlgs.branch("2");
    ObjectId aes128Ofb        = aesAlgs.branch("3");
    ObjectId aes128Cfb        = aesAlgs.branch("4");
    ObjectId aes128Wrap       = aesAlgs.branch("5");
    ObjectId aes128WrapPad    = aesAlgs.branch("8");
    ObjectId aes128Gcm        = aesAlgs.branch("6");
    ObjectId aes128Ccm        = aesAlgs.branch("7");

    ObjectId aes192Ecb        = aesAlgs.branch("21");
    ObjectId aes192Cbc        = aesAlgs.branch("22");
    ObjectId aes192Ofb        = aesAlgs.branch("23");
    ObjectId aes192Cfb        = aesAlgs.branch("24");
    ObjectId aes192Wrap       = aesAlgs.branch("25");
    ObjectId aes192WrapPad    = aesAlgs.branch("28");
    ObjectId aes192Gcm        = aesAlgs.branch("26");
    ObjectId aes192Ccm        = aesAlgs.branch("27");

    ObjectId aes256Ecb        = aesAlgs.branch("41");
    ObjectId aes256Cbc        = aesAlgs.branch("42");
    ObjectId aes256Ofb        = aesAlgs.branch("43");
    ObjectId aes256Cfb        = aesAlgs.branch("44");
    ObjectId aes256Wrap       = aesAlgs.branch("45");
    ObjectId aes256WrapPad    = aesAlgs.branch("48");
    ObjectId aes256Gcm        = aesAlgs.branch("46");
    ObjectId aes256Ccm        = aesAlgs.branch("47");

    ObjectId sigAlgs          = nistAlgorithms.branch("3");

    ObjectId sigAlgsRef       = sigAlgs;
    ObjectId dsaWithSha224    = sigAlgsRef.branch("1");
    ObjectId dsaWithSha256    = sigAlgsRef.branch("2");
    ObjectId dsaWithSha384    = sigAlgsRef.branch("3");
    ObjectId dsaWithSha512    = sigAlgsRef.branch("4");
    ObjectId dsaWithSha3_224  = sigAlgsRef.branch("5");
    ObjectId dsaWithSha3_256  = sigAlgsRef.branch("6");
    ObjectId dsaWithSha3_384  = sigAlgsRef.branch("7");
    ObjectId dsaWithSha3_512  = sigAlgsRef.branch("8");
    ObjectId sigAlgSpare9   = sigAlgsRef.branch("9");
    ObjectId sigAlgSpare10  = sigAlgsRef.branch("10");
    ObjectId sigAlgSpare11  = sigAlgsRef.branch("11");
    ObjectId sigAlgSpare12  = sigAlgsRef.branch("12");
    ObjectId sigAlgSpare13  = sigAlgsRef.branch("13");
    ObjectId sigAlgSpare14  = sigAlgsRef.branch("14");
    ObjectId sigAlgSpare15  = sigAlgsRef.branch("15");
    ObjectId sigAlgSpare16  = sigAlgsRef.branch("16");
}
