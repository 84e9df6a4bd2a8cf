/*
 * Encrypts request text and decrypts responses with RSA/ECB/PKCS1Padding, using Base64 key strings
 * that each call reads through SharedPreferencesManager.getValue. apiRequestEncrypt Base64-encodes
 * the text, cuts it into maxDigits-character chunks, encrypts each with publicKeyEncrypt and joins
 * the results with commas. apiRequestDecrypt takes a list of such chunks, opens each with
 * publicKeyDecrypt, Base64-decodes it with baseConvertStr and concatenates the text. The isUser
 * flag picks between two stored public keys. genKeyPair makes a fresh pair and puts it in keyMap
 * and the static key fields, which the cipher methods here do not read.
 */
package com.raltelix.chengxin.util;

import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

public class RSAEncrypt {

    private static Map<Integer, String> keyMap = new HashMap<>();

    public static String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    /**
     * Empty until genKeyPair sets it to the Base64 X.509 form of the new public key.
     */
    public static String PUBLIC_KEY = "";

    /**
     * Chunk size in characters for apiRequestEncrypt. 240 is a multiple of 4, so every chunk but
     * the last holds whole Base64 groups and decodes on its own. PKCS#1 v1.5 padding takes at most
     * the modulus length minus 11 bytes, so a 240-byte chunk needs a key modulus of at least 251
     * bytes, or 2008 bits.
     */
    public static int maxDigits = 240;
    /**
     * Written by every chunked apiRequestEncrypt call, true when the Base64 length is an exact
     * multiple of maxDigits, and read back in that call's loop; it is static, so all calls share
     * it.
     */
    public static boolean isDivide = true;
    public static boolean isNotEnough = true;

