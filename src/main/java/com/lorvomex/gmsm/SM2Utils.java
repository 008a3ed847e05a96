/*
 * Encrypts and decrypts with SM2 on the sm2p256v1 curve through Bouncy Castle's SM2Engine, sharing
 * one curve and domain built at class load. Encryption takes an encoded public point and returns
 * uppercase hex. Decryption takes a raw private scalar and raw ciphertext bytes, so callers decode
 * the hex first.
 */
package com.lorvomex.gmsm;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

/** SM2 encryption and decryption on sm2p256v1 with ciphertexts in C1C3C2 order. */
public class SM2Utils {
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE);

    public static String encrypt(byte[] publicKey, byte[] data) throws InvalidCipherTextException {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        ECPublicKeyParameters key = new ECPublicKeyParameters(CURVE.getCurve().decodePoint(publicKey), DOMAIN);
        // A fresh SecureRandom supplies the ephemeral value, so encrypting the same data twice
        // gives different ciphertexts.
        engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
        return Util.byteToHex(engine.processBlock(data, 0, data.length));
    }

    public static byte[] decrypt(byte[] privateKey, byte[] encryptedData) throws InvalidCipherTextException {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // Signum 1 reads the bytes as an unsigned big-endian scalar, so a first byte of 0x80 or
        // above is not taken as negative.
        engine.init(false, new ECPrivateKeyParameters(new BigInteger(1, privateKey), DOMAIN));
        return engine.processBlock(encryptedData, 0, encryptedData.length);
    }
}
