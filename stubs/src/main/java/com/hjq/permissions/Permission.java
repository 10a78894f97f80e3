/*
 * Stand-in for XXPermissions (served by no registry here): the permission group that the code asks for.
 */
package com.hjq.permissions;

public final class Permission {

    private Permission() {
    }

    public static final class Group {
        public static final String[] BLUETOOTH = {
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"};

        private Group() {
        }
    }
}
