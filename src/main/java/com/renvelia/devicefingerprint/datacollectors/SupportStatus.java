package com.renvelia.devicefingerprint.datacollectors;

public enum SupportStatus  {
  NOT_SUPPORTED, SUPPORTED, ENABLED, UNKNOWN;
}
