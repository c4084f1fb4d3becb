/*
 * A single adapter class that satisfies several callback interfaces, with each method casting the
 * stored target to the type it needs. That target may be a byte counter, a Context or ad event for
 * result delivery, an API context for request metadata, a File, or a store handle. Only the
 * methods matching how an instance was built can be called; the others throw ClassCastException.
 */
package ads;

import ab.ApiContext;
import ab.AppConfig;
import ab.ClientInfo;
import ab.ClientInfoBuilder;
import ab.ContextAware;
import ab.FileSource;
import ab.MessageBuilder;
import ab.ProgressCallback;
import ab.Request;
import ab.RequestBuilder;
import ab.RequestContext;
import ab.RequestModifier;
import ab.ResultCallback;
import ab.StoreHandle;
import ab.ValueSource;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public final class CallbackAdapter implements u9.Callback, ProgressCallback, ResultCallback, RequestModifier, FileSource, ValueSource, zg.Handle {
	/**
	 * Read only by onResult. The no-argument constructor sets it to 6.
	 */
	public final int kind;
	public final Object target;

    public CallbackAdapter(Object target, int kind) {
		this.kind = kind;
        this.target = target;
	}

	/**
	 * Adds delta atomically, so progress reports from several threads sum correctly. It needs a
	 * target that is an AtomicLong, which the no-argument constructor supplies.
	 */
	@Override
	public void addTotal(long delta) {
		((AtomicLong) target).getAndAdd(delta);
	}

	@Override
	public void onResult(Object result) {
		// Kind 2 passes the Context target to the result. Every other kind treats the result as an
		// event listener and the target as the event.
		switch (kind) {
			case 2:
				((ContextAware)result).onContext(((Context) target));
                return;
			default:
				((AdEventListener)result).onAdEvent(((AdEventParcel)target));
		}
	}

	@Override
	public void applyMetadata(RequestContext wrapper) {
		ApiContext api = (ApiContext) target;
		RequestBuilder requestBuilder = (RequestBuilder) wrapper.getRequest().toBuilder();
		MessageBuilder clientBuilder = (ClientInfoBuilder) wrapper.getRequest().getClientInfo().toBuilder();
		// The identifier comes from the AppConfig held by the API context and is written into the
		// request's client info.
		String identifier = ((AppConfig) api.holder.value).identifier;

		// Copy the builders before changing them.
		if (clientBuilder.needsCopy) {
			clientBuilder.copyOnWrite();
			clientBuilder.needsCopy = false;
		}
		ClientInfo.setIdentifier((ClientInfo) clientBuilder.instance, identifier);
		// The request builder is made private in the same way before its client info is replaced,
		// so the original request stays unchanged. The flag is then cleared so later edits skip
		// the copy.
		if (requestBuilder.needsCopy) {
			requestBuilder.copyOnWrite();
			requestBuilder.needsCopy = false;
		}
		Request.setClientInfo((Request) requestBuilder.instance, (ClientInfo) clientBuilder.build());

		// The modified builder, not a built request, is handed back to the wrapper.
		wrapper.setRequest(requestBuilder);
	}

	/**
	 * Creates a counter that starts at zero for addTotal.
	 */
	public CallbackAdapter() {
		this(new AtomicLong(), 6);
	}

	@Override
	public File getFile() {
		return ((File)target);
	}

	@Override
	public Object getStorage() {
		return ((StoreHandle) target);
	}
}
