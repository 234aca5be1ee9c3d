/*
 * Receives CKSDK's init result and result codes, such as 10 or 11.
 */
package com.ck.sdk;

public interface ISDKListener {

    void onInitResult(InitResult result);

    void onResult(int code, String msg);
}
