/*
 * Holds fields read from an ID card by OCR, nested two levels deep; only the innermost class has
 * data.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class IDCardOCRBean {
    public static class ResultBean {
        /**
         * Serializable, so a result can be passed in an Intent extra or Bundle.
         */
        public static class OcrResponseDetailBean implements Serializable {
            private String ocrName;
            private String ocrCardNo;
            private String gender;
            /**
             * Birthday and expireDate are plain text in whatever form they arrive; nothing here
             * parses them.
             */
            private String birthday;
            private String address;
            private String nation;
            private String expireDate;

            public String getOcrName() {
                return ocrName;
            }

            public String getOcrCardNo() {
                return ocrCardNo;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getAddress() {
                return address;
            }

            public String getNation() {
                return nation;
            }

            public String getExpireDate() {
                return expireDate;
            }
        }
    }
}
