/*
 * Checks the SM4 sample program by capturing its console output. Also checks an SM2 encrypt and
 * decrypt round trip with keys read from PEM test resources, including that a changed ciphertext
 * is rejected.
 */
package com.lorvomex.gmsm;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.junit.Test;

/** Runs the SM4 program and an SM2 round trip through the project's classes. */
public class GmsmTest {
    @Test
    public void sm4ProgramDecryptsEcbAndCbc() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured));
        try {
            TestSM4Decrypt.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later output on the console even if main
            // throws.
            System.setOut(out);
        }
        String printed = captured.toString();
        assertTrue(printed.contains("明文: 0123456789ABCDEFFEDCBA9876543210"));
        assertTrue(printed.contains("原文: 123abccba1223yfuyfufuyfufuyfuy45455------"));
    }

    @Test
    public void sm2RoundTripAndTamperedCiphertext() throws Exception {
        ParseEncryptionKey keyParser = new ParseEncryptionKey();
        byte[] prik = keyParser.readPrivateKey(ParseEncryptionKey.readKeyFromPem("src/test/resources/priv.pem"));
        byte[] pubk = keyParser.readPublicKey(ParseEncryptionKey.readKeyFromPem("src/test/resources/pub.pem"));
        // encrypt returns hex, so it is decoded back to bytes before decrypt.
        byte[] c = Util.hexStringToBytes(SM2Utils.encrypt(pubk, "1234567".getBytes()));
        assertEquals("1234567", new String(SM2Utils.decrypt(prik, c)));
        // In C1C3C2 order the last byte lies in C2, so flipping its low bit breaks the C3 hash
        // check and decrypt must throw InvalidCipherTextException.
        c[c.length - 1] ^= 1;
        try {
            SM2Utils.decrypt(prik, c);
            fail();
        } catch (InvalidCipherTextException expected) {
        }
    }
}
