/*
 * Converts between an integer format flag, the app's QRCodeFormat enum and ZXing's BarcodeFormat,
 * and maps small integer type and category codes to decoded names. It also renders text as a
 * barcode bitmap. Rendering passes the format through toBarcodeFormat and encodes the content with
 * MultiFormatWriter at a requested 960 by 960 size. It then copies the bit matrix row by row into
 * an ARGB bitmap of opaque black and white pixels. No state is kept between calls.
 */
package com.welvavik.pressure.bp.common.utils;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.QRCodeFormat;
import com.welvavik.pressure.bp.beans.QRCodeType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    private static final int SIZE_WIDTH = 960;

    private static final int SIZE_HEIGHT = 960;

    private static final int COLOR_BLACK = 0xFF000000;

    private static final int COLOR_WHITE = 0xFFFFFFFF;

    // Scanner format flags: one bit per barcode format
    public static QRCodeFormat toQrCodeFormat(int type) {
        // Only the listed single-bit values map to a format. Combined flags, -1, 0 and any other
        // number give UNKNOWN.
        switch (type) {
            case 4096:
                return QRCodeFormat.AZTEC;
            case 8:
                return QRCodeFormat.CODABAR;
            case 2:
                return QRCodeFormat.CODE_39;
            case 4:
                return QRCodeFormat.CODE_93;
            case 1:
                return QRCodeFormat.CODE_128;
            case 16:
                return QRCodeFormat.DATA_MATRIX;
            case 32:
                return QRCodeFormat.EAN_13;
            case 64:
                return QRCodeFormat.EAN_8;
            case 128:
                return QRCodeFormat.ITF;
            case 2048:
                return QRCodeFormat.PDF_417;
            case 256:
                return QRCodeFormat.QR_CODE;
            case 512:
                return QRCodeFormat.UPC_A;
            case 1024:
                return QRCodeFormat.UPC_E;
            case -1:
            case 0:
                return QRCodeFormat.UNKNOWN;
            default:
                return QRCodeFormat.UNKNOWN;
        }
    }

    public static BarcodeFormat toBarcodeFormat(QRCodeFormat format) {
        // A null format throws, as switching on a null enum does. UNKNOWN and any value without a
        // case are encoded as QR codes.
        switch (format) {
            case AZTEC:
                return BarcodeFormat.AZTEC;
            case CODABAR:
                return BarcodeFormat.CODABAR;
            case CODE_39:
                return BarcodeFormat.CODE_39;
            case CODE_93:
                return BarcodeFormat.CODE_93;
            case CODE_128:
                return BarcodeFormat.CODE_128;
            case DATA_MATRIX:
                return BarcodeFormat.DATA_MATRIX;
            case EAN_13:
                return BarcodeFormat.EAN_13;
            case EAN_8:
                return BarcodeFormat.EAN_8;
            case ITF:
                return BarcodeFormat.ITF;
            case MAXICODE:
                return BarcodeFormat.MAXICODE;
            case PDF_417:
                return BarcodeFormat.PDF_417;
            case QR_CODE:
                return BarcodeFormat.QR_CODE;
            case UPC_A:
                return BarcodeFormat.UPC_A;
            case UPC_E:
                return BarcodeFormat.UPC_E;
            default:
                return BarcodeFormat.QR_CODE;
        }
    }

    public static String getTypeName(int type) {
        // Codes 3 and 2 each have their own decoded name, and every other value shares a third.
        if (type == 3) {
            return StringDecoder.decode("", "");
        } else if (type == 2) {
            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Because the format is QR, encodeBitmap adds the level M error correction hint. The result is
     * null if encoding fails.
     */
    public static Bitmap createQrBitmap(String content) {
        return encodeBitmap(content, QRCodeFormat.QR_CODE);
    }

    public static Bitmap encodeBitmap(String content, QRCodeFormat format) {
        try {
            BarcodeFormat barcodeFormat = toBarcodeFormat(format);
            // The character set hint applies to every format, while error correction level M is
            // set only for QR codes.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, StringDecoder.decode("", ""));
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            }
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, barcodeFormat, SIZE_WIDTH, SIZE_HEIGHT, hints);
            // PDF417 comes back in its own proportions, not the size asked for
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // One pixel buffer and one BitArray are reused for all rows. getRow fills the passed
            // array, and each pass writes a single row with setPixels using the matrix width as
            // stride.
            int[] pixels = new int[width];
            BitArray row = new BitArray(width);
            for (int y = 0; y < height; y++) {
                row = bitMatrix.getRow(y, row);
                for (int x = 0; x < width; x++) {
                    pixels[x] = row.get(x) ? COLOR_BLACK : COLOR_WHITE;
                }
                qrBitmap.setPixels(pixels, 0, width, 0, y, width, 1);
            }
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    @DrawableRes
    public static int getIconRes(QRCodeType type) {
        return -1;
    }


    public static String getCategoryName(int category) {
        // Codes 1 to 4 each map to their own decoded name and are tested in the order 2, 1, 4, 3.
        // Any other value falls to a fifth name.
        if (category == 2) {
            return StringDecoder.decode("", "");
        } else if (category == 1) {
            return StringDecoder.decode("", "");
        } else if (category == 4) {
            return StringDecoder.decode("", "");
        } else if (category == 3) {
            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "");
        }
    }
}
