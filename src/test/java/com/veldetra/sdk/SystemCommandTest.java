package com.veldetra.sdk;

import static com.veldetra.sdk.WatchPackets.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** J16 (system control, clear data, bind) and J18 (a raw command), through ZySdkModule. */
@RunWith(RobolectricTestRunner.class)
public class SystemCommandTest {

    @Test
    public void systemCommandsGoOutAndTheirStatusComesBack() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // call, frame the watch gets, the watch's answer (status at 4), type that reaches JS
        Object[][] table = {
                {(Consumer<ZySdkModule>) ZySdkModule::shutDown, bytes(0x04, 0x01, 0x04, 0x00), bytes(0x04, 0x81, 0x05, 0x00, 0x00), 301},
                {(Consumer<ZySdkModule>) ZySdkModule::factory, bytes(0x04, 0x03, 0x04, 0x00), bytes(0x04, 0x83, 0x05, 0x00, 0x01), 302},
                {(Consumer<ZySdkModule>) m -> m.setMotorVibration(3), bytes(0x04, 0x05, 0x05, 0x00, 0x03), bytes(0x04, 0x85, 0x05, 0x00, 0x00), 303},
                {(Consumer<ZySdkModule>) ZySdkModule::reStartDevice, bytes(0x04, 0x07, 0x04, 0x00), bytes(0x04, 0x87, 0x05, 0x00, 0x00), 304},
                {(Consumer<ZySdkModule>) ZySdkModule::clearAllData, bytes(0x01, 0x3D, 0x04, 0x00), bytes(0x01, 0xBD, 0x05, 0x00, 0x00), 159},
                {(Consumer<ZySdkModule>) ZySdkModule::bindDevice, bytes(0x01, 0x3F, 0x04, 0x00), bytes(0x01, 0xBF, 0x05, 0x00, 0x02), 160},
                {(Consumer<ZySdkModule>) ZySdkModule::unBindDevice, bytes(0x01, 0x41, 0x04, 0x00), bytes(0x01, 0xC1, 0x05, 0x00, 0x00), 161},
        };
        // Frame i must be the one that row i sent, so each call has to send exactly one frame and
        // the rows must run in table order. The factory and bind rows answer 01 and 02, which must
        // come back as results 1 and 2.
        for (int i = 0; i < table.length; i++) {
            ((Consumer<ZySdkModule>) table[i][0]).accept(host.module);
            assertArrayEquals("row " + i, (byte[]) table[i][1], PageHost.frame(watch, i));
            byte[] answer = (byte[]) table[i][2];
            ZySdkModule.CommonResult result = host.answer(watch, answer);
            assertEquals("row " + i, table[i][3], result.type);
            assertEquals("row " + i, answer[4], result.result);
        }
    }

    @Test
    public void aRawCommandGoesOutAsGivenAndItsAnswerIsParsed() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // A battery query is passed to customCmd as a raw frame and must reach the watch byte for
        // byte.
        byte[] batteryQuery = bytes(0x00, 0x08, 0x04, 0x00);
        host.module.customCmd(batteryQuery);
        assertArrayEquals(batteryQuery, PageHost.frame(watch, 0));
        // The canned battery answer must come back parsed, as type 4 with 85 as its data, rather
        // than as raw bytes.
        ZySdkModule.CommonResult result = host.answer(watch, HostExample.BATTERY_ANSWER);
        assertEquals(4, result.type);
        assertEquals(85, result.data);
    }
}
