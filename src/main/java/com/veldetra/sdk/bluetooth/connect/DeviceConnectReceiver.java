/*
 * Listens for the phone's Bluetooth adapter turning on or off. On each change it writes a line to
 * the Bluetooth log, resets both multi-pack parsers and passes the change to the shared
 * ConnectStateHelper. Callers register it with a Context and unregister it with the same Context
 * when done.
 */
package com.veldetra.sdk.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.util.MultiPackParseUtil;
import com.veldetra.sdk.util.parser.base.NewBaseMultiPackParser;

public class DeviceConnectReceiver extends BroadcastReceiver {

    private final IntentFilter filter;

    public DeviceConnectReceiver() {
        this.filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    }

    public void registerReceiver(Context cxt) {
        cxt.registerReceiver(this, filter);
    }

    public void unregisterReceiver(Context cxt) {
        cxt.unregisterReceiver(this);
    }

    private void onBluetoothStateChange(boolean enable){

        BLEProtocolUtil.getInstance().writeFile("蓝牙开关状态:"+enable+"  开始重置多包状态");

        //手机蓝牙开关关闭或者打开 数据全部重置
        MultiPackParseUtil.getInstance().resetParam();
        NewBaseMultiPackParser.getInstance().resetParam();

        // Off disconnects through the helper; on only notifies it.
        if (!enable){
            ConnectStateHelper.getHelper().onPhoneBlueToothSwitchClosed();
        }else{
            ConnectStateHelper.getHelper().onPhoneBlueToothSwitchOpen();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra defaults to STATE_OFF and is treated as Bluetooth turned off. The
            // intermediate turning-on and turning-off states are ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    onBluetoothStateChange(false);
                    break;
                case BluetoothAdapter.STATE_ON:
                    onBluetoothStateChange(true);
                    break;
            }
        }
    }
}
