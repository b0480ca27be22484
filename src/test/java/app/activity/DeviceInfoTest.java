/*
 * Checks that DeviceInfo.getMacAddress reads only the wlan0 interface and gives its hardware
 * address as uppercase hex pairs joined by colons.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.NetworkInterface;

import testing.AppTest;

public class DeviceInfoTest extends AppTest {

    @Test
    public void macAddressIsWlan0sOnly() throws Exception {
        NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
        byte[] hardware = wlan0 == null ? null : wlan0.getHardwareAddress();
        String mac = DeviceInfo.getMacAddress();
        // Without a wlan0 address the result has to be null.
        if (hardware == null || hardware.length == 0) {
            // A host without Wi-Fi: its other interfaces (lo, eth0 with its own address) are skipped.
            assertNull(mac);
            return;
        }
        assertTrue(mac, mac.matches("([0-9A-F]{2}:)*[0-9A-F]{2}"));
        String[] parts = mac.split(":");
        assertEquals(hardware.length, parts.length);
        for (int i = 0; i < parts.length; i++) {
            // The mask turns the signed byte into 0 to 255, so the byte -1 has to read "FF".
            assertEquals(hardware[i] & 0xFF, Integer.parseInt(parts[i], 16));
        }
    }
}
