package com.renvelia.network;

import java.util.concurrent.ConcurrentHashMap;

public abstract class NetworkCache {
  public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
