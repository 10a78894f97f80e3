/*
 * Keeps one shared instance of each poster type in a static map keyed by that type's own class,
 * filled once when the class loads. Callers fetch the shared poster with from and send events
 * through it, and printListenerInfo dumps every registered poster for debugging. A new poster type
 * only becomes reachable once a put line for it is added to the static block.
 */
package com.veldetra.sdk.callback.manager;

import com.veldetra.sdk.callback.base.poster.BasePoster;
import com.veldetra.sdk.callback.impl.poster.BloodSugarPoster;
import com.veldetra.sdk.callback.impl.poster.BodyTemperaturePoster;
import com.veldetra.sdk.callback.impl.poster.BtStatusPoster;
import com.veldetra.sdk.callback.impl.poster.ByteDataPoster;
import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.impl.poster.ConnectPoster;
import com.veldetra.sdk.callback.impl.poster.FirmWareOtaPoster;
import com.veldetra.sdk.callback.impl.poster.KeyEventPoster;
import com.veldetra.sdk.callback.impl.poster.MeasurePoster;
import com.veldetra.sdk.callback.impl.poster.MusicEventPoster;
import com.veldetra.sdk.callback.impl.poster.OtaStatusPoster;
import com.veldetra.sdk.callback.impl.poster.RealDataPoster;
import com.veldetra.sdk.callback.impl.poster.RealHeartRatePoster;
import com.veldetra.sdk.callback.impl.poster.ScanPoster;
import com.veldetra.sdk.callback.impl.poster.SportInteractionPoster;

import java.util.HashMap;

public class EventPoster {

    /**
     * Each key maps to an instance of exactly that class, which is what keeps the unchecked cast
     * in from correct. The map is private, and the static block below is the only code that writes
     * it.
     */
    private final static HashMap<Class<? extends BasePoster>, BasePoster> mRouter = new HashMap<>();

    static {
        // Runs once at class load; a poster type left out of this list makes from return null for
        // it.
        mRouter.put(BloodSugarPoster.class, new BloodSugarPoster());
        mRouter.put(BodyTemperaturePoster.class, new BodyTemperaturePoster());
        mRouter.put(BtStatusPoster.class, new BtStatusPoster());
        mRouter.put(ByteDataPoster.class, new ByteDataPoster());
        mRouter.put(CommonPoster.class, new CommonPoster());
        mRouter.put(ConnectPoster.class, new ConnectPoster());
        mRouter.put(FirmWareOtaPoster.class, new FirmWareOtaPoster());
        mRouter.put(KeyEventPoster.class, new KeyEventPoster());
        mRouter.put(MeasurePoster.class, new MeasurePoster());
        mRouter.put(MusicEventPoster.class, new MusicEventPoster());
        mRouter.put(OtaStatusPoster.class, new OtaStatusPoster());
        mRouter.put(RealDataPoster.class, new RealDataPoster());
        mRouter.put(RealHeartRatePoster.class, new RealHeartRatePoster());
        mRouter.put(ScanPoster.class, new ScanPoster());
        mRouter.put(SportInteractionPoster.class, new SportInteractionPoster());
    }

    /**
     * Lookup is by exact class, so an unregistered type, or a subclass or superclass of a
     * registered one, yields null and the caller must handle it.
     */
    public static <T extends BasePoster> T from(Class<T> clazz) {
        return (T) mRouter.get(clazz);
    }

    public static String printListenerInfo() {
        StringBuilder builder = new StringBuilder();
        // HashMap iteration order is unspecified, so the lines come out in no fixed order; each
        // line is the simple class name, a colon, then that poster's getName value, for example
        // ScanPoster: followed by its name.
        for (BasePoster baseListener : mRouter.values()) {
            builder.append(baseListener.getClass().getSimpleName());
            builder.append(":");
            builder.append(baseListener.getName());
            builder.append("\n");
        }
        return builder.toString();
    }
}
