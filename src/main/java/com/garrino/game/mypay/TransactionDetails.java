/*
 * Carries the product, order and purchase time reported for a payment.
 */
package com.garrino.game.mypay;

//一次成功支付的详情
public class TransactionDetails {
    public String productId;
    public String orderId;
    public String purchaseTime;
}
