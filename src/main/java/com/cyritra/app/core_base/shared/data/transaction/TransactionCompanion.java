/*
 * Returns the TransactionSerializer.INSTANCE singleton as a KSerializer, so every call hands back
 * the same object.
 */
package com.cyritra.app.core_base.shared.data.transaction;

import org.jetbrains.annotations.NotNull;

public final class TransactionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TransactionSerializer.INSTANCE;
    }
}
