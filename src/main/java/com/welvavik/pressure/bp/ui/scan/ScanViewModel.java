/*
 * Runs ML Kit barcode detection on camera frames, bitmaps or image files and publishes
 * product-barcode results through LiveData. Each scan entry point sends its input to the ML Kit
 * client. Success goes through a handler for that source into handleBarcodes, and failure goes to
 * a matching error handler; each of these handlers runs the onFinish callback. handleBarcodes
 * builds a model from the detected barcode and posts a pair of that model and a cropped bitmap,
 * but only for product-type codes. It also records whether the new raw value equals the one
 * previously posted. The scanned and duplicate flags are read by callers, and setScanned clears
 * scanned.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;
import android.util.Pair;

import androidx.camera.core.ImageProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.beans.QRCodeType;
import com.welvavik.pressure.bp.common.utils.ImageUtils;
import com.welvavik.pressure.bp.common.utils.QrCodeUtils;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ScanViewModel extends ViewModel {

    /**
     * An integer command channel written by setAction and observed through getAction; this class
     * never reads it.
     */
    private final MutableLiveData<Integer> action = new MutableLiveData<>();
    private final MutableLiveData<Pair<QRCodeModel, Bitmap>> result = new MutableLiveData<>();
    /**
     * Set true whenever handleBarcodes processes a barcode; reset to false for non-product codes
     * or through setScanned.
     */
    private boolean scanned = false;
    /**
     * Recomputed before each product result is posted, so it describes the latest value of result.
     */
    private boolean duplicate = false;
    /**
     * Only stored and returned here; it starts at 1.
     */
    private float cameraDistance = 1;

    /**
     * The frame is converted to a bitmap only when barcodes were found, so frames without a code
     * skip that conversion.
     */
    private void handleImageResult(ImageProxy image, Runnable onFinished, List<Barcode> barcodes) {
        if (barcodes != null && barcodes.size() > 0) {
            handleBarcodes(barcodes, ImageUtils.imageProxyToBitmap(image), onFinished);
        } else {
            if (onFinished != null) {
                onFinished.run();
            }
        }
    }

    private static void onImageError(Runnable onFinished, Exception e) {
        // log text is built but not written
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(e.getLocalizedMessage());
        if (onFinished != null) {
            onFinished.run();
        }
    }

    /**
     * Unlike the frame path, this forwards an empty or null list as well; handleBarcodes treats
     * that case by only running onFinish.
     */
    private void handleBitmapResult(Bitmap bitmap, Runnable onFinished, List<Barcode> barcodes) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        handleBarcodes(barcodes, bitmap, onFinished);
    }

    private static void onBitmapError(Runnable onFinished, Exception e) {
        // log text is built but not written
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(e.getLocalizedMessage());
        if (onFinished != null) {
            onFinished.run();
        }
    }

    private void handleUriResult(Uri uri, Runnable onFinished, List<Barcode> barcodes) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // The bitmap for cropping is decoded from the URI's path as a file path.
        handleBarcodes(barcodes, ImageUtils.decodeFile(uri.getPath()), onFinished);
    }

    private static void onUriError(Runnable onFinished, Exception e) {
        // log text is built but not written
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(e.getLocalizedMessage());
        if (onFinished != null) {
            onFinished.run();
        }
    }

    /**
     * The returned model and crop come from the loop below; later checks decide whether anything
     * is posted.
     */
    private void handleBarcodes(List<Barcode> barcodes, Bitmap originBitmap, Runnable onFinish) {
        QRCodeModel model = null;
        Bitmap codeBitmap = null;

        if (barcodes == null || barcodes.size() == 0) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }
        // only the first detected barcode is used
        for (Barcode barcode : barcodes) {
            model = new QRCodeModel();
            model.setHistory(true);
            model.setTimestamps(System.currentTimeMillis());
            model.setRawValue(barcode.getRawValue());

            // A copy of the bounding box is passed, so the barcode's own Rect is not handed to the
            // crop helper.
            Rect rect = barcode.getBoundingBox();
            codeBitmap = ImageUtils.cropBitmap(App.context(), originBitmap, new Rect(rect));
            // The scan path joins the scan directory, a decoded part, the model's timestamp and
            // another decoded part; createScanDirectory makes the directory if it is missing.
            model.setScanPath(createScanDirectory(App.context()) + StringDecoder.decode("", "")
                    + model.getTimestamps()
                    + StringDecoder.decode("", ""));
            scanned = true;
            String rawValue = barcode.getRawValue();
            int format = barcode.getFormat();
            int valueType = barcode.getValueType();
            model.setCodeFormat(QrCodeUtils.toQrCodeFormat(format));
            // log text is built but not written
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(valueType)
                    .append(StringDecoder.decode("", "")).append(rawValue)
                    .append(StringDecoder.decode("", "")).append(format);
            HashMap<QRCodeType, Object> formatDataMap = new HashMap<>();
            // Only product-type barcodes get a code type and a map entry; for other types the map
            // stays empty and the code type unset, which makes the check below return early.
            if (valueType == Barcode.TYPE_PRODUCT) {
                QRCodeType type = QRCodeType.TYPE_PRODUCT;
                formatDataMap.put(type, barcode.getRawValue());
                model.setCodeType(type);
            }
            model.setFormatDataMap(formatDataMap);
            break;
        }
        // onFinish runs before the type and duplicate checks, so the caller is released even when
        // nothing is posted.
        if (onFinish != null) {
            onFinish.run();
        }
        if (!scanned || model == null) {
            return;
        }

        // For non-product codes, scanned is reset so isScanned reports false and nothing is
        // posted.
        if (model.getCodeType() != QRCodeType.TYPE_PRODUCT) {
            scanned = false;
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            return;
        }
        // The new value is compared with the last posted one. For example, scanning raw value
        // "123" twice posts it both times, but the second time sets duplicate to true. setValue
        // needs the main thread, which is where ML Kit task listeners added without an executor
        // run.
        Pair<QRCodeModel, Bitmap> resultPair = result.getValue();
        if (resultPair != null && resultPair.first.getRawValue().equals(model.getRawValue())) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            duplicate = true;
        } else {
            duplicate = false;
        }
        result.setValue(new Pair<>(model, codeBitmap));
    }

    /**
     * mkdir creates only the last directory level, and its result is not checked; the path is
     * returned either way.
     */
    private String createScanDirectory(Context context) {
        String scanDir = context.getFilesDir().getAbsolutePath() + StringDecoder.decode("", "");
        File dir = new File(scanDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return scanDir;
    }

    public LiveData<Integer> getAction() {
        return action;
    }

    public float getCameraDistance() {
        return cameraDistance;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public LiveData<Pair<QRCodeModel, Bitmap>> getResult() {
        return result;
    }

    public boolean isScanned() {
        return scanned;
    }

    /**
     * When the proxy holds no media image, the frame is closed and the method returns without
     * running onFinish. The rotation degrees are passed so detection sees the frame's orientation.
     */
    public void scanImage(ImageProxy image, Runnable onFinish) {
        BarcodeScanner scanner = BarcodeScanning.getClient();
        Image mediaImage = image.getImage();
        if (mediaImage == null) {
            image.close();
            return;
        }
        mediaImage.setCropRect(new Rect(200, 200, 201, 201));
        scanner.process(InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees()))
                .addOnSuccessListener(barcodes -> handleImageResult(image, onFinish, barcodes))
                .addOnFailureListener(e -> onImageError(onFinish, e));
    }

    /**
     * rotation is passed to ML Kit as the bitmap's rotation; the same bitmap is later cropped
     * around the detected box.
     */
    public void scanBitmap(Bitmap bitmap, int rotation, Runnable onFinish) {
        BarcodeScanner scanner = BarcodeScanning.getClient();
        scanner.process(InputImage.fromBitmap(bitmap, rotation))
                .addOnSuccessListener(barcodes -> handleBitmapResult(bitmap, onFinish, barcodes))
                .addOnFailureListener(e -> onBitmapError(onFinish, e));
    }

    /**
     * If the file cannot be read, the IOException is printed and onFinish is never run.
     */
    public void scanUri(Context context, Uri uri, Runnable onFinish) {
        BarcodeScanner scanner = BarcodeScanning.getClient();
        InputImage image;
        try {
            image = InputImage.fromFilePath(context, uri);
            scanner.process(image)
                    .addOnSuccessListener(barcodes -> handleUriResult(uri, onFinish, barcodes))
                    .addOnFailureListener(e -> onUriError(onFinish, e));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setAction(int value) {
        action.setValue(value);
    }

    public void setCameraDistance(float cameraDistance) {
        this.cameraDistance = cameraDistance;
    }

    /**
     * Lets the caller clear the flag once it has handled a result, so isScanned reflects only new
     * detections.
     */
    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }
}
