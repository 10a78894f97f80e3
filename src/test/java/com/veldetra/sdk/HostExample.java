package com.veldetra.sdk;

import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a uni-app page's calls, made by the host stand-in, with the watch stand-in in reach.
 * Run with: mvn -B test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost();
        host.common.print = host.scan.print = host.connect.print = true;
        host.start();
        host.connectTo(watch);
        host.module.getBatteryLevel();
        // Answer only once the watch holds the query, so the reply follows the request it belongs
        // to.
        PageHost.await(() -> !watch.received.isEmpty());
        watch.send(BATTERY_ANSWER);
        // Waits until the common callback holds more than one value, so the answer is handled
        // before the frames print.
        PageHost.await(() -> host.common.values.size() > 1);
        // Prints every frame the watch got on this link, not only the battery query.
        for (byte[] frame : watch.received) {
            System.out.println("watch got " + ByteDataConvertUtil.bytesToHexString(frame));
        }
    }

    /** The watch's answer to the battery query: 85 %. */
    static final byte[] BATTERY_ANSWER = {0x00, (byte) 0x88, 0x06, 0x00, 0x00, 85};
}
