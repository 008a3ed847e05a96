/*
 * Turns PEM key files into the raw byte forms SM2Utils takes. readKeyFromPem strips the PEM armour
 * to DER, then readPrivateKey or readPublicKey unwraps that DER into a 32-byte scalar or an
 * encoded curve point.
 */
package com.lorvomex.gmsm;

import java.io.FileReader;
import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.io.pem.PemReader;

/** Reads SM2 keys from PEM files as raw private scalars and public points. */
public class ParseEncryptionKey {
    public static byte[] readKeyFromPem(String path) throws IOException {
        try (PemReader reader = new PemReader(new FileReader(path))) {
            return reader.readPemObject().getContent();
        }
    }

    public byte[] readPrivateKey(byte[] der) throws IOException {
        ECPrivateKey key = ECPrivateKey.getInstance(PrivateKeyInfo.getInstance(der).parsePrivateKey());
        // Left-pads the scalar to exactly 32 bytes, the sm2p256v1 field size, so a key with
        // leading zero bytes keeps its full length.
        return BigIntegers.asUnsignedByteArray(32, key.getKey());
    }

    public byte[] readPublicKey(byte[] der) {
        return SubjectPublicKeyInfo.getInstance(der).getPublicKeyData().getBytes();
    }
}
