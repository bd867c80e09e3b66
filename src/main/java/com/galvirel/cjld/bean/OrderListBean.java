/*
 * Lists paid orders as RowsBean: an ItemDataBean plus the order's number, paid fee and creation
 * time. rows is null until it is set.
 */
package com.galvirel.cjld.bean;

import java.util.List;

/**
 * The user's paid orders, of one type.
 */
public class OrderListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends ItemDataBean {
        private String order_no;
        /**
         * This is a double separate from the inherited price, so a row carries both price and
         * pay_fee, and nothing here relates the two.
         */
        private double pay_fee;
        private String create_time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public double getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(double pay_fee) {
            this.pay_fee = pay_fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
