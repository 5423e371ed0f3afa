/*
 * Keeps per-action course files in a cache folder under the app's internal files directory,
 * filling it from bundled assets or from Firebase Storage. isCourseCached checks whether each
 * action of a course is available, either as a bundled asset or as a cached file, and copies the
 * bundled assets in the first time one is missing from the cache. prepareCourse walks the course's
 * action file names one at a time, resolves each one to the cache (downloading it if it is absent)
 * and reports progress per file through a ProgressCallback. Every path helper is static and builds
 * paths by joining getCacheDir() with a file name. The only instance state is the Disposable of
 * the latest prepareCourse run, which cancel() disposes.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.vellaria.ad.util.AdLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import com.vellaria.rxutils.RxTransformers;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理asset动作文件缓存，把assets下的动作文件复制到内置缓存目录。
 *
 */

public class CourseAssetCache {

    private static final String assetsRootFolder = StringDecoder.decode("", "");
    /**
     * Asset folder that is listed and opened when bundled action files are looked up or copied.
     */
    private static final String assetsActionFolder = StringDecoder.decode("", "");
    /**
     * Last segment of the cache folder path built by getCacheDir.
     */
    private static final String cacheFolderName = StringDecoder.decode("", "");
    /**
     * Prefixed to each action file name to form its remote storage path in downloadCourseFile.
     */
    private static final String remoteFolder = StringDecoder.decode("", "");

    /**
     * Subscription of the most recent prepareCourse chain; each call overwrites it, so cancel()
     * only reaches the latest run.
     */
    private Disposable disposable = null;

    public interface ProgressCallback {

        void onProgress(int progress);
    }

