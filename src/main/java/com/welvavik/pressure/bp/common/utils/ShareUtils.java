/*
 * Builds and starts Android share intents for text and files, turning file URIs into FileProvider
 * content URIs on Android N and later with the shared authority. shareWithCallback and
 * shareIfUriPresent pass decoded package and message strings to shareWithFallback. That method
 * checks that the target package is installed, calls shareToPackage after a short delay and
 * reports the result through ShareCallback. The other share methods open a system chooser instead
 * of aiming at one package.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

import java.io.File;

public class ShareUtils {

    /**
     * Authority given to FileProvider.getUriForFile; it has to match a FileProvider declared for
     * the app, or that call throws IllegalArgumentException.
     */
    public static final String authority = StringDecoder.decode("", "");

    /**
     * String.valueOf turns a null text into the string "null" instead of failing; the clip label
     * is a decoded string.
     */
    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(StringDecoder.decode("", ""))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), String.valueOf(text)));
    }

    /**
     * A null name gives false without asking the package manager, and an unknown package makes
     * getPackageInfo throw NameNotFoundException, which is logged and also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void shareFileReadWriteGrant(final Context context, Uri uri) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        // The extra's value is the int resource id itself, not the text it names.
        intent.putExtra(StringDecoder.decode("", ""), R.string.action_share);
        // From N on, file URIs may not be handed to other apps, so the path is rewrapped as a
        // content URI under the shared authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, new File(uri.getPath()));
        }
        intent.putExtra(StringDecoder.decode("", ""), uri);
        intent.setType(StringDecoder.decode("", ""));
        // Only above P is the URI also set as the intent's data, with read and write grant flags;
        // on older versions it travels only in the extra.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            intent.setDataAndType(uri, StringDecoder.decode("", ""));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The chooser title is the resolved action_share text.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_share)));
    }

    /**
     * Returns true once startActivity returns. Any exception gives false, for example
     * ActivityNotFoundException when the package has no matching activity, or a failure in
     * getUriForFile.
     */
    public static boolean shareToPackage(Activity activity, String packageName, String title, String shareText, Uri uri) {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setType(StringDecoder.decode("", ""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, authority, new File(uri.getPath()));
            }
            intent.putExtra(StringDecoder.decode("", ""), uri);
            intent.putExtra(StringDecoder.decode("", ""), title);
            intent.putExtra(StringDecoder.decode("", ""), shareText);
            intent.setPackage(packageName);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a looper
     * thread. The share attempt then runs there 200 ms later. The callback gets (false, false)
     * when the package is missing, (true, true) on success and (true, false) when starting the
     * intent failed.
     */
    protected static void shareWithFallback(final Activity activity, final Uri uri, final String packageName, final String title, final String shareText, final String failedText, final String notInstalledText, final ShareCallback shareCallback) {
        if (!isPackageInstalled(activity, packageName)) {
            Toast.makeText(activity, notInstalledText, Toast.LENGTH_SHORT).show();
            if (shareCallback != null) {
                shareCallback.onResult(false, false);
                return;
            }
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ShareUtils.shareToPackage(activity, packageName, title, shareText, uri)) {
                    if (shareCallback != null) {
                        shareCallback.onResult(true, true);
                        return;
                    }
                    return;
                }
                Toast.makeText(activity, failedText, Toast.LENGTH_SHORT).show();
                if (shareCallback != null) {
                    shareCallback.onResult(true, false);
                }
            }
        }, 200L);
    }

    /**
     * Same flow as shareFileReadWriteGrant, except that above P only the read grant flag is added.
     */
    public static void shareFileReadGrant(final Context context, Uri uri) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), R.string.action_share);
        // The SDK level is read once and used for both version checks.
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, new File(uri.getPath()));
        }
        intent.putExtra(StringDecoder.decode("", ""), uri);
        intent.setType(StringDecoder.decode("", ""));
        if (i > Build.VERSION_CODES.P) {
            intent.setDataAndType(uri, StringDecoder.decode("", ""));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_share)));
    }

    /**
     * Uses the action_share text when shareText is null. A null imageUri returns before anything
     * else, so no toast is shown and the callback is never called.
     */
    public static void shareIfUriPresent(final Activity activity, final Uri imageUri, String shareText, final ShareCallback shareCallback) {
        String text = activity.getString(R.string.action_share);
        if (shareText != null) {
            text = shareText;
        }
        if (imageUri == null) {
            return;
        }
        shareWithFallback(activity, imageUri, StringDecoder.decode("", ""), StringDecoder.decode("", ""), text, StringDecoder.decode("", ""), StringDecoder.decode("", ""), shareCallback);
    }

    /**
     * Plain text share through a chooser; no URI and no grant flags are involved.
     */
    public static void shareText(final Context context, final String shareText) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), R.string.action_share);
        intent.putExtra(StringDecoder.decode("", ""), shareText);
        intent.setType(StringDecoder.decode("", ""));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_share)));
    }

    /**
     * Unlike shareIfUriPresent there is no null check on uri. On N and later a null uri makes
     * uri.getPath() throw inside shareToPackage, which is caught, so an installed package leads to
     * the failed toast and (true, false).
     */
    public static void shareWithCallback(final Activity activity, final Uri uri, String shareText, final ShareCallback shareCallback) {
        String text = activity.getString(R.string.action_share);
        if (shareText != null) {
            text = shareText;
        }
        shareWithFallback(activity, uri, StringDecoder.decode("", ""), StringDecoder.decode("", ""), text, StringDecoder.decode("", ""), StringDecoder.decode("", ""), shareCallback);
    }

    /**
     * Through shareWithFallback, installed is false only together with shared false, and the
     * callback is called at most once per attempt.
     */
    public interface ShareCallback {
        // installed: the target app exists; shared: the share intent was started
        void onResult(boolean installed, boolean shared);
    }
}
