// Stand-in for the OCR vendor's licence service: the business check that BusinessVerifier posts (form d, rk).
package com.raltelix.stub;

import java.util.Base64;

final class OcrApi {
    static final int BAD_REQUEST = 400, FORBIDDEN = 403;

    static void register(StubServer s) {
        // a licence service stand-in holds no licence: a well-formed check is refused with HTTP 403, which
        // BusinessVerifier hands to the listener's onError, and the scan stops
        s.route("/v1/ocr/business_status", r -> {
            if (bytes(r.param("rk")).length != 256) throw new Fail(BAD_REQUEST, "rk is not a 2048-bit RSA block");
            int d = bytes(r.param("d")).length;
            if (d == 0 || d % 16 != 0) throw new Fail(BAD_REQUEST, "d is not AES ciphertext");
            throw new Fail(FORBIDDEN, "business key refused: no licence is held here");
        });
    }

    private static byte[] bytes(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail(BAD_REQUEST, "not Base64");
        }
    }
}
