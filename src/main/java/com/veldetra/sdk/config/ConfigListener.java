/*
 * Keeps one publicly writable static slot for the command-failure callback.
 */
package com.veldetra.sdk.config;

public class ConfigListener {
    public static CmdFailListener mConfigCmdFailListener;
}
