/*
 * Reads an asset or a file into a single string. Lines are joined with no separator because
 * readLine drops line endings, so "a\nb" comes back as "ab".
 */
package com.quametix.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TextFileReader {
    /**
     * Decodes with the platform default charset. On an IOException, such as a missing asset, the
     * method returns whatever was read so far, or "".
     */
    public static String readAssetText(Context context, String filePath) {
        StringBuffer sb = new StringBuffer();
        String text;
        try {
            AssetManager assets = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(filePath)));
            while ((text=bf.readLine())!=null) {
                sb.append(text);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Returns null for a null or empty path. Otherwise it returns a builder, which is empty or
     * partial when opening or reading fails. An unsupported decoded charset name is also an
     * IOException and is handled the same way.
     */
    public static StringBuilder readFileText(String path) {
        if(TextUtils.isEmpty(path))
            return null;

        StringBuilder content = new StringBuilder();

        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            InputStreamReader reader = new InputStreamReader(fileInputStream, StringDecoder.decode("", ""));
            BufferedReader bufferedReader = new BufferedReader(reader);
            String read;
            while ((read = bufferedReader.readLine()) != null) {
                content.append(read);
            }
            bufferedReader.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }
}
