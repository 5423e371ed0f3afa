/*
 * Reports local IP addresses and connectivity state through system services fetched with decoded
 * names, and opens a settings screen. getNetworkAddress prefers mobile data. When mobile data is
 * connected, it scans every interface for an IPv4 address, so it may return another interface's
 * address. When only Wi-Fi is connected, it formats WifiInfo's integer address as text. Otherwise
 * it returns "".
 */
package com.quametix.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.welvavik.pressure.bp.StringDecoder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    private NetworkUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode("",""));
    }

    public static String getNetworkAddress(Context context) {
        if (context == null){
            return "";
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("",""));
        if (cm != null) {
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mobileInfo != null && mobileInfo.isConnected()) {
                return getLocalIpv4();
            }
            else if (wifiInfo != null && wifiInfo.isConnected()) {
                return getWifiIpAddress(context);
            }
        }

        return "";
    }

    private static String getLocalIpv4() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped. The first IPv4 address in
                    // enumeration order wins, and "" is returned when there is none or when a
                    // SocketException occurs.
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        if (addr instanceof Inet4Address) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String getWifiIpAddress(Context context) {
        if (context == null){
            return "";
        }
        WifiManager wifiManage =(WifiManager)context.getApplicationContext()
                .getSystemService(StringDecoder.decode("",""));
        WifiInfo wifiInfo = wifiManage.getConnectionInfo();
        // The address is an int whose lowest byte is the first octet. It is 0 when there is no
        // address, which formats as four zeros.
        int ipAddress = wifiInfo.getIpAddress();
        return formatIpv4(ipAddress);
    }

    /**
     * Takes the lowest byte first. For example, 0x0100A8C0 gives 192, 168, 0 and 1, joined by the
     * decoded separator.
     */
    private static String formatIpv4(int ipAddress) {
        return (ipAddress & 0xFF) + StringDecoder.decode("","")
                + ((ipAddress >> 8) & 0xFF) + StringDecoder.decode("","")
                + ((ipAddress >> 16) & 0xFF) + StringDecoder.decode("","")
                + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Returns true only when there is an active network that reports both isConnected and the
     * CONNECTED state. Unlike getNetworkAddress, a null context is not checked here.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("",""));
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("",""));

        // Checks only that the active network's type is Wi-Fi, not its connection state.
        return cm != null && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Builds an intent with a decoded action and an explicit component made from a decoded package
     * and class. The action is then replaced with another decoded one. The result comes back to
     * the activity's onActivityResult with request code 0.
     */
    public static void openWifiSettings(Activity activity){
        Intent intent = new Intent(StringDecoder.decode("",""));
        ComponentName cn = new ComponentName(StringDecoder.decode("",""),
                StringDecoder.decode("",""));
        intent.setComponent(cn);
        intent.setAction(StringDecoder.decode("",""));
        activity.startActivityForResult(intent,0);
    }

}
