/*
 * Common base for device commands: each subclass builds its wire bytes in getData. Equality and
 * hashing are derived from those bytes, so every equals or hashCode call rebuilds the payload.
 */
package com.veldetra.sdk.protocol.base;

import androidx.annotation.Nullable;

import java.util.Arrays;

public abstract class BaseCmd extends BaseCmdWrapper {

    /**
     * Stays false unless a subclass sets it; ReadCmd sets it to true.
     */
    protected boolean read;

    protected byte key;

    protected byte cmdId;

    /**
     * Stored only through setAddTaskTime; it takes no part in equals or hashCode.
     */
    protected long mAddTaskTime;

    protected BaseCmd() {
    }

    public BaseCmd(byte cmd, byte key) {
        this.key = key;
        this.cmdId = cmd;
    }

    public boolean isRead() {
        return read;
    }


    public byte getKey() {
        return key;
    }

    public byte getCmdId() {
        return cmdId;
    }

    public abstract byte[] getData();

    public long getAddTaskTime() {
        return mAddTaskTime;
    }

    public void setAddTaskTime(long addTaskTime) {
        this.mAddTaskTime = addTaskTime;
    }

    /**
     * Two commands with identical payloads are equal even if their classes differ; hashCode
     * follows the payload to match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // 主要是判断指令是否相同
        if (null == obj || !(obj instanceof BaseCmd)) return false;
        byte[] objData = ((BaseCmd) obj).getData();
        byte[] thisData = this.getData();
        // Arrays.equals also treats two null payloads as equal.
        return Arrays.equals(objData, thisData);
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that equals compares, so equal commands share a hash.
        return Arrays.hashCode(getData());
    }

    @Override
    public String toString() {
        return "BaseCmd{" +
                "read=" + read +
                ", key=" + key +
                ", cmdId=" + cmdId +
                ", mAddTaskTime=" + mAddTaskTime +
                '}';
    }
}
