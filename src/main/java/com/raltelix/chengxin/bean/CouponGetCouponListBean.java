/*
 * Holds one coupon_word string beside a list of ListDTO rows; every field in both types is a
 * public String left null unless set.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class CouponGetCouponListBean {

    public String coupon_word;
    public List<ListDTO> list;

    public static class ListDTO {

        public String coupon_id;
        public String coupon_title;
        public String coupon_logo;
        public String expire_time;
        public String is_button;
        public String receive_word;
    }
}
