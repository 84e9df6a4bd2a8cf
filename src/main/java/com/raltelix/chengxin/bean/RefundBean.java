/*
 * Nineteen public String fields, a list of image strings, and a list of RefundTypeListDTO entries,
 * each a refund_type_id and refund_name pair.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class RefundBean {

    public String odd_word;
    public String odd_button;
    public String cancellation_button;
    public String refund_word;
    public String refund_name;
    public String refund_pay_money;
    public String refund_pay_integral;
    public String refund_th_show;
    public String refund_th_name;
    public String refund_th_address;
    public String refund_th_bz;
    public String order_id;
    public String order_commodity_name;
    public String order_commodity_num;
    public String order_commodity_logo;
    /**
     * refund_type is separate from the refund_type_list entries, and nothing here checks that it
     * matches any refund_type_id.
     */
    public String refund_type;
    public String refund_type_word;
    public String order_refund_ly;
    public String refund_cl_word;
    /**
     * Both lists are null, not empty, until assigned, so code that reads them needs a null check.
     */
    public List<String> order_refund_img;
    public List<RefundTypeListDTO> refund_type_list;
    public static class RefundTypeListDTO {

        public String refund_type_id;
        public String refund_name;
    }
}