    /**
     * 用于第一次安装app时将Assets下的文件考到内存存储空间。
     */
    public static void copyAssetsToCache() {
        AssetManager assets = App.getInstance().getAssets();
        String[] assetFiles/*资产文件*/ = null;
        // If listing fails or returns null, the method returns without touching the cache.
        try {
            assetFiles/*资产文件*/ = assets.list(assetsActionFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (assetFiles/*资产文件*/ == null)
            return;

        // An asset is copied only when no file of the same name is in the cache yet, so repeated
        // calls fill gaps and never overwrite existing copies.
        for (String fileName : assetFiles/*资产文件*/) {
            // 复制assets目录文件到缓存目录
            if (!fileExists(getCacheDir() + fileName)) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = assets.open(assetsActionFolder + File.separator + fileName);
                    // The cache copy keeps the asset's file name, which is how fileExists and
                    // isCached later find it.
                    File outFile = new File(getCacheDir() + fileName);
                    out = new FileOutputStream(outFile);
                    copyStream(in, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed here whether the copy succeeded or not, and a close
                    // failure is only printed.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; it closes neither stream, so the caller
     * owns both.
     */
    private static void copyStream(InputStream in, OutputStream out)  throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Removes everything inside the cache folder but keeps the folder itself, and getCacheDir
     * recreates it if it is missing.
     */
    public static void clearCache() {
        clearDirectory(getCacheDir());
    }

    /**
     * 清理.
     */
    private static boolean clearDirectory(String filePath) {
        // An accept-all filter makes deleteFiltered remove every entry in the folder.
        return deleteFiltered( new File(filePath), new FileFilter() {
            @Override
            public boolean accept(File file) {
                return true;
            }
        });
    }

    /**
     * Returns false for null or a plain file, which is left undeleted, and true for a missing
     * path. Otherwise children are deleted depth-first before the directory itself, and the first
     * failed delete returns false, leaving earlier deletions done.
     */
    public static boolean deleteRecursively(final File fileOrDirectory) {
        if (null == fileOrDirectory) {
            return false;
        }
        if (false == fileOrDirectory.exists()) {
            return true;
        }

        if (false == fileOrDirectory.isDirectory()) {
            return false;
        }

        final File[] files = fileOrDirectory.listFiles();
        if (null == files || 0 == files.length) {
            return fileOrDirectory.delete();
        }

        for (final File file : files) {
            if (file.isFile()) {
                if (false == file.delete()) {
                    return false;
                }
            } else if (file.isDirectory()) {

                if (false == deleteRecursively(file)) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * Deletes contents of given folder, which match the filter.
     */
    public static boolean deleteFiltered(final File folder, final FileFilter filter) {
        // Unlike deleteRecursively, it keeps the folder itself and returns true for an empty
        // folder. Entries the filter rejects are skipped, and the first failed delete returns
        // false.
        if (null == folder) {
            return false;
        }
        if (false == folder.exists()) {
            return true;
        }

        if (false == folder.isDirectory()) {
            return false;
        }

        final File[] files = folder.listFiles();
        if (null == files || 0 == files.length) {
            return true;
        }

        for (final File file : files) {
            if (false == filter.accept(file)) {
                continue;
            }
            if (file.isFile()) {
                if (false == file.delete()) {
                    return false;
                }
            } else if (file.isDirectory()) {

                if (false == deleteRecursively(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Volatile so that other threads see the fully built instance once the double-checked lock in
     * getInstance has set it.
     */
    private static volatile CourseAssetCache instance = null;

    public static CourseAssetCache getInstance() {
        if (instance == null) {
            synchronized (CourseAssetCache.class) {
                if (instance == null) {
                    instance = new CourseAssetCache();
                }
            }
        }
        return instance;
    }

    /**
     * The cache path is the action code plus a fixed suffix, placed in the cache folder;
     * buildActionFileNames forms file names the same way.
     */
    public static String getCachePath(String action) {
        String code = action;
        code += StringDecoder.decode("", "");
        return getCacheDir() + code;
    }

    /**
     * Joins the app files directory and cacheFolderName and creates the folder chain when it is
     * absent. An existing entry of that name is used as is, and the path string is returned
     * whether or not mkdirs succeeded.
     */
    private static String getCacheDir() {

        String filesDir = App.getInstance().getFilesDir().toString();
        String path = filesDir + StringDecoder.decode("", "") + cacheFolderName;
        File file = new File(path);
        if (file.exists()) {
            if (!file.isDirectory()) {

            } else {
            }
        } else {
            file.mkdirs();
        }

        return path;
    }

    /**
     * 通过{@link #getCachePath(String)}获取文件path
     *
     * 1. 本地有缓存，则直接返回已缓存的位置 2. 本地没有缓存，则从服务器拉取资源后返回
     *
     * @param pathName
     *            文件名
     */
    private Observable<String> downloadFile(final String pathName) {
        // The local name is the substring after the last occurrence of the separator; if none is
        // found, lastIndexOf gives -1 and the whole path is kept.
        final String fileName = pathName.substring(pathName.lastIndexOf(StringDecoder.decode("", "")) + 1);
        final String filePath = getCacheDir() + fileName;

        AdLogger.logDebug(StringDecoder.decode("", "") + filePath);
        // Observable.create defers the cache check and the download until subscription, so nothing
        // runs at this point.
        return Observable.create(emitter -> downloadIfMissing(filePath, fileName, pathName, emitter));
    }

    private static void downloadIfMissing(String filePath, String fileName, String pathName,
                                         ObservableEmitter<String> emitter) throws Exception {
        // A cache hit skips the download and emits the bare file name, while a completed download
        // emits the full path (see onDownloadSuccess).
        if (fileExists(filePath)) {
            emitter.onNext(fileName);
            emitter.onComplete();
        } else {
            AdLogger.logDebug(StringDecoder.decode("", "") + fileName);
            StorageReference reference = FirebaseStorage.getInstance().getReference()
                    .child(pathName);
            // getFile writes straight to the cache path. The emitter is finished only from these
            // listeners, so the Observable stays open until the task ends.
            reference.getFile(new File(filePath))
                    .addOnSuccessListener(taskSnapshot -> onDownloadSuccess(filePath, emitter, taskSnapshot))
                    .addOnFailureListener(e -> onDownloadFailure(pathName, emitter, e));
        }
    }

    /**
     * The stream ends with an Error that has a fixed message; the cause is logged only through the
     * path and is not attached.
     */
    private static void onDownloadFailure(String pathName, ObservableEmitter<String> emitter, Exception e) {
        AdLogger.logDebug(StringDecoder.decode("", "") + pathName);
        emitter.onError(new Error(StringDecoder.decode("", "")));
    }

    private static void onDownloadSuccess(String filePath, ObservableEmitter<String> emitter,
                                          FileDownloadTask.TaskSnapshot taskSnapshot) {
        AdLogger.logDebug(StringDecoder.decode("", "") + filePath);
        // The file is checked again after success, so a missing file becomes an error rather than
        // an emission.
        if (fileExists(filePath)) {
            emitter.onNext(filePath);
            emitter.onComplete();
        } else {
            emitter.onError(new Error(StringDecoder.decode("", "")));
        }
    }

    /**
     * 缓存目录下是否已经有文件。
     */
    public static boolean isCourseCached(CourseModel courseModel) {
        // A null model or a rest day counts as cached because there are no action files to fetch.
        if (null == courseModel || courseModel.isRestDay()) {
            // rest day
            return true;
        }

        String actionRootPath = getCacheDir();
        ArrayList<String> fileNames = buildActionFileNames(courseModel);

        boolean hasAssets = false;
        for (int i = 0; i < fileNames.size(); i++) {
            String action = fileNames.get(i);

            // hasAssets makes the bulk copy run at most once per call: the first action that is
            // bundled but not yet in the cache triggers copyAssetsToCache for the whole asset
            // folder.
            if (!hasAssets && assetExists(assetsActionFolder, action)) {
                // 第一次使用app，复制asset文件到缓存目录
                if (!fileExists(actionRootPath + action)) {
                    copyAssetsToCache();
                    hasAssets = true;
                }
            }
            // Bundled actions always pass, and any action that is neither bundled nor cached
            // returns false at once. Example: with actions a (bundled) and b (remote only, not
            // cached), the result is false.
            if (!assetExists(assetsActionFolder, action)) {
                if (!fileExists(actionRootPath + action)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Produces one file name per CourseAction in course order: the action code plus the fixed
     * suffix.
     */
    private static ArrayList<String> buildActionFileNames(CourseModel courseModel) {
        ArrayList<String> fileNames = new ArrayList<>();
        for (int i = 0; i < courseModel.getActions().size(); i++) {
            CourseAction action = courseModel.getActions().get(i);
            String fileName = action.getCode() + StringDecoder.decode("", "");
            fileNames.add(fileName);
        }
        return fileNames;
    }

    /**
     * Lists the asset folder on every call. An IOException, a null listing or an empty listing all
     * yield false.
     */
    private static boolean assetExists(String path, String fileName) {
        AssetManager assets = App.getInstance().getAssets();
        try {
            String[] totalFiles = assets.list(path);
            if (totalFiles == null || totalFiles.length <= 0) {
                return false;
            }
            for (String file : totalFiles) {
                if (file.equals(fileName)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean fileExists(String filePath) {
        final File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 判断缓存目录下是否存在该文件。
     */
    public static boolean isCached(String fileName) {
        // A null or empty name is never reported as cached.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        String actionRootPath = getCacheDir();
        return fileExists(actionRootPath + fileName);
    }

    /**
     * 取消下载动作。
     *
     */
    public void cancel() {
        // Does nothing if no run was started or if the last run is already disposed.
        Disposable du = disposable;
        if (du != null && !du.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * 准备课程动作文件，逐个准备课程全部文件，每个文件就绪或出错时发出回调。
     */
    public void prepareCourse(CourseModel courseModel, ProgressCallback progressCallback) {

        // concatMap fetches strictly one file after another in course order. The first failing
        // file ends the whole chain through onOperationError, and later files are not attempted.
        // toList gathers the results only so that onAllCopied fires once, after the last file.
        // Assets are not copied here, so an uncached bundled action is looked up remotely.
        disposable = Observable.fromIterable(buildActionFileNames(courseModel))
                .concatMap(fileName -> downloadCourseFile(progressCallback, fileName))
                        .compose(RxTransformers.observableTransformer())
                        .toList().toObservable().subscribe(CourseAssetCache::onAllCopied,
                e -> onOperationError(progressCallback, e));
    }


    /**
     * Prefixes remoteFolder to form the storage path, and the progress callback fires as soon as
     * each file is ready.
     */
    private ObservableSource<String> downloadCourseFile(ProgressCallback progressCallback, String fileName) throws Exception {
        return downloadFile(remoteFolder + fileName).compose(RxTransformers.observableTransformer())
                        .doOnNext(result -> onCourseFileReady(fileName, progressCallback, result));
    }

    /**
     * Reports 1 for each file that resolved to a non-empty name or path and -1 otherwise, once per
     * file.
     */
    private static void onCourseFileReady(String fileName, ProgressCallback progressCallback, String result) throws Exception {
        AdLogger.logDebug(StringDecoder.decode("", "") + fileName + StringDecoder.decode("", "") + result);
        if (progressCallback != null){
            progressCallback.onProgress(TextUtils.isEmpty(result) ? -1 : 1);
 }
    }

    /**
     * Reports a single -1 for the error that stops the chain, then logs the error's message.
     */
    private static void onOperationError(ProgressCallback progressCallback, Throwable e) throws Exception {
        if (progressCallback != null){
            progressCallback.onProgress(-1);
 }

        AdLogger.logInfo(StringDecoder.decode("", "") + e.getMessage());
    }

    /**
     * Receives the collected results of all files and only logs.
     */
    private static void onAllCopied(List list) throws Exception {
        AdLogger.logDebug(StringDecoder.decode("", ""));
    }

}
