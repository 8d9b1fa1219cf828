package com.renvelia.devicefingerprint.models;

public final class DeviceInfo {
  public String deviceId;

  public String model;

  public String osVersion;

  public String manufacturer;
}
