/*
 * Single-method callback that hands one int result back to its caller.
 */
package com.welvavik.pressure.bp.ui.common;

/**
 * 返回一个整数结果的回调
 */
public interface IntCallback {
    void onResult(int value);
}
