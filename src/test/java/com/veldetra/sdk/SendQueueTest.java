package com.veldetra.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The send queue: one command at a time; the watch's answer, or the timeout, frees the next. */
@RunWith(RobolectricTestRunner.class)
public class SendQueueTest {

    @Test
    public void oneCommandAtATimeFreedByTheAnswerOrTheTimeout() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        host.module.getBatteryLevel();
        host.module.getDeviceName();
        host.module.getFirmwareVersion();
        // The three calls are queued in order; only the first one, the battery query, may reach
        // the watch.
        PageHost.await(() -> watch.received.size() == 1);
        // 300 ms with no answer must not free the next command.
        PageHost.idle(300);
        assertEquals(1, watch.received.size());
        assertArrayEquals(new byte[]{0x00, 0x08, 0x04, 0x00}, watch.lastFrame());

        // The battery answer frees the queue, so the name query, which was queued second, is sent
        // next.
        watch.send(HostExample.BATTERY_ANSWER);
        PageHost.await(() -> watch.received.size() == 2);
        assertArrayEquals(new byte[]{0x00, 0x00, 0x04, 0x00}, watch.lastFrame());

        // No answer to the name: the 5 s timeout frees the queue.
        PageHost.idle(300);
        assertEquals(2, watch.received.size());
        // The 5 s is moved on the looper clock alone; the await then gives the SDK's own threads
        // real time to send the firmware query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        PageHost.await(() -> watch.received.size() == 3);
        assertArrayEquals(new byte[]{0x00, 0x02, 0x04, 0x00}, watch.lastFrame());
    }

    @Test
    public void anAnswerThatComesDuringTheWriteFreesTheQueueAtOnce() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        BluetoothGatt gatt = shadowOf(watch.getDevice()).getBluetoothGatts().get(0);
        BluetoothGattCallback watchSide = shadowOf(gatt).getGattCallback();
        // The wrapper replaces the callback and overrides only onCharacteristicWrite; each write
        // is first passed on to the callback that was there before.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override // the watch answers the battery query before the write has returned
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                watchSide.onCharacteristicWrite(g, c, status);
                // Guarded by the count, so the answer is sent only for the first write, which is
                // the battery query.
                if (watch.received.size() == 1) {
                    watch.send(HostExample.BATTERY_ANSWER);
                }
            }
        });
        host.module.getBatteryLevel();
        host.module.getDeviceName();
        PageHost.await(() -> !watch.received.isEmpty());
        PageHost.idle(300);
        // Exactly two frames: the early answer freed the queue for the name query, and nothing
        // answers that one within 300 ms.
        assertEquals(2, watch.received.size());
    }
}
