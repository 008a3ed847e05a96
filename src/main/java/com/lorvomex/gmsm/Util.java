/*
 * Converts between byte arrays and hex text with Bouncy Castle's Hex; output is uppercase, and
 * hexToByte is the same decode as hexStringToBytes.
 */
package com.lorvomex.gmsm;

import org.bouncycastle.util.encoders.Hex;

/** Hex conversions used by the test programs. */
public class Util {
    public static byte[] hexStringToBytes(String hex) {
        return Hex.decode(hex);
    }

    public static byte[] hexToByte(String hex) {
        return hexStringToBytes(hex);
    }

    public static String byteToHex(byte[] data) {
        return Hex.toHexString(data).toUpperCase();
    }
}
