/*
 * Data-free event marking a successful payment; its type is the message.
 */
package com.galvirel.cjld.event;

/**
 * 支付成功事件
 */

public class PaySuccessEvent {
    public PaySuccessEvent(){

    }
}
