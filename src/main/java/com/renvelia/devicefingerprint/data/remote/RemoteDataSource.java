package com.renvelia.devicefingerprint.data.remote;

public interface RemoteDataSource {
}
