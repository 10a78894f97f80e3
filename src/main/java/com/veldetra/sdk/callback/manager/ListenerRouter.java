/*
 * Holds one shared instance of each listener type in a static map keyed by that type's own class,
 * built once in a static initializer when the class loads. Code that registers or calls listeners
 * obtains the shared instance through from, so every caller of a given type works on the same
 * object. printListenerInfo turns the whole map into text for debugging.
 */
package com.veldetra.sdk.callback.manager;

import com.veldetra.sdk.callback.base.listener.BaseListener;
import com.veldetra.sdk.callback.impl.listener.BloodSugarListener;
import com.veldetra.sdk.callback.impl.listener.BodyTemperatureListener;
import com.veldetra.sdk.callback.impl.listener.BtStatusListener;
import com.veldetra.sdk.callback.impl.listener.ByteDataListener;
import com.veldetra.sdk.callback.impl.listener.CommonListener;
import com.veldetra.sdk.callback.impl.listener.ConnectListener;
import com.veldetra.sdk.callback.impl.listener.FirmWareOtaListener;
import com.veldetra.sdk.callback.impl.listener.KeyEventListener;
import com.veldetra.sdk.callback.impl.listener.MeasureListener;
import com.veldetra.sdk.callback.impl.listener.MusicEventListener;
import com.veldetra.sdk.callback.impl.listener.OtaStatusListener;
import com.veldetra.sdk.callback.impl.listener.RealDataListener;
import com.veldetra.sdk.callback.impl.listener.RealHeartRateListener;
import com.veldetra.sdk.callback.impl.listener.ScanListener;
import com.veldetra.sdk.callback.impl.listener.SportInteractionListener;

import java.util.HashMap;

public class ListenerRouter {
    /**
     * Each key is paired with a new instance of that same class, so the cast in from holds. Only
     * the static block writes this private map.
     */
    private final static HashMap<Class<? extends BaseListener>, BaseListener> mRouter = new HashMap<>();

    static {
        // Every listener type must be listed here; an omitted type has no entry, and from then
        // returns null for it.
        mRouter.put(BloodSugarListener.class, new BloodSugarListener());
        mRouter.put(BodyTemperatureListener.class,new BodyTemperatureListener());
        mRouter.put(BtStatusListener.class,new BtStatusListener());
        mRouter.put(ByteDataListener.class,new ByteDataListener());
        mRouter.put(CommonListener.class,new CommonListener());
        mRouter.put(ConnectListener.class,new ConnectListener());
        mRouter.put(FirmWareOtaListener.class,new FirmWareOtaListener());
        mRouter.put(KeyEventListener.class,new KeyEventListener());
        mRouter.put(MeasureListener.class,new MeasureListener());
        mRouter.put(MusicEventListener.class,new MusicEventListener());
        mRouter.put(OtaStatusListener.class,new OtaStatusListener());
        mRouter.put(RealDataListener.class,new RealDataListener());
        mRouter.put(RealHeartRateListener.class,new RealHeartRateListener());
        mRouter.put(ScanListener.class,new ScanListener());
        mRouter.put(SportInteractionListener.class,new SportInteractionListener());
    }

    /**
     * Matches the exact Class object only: passing a subclass, a superclass or an unlisted type
     * returns null rather than failing.
     */
    public static <T extends BaseListener> T from(Class<T> clazz) {
        return (T) mRouter.get(clazz);
    }

    /**
     * Builds one line per listener as SimpleName:name followed by a newline, in HashMap order,
     * which is not fixed between runs.
     */
    public static String printListenerInfo(){
        StringBuilder builder = new StringBuilder();
        for (BaseListener baseListener : mRouter.values()){
            builder.append(baseListener.getClass().getSimpleName());
            builder.append(":");
            builder.append(baseListener.getName());
            builder.append("\n");
        }
        return builder.toString();
    }
}
