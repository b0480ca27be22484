/*
 * Finds the Wi-Fi hardware address by walking every network interface and formatting each
 * non-empty hardware address as colon-separated uppercase hex, but returning only the one named
 * wlan0. It also reads the channel string from app resources.
 */
package app.activity

import android.content.Context
import com.melvitix.tools.R
import java.net.NetworkInterface
import java.net.SocketException

 object DeviceInfo {

    /** Returns the MAC address of the wlan0 interface, or null when there is none. */
    @JvmStatic
    fun getMacAddress(): String? {
        // A SocketException while listing interfaces is logged and falls through to the null
        // result.
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val hardwareAddress = networkInterface.getHardwareAddress()
                if (hardwareAddress != null && hardwareAddress.isNotEmpty()) {
                    val macBuilder = StringBuilder()
                    for (b in hardwareAddress) {
                        // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x02
                        // and 0xAB build "02:AB:".
                        macBuilder.append(String.format("%02X:", b))
                    }
                    if (macBuilder.isNotEmpty()) {
                        // Drops the trailing colon, turning "02:AB:" into "02:AB".
                        macBuilder.deleteCharAt(macBuilder.length - 1)
                    }
                    val macAddress = macBuilder.toString()
                    if ("wlan0" == networkInterface.getName()) {
                        return macAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getChannelName(context: Context): String {
        return context.getString(R.string.channel)
    }
}
