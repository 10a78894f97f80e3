/*
 * Stand-in for the uni-app runtime's UniModule (the host that loads the plugin is served by no
 * registry). Only the members that ZySdkModule uses: the instance the host sets, and the
 * activity-created hook.
 */
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public abstract class UniModule {

    /** Set by the host before it calls any JS method. */
    public Instance mUniSDKInstance;

    public void onActivityCreate() {
    }

    /** The host's page instance: it gives the page's context. */
    public static class Instance {
        private final Context context;

        public Instance(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
