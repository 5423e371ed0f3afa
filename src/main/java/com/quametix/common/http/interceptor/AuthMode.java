/*
 * The two identities that AppConfig.getAuthMode chooses between: STATIC when a key is set, DEVICE
 * otherwise.
 */
package com.quametix.common.http.interceptor;

/**
 * 请求令牌的身份：固定身份或设备身份
 */
public enum AuthMode {
    STATIC, DEVICE
}