    /**
     * Makes a 1024-bit pair with a fresh SecureRandom and keeps both halves as Base64 text: the
     * public key in its X.509 encoding, the private key in PKCS#8. NoSuchAlgorithmException from
     * getInstance reaches the caller.
     */
    public static void genKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        // 初始化密钥对生成器，密钥大小为1024位
        keyPairGen.initialize(1024, new SecureRandom());
        // 生成一个密钥对，保存在keyPair中
        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 得到私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // 得到公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // 得到公钥字符串
        String publicKeyString = new String(Base64.encodeBase64((publicKey.getEncoded())));
        // 得到私钥字符串
        String privateKeyString = new String(Base64.encodeBase64((privateKey.getEncoded())));
        // 将公钥和私钥保存到Map
        keyMap.put(0, publicKeyString);  //0表示公钥
        keyMap.put(1, privateKeyString);  //1表示私钥
        // Each call overwrites the previous pair in both the map and these fields.
        PUBLIC_KEY = publicKeyString;
        PRIVATE_KEY = privateKeyString;
    }

    /**
     * RSA公钥加密
     *
     * @param str       加密字符串
     * @return 密文
     */
    public static String publicKeyEncrypt(String str, boolean isUser) {
        try {
            // isUser false reads "chenxinpublic_key" and true reads "chenxinuser_public_key". The
            // stored text must be Base64 of an X.509 public key, or generatePublic throws and the
            // method returns null.
            byte[] pubDecode = !isUser ? Base64.decodeBase64(SharedPreferencesManager.getValue("chenxinpublic_key")) : Base64.decodeBase64(SharedPreferencesManager.getValue("chenxinuser_public_key"));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubDecode);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The text is encrypted as UTF-8 bytes, so its byte length, not its character count,
            // must fit the key's padding limit.
            byte[] resultByte = cipher.doFinal(str.getBytes("UTF-8"));
            String result = Base64.encodeBase64String(resultByte);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * RSA私钥解密
     *
     * @param str       加密字符串
     * @return 明文
     */
    public static String privateKeyDecrypt(String str) {
        try {
            byte[] inputByte = Base64.decodeBase64(str.getBytes("UTF-8"));
            byte[] priDecode = Base64.decodeBase64(SharedPreferencesManager.getValue("chenxinprivate_key"));
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(priDecode);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPrivateKey priKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, priKey);
            byte[] resultByte = cipher.doFinal(inputByte);
            // Uses the platform default charset, which on Android is UTF-8.
            String result = new String(resultByte);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥解密
     */
    public static String publicKeyDecrypt(String encodedData, boolean isUser) {
        try {
            byte[] dataBytesDecrypt = Base64.decodeBase64(encodedData.getBytes("UTF-8"));

            byte[] keyBytes = !isUser ? Base64.decodeBase64(SharedPreferencesManager.getValue("chenxinpublic_key")) : Base64.decodeBase64(SharedPreferencesManager.getValue("chenxinuser_public_key"));
            //构造X509EncodedKeySpec对象
            X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
            //指定RSA算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //取公钥匙对象
            PublicKey pubKey = keyFactory.generatePublic(pkcs8KeySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pubKey);

            String outStr = new String(cipher.doFinal(dataBytesDecrypt));

            return outStr;

        } catch (Exception e) {
            // Prints the exception and returns null on any failure.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 请求API加密，超过maxDigits时分段加密，各段以逗号连接
     */
    public static String apiRequestEncrypt(String str, boolean isUser) {
        // Base64 makes the text ASCII, so chunk lengths in characters equal their lengths in
        // bytes.
        String baseStr = StringToBase64(str);
        StringBuilder s = new StringBuilder();
        if (baseStr.length() <= maxDigits) {
            // Returns null if encryption fails, as the chunked path does.
            String encryStr = publicKeyEncrypt(baseStr, isUser);
            return encryStr;
        } else {
            int size = 0;
            if (baseStr.length() % maxDigits == 0) {
                size = baseStr.length() / maxDigits;
                isDivide = true;
            } else {
                size = baseStr.length() / maxDigits + 1;
                isDivide = false;
            }

            for (int i = 1; i <= size; i++) {
                if (!isDivide) {
                    if (i == size) {
                        // The last chunk runs to the end of the string and holds the remainder,
                        // from 1 to maxDigits - 1 characters.
                        String last = baseStr.substring((i - 1) * RSAEncrypt.maxDigits);
                        String enc = RSAEncrypt.publicKeyEncrypt(last, isUser);
                        // One failed chunk makes the whole result null, so callers never get a
                        // partial list.
                        if (enc == null) return null;
                        s.append(enc + ",");
                    } else {
                        String last = baseStr.substring((i - 1) * RSAEncrypt.maxDigits, RSAEncrypt.maxDigits * i);
                        String enc = RSAEncrypt.publicKeyEncrypt(last, isUser);
                        if (enc == null) return null;
                        s.append(enc + ",");
                    }

                } else {
                    String last = baseStr.substring((i - 1) * RSAEncrypt.maxDigits, RSAEncrypt.maxDigits * i);
                    String enc = RSAEncrypt.publicKeyEncrypt(last, isUser);
                    if (enc == null) return null;
                    s.append(enc + ",");
                }

            }
            String data = s.toString();
            // Drops the comma appended after the last chunk. size is at least 2 here, so data is
            // never empty.
            String mystr = data.substring(0, data.length() - 1);
            return mystr;
        }
    }

    /**
     * Each list element is decrypted with the key chosen by isUser, then Base64-decoded, and the
     * results are concatenated. A non-List is returned as its toString(), and a null object throws
     * NullPointerException. If a chunk fails to decrypt, the text "null" is returned, as for a
     * single failed chunk, so Gson gives null instead of parsing a mix of text and "null".
     */
    public static String apiRequestDecrypt(Object object, boolean isUser) {
        if (object instanceof List<?>) {
            // Elements are assumed to be Strings; any other type throws ClassCastException when it
            // is passed to publicKeyDecrypt.
            List<String> list = (List<String>) object;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String decryStr = publicKeyDecrypt((list.get(i)), isUser);
                if (decryStr == null) {
                    return "null";
                }
                // Each chunk is Base64-decoded on its own before joining. This matches
                // apiRequestEncrypt, which cuts the Base64 text at multiples of 4.
                stringBuilder.append(baseConvertStr(decryStr));
            }
            String s = stringBuilder.toString();
            // An empty list, or chunks that all decode to empty text, gives "", and the list's own
            // toString, such as "[]", is returned instead.
            if (s.equals("")) {
                return object.toString();
            } else {

                Logger.e("--解密数据--" + s);
                return stringBuilder.toString();
            }
        } else {

            return object.toString();
        }

    }

    /**
     * 字符串 转 Base64
     */
    public static String StringToBase64(String keyStr) {
        String encodeKeyStr = null;
        Base64 base64 = new Base64();
        try {
            encodeKeyStr = base64.encodeToString(keyStr.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeKeyStr;
    }

    /**
     * Inverse of StringToBase64: Base64-decodes str and reads the bytes as UTF-8, returning null
     * for null input.
     */
    public static String baseConvertStr(String str) {
        String convertStr = null;
        Base64 base64 = new Base64();
        if (str != null) {
            try {
                convertStr = new String(base64.decode(str.getBytes()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // 解码失败时返回null
            }
        }
        return convertStr;
    }
}
