/*
 * Writes bitmaps to disk as JPEG images or single-page PDFs and makes saved images visible to
 * other apps. Files go either to an app-private directory (saveToCache, emptied by clearCache) or
 * to a subfolder of the public Pictures or Downloads directory. On Q and older, saveImage writes a
 * file directly and then registers it through the media database, a broadcast and the media
 * scanner. On newer releases it inserts a MediaStore row and streams the JPEG into that row's
 * descriptor. compressToFile is the shared JPEG writer behind saveToCache and saveBitmapToPath,
 * and file names are built from System.currentTimeMillis.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapStorage {
    private static final String scratchDir = StringDecoder.decode("", "");
    /**
     * Subfolder name shared by the app-private directory, both public directories and the
     * MediaStore relative path.
     */
    private static final String albumDir = StringDecoder.decode("", "");
    /**
     * FileProvider authority that insertMediaStore uses to build content URIs on N and newer.
     */
    public static final String authority = StringDecoder.decode("", "");

    /**
     * Deletes each entry directly inside the app-private album directory; getDir creates the
     * directory if absent, and mkdirs covers the case where it still does not exist. Delete
     * results are ignored, and File.delete does not remove a subdirectory that still has entries.
     */
    public static void clearCache() {
        File file = App.getInstance().getDir(albumDir, Context.MODE_PRIVATE);
        if (!file.exists()) {
            file.mkdirs();
        }

        final File[] files = file.listFiles();

        // listFiles returns null when the path is not a directory or cannot be read, so the loop
        // is skipped.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * Returns the absolute album path under public Pictures when isPicture is true, otherwise
     * under Downloads, creating the folder if needed. The string ends with a separator so callers
     * append a file name directly; the mkdirs result is ignored, so the path is returned even if
     * creation failed.
     */
    public static String getSaveDirPath(boolean isPicture) {
        String dirPath = Environment.getExternalStoragePublicDirectory(isPicture ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS).toString()
                + File.separator + albumDir + File.separator;

        File dir = new File(dirPath);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
        }

        return dirPath;
    }

    /**
     * Same folder as getSaveDirPath, but relative to the storage root and without touching the
     * file system, e.g. true gives DIRECTORY_PICTURES + separator + albumDir + separator.
     */
    public static String getRelativeDirPath(boolean isPicture) {
        if (isPicture) {
            return Environment.DIRECTORY_PICTURES + File.separator + albumDir + File.separator;
        }
        return Environment.DIRECTORY_DOWNLOADS + File.separator + albumDir + File.separator;
    }

    /**
     * Encodes the bitmap as JPEG into path, replacing any existing file; quality runs 0 to 100,
     * with 100 the best. Exceptions are recorded to Crashlytics and rethrown. Errors are recorded
     * but not rethrown, so the caller sees a normal return.
     */
    public static void compressToFile(@NonNull Bitmap bitmap, String path, int quality) throws Exception {
        try {
            File f = new File(path);
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fOut);

            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw e;
        } catch (Error e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes bmp as a one-page PDF into the Downloads album folder, named by the current time, and
     * returns the File whether or not writing succeeded. On releases newer than Q it also notifies
     * the media system and starts an activity from the decoded intent values.
     */
    public static File saveAsPdf(Context context, Bitmap bmp) {
        File pdfFile = new File(getSaveDirPath(false) + System.currentTimeMillis() + StringDecoder.decode("", ""));

        try {
            // mkdir creates only the last folder level; getSaveDirPath has already tried to create
            // that folder.
            if (!pdfFile.getParentFile().exists()) {
                pdfFile.getParentFile().mkdir();
            }
            if (!pdfFile.exists()) {
                pdfFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        PdfDocument pdfDocument = new PdfDocument();
        try {

            // Page size in points equals the bitmap's pixel size, so drawing at the origin fills
            // page 1 exactly.
            PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(bmp.getWidth(), bmp.getHeight(), 1).create();

            PdfDocument.Page myPage = pdfDocument.startPage(myPageInfo);

            Canvas canvas = myPage.getCanvas();
            Paint paint = new Paint();
            canvas.drawBitmap(bmp, 0, 0, paint);
            pdfDocument.finishPage(myPage);
            pdfDocument.writeTo(new FileOutputStream(pdfFile));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Releases the document's resources; it must come after writeTo, which needs the finished
        // page.
        pdfDocument.close();

        String pdfPath = pdfFile.getAbsolutePath();
        // Strictly greater than Q, so Android 10 itself is excluded.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            sendMediaBroadcast(pdfPath, context);
            scanMediaFile(pdfPath, context);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.addCategory(StringDecoder.decode("", ""));
            intent.setType(StringDecoder.decode("", ""));
            context.startActivity(intent);
        }

        return pdfFile;
    }


    /**
     * Saves bmp as a quality-100 JPEG in the public Pictures album folder and returns its absolute
     * path.
     */
    public static String saveImage(Context context, Bitmap bmp) {
        // Q and older: direct file write. This branch returns the path whether or not compression
        // succeeded.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            File imageFile = saveBitmapToPath(bmp, getSaveDirPath(true) + System.currentTimeMillis() + StringDecoder.decode("", ""));
            insertMediaStore(imageFile.getAbsolutePath(), context);
            sendMediaBroadcast(imageFile.getAbsolutePath(), context);
            scanMediaFile(imageFile.getAbsolutePath(), context);
            return imageFile.getAbsolutePath();
        }
        ContentResolver resolver = context.getContentResolver();
        String fileName = System.currentTimeMillis() + StringDecoder.decode("", "");

        ContentValues values = new ContentValues();
        Uri external = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(StringDecoder.decode("", "")) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        values.put(StringDecoder.decode("", ""), fileName);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode("", "") , Environment.DIRECTORY_PICTURES + StringDecoder.decode("", "") + albumDir);
        }

        // Any exception from opening or writing the row below is caught, leaving flag false so the
        // method returns null.
        Uri uri = resolver.insert(external, values);

        boolean flag = false;
        try {
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, StringDecoder.decode("", ""), null);
            // Closes the descriptor on failure and attaches any close failure as suppressed before
            // rethrowing, the same shape as try-with-resources.
            try {
                flag = bmp.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(pfd.getFileDescriptor()));
            } catch (Throwable e) {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            pfd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The returned path is assembled from the Pictures folder, albumDir and the generated
        // name, not read back from the inserted row.
        String dirPath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)) + File.separator + albumDir + File.separator + fileName;

        return flag ? dirPath : null;
    }

    /**
     * Writes a quality-100 JPEG with a timestamped name into the app-private album directory.
     * Returns the File even when compression threw, since the exception is only printed.
     */
    public static File saveToCache(Bitmap bitmap) {
        //保存到缓存目录
        String path = App.getInstance().getDir(albumDir, Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "");
        File realTempFile = new File(path, name);

        try {
            compressToFile(bitmap, realTempFile.getAbsolutePath(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realTempFile;
    }

    /**
     * Writes a quality-100 JPEG to an arbitrary path, creating only the immediate parent folder if
     * it is missing; returns the File even if writing failed.
     */
    public static File saveBitmapToPath(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdir();
        }
        try {
            compressToFile(bitmap, file.getAbsolutePath(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 插入媒体数据库，这样Gallery和其他应用可以看到
     */
    private static void insertMediaStore(String filepath, Context context) {

        // Inserts a row carrying the file path and last-modified time into the external images
        // table, then notifies observers of a URI for the file. Failures are only printed.
        try {
            String tag = StringDecoder.decode("", "");
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), filepath);
            values.put(StringDecoder.decode("", ""), new File(filepath).lastModified());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Uri uri = Uri.parse(StringDecoder.decode("", "") + filepath);
            // From N on, the notified URI is a FileProvider content URI built with authority
            // instead of the parsed string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, authority, new File(filepath));
            }
            context.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广播，通知图库更新
     */
    private static void sendMediaBroadcast(String filepath, Context context) {

        try {
            String tag = StringDecoder.decode("", "");
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.fromFile(new File(filepath)));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描媒体文件
     */
    private static void scanMediaFile(String filepath, Context context) {

        try {
            String tag = StringDecoder.decode("", "");

            // Asks the media scanner to index this one path with a null MIME type, so the type is
            // inferred from the extension. The completion callback does nothing, so scanning
            // continues after this method returns.
            MediaScannerConnection.scanFile(context,
                    new String[]{filepath},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
