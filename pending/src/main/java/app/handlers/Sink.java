/*
 * Serves several unrelated callback roles over one stored target, which each method casts to the
 * type it needs. onComplete parses a downloaded model file into named float tensors, renames them
 * through the model's key mapping and builds a model, then resolves each registry entry's rule
 * file either from disk or by download. apply assembles the in-app campaign stream for a trigger,
 * reading a cached response or fetching from the service with the installation id and token.
 * invoke picks a listener notification by kind, logEvent schedules raw bytes on the event
 * transport, and d writes a crash report file when enabled.
 */
package app.handlers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bundle.PairCombiner;
import app.bundle.Player;
import app.bundle.SharedCallback;
import app.bundle.SharedLambdas;
import app.crashguard.CrashGuard;
import app.dispatch2.CampaignFilter;
import app.dispatch2.ItemClickReceiver;
import app.dispatch2.RuleFileHandler;
import app.dispatch2.ServiceFetcher;
import app.dispatch2.TaskCallable;
import app.dispatch2.TriggerMatcher;
import app.download.DownloadTask;
import app.fbcore.SdkConfig;
import app.fbutil.InstrumentFiles;
import app.installations.TokenResult;
import app.instrument.CrashReport;
import app.messaging.CacheErrorHandler;
import app.messaging.CacheUpdater;
import app.messaging.CacheWriter;
import app.messaging.CachedResponseCallable;
import app.messaging.CampaignCache;
import app.messaging.CampaignSelector;
import app.messaging.MessageStreamManager;
import app.messaging.MetricsLogger;
import app.messaging.ResponseValidator;
import app.messaging.SuccessLogger;
import app.messaging.TestDeviceState;
import app.modeling.Model;
import app.modeling.ModelFiles;
import app.modeling.ModelRegistry;
import app.modeling.Tensor;
import app.proto.CampaignsResponse;
import app.proto.ImpressionList;
import app.reactive.EventStream;
import app.reactive.LazyResult;
import app.reactive.ResultSource;
import app.reactive.TaskScheduler;
import app.reactive.adapters.Adapters;
import app.reactive.functional.Mapper;
import app.reactive.fusion.FusedToStream;
import app.reactive.hooks.Hooks;
import app.reactive.sources.CallableSource;
import app.reactive.sources.ObserveOnSource;
import app.reactive.sources.ToStreamSource;
import app.reactive.sources.ZipSource;
import app.shared.Helpers;
import app.tasks.PendingTask;
import kotlin.text.Charsets;
import app.transport.EventTransport;
import app.transport.TransportEvent;
import app.transport.runtime.EventTransportImpl;
import app.util.Listeners;

import kotlin.jvm.internal.Intrinsics;

/** Dispatches to one of several callbacks depending on {@code kind}. */
public final class Sink implements Listeners.Consumer, com.facebook.internal.e_2.a_2, DownloadTask.Callback, Mapper, MetricsLogger.EventSink {
    public final int kind;
    public final Object target;

