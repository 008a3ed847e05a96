/*
 * Decrypts SM4 data through the Bouncy Castle JCE provider, with the key, IV and their encoding
 * set on the public fields before any call. Both public methods go through one private decrypt
 * that picks the transformation. Checked crypto failures come out as IllegalArgumentException.
 */
package com.lorvomex.gmsm;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

/** SM4 decryption in ECB and CBC mode with zero-byte padding. */
public class SM4Utils {
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    public String secretKey;
    public String iv;
    /**
     * When true, secretKey and iv are hex text, 32 hex digits for SM4's 16 bytes; otherwise their
     * platform-default bytes are used directly.
     */
    public boolean hexString;

    private byte[] bytes(String s) {
        return hexString ? Util.hexStringToBytes(s) : s.getBytes();
    }

    private byte[] decrypt(String mode, IvParameterSpec ivSpec, byte[] cipherData) {
        try {
            Cipher cipher = Cipher.getInstance("SM4/" + mode, BC);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes(secretKey), "SM4"), ivSpec);
            return cipher.doFinal(cipherData);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] decryptData_ECB(byte[] cipherData, boolean isPadding) {
        // ECB takes no IV, so null is passed for the parameter spec.
        return decrypt(isPadding ? "ECB/ZeroBytePadding" : "ECB/NoPadding", null, cipherData);
    }

    public String decryptData_CBC(String cipherText) {
        return new String(decrypt("CBC/ZeroBytePadding", new IvParameterSpec(bytes(iv)), Base64.decode(cipherText)));
    }
}
