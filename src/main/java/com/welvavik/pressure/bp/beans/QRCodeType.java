package com.welvavik.pressure.bp.beans;

// Kind of data a scanned code carries.
public enum QRCodeType {
    TYPE_PRODUCT
}
