// Stand-in for the app's backend: its RSA keys and the encrypted request and reply data.
package com.raltelix.stub;

import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

public final class Crypto {
    /** UTF-8 bytes per reply piece: Base64 of 180 bytes is 240 chars, under the 245 bytes of a 2048-bit key. */
    private static final int PIECE = 180;

    public static KeyPair newKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 X.509, as the app stores it. */
    public static String publicKey(KeyPair k) {
        return Base64.getEncoder().encodeToString(k.getPublic().getEncoded());
    }

    private static byte[] rsa(int mode, Key key, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(mode, key);
        return c.doFinal(in);
    }

    /** Request data: comma-joined Base64 RSA blocks (public key) of pieces of the Base64 of the JSON. */
    static String open(String data, KeyPair k) throws Exception {
        StringBuilder b64 = new StringBuilder();
        for (String block : data.split(",")) {
            b64.append(new String(rsa(Cipher.DECRYPT_MODE, k.getPrivate(), Base64.getMimeDecoder().decode(block)),
                    StandardCharsets.US_ASCII));
        }
        return new String(Base64.getDecoder().decode(b64.toString()), StandardCharsets.UTF_8);
    }

    /** Reply data: each piece, whole characters only, is Base64'd and encrypted with the private key. */
    static JsonArray seal(String json, KeyPair k) {
        JsonArray out = new JsonArray();
        ByteArrayOutputStream piece = new ByteArrayOutputStream();
        try {
            for (int i = 0; i < json.length(); ) {
                int cp = json.codePointAt(i);
                byte[] ch = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                if (piece.size() + ch.length > PIECE) {
                    out.add(block(piece.toByteArray(), k));
                    piece.reset();
                }
                piece.write(ch);
                i += Character.charCount(cp);
            }
            if (piece.size() > 0) out.add(block(piece.toByteArray(), k));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static String block(byte[] utf8, KeyPair k) throws Exception {
        byte[] b64 = Base64.getEncoder().encode(utf8);
        return Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, k.getPrivate(), b64));
    }
}
