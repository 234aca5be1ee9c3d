package com.xiaomi.gamecenter.wxwap.purchase;

/**
 * Stand-in for the wap pay SDK's purchase (see HyWxWapPay).
 */
public class RepeatPurchase {

    public String cpOrderId;
    public String chargeCode;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
