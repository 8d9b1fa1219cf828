package com.renvelia.devicefingerprint.data.remote;

import com.renvelia.devicefingerprint.models.devicedataholder.DeviceDataHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

public interface RemoteDataSource {
  /** Posts deviceData for clientId; onResponse gets the server's response, or null when none came. */
  void sendData(DeviceDataHolder deviceData, Function1<? super Response<Void>, Unit> onResponse, String clientId);
}
