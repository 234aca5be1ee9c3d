package com.ck.sdk.interfaces;

public interface ExitIAPListener {
}
