/*
 * Starts the plugin through PageHost and checks that each of the three listeners is acknowledged,
 * that the debug flag can be switched off and on, that test() shows a toast and that destroyConfig
 * unregisters the DeviceConnectReceiver.
 */
package com.veldetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.veldetra.sdk.bluetooth.connect.DeviceConnectReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1: the plugin's start, its listeners, the debug flag and the release. */
@RunWith(RobolectricTestRunner.class)
public class PluginStartTest {

    @Test
    public void startAcknowledgesEachListenerAndDestroyReleasesTheReceiver() {
        PageHost host = new PageHost().start();
        for (PageHost.Recorder js : new PageHost.Recorder[]{host.common, host.scan, host.connect}) {
            // Right after start, each listener holds exactly one value: its acknowledgement with
            // code 0.
            assertEquals(1, js.values.size());
            assertEquals(0, ((ZySdkModule.Result) js.last()).code);
        }
        assertTrue(hasConnectReceiver());

        host.module.enableDebug(false);
        assertFalse(host.module.isDebug());
        host.module.enableDebug(true);
        assertTrue(host.module.isDebug());

        host.module.test();
        // test() is checked only through the text of the newest Robolectric toast.
        assertEquals("测试一下...", ShadowToast.getTextOfLatestToast());
        // A null log is passed in; the test only needs the call to return without throwing.
        host.module.printLog(null);

        host.module.destroyConfig();
        assertFalse(hasConnectReceiver());
    }

    /**
     * The check goes through Robolectric's list of receivers registered on the application.
     */
    private static boolean hasConnectReceiver() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof DeviceConnectReceiver);
    }
}
