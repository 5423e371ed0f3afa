// Stand-in for ML Kit barcode scanning (its native code can't load here).
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

public class BarcodeScanning {
    @NonNull
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
