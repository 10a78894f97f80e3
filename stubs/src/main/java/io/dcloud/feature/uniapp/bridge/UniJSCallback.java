/*
 * Stand-in for the uni-app runtime's JS callback (served by no registry): the host gives one to
 * each JS method that takes a callback, and receives what the plugin hands back to the page.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {

    /** Hands data to JS once; the callback is then released. */
    void invoke(Object data);

    /** Hands data to JS and keeps the callback for later calls. */
    void invokeAndKeepAlive(Object data);
}
