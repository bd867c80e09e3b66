/*
 * Carries one flag, which stays false until setPay(true) is called.
 */
package com.galvirel.cjld.bean;

public class PayResultBean {
    private boolean isPay;

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
