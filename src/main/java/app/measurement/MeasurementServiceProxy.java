/*
 * Client-side binder proxy for a remote measurement service. Each method takes a fresh Parcel from
 * obtainData, writes its arguments in a fixed order, and sends it under a numeric transaction
 * code. Methods with no result use transactNoReply. Methods with a result use transactWithReply,
 * read the reply as a typed list, a string or a byte array, and then recycle the reply parcel
 * before returning.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import measurementcore.BinderProxy;
import measurementcore.ParcelCodec;

public final class MeasurementServiceProxy extends BinderProxy implements IMeasurementService {
    public MeasurementServiceProxy(IBinder remote) {
        // The descriptor passed to BinderProxy names the remote interface that these transaction
        // codes belong to, so it must match the service side exactly.
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void setEventListener(ServiceEvent eventListener, AppInfo appMetadata) {
        // Write order is part of the protocol: the remote side reads the fields in the order they
        // are written, here the listener and then the app metadata.
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, eventListener);
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(2, data);
    }

    @Override
    public final List getUserProperties(String appId, String origin, String name, boolean includeInternal) {
        Parcel data = this.obtainData();
        data.writeString((String)null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader loader = ParcelCodec.CLASS_LOADER;
        // Booleans travel as ints, 1 for true and 0 for false, so the remote side must read this
        // slot with readInt.
        data.writeInt(includeInternal ? 1 : 0);
        // Code 15 expects a reply. The list is built with ServiceEvent.CREATOR before the reply is
        // recycled, because a recycled parcel must not be read.
        Parcel reply = this.transactWithReply(15, data);
        List result = reply.createTypedArrayList(ServiceEvent.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void uploadBundle(Bundle bundle, AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, bundle);
        ParcelCodec.writeParcelable(data, appMetadata);
        // This is a one-way call: the bundle and metadata are sent and nothing is read back.
        this.transactNoReply(19, data);
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty conditionalProp, AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, conditionalProp);
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(12, data);
    }

    @Override
    public final void resetAnalyticsData(AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(6, data);
    }

    @Override
    public final void registerApp(AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(18, data);
    }

    @Override
    public final List queryConditionalProperties(String origin, String name, AppInfo appMetadata) {
        Parcel data = this.obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelCodec.writeParcelable(data, appMetadata);
        // Both filter strings come before the metadata here, the reverse of fetchEvents, where the
        // metadata comes first.
        Parcel reply = this.transactWithReply(16, data);
        List result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final String getAppInstanceId(AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, appMetadata);
        Parcel reply = this.transactWithReply(11, data);
        // readString returns null if the service wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List queryUserProperties(String origin, String name, boolean includeInternal, AppInfo appMetadata) {
        Parcel data = this.obtainData();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader loader = ParcelCodec.CLASS_LOADER;
        data.writeInt(includeInternal ? 1 : 0);
        // Here the metadata comes last, after the int flag, so each transaction code has its own
        // field layout.
        ParcelCodec.writeParcelable(data, appMetadata);
        Parcel reply = this.transactWithReply(14, data);
        List result = reply.createTypedArrayList(ServiceEvent.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] getPayloadBytes(EventParcel event, String appId) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, event);
        data.writeString(appId);
        Parcel reply = this.transactWithReply(9, data);
        // createByteArray returns the payload, or null if the service wrote a null array.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final List queryConditionalPropertiesForApp(String appId, String origin, String name) {
        Parcel data = this.obtainData();
        data.writeString((String)null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = this.transactWithReply(17, data);
        List result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void uploadPayload(EventParcel event, AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, event);
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(1, data);
    }

    @Override
    public final void deleteAllData(AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(20, data);
    }

    @Override
    public final void sendAppInitialize(AppInfo appMetadata) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, appMetadata);
        this.transactNoReply(4, data);
    }

    @Override
    public final List fetchEvents(AppInfo appMetadata, boolean includeInternal) {
        Parcel data = this.obtainData();
        ParcelCodec.writeParcelable(data, appMetadata);
        // The flag follows the metadata, the opposite of the order in queryUserProperties.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = this.transactWithReply(7, data);
        List result = reply.createTypedArrayList(ServiceEvent.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void logEventWithTime(long timestamp, String name, String value, String appId) {
        Parcel data = this.obtainData();
        // No parcelable is written here: the long timestamp comes first, followed by three strings
        // in order.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(value);
        data.writeString(appId);
        this.transactNoReply(10, data);
    }
}
