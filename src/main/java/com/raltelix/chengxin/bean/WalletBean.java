/*
 * Wallet reply: the balance as text and a list of entries, each with a title, an amount, a
 * creation time and a state number.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class WalletBean {
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String money;
        private String create_time;
        /**
         * Numeric state per entry; money stays text, so sorting or summing needs parsing
         * elsewhere.
         */
        private int state;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getState() {
            return state;
        }
    }
}
