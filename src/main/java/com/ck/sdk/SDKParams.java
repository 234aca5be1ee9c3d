/*
 * Properties with typed getters. getString returns null for a missing key, and getInt then throws
 * NumberFormatException.
 */
package com.ck.sdk;

import java.util.Properties;

public class SDKParams extends Properties {

    public String getString(String key) {
        return getProperty(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(getProperty(key));
    }
}
