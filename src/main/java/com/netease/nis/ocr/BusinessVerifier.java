package com.netease.nis.ocr;

import com.netease.nis.basesdk.EncryptUtil;
import com.netease.nis.basesdk.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class BusinessVerifier {

    public String aesKey;

    /**
     * The request JSON is encrypted with a random 16-character AES key, and that key is encrypted
     * with the RSA public key. The reply is decrypted with the same AES key. The key lives in a
     * field for the callback, so a second call before the reply replaces it.
     */
    public void checkBusinessStatus(String businessKey) throws Exception {
        JSONObject params = new JSONObject();
        params.put("businessKey", businessKey);
        // A 32-character random nonce and a millisecond timestamp go with every request.
        params.put("nonce", EncryptUtil.getRandomString(32));
        params.put("timestamp", System.currentTimeMillis());
        params.put("version", OcrScanner.SDK_VERSION);
        params.put("sdkType", 1);

        aesKey = EncryptUtil.getRandomString(16);
        String d = EncryptUtil.AESEncrypt(params.toString(), aesKey);

        String rsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjZBIRMtccHrq2VXapzir50diR1uZrR/SHc/mHMvW7sCZ7Bw/VfJkgdYCaNyyLLiIuOGw/OxHiocw95qPayfiMJkkKSR+XUc5KKWQuFSHmw2LNmq9YPdVtsqAjAQ4Qe3XcN1WQnrSpLsLer0WFSI+h0riBnvR9y9kn25RlC/uCvEo0//4r340RgOC1XLr3OPE1Nxc4WbrTN8uEB0hZ6PtWAY0ZQ6X8G+EXecbWHIhgBi9LhKhsZmIx3u/O+z+Jqx54nGgNhxVawsHtUBblT/oUAJzO0NkvYU0zFZ2ses9VnXXo/QwoYqcwnLIcf7zrQg5nVLTNyVpPZAFNdF/WsYJLQIDAQAB";

        String rk = EncryptUtil.RSAEncrypt(aesKey, rsaPublicKey);
        HashMap<String, String> map = new HashMap<>();
        map.put("d", d);
        map.put("rk", rk);

        HttpUtil.doPostRequestByForm("https://ocr-service.example/v1/ocr/business_status",
                map, null, new HttpUtil.ResponseCallBack() {
                    @Override
                    public void onError(int resultId, String errorMsg) {
                        OcrScanner scanner = OcrScanner.getInstance();
                        if (scanner.cropListener != null) {
                            scanner.cropListener.onError(resultId, errorMsg);
                        }
                        scanner.stop();
                    }

                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject body = new JSONObject(result);
                            int code = body.getInt("code");
                            // Only code 200 is examined. Any other code triggers no action here.
                            if (code == 200) {
                                String encryptedResult = body.optString("result", "");
                                String resultStr = EncryptUtil.AESDecrypt(encryptedResult, aesKey);
                                JSONObject obj = new JSONObject(resultStr);
                                int status = obj.optInt("status");
                                // Any status other than 1 reports an error and stops scanning. A
                                // missing status reads as 0.
                                if (status != 1) {
                                    OcrScanner scanner = OcrScanner.getInstance();
                                    scanner.notifyError(0, "business id is invalidate");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            OcrScanner scanner = OcrScanner.getInstance();
                            scanner.notifyError(0, ex.toString());
                        }
                    }
                });
    }
}
