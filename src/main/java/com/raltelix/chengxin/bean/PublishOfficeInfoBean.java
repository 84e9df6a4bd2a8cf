package com.raltelix.chengxin.bean;

import java.util.List;

public class PublishOfficeInfoBean {
    public static class ListBean {
        private String day;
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
