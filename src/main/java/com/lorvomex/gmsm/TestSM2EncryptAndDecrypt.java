/*
 * Exercises SM2 with keys read from PEM files: both keys are parsed, turned into Base64 strings
 * and printed, the public key encrypts the sample text, and the private key decrypts a fixed hex
 * ciphertext. The new ciphertext is only printed beside the fixed one, so decryption never uses
 * it.
 */
package com.lorvomex.gmsm;

import java.io.IOException;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

public class TestSM2EncryptAndDecrypt {
    public static void main(String[] args) throws IOException, Exception {
        //指定需要加密的数据
        String plainText = "1234567";
        byte sourceData[] = plainText.getBytes();
        //创建密钥解析对象
        ParseEncryptionKey keyParser = new ParseEncryptionKey();
        //获取pem文件类型密钥中原始密钥数据
        byte derPrik[] = ParseEncryptionKey.readKeyFromPem("C:\\Go\\src\\github.com\\tjfoc\\gmsm\\sm2\\priv.pem");
        //解析私钥
        byte[] prik = keyParser.readPrivateKey(derPrik);

        // Key bytes go to hex and back to bytes before Base64, so prikS encodes the parsed key
        // itself; it is Base64-decoded again at decryption.
        String prikHex = new String(Hex.encode(prik));
        String prikS = new String(Base64.encode(Util.hexToByte(prikHex)));
        System.out.println("prikS: " + prikS);
        System.out.println("");
        //获取pem文件类型密钥中原始密钥数据
        byte[] derPub = ParseEncryptionKey.readKeyFromPem("C:\\Go\\src\\github.com\\tjfoc\\gmsm\\sm2\\pub.pem");
        //解析公钥
        byte pubk[] = keyParser.readPublicKey(derPub);
        String pubkHex = new String(Hex.encode(pubk));
        String pubkS = new String(Base64.encode(Util.hexToByte(pubkHex)));
        System.out.println("pubkS: " + pubkS);
        System.out.println("加密: ");
        //加密返回16进制字符串
        String cipherText = SM2Utils.encrypt(Base64.decode(pubkS.getBytes()), sourceData);
        String goEncry = "040c2c0d4e2c406baf9290c9d2e5ce9e529418aa9f2fffeea6aaef62038fdc9f0fb099323bab69eb3eab6d559c68693e35347788cdaa55257ec46cf8f0c554689fa6b2fccfae9d6b2d6686b4b0f00bfedc5c18f635f7f4661e0b265ca01d4a2f3cb34b41354ffb4566";

        System.out.println(cipherText);
        System.out.println(goEncry);
        System.out.println("解密: ");
        // The fixed string is decrypted, so the printed plaintext does not depend on cipherText.
        byte[] c = Util.hexStringToBytes(goEncry);
        //解密
        plainText = new String(SM2Utils.decrypt(Base64.decode(prikS.getBytes()), c));
        System.out.println(plainText);
    }

}
