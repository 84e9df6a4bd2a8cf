/*
 * Outer fields hold the order id and the total as text; the nested types describe per-day parts
 * made of key-value lines.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

/**
 * Pub/expect_payment's reply: the payment's order id and the total; a ListBean is one day of it.
 */
public class PublishOfficeInfoBean {
    private String order_id;
    private String money;

    public String getOrder_id() {
        return order_id;
    }

    public String getMoney() {
        return money;
    }

    public static class ListBean {
        private String day;
        /**
         * Day total kept as text, apart from the outer money; nothing here checks that the day
         * totals add up to it.
         */
        private String allmoney;
        private List<ListBeanBean> list;

        public String getDay() {
            return day;
        }

        public String getAllmoney() {
            return allmoney;
        }

        public List<ListBeanBean> getList() {
            return list;
        }

        /**
         * One labelled line of a day, as a key and a value, both text.
         */
        public static class ListBeanBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
