/*
 * Decrypts two fixed SM4 ciphertexts with the same key given as a hex string: first a hex
 * ciphertext in ECB mode, then sm4Decrypt_CBC passes a string ciphertext as is to CBC mode with an
 * IV and prints the text.
 */
package com.lorvomex.gmsm;

public class TestSM4Decrypt {
    public static void main(String[] args) {
    	SM4Utils sm4=new SM4Utils();
    	//密钥
        sm4.secretKey="0123456789abcdeffedcba9876543210";
        //是否开启16进制的字符串密钥
        sm4.hexString=true;
        
        //待解密内容
        String cipherText="681EDF34D206965E86B3E94F536E4246";
        byte[] cipherData=Util.hexStringToBytes(cipherText);
        // The ECB call takes and returns bytes, so the plaintext is printed as hex rather than as
        // text.
        byte[] sourceData = sm4.decryptData_ECB(cipherData, false);
        
        String str = Util.byteToHex(sourceData);

        System.out.println("明文: " + str);
        System.out.println("");
        
        sm4Decrypt_CBC();
    	
    }
    
    public static void sm4Decrypt_CBC() {
       	SM4Utils sm4=new SM4Utils();
       	sm4.secretKey="0123456789abcdeffedcba9876543210";
	    sm4.hexString=true;
	    
	    sm4.iv="00000000000000000000000000000000";
	    
	    //待解密内容
	    String cipherText="KmWVlPr5QypTUJOnu8sfdUfAM6dg/uJgmTkbuLWr1mw3jkVyCYdltUHx5xRuepsK";
	    String sourceData = sm4.decryptData_CBC(cipherText);
	    
	    System.out.print("原文: "+sourceData);
	    System.out.print("------");
    }
}
