/*
 * Serializable holder of a single boolean flag named isFromMachineInputActivity; as a primitive it
 * is false unless the setter sets it true.
 */
package com.beldetec.goldbird.intent;

import java.io.Serializable;

/**
 ********************************************
 * <p/>
 * Description： 传递设备信息bean
 * <p/>
 *********************************************
 */

public class DeviceIntent implements Serializable {
    private boolean isFromMachineInputActivity;

    public boolean isFromMachineInputActivity() {
        return isFromMachineInputActivity;
    }

    /**
     * The setter drops the is prefix while the getter keeps it.
     */
    public void setFromMachineInputActivity(boolean fromMachineInputActivity) {
        isFromMachineInputActivity = fromMachineInputActivity;
    }
}
