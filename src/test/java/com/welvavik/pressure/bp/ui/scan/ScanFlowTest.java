/*
 * Exercises barcode scanning and product look-up. Barcode images are drawn with ZXing, saved as
 * PNG, and fed to ScanViewModel either as camera frames through the camera.frames.dir property or
 * as a gallery file Uri. A local ProductServer, started once for the class on a free port and
 * serving products from a JSON resource, is published through app.base.url. Tests check the
 * scanned value, type and format, that gallery picks keep only product barcodes, the nutrition
 * levels worked out from the served product, and that a RemoteRepository look-up fails before the
 * server counts a request.
 */
package com.welvavik.pressure.bp.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;

import androidx.camera.core.ImageAnalysis;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.quametix.common.AppConfig;
import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeFormat;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.beans.QRCodeType;
import com.welvavik.pressure.bp.common.utils.NutritionUtils;
import com.welvavik.pressure.bp.repository.RemoteRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import fitness.health.loseweight.R;
import io.reactivex.observers.TestObserver;
import productserver.ProductServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScanFlowTest.ScanApp.class)
public class ScanFlowTest {
    private static final String CODE = "5901234123457";
    private static ProductServer server;

    // App's own attachBaseContext runs (App.context()); its onCreate is skipped because it fails on a hidden system
    // service name (getSystemService("") is null), so AppConfig.init is called here as App.onCreate would.
    public static class ScanApp extends App {
        @Override
        public void onCreate() {
            AppConfig.init(this);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, which is read back with getPort.
        server = new ProductServer(new File(ScanFlowTest.class.getResource("/scan/products.json").toURI()), 0);
        server.start();
        // The trailing slash lets request paths be appended directly.
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.base.url");
    }

    private File writeCode(File dir, String name, String text, BarcodeFormat format, int width, int height) throws Exception {
        // Each set module of the matrix becomes an opaque black pixel and every other pixel opaque
        // white, giving the scanner a clean, high-contrast image.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        int[] row = new int[matrix.getWidth()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < row.length; x++) {
                row[x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
            // Pixels are written one row at a time, with a stride equal to the row width.
            bitmap.setPixels(row, 0, row.length, 0, y, row.length, 1);
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Waits for up to 250 passes of 20 ms, about 5 s, stopping as soon as the condition holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void cameraFrameWithEan13GivesTheProductBarcode() throws Exception {
        File frames = tmp.newFolder("frames");
        writeCode(frames, "0001.png", CODE, BarcodeFormat.EAN_13, 640, 240);
        System.setProperty("camera.frames.dir", frames.getPath());
        ScanViewModel viewModel = new ScanViewModel();
        // A one-element array lets the lambda record that the image was closed.
        boolean[] closed = new boolean[1];
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        // Runnable::run makes the analyzer run on the thread that delivers the frame; the callback
        // marks and closes the image once the view model has finished with it.
        analysis.setAnalyzer(Runnable::run, image -> viewModel.scanImage(image, () -> {
            closed[0] = true;
            image.close();
        }));
        // Attaching starts frame delivery; the finally block detaches and clears the property even
        // when waiting fails.
        analysis.onStateAttached();
        try {
            idleUntil(() -> viewModel.getResult().getValue() != null);
        } finally {
            analysis.onStateDetached();
            System.clearProperty("camera.frames.dir");
        }

        Pair<QRCodeModel, Bitmap> result = viewModel.getResult().getValue();
        assertNotNull(result);
        assertEquals(CODE, result.first.getRawValue());
        assertEquals(QRCodeType.TYPE_PRODUCT, result.first.getCodeType());
        assertEquals(QRCodeFormat.EAN_13, result.first.getCodeFormat());
        assertTrue(viewModel.isScanned());
        assertFalse(viewModel.isDuplicate());
        // The scanner must close each image it is given, or the analysis would stall.
        assertTrue(closed[0]);
    }

    @Test
    public void galleryPickKeepsProductBarcodesOnly() throws Exception {
        File dir = tmp.newFolder("gallery");
        ScanViewModel viewModel = new ScanViewModel();
        viewModel.scanUri(RuntimeEnvironment.getApplication(), Uri.fromFile(
                writeCode(dir, "qr.png", "https://example.org/menu", BarcodeFormat.QR_CODE, 300, 300)), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getResult().getValue());
        assertFalse(viewModel.isScanned());

        viewModel.scanUri(RuntimeEnvironment.getApplication(), Uri.fromFile(
                writeCode(dir, "ean.png", CODE, BarcodeFormat.EAN_13, 640, 240)), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CODE, viewModel.getResult().getValue().first.getRawValue());
        assertTrue(viewModel.isScanned());
    }

    private static FoodBean.FoodBeanWrap get(String barcode) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.base.url")
                + "api/v0/product/" + barcode + ".json").openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, FoodBean.FoodBeanWrap.class);
        }
    }

    @Test
    public void productAnswerGivesItsNutritionLevels() throws Exception {
        FoodBean food = get(CODE).getProduct();
        assertEquals("Oat Crunch Muesli", food.getProductName());
        // The product states its energy in kJ, while getEnergyAndUnit reports the value in kcal.
        assertEquals("kJ", food.getNutriments().getEnergyUnit());
        Pair<Double, String> energy = NutritionUtils.getEnergyAndUnit(food);
        assertEquals(2030.0, energy.first, 0.001);
        assertEquals("kcal", energy.second);
        Application app = RuntimeEnvironment.getApplication();
        // Each nutrient is rated per 100 g, and its level is identified by the colour resource in
        // the pair's first item.
        assertEquals(R.color.color_bmi_level_5, (int) NutritionUtils.getFatLevelStyle(app, food.getNutriments().getFat100g()).first);
        assertEquals(R.color.color_bmi_level_5, (int) NutritionUtils.getSaturatedFatLevelStyle(app, food.getNutriments().getSaturatedFat100g()).first);
        assertEquals(R.color.color_bmi_level_7, (int) NutritionUtils.getSugarLevelStyle(app, food.getNutriments().getSugars100g()).first);
        assertEquals(R.color.color_bmi_level_3, (int) NutritionUtils.getSaltLevelStyle(app, food.getNutriments().getSalt100g()).first);
    }

    @Test
    public void lookupThroughRemoteRepositoryIsRefusedBeforeItReachesTheServer() {
        // The request count taken before the look-up is compared afterwards to show no request
        // reached the server.
        int before = server.getRequestCount();
        TestObserver<FoodBean.FoodBeanWrap> lookup = RemoteRepository.getInstance().getProductByBarcode(CODE).test();
        // Blocks until the look-up ends with an error or completes.
        lookup.awaitTerminalEvent();
        // AuthInterceptor signs its token with a hidden (empty) key, which jjwt refuses, and would then set headers with
        // hidden (empty) names, which OkHttp refuses: every look-up fails, shown by ScanFragment.onFetchError as "not recognized".
        lookup.assertError(IllegalArgumentException.class);
        assertEquals(before, server.getRequestCount());
    }
}