    /** Loads the model weights from {@code file} and then resolves the rule file of every entry. */
    @Override
    public final void onComplete(File file) {
        // The target here must be the list of registry entries whose rules are resolved once the
        // model has loaded.
        List<ModelRegistry.Entry> list = (List) this.target;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        Model companion = Model.Companion;
        Map<String, Tensor> map = null;
        // While the crash guard flags the file code as crashing, parsing is skipped and map stays
        // null, so no model is built and no rules are resolved.
        if (!CrashGuard.isCrashing(ModelFiles.class)) {
            try {
                try {
                    InputStream fileInputStream = new FileInputStream(file);
                    // available() sizes the buffer. The layout is a 4-byte little-endian header
                    // length, then a UTF-8 JSON header of that many bytes, then little-endian
                    // float weights.
                    int available = fileInputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int i = header.getInt();
                        // Example: a header length of 20 needs at least 24 bytes in the file; the
                        // JSON maps each tensor name to its shape array.
                        if (available >= i + 4) {
                            JSONObject json = new JSONObject(new String(bytes, 4, i, Charsets.UTF_8));
                            JSONArray nameArray = json.names();
                            int length = nameArray.length();
                            String[] names = new String[length];
                            for (int i2 = 0; i2 < length; i2++) {
                                names[i2] = nameArray.getString(i2);
                            }
                            // Sorting fixes the read order: the weights follow the header in
                            // ascending name order.
                            if (length > 1) {
                                Arrays.sort(names);
                            }
                            HashMap<String, Tensor> map2 = new HashMap<>();
                            int i3 = 0;
                            int i4 = i + 4;
                            while (i3 < length) {
                                String str = names[i3];
                                i3++;
                                if (str != null) {
                                    JSONArray dims = json.getJSONArray(str);
                                    int length2 = dims.length();
                                    int[] shape = new int[length2];
                                    int i5 = length2 - 1;
                                    // The element count is the product of the dimensions. Example:
                                    // shape [2, 3] gives 6 floats, read as 24 bytes; an empty
                                    // shape gives a count of 1.
                                    int i6 = 1;
                                    int i7 = 0;
                                    if (i5 >= 0) {
                                        while (true) {
                                            int i8 = i7 + 1;
                                            shape[i7] = dims.getInt(i7);
                                            i6 *= shape[i7];
                                            if (i8 > i5) {
                                                break;
                                            }
                                            i7 = i8;
                                        }
                                    }
                                    // i4 is the running byte offset into the file, and it starts
                                    // right after the JSON header.
                                    int i9 = i6 * 4;
                                    int i10 = i4 + i9;
                                    // A single overrunning tensor discards the whole map, not only
                                    // itself, so a truncated file yields no model.
                                    if (i10 > available) {
                                        // The weights run past the end of the file.
                                        map2 = null;
                                        break;
                                    }
                                    ByteBuffer body = ByteBuffer.wrap(bytes, i4, i9);
                                    body.order(ByteOrder.LITTLE_ENDIAN);
                                    Tensor tensor = new Tensor(shape);
                                    body.asFloatBuffer().get(tensor.data, 0, i6);
                                    map2.put(str, tensor);
                                    i4 = i10;
                                }
                            }
                            // map is assigned only after every tensor fits; an exception anywhere
                            // above skips this line and leaves map null.
                            map = map2;
                        }
                    }
                } catch (Exception unused) {
                }
            } catch (Throwable th) {
                // Throwables that are not Exceptions reach this outer catch and are handed to the
                // crash guard for the file class.
                CrashGuard.handle(th, ModelFiles.class);
            }
        }
        Model model = null;
        if (map != null) {
            HashMap<String, Tensor> map3 = new HashMap<>();
            Map<String, String> keyMapping = null;
            if (!CrashGuard.isCrashing(Model.class)) {
                try {
                    // If the mapping cannot be read, keyMapping stays null and every key is kept
                    // unchanged.
                    keyMapping = Model.KEY_MAPPING;
                } catch (Throwable th2) {
                    CrashGuard.handle(th2, Model.class);
                }
            }
            for (Map.Entry<String, Tensor> entry : map.entrySet()) {
                String key = entry.getKey();
                // Keys present in the mapping are renamed and unmapped keys pass through as they
                // are; a key mapped to null drops the whole map, so no model is built.
                if (keyMapping != null && keyMapping.containsKey(entry.getKey())) {
                    key = keyMapping.get(entry.getKey());
                    if (key == null) {
                        map3 = null;
                        break;
                    }
                }
                map3.put(key, entry.getValue());
            }
            if (map3 != null) {
                try {
                    // A failure while constructing the model is swallowed, which leaves model null
                    // and skips rule resolution.
                    model = new Model(map3, null);
                } catch (Exception unused2) {
                }
            }
        }
        if (model != null) {
            for (final ModelRegistry.Entry entry : list) {
                // The rule file name comes from the entry's name and version with a "_rule"
                // suffix, and the file sits in the model directory.
                final String fileName = Helpers.joinToString(new StringBuilder().append(entry.name).append('_'), entry.version, "_rule");
                RuleFileHandler handler = new RuleFileHandler(entry, model);
                final File ruleFile = new File(ModelFiles.getModelDirectory(), fileName);
                String ruleUri = entry.ruleUri;
                // With no rule URI, or with the file already on disk, the handler runs directly on
                // the local path even if that file is absent; otherwise the rule is downloaded
                // first and the handler runs as the download's completion callback.
                if (ruleUri == null || ruleFile.exists()) {
                    handler.onComplete(ruleFile);
                } else {
                    new DownloadTask(ruleUri, ruleFile, handler).execute(new String[0]);
                }
            }
        }
    }

    public Sink(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** Builds the campaign stream for the given trigger, from the cache or from the service. */
    @Override
    public final Object apply(Object obj) {
        // The target must be the stream manager, and obj is the trigger name.
        MessageStreamManager manager = (MessageStreamManager) this.target;
        String trigger = (String) obj;
        CampaignCache cache = manager.campaignCache;
        // Cache path: the in-memory response is tried first, then a storage read that also updates
        // the cache, and the result is kept only if it passes validation. Any error is logged and
        // turned into an empty result, so the caller falls back to the service.
        LazyResult cacheRead = LazyResult.fromCallable(new CachedResponseCallable(cache))
                .switchIfEmpty(cache.storage.read(CampaignsResponse.parser()).doOnSuccess(new CacheUpdater(cache, 0)))
                .filter(new ResponseValidator(cache)).doOnError(new CacheErrorHandler(cache, 0))
                .doOnSuccess(SuccessLogger.INSTANCE).doOnError(Throwable::getMessage).onErrorResumeNext(LazyResult.empty());
        CacheWriter cacheWriter = new CacheWriter(manager);
        CampaignFilter campaignFilter = new CampaignFilter(manager, 2);
        TriggerMatcher triggerMatcher = new TriggerMatcher(manager, trigger);
        SharedLambdas selector = SharedLambdas.INSTANCE;
        // The selector filters fetched campaigns and matches them against this trigger.
        CampaignSelector campaignSelector = new CampaignSelector(manager, trigger, campaignFilter, triggerMatcher, selector);
        // Impressions default to an empty list on either an empty result or an error, so
        // impression loading never fails the fetch.
        LazyResult impressions = manager.impressionStore.loadAll().doOnError(Helpers.MAPPER)
                .defaultIfEmpty(ImpressionList.defaultInstance()).onErrorResumeNext(LazyResult.just(ImpressionList.defaultInstance()));
        PendingTask<String> id = manager.installations.getId();
        TaskCallable idCallable = new TaskCallable(id);
        LazyResult idResult = Hooks.onAssembly(new CallableSource<>(idCallable));
        PendingTask<TokenResult> token = manager.installations.getToken(false);
        TaskCallable tokenCallable = new TaskCallable(token);
        LazyResult tokenResult = Hooks.onAssembly(new CallableSource<>(tokenCallable));
        PairCombiner combiner = PairCombiner.INSTANCE;
        // The installation id and token are fetched as separate results, zipped into one pair and
        // observed on the background scheduler before they feed the service fetch.
        Objects.requireNonNull(idResult, "source1 is null");
        Objects.requireNonNull(tokenResult, "source2 is null");
        Adapters.ArrayFunction zipper = new Adapters.ArrayFunction<>(combiner);
        ResultSource[] sources = {idResult, tokenResult};
        LazyResult zipped = Hooks.onAssembly(new ZipSource<>(sources, zipper));
        TaskScheduler scheduler = manager.schedulers.background;
        Objects.requireNonNull(scheduler, "scheduler is null");
        LazyResult observed = Hooks.onAssembly(new ObserveOnSource<>(zipped, scheduler));
        ServiceFetcher serviceFetcher = new ServiceFetcher(manager, observed);
        TestDeviceState testDeviceState = manager.testDeviceState;
        EventStream stream;
        // Forcing rule: on a fresh install only the ON_FOREGROUND trigger forces a service fetch;
        // otherwise a test device forces it. Example: on a fresh install, any other trigger takes
        // the cache path even on a test device.
        if (testDeviceState.isFreshInstall ? trigger.equals("ON_FOREGROUND") : testDeviceState.isTestDevice) {
            String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(manager.testDeviceState.isTestDevice), Boolean.valueOf(manager.testDeviceState.isFreshInstall));
            LazyResult result = impressions.flatMap(serviceFetcher).flatMap(campaignSelector);
            // A result that can convert itself to a stream does so directly; any other result is
            // wrapped.
            stream = result instanceof FusedToStream ? ((FusedToStream) result).toStream() : new ToStreamSource<>(result);
        } else {
            // Normal path: the service is used only when the cache yields nothing, and its
            // response is written back to the cache before campaigns are selected.
            LazyResult result = cacheRead.switchIfEmpty(impressions.flatMap(serviceFetcher).doOnSuccess(cacheWriter)).flatMap(campaignSelector);
            stream = result instanceof FusedToStream ? ((FusedToStream) result).toStream() : new ToStreamSource<>(result);
        }
        return stream;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 sends a snapshot to a player listener; every other kind delivers the click holder
        // stored in target to the receiver.
        switch (this.kind) {
            case 0:
                Player.Listener listener = (Player.Listener) obj;
                listener.onSnapshotChanged(PdfiumFrameDecoderBan.snapshotOf((AudioManager) this.target));
                break;
            default:
                ((ItemClickReceiver) obj).receive((ItemClickReceiver.ClickableItemHolder) this.target);
                break;
        }
    }

    public final void logEvent(byte[] bytes) {
        EventTransport transport = (EventTransport) this.target;
        // The bytes are wrapped as a transport event and scheduled with a shared callback; the
        // target must be the implementation class, because it is cast to that class.
        TransportEvent event = TransportEvent.ofData(bytes);
        ((EventTransportImpl) transport).schedule(event, SharedCallback.INSTANCE);
    }

    @Override
    public final void d(boolean enabled) {
        // The target here is the report source string.
        String reportSource = (String) this.target;
        int flags = SdkConfig.DEFAULT_FLAGS;
        if (enabled) {
            try {
                CrashReport report = new CrashReport(reportSource);
                boolean complete = false;
                // The report is written only when both details and timestamp are present, and any
                // exception while building or writing it is dropped.
                if (report.details != null && report.timestamp != null) {
                    complete = true;
                }
                if (complete) {
                    InstrumentFiles.write(report.fileName, report.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
