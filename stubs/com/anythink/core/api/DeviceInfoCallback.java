/*
 * Stand-in for TopOn's device-info callback (no registry serves the SDK).
 */
package com.anythink.core.api;

public interface DeviceInfoCallback {

    void deviceInfo(String deviceInfo);
}
