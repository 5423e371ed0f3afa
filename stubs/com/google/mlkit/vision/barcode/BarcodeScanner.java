// Stand-in for ML Kit barcode scanning (its native code can't load here): decodes the image with ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BarcodeScanner {
    @NonNull
    public Task<List<Barcode>> process(@NonNull InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // Finds at most one barcode, where ML Kit returns all it finds.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), image.getPixels()))), hints);
            int format = formatOf(result);
            barcodes.add(new Barcode(format, typeOf(format, result.getText()), result.getText(),
                    boxOf(result, image.getWidth(), image.getHeight())));
        } catch (ReaderException notFound) {
            return Tasks.forResult(barcodes);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(barcodes);
    }

    private static int formatOf(Result result) {
        switch (result.getBarcodeFormat()) {
            case AZTEC: return Barcode.FORMAT_AZTEC;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case ITF: return Barcode.FORMAT_ITF;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    /**
     * Only product, URL and text types are given; ML Kit also detects types such as email, phone
     * and Wi-Fi.
     */
    private static int typeOf(int format, String text) {
        if (format == Barcode.FORMAT_EAN_13 || format == Barcode.FORMAT_EAN_8
                || format == Barcode.FORMAT_UPC_A || format == Barcode.FORMAT_UPC_E) {
            return Barcode.TYPE_PRODUCT;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") ? Barcode.TYPE_URL : Barcode.TYPE_TEXT;
    }

    private static Rect boxOf(Result result, int width, int height) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) {
                continue;
            }
            left = Math.min(left, p.getX());
            right = Math.max(right, p.getX());
            top = Math.min(top, p.getY());
            bottom = Math.max(bottom, p.getY());
        }
        // Points on one line (1D codes) give a flat box, so it is padded above and below by 0.35
        // of its width; e.g. points at x 10 to 110 on y 50 give top 15, bottom 85.
        if (bottom - top < 1) {
            float half = (right - left) * 0.35f;
            top -= half;
            bottom += half;
        }
        return new Rect(Math.max(0, (int) left), Math.max(0, (int) top),
                Math.min(width, (int) Math.ceil(right)), Math.min(height, (int) Math.ceil(bottom)));
    }
}
