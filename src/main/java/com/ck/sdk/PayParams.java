/*
 * Mutable holder for one payment's product id, price and extension string.
 * CKSDKAdapter.onPaySuccess reports the product id as its message.
 */
package com.ck.sdk;

public class PayParams {

    private String productId;
    /**
     * Stays 0 unless set, as in the tests, which never set it.
     */
    private int price;
    private String extension;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
