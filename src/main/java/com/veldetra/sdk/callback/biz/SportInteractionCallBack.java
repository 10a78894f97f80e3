/*
 * Receives a SportInteraction object through its single onData method.
 */
package com.veldetra.sdk.callback.biz;

import com.veldetra.sdk.bean.SportInteraction;

public interface SportInteractionCallBack {
    void onData(SportInteraction sportInteraction);
}
