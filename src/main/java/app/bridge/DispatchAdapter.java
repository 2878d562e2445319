/*
 * Bundles many unrelated adapter roles in one class. Each instance holds a numeric kind and one
 * target object, and each interface method casts that target to the type it needs and forwards to
 * it. A method called on an instance whose target has another type fails with a
 * ClassCastException, so callers must use only the methods that match the kind they built. The
 * constructors choose the target: a caller-supplied object, a new state cell, value holder or
 * preview config bundle, a registry quirk, or a preferences file. A few methods branch on kind,
 * chiefly onMethodCall and the config accessors, which treat kind 4 as wrapping a camera config.
 */
package app.bridge;

import api.ApiHandle;
import api.RemoteAction;

import binder.BaseProxy;
import binder.ParcelWriter;

import camera.CloseableResource;
import camera.DataObserver;
import camera.FeatureRequest;
import camera.PreviewUseCase;

import channel.BinaryCodec;
import channel.BinaryHandler;
import channel.CallHandler;
import channel.CallResult;
import channel.MethodInvocation;

import channels.ChannelResult;
import channels.ClipboardFormat;
import channels.HapticType;
import channels.Orientation;
import channels.RestorationHandler;
import channels.SoundType;
import channels.UiMode;

import checks.Checks;

import collections.CapacityHelper;
import collections.IterableHelper;

import compat.TaskDescriptionCompat;

import config.CameraConfig;
import config.CaptureKind;
import config.ConfigBuilder;
import config.ConfigBundle;
import config.ConfigExtension;
import config.ConfigOption;
import config.ConfigReader;
import config.FeatureGroupChecker;
import config.InputConfig;
import config.MutableConfigBundle;
import config.OptionPriority;
import config.OutputConfigReader;
import config.OutputConfigs;
import config.PreviewSettings;
import config.UseCaseSettings;
import config.ValueHolder;
import config.WritableConfig;

import consumers.ValueConsumer;

import continuation.SuspendFrame;

import coroutine.Resumable;

import cursor.MouseCursorHandler;

import defaults.ConfigDefaults;

import embedding.HostFragment;

import emoji.MetadataLoader;
import emoji.NamedThreadFactory;

import errors.UnhandledCaseException;

import feature.FeatureGroup;

import flow.DataFlow;
import flow.StateCell;
import flow.ValueCollector;

import func.Mapper;

import functions.Transform;

import futures.AsyncTransform;
import futures.FutureHelpers;
import futures.ResultCallback;

import inject.InstanceHolder;
import inject.InstanceProvider;

import internal.Symbols;

import intrinsics.SuspendMarker;

import io.flutter.plugin.platform.f_2;
import io.flutter.plugin.platform.h_2;
import io.flutter.plugin.platform.o_2;

import ipc.ParcelPayload;

import listenable.ListenableResult;

import localization.LocalizationHelper;

import matching.OptionVisitor;

import persistence.EventDatabaseHelper;

import plugin.LoaderTask;
import plugin.PlatformChannelBridge;

import quirks.QuirkRegistry;

import remote.RemoteClient;
import remote.ServiceProxy;

import reply.ReplyHandler;

import resolution.FeatureResolution;
import resolution.SupportedResolution;
import resolution.UnsupportedResolution;

import shared.SharedHolder;

import storage.NoBackupDirs;

import store.CollectorAdapter;
import store.DataState;
import store.FinalState;
import store.ReadFailedState;
import store.Store;
import store.StoreState;
import store.UninitializedState;

import support.CameraLogger;
import support.MetadataLoadCallback;

import target.TargetConfigOptions;

import tasks.TaskCompletion;

import text.TextViewHelper;

import transforms.TransformWrapper;

import ui.SystemOverlayStyle;

import unit.UnitValue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.Image;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state beyond kind and target, so its behaviour depends wholly on which constructor
 * built the instance.
 */
public class DispatchAdapter
		implements
		ImagePlane,
		ConfigBuilder,
		DataObserver,
		ResultCallback,
		ConfigReader,
		BinaryHandler,
		ConfigExtension,
		OutputConfigReader,
		InstanceProvider,
		Store,
		AsyncTransform,
		MetadataLoader,
		CallHandler,
		RemoteAction,
		DataFlow {

	/**
	 * Picks the branch in methods that switch on it, such as 4 for camera config and 19 or 20 in
	 * onMethodCall; the constructors set it.
	 */
	public int kind;
	/**
	 * The single wrapped object; methods cast it without checking, so its runtime type must match
	 * what the kind's methods expect.
	 */
	public final Object target;

	/**
	 * Needs a StateCell target (kind 12 from the int constructor); the cell holds the NULL symbol
	 * in place of null, so that symbol reads back as null.
	 */
	public StoreState getCurrentState() {
		StateCell cell = (StateCell) this.target;
		SharedHolder nullSymbol = Symbols.NULL;
		Object value = StateCell.STATE.get(cell);
		return (StoreState) (value == nullSymbol ? null : value);
	}

	// Looks up a string resource by name, optionally for the given locale tag.
	public String getStringForLocale(String name, String localeTag) {
		LocalizationHelper helper = (LocalizationHelper) this.target;
		Context localizedContext = helper.context;
		// Without a tag the base context is used unchanged, so the string follows the device's
		// current locale.
		if (localeTag != null) {
			Locale locale = LocalizationHelper.parseLocale(localeTag);
			// Copies the configuration so the shared one is left alone; only the copy gets the
			// locale and becomes a separate context.
			Configuration configuration = new Configuration(helper.context.getResources().getConfiguration());
			configuration.setLocale(locale);
			localizedContext = helper.context.createConfigurationContext(configuration);
		}
		String packageName = helper.context.getPackageName();
		int identifier = localizedContext.getResources().getIdentifier(name, "string", packageName);
		// getIdentifier returns 0 when no string resource has that name, so an unknown name gives
		// null instead of an exception.
		return identifier != 0 ? localizedContext.getResources().getString(identifier) : null;
	}

	// Replaces the state unless the current one is newer or final.
	public void offerState(StoreState newState) {
		StateCell cell;
		Object update;
		Object current;
		// Compare-and-set loop: it reads the cell, picks the replacement and retries if another
		// thread changed the cell between the read and the swap.
		do {
			cell = (StateCell) this.target;
			// The NULL symbol stands for a null value inside the cell.
			update = Symbols.NULL;
			current = StateCell.STATE.get(cell);
			if (current == update) {
				current = null;
			}
			StoreState state = (StoreState) current;
			// A read-failed or uninitialized state is always replaced by the offered one.
			if (!(state instanceof ReadFailedState) && !Checks.areEqual(state, UninitializedState.INSTANCE)) {
				if (!(state instanceof DataState)) {
					// A FinalState falls through as the chosen state, so the cell keeps it; any
					// state outside the four handled kinds throws.
					if (!(state instanceof FinalState)) {
						throw new UnhandledCaseException(12);
					}
				} else {
					int version = state.version;
					// Only a strictly higher version wins: with current version 3, an offer of 3
					// keeps the current data and an offer of 4 replaces it.
					if (newState.version > version) {
						state = newState;
					}
				}
			} else {
				state = newState;
			}
			// Puts the NULL symbol back so the swap compares against the exact object read from
			// the cell.
			if (current == null) {
				current = update;
			}
			// A null choice would stay stored as the NULL symbol, the cell's marker for null.
			if (state != null) {
				update = state;
			}
		} while (!cell.compareAndSet(current, update));
	}

	// Clears every key stored in the preferences file.
	public synchronized void clearPreferences() {
		((SharedPreferences) this.target).edit().clear().commit();
	}

	/**
	 * The mapper runs synchronously before the future is built, so an exception it throws leaves
	 * this call directly instead of failing the returned future.
	 */
	@Override
	public ListenableResult apply(Object obj) {
		return FutureHelpers.immediate(((Mapper) this.target).map(obj));
	}

	// Builds a key of the form "<key>|T|<type>|*".
	public static String buildTypedKey(String key, String type) {
		// With key "id" and type "token" the result is "id|T|token|*".
		return key + "|T|" + type + "|*";
	}

	/**
	 * Builds a new database helper on every call from the context held by the InstanceHolder, the
	 * schema version constant and a fixed name; nothing is cached here.
	 */
	@Override
	public Object get() {
		Context ctx = (Context) ((InstanceHolder) this.target).instance;
		return new EventDatabaseHelper(EventDatabaseHelper.SCHEMA_VERSION, ctx, "com.google.android.datatransport.events");
	}

	/**
	 * Wraps a ConfigBundle made from the mutable bundle target in preview settings; unlike
	 * createPreviewUseCase it runs no validation.
	 */
	@Override
	public UseCaseSettings buildUseCaseConfig() {
		return new PreviewSettings(ConfigBundle.from((MutableConfigBundle) this.target));
	}

	/**
	 * Only failure closes the wrapped resource; success leaves it open.
	 */
	@Override
	public void onSuccess(Object result) {
		// Nothing to do on success.
	}

	@Override
	public void onFailure(Throwable error) {
		// Closes the wrapped resource on failure; a checked exception from close leaves this
		// callback unwrapped through rethrow.
		try {
			((CloseableResource) this.target).close();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public void execute(Object remoteClient, Object taskCompletion) {
		// Any throwable, checked ones included, is rethrown unwrapped through rethrow.
		try {
			TaskCompletion completion = (TaskCompletion) taskCompletion;
			RemoteClient client = (RemoteClient) remoteClient;
			// The service must be a ServiceProxy; obtainData supplies the parcel the payload is
			// written into.
			BaseProxy proxy = (ServiceProxy) client.getService();
			Parcel parcel = proxy.obtainData();
			ParcelWriter.writeTyped(parcel, (ParcelPayload) this.target);
			try {
				// One-way transaction with no reply parcel, so the call returns without waiting
				// for the remote side; success only means the parcel was sent.
				proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
			} finally {
				// Recycles the parcel even when transact throws.
				parcel.recycle();
			}
			// The task completes with null only after the send; a throw before this leaves it
			// unset.
			completion.setResult(null);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public void findOptions(OptionVisitor visitor) {
		// Kind 4 asks the wrapped camera config; other kinds go through ConfigDefaults with this
		// object as the config source.
		switch (this.kind) {
			case 4:
				getConfig().findOptions(visitor);
				break;
			default:
				ConfigDefaults.findOptions(this, visitor);
		}
	}

	@Override
	public void load(MetadataLoadCallback callback) {
		NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
		// Core size 0, at most one thread and an unbounded queue, so tasks run one after another
		// on a single worker.
		ThreadPoolExecutor initializerExecutor = new ThreadPoolExecutor(
				0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);

		// Idle workers end after the 15-second keep-alive, so the executor holds no thread once
		// its work is done.
		initializerExecutor.allowCoreThreadTimeOut(true);

		// This launches the async initialization sequence
		initializerExecutor.execute(new LoaderTask(this, callback, initializerExecutor, 6));
	}

	@Override
	public void processBuffer(ByteBuffer buffer, ReplyHandler reply) {
		BinaryCodec.decode(buffer);
	}

	@Override
	public void onError(Throwable error) {
		// Errors from the observed source are only logged; nothing reaches the consumer.
		CameraLogger.logThrowable("ObserverToConsumerAdapter",
				"Unexpected error in Observable", error);
	}

	@Override
	public void onNewData(Object value) {
		((ValueConsumer) this.target).accept(value);
	}

	public PreviewUseCase createPreviewUseCase() {
		PreviewSettings settings = new PreviewSettings(ConfigBundle.from((MutableConfigBundle) this.target));
		// Checks the output settings before the use case is built from them.
		OutputConfigs.validate(settings);
		PreviewUseCase preview = new PreviewUseCase(settings);
		return preview;
	}

	@Override
	public WritableConfig getMutableConfig() {
		return (MutableConfigBundle) this.target;
	}

	@Override
	public CameraConfig getConfig() {
		// Only kind 4 has a config of its own; every other kind, kind 7 included, reports the
		// empty bundle here.
		switch (this.kind) {
			case 4:
				return (CameraConfig) this.target;
			default:
				return ConfigBundle.EMPTY;
		}
	}

	@Override
	public DataFlow getData() {
		return ((Store) this.target).getData();
	}

	@Override
	public Object updateData(Transform transform, SuspendFrame continuation) {
		// The store receives a TransformWrapper, not the caller's transform object.
		TransformWrapper wrapper = new TransformWrapper(transform, null);
		return ((Store) this.target).updateData(wrapper, continuation);
	}

	/**
	 * Forwards to the wrapped image plane, whose values are only valid while its image stays open.
	 */
	@Override
	public int getRowStride() {
		return ((Image.Plane) this.target).getRowStride();
	}

	@Override
	public int getPixelStride() {
		return ((Image.Plane) this.target).getPixelStride();
	}

	@Override
	public ByteBuffer getBuffer() {
		return ((Image.Plane) this.target).getBuffer();
	}


	@Override
	public Object collect(ValueCollector callback, Resumable cont) {

		// Adapts the caller's collector before subscribing to the wrapped flow.
		CollectorAdapter cv = new CollectorAdapter(callback, 1);
		Object result = ((DataFlow) this.target).collect(cv, cont);
		// Passes the suspension marker through so the caller suspends as well; any other result
		// means collection ended and is reported as the unit value.
		return (result == SuspendMarker.COROUTINE_SUSPENDED) ? result : UnitValue.INSTANCE;


	}

	public void ensureNotConfigured() {
		// Any non-null value under ConfigExtension.OPTION makes this throw; a missing option reads
		// as null and passes.
		if (((ConfigBundle) getConfig())
						.retrieveOptionOrDefault(ConfigExtension.OPTION, null)
				!= null) {
			throw new ClassCastException();
		}
	}

	@Override
	public Object retrieveOptionWithPriority(ConfigOption option, OptionPriority valuePriority) {
		// The option lookups below all defer to ConfigDefaults with this object as the config
		// source.
		return ConfigDefaults.retrieveOptionWithPriority(this, option, valuePriority);
	}

	@Override
	public OptionPriority getOptionPriority(ConfigOption option) {
		return ConfigDefaults.getOptionPriority(this, option);
	}

	@Override
	public Set getPriorities(ConfigOption option) {
		return ConfigDefaults.getPriorities(this, option);
	}

	@Override
	public Object retrieveOption(ConfigOption option) {
		return ConfigDefaults.retrieveOption(this, option);
	}

	@Override
	public boolean containsOption(ConfigOption option) {
		return ConfigDefaults.containsOption(this, option);
	}

	@Override
	public Object retrieveOptionOrDefault(ConfigOption option, Object valueReplacement) {
		return ConfigDefaults.retrieveOptionOrDefault(this, option, valueReplacement);
	}

	@Override
	public void onMethodCall(MethodInvocation call, CallResult result) {
		// Kind 19 serves cursor calls, kind 20 platform calls, and any other kind treats the
		// target as restoration data.
		switch (this.kind) {
			case 19: {
				SharedHolder holder = (SharedHolder) this.target;
				// With no cursor handler set, the call is dropped and no reply is sent.
				if (holder.value != null) {
					String method = call.method;
					try {
						// Method names other than activateSystemCursor also get no reply.
						if (method.equals("activateSystemCursor")) {
							String cursorKind = (String) ((HashMap) call.arguments).get("kind");
							try {
								((MouseCursorHandler) holder.value).activateSystemCursor(cursorKind);
							} catch (Exception e) {
								// A failure inside the cursor handler is reported and returns
								// early, so success is not sent as well.
								String message = "Error when setting cursors: " + e.getMessage();
								((ChannelResult) result).error("error", message, null);
								return;
							}
							((ChannelResult) result).success(Boolean.TRUE);
						}
					} catch (Exception e) {
						// Covers failures outside the handler call, such as arguments that are not
						// a HashMap.
						String message = "Unhandled error: " + e.getMessage();
						((ChannelResult) result).error("error", message, null);
					}
				}
				return;
			}
			case 20: {
				PlatformChannelBridge channel = (PlatformChannelBridge) this.target;
				o_2 handler = (o_2) channel.messageHandler;
				// With no message handler, every platform call is dropped without a reply.
				if (handler != null) {
					String method = call.method;
					try {
						Object arguments = call.arguments;
						// Each case replies once and returns; a JSONException not caught inside a
						// case reaches the outer catch.
						switch (method) {
							case "SystemSound.play":
								try {
									SoundType soundType = SoundType.fromValue((String) arguments);
									h_2 plugin = handler.a;
									// Only the click sound is played; any other known sound type
									// still reports success.
									if (soundType == SoundType.CLICK) {
										plugin.b.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
									}
									((ChannelResult) result).success(null);
								} catch (NoSuchFieldException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "HapticFeedback.vibrate":
								try {
									// An unknown haptic name throws NoSuchFieldException from
									// fromValue and is reported as an error.
									HapticType hapticType = HapticType.fromValue((String) arguments);
									handler.n(hapticType);
									((ChannelResult) result).success(null);
								} catch (NoSuchFieldException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "SystemChrome.setPreferredOrientations":
								try {
									JSONArray array = (JSONArray) arguments;
									// Each orientation sets one bit: portraitUp 1, landscapeLeft
									// 2, portraitDown 4, landscapeRight 8.
									int mask = 0;
									int firstMask = 0;
									for (int index = 0; index < array.length(); index++) {
										Orientation orientation = Orientation.fromValue(array.getString(index));
										switch (orientation) {
											case PORTRAIT_UP:
												mask |= 1;
												break;
											case PORTRAIT_DOWN:
												mask |= 4;
												break;
											case LANDSCAPE_LEFT:
												mask |= 2;
												break;
											case LANDSCAPE_RIGHT:
												mask |= 8;
												break;
											default:
												break;
										}
										// Keeps the mask after the first entry, which settles
										// mixed sets.
										if (firstMask == 0) {
											firstMask = mask;
										}
									}
									// Maps the orientation mask to an activity screen orientation value.
									int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
									// An empty list leaves mask 0, which clears any orientation
									// request.
									if (mask != 0) {
										switch (mask) {
											// Landscape left alone gives landscape; landscape
											// right alone, mask 8, keeps the reverse landscape
											// default.
											case 2:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
												break;
											// Mixed sets follow the first listed entry.
											// ["landscapeLeft", "portraitUp"] gives mask 3 and
											// firstMask 2, so the result is landscape. If the first
											// entry is landscape right, reverse landscape is kept.
											case 3:
											case 6:
											case 7:
											case 9:
											case 12:
											case 13:
											case 14:
												if (firstMask == 2) {
													requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
												} else if (firstMask == 4) {
													requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
												} else if (firstMask != 8) {
													requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
												}
												break;
											// Portrait down alone gives reverse portrait.
											case 4:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
												break;
											// Both portrait bits (1 and 4) let the user pick
											// either portrait; both landscape bits (2 and 8, case
											// 10) do the same for landscape.
											case 5:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
												break;
											case 8:
												break;
											case 10:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
												break;
											// Mask 11 is every direction but portrait down; 15 is
											// every direction.
											case 11:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER;
												break;
											case 15:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
												break;
											// Masks left over, such as portrait up alone (1), give
											// portrait.
											default:
												requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
												break;
										}
									} else {
										requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
									}
									handler.a.b.setRequestedOrientation(requestedOrientation);
									((ChannelResult) result).success(null);
								} catch (JSONException | NoSuchFieldException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "SystemChrome.setApplicationSwitcherDescription":
								try {
									JSONObject description = (JSONObject) arguments;
									// A nonzero color gets an opaque alpha, so 0x336699 becomes
									// 0xff336699; zero stays zero.
									int color = description.getInt("primaryColor");
									if (color != 0) {
										color |= 0xff000000;
									}
									String label = description.getString("label");
									Activity activity = handler.a.b;
									// Before Android P the TaskDescription constructor taking
									// label, icon and color is used; later releases go through the
									// compat factory.
									if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
										activity.setTaskDescription(new ActivityManager.TaskDescription(label, null, color));
									} else {
										activity.setTaskDescription(TaskDescriptionCompat.create(color, label));
									}
									((ChannelResult) result).success(null);
								} catch (JSONException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "SystemChrome.setEnabledSystemUIOverlays":
								try {
									ArrayList overlays = PlatformChannelBridge.decodeOverlays(channel, (JSONArray) arguments);
									handler.l(overlays);
									((ChannelResult) result).success(null);
								} catch (JSONException | NoSuchFieldException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "SystemChrome.setEnabledSystemUIMode":
								try {
									UiMode mode = PlatformChannelBridge.decodeUiMode(channel, (String) arguments);
									handler.m(mode);
									((ChannelResult) result).success(null);
								} catch (JSONException | NoSuchFieldException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "SystemChrome.setSystemUIChangeListener": {
								h_2 plugin = handler.a;
								View decorView = plugin.b.getWindow().getDecorView();
								// Sets a new visibility listener on the decor view on each call,
								// replacing any earlier one.
								decorView.setOnSystemUiVisibilityChangeListener(new f_2(plugin, decorView));
								((ChannelResult) result).success(null);
								return;
							}
							case "SystemChrome.restoreSystemUIOverlays":
								handler.a.d();
								((ChannelResult) result).success(null);
								return;
							case "SystemChrome.setSystemUIOverlayStyle":
								try {
									SystemOverlayStyle style = PlatformChannelBridge.decodeOverlayStyle(channel, (JSONObject) arguments);
									handler.a.c(style);
									((ChannelResult) result).success(null);
								} catch (JSONException | NoSuchFieldException e) {
									((ChannelResult) result).error("error", e.getMessage(), null);
								}
								return;
							case "SystemNavigator.setFrameworkHandlesBack": {
								// Unboxes the argument, so a null or non-boolean value throws out
								// of this method before any reply.
								boolean frameworkHandlesBack = (Boolean) arguments;
								HostFragment fragment = handler.a.d;
								// The back callback follows the flag only when the host fragment
								// was created with automatic back handling; otherwise the call
								// just succeeds.
								if (fragment != null
										&& fragment.arguments.getBoolean("should_automatically_handle_on_back_pressed", false)) {
									fragment.backCallback.setEnabled(frameworkHandlesBack);
								}
								((ChannelResult) result).success(null);
								return;
							}
							case "SystemNavigator.pop":
								handler.i();
								((ChannelResult) result).success(null);
								return;
							case "Clipboard.getData": {
								String formatName = (String) arguments;
								ClipboardFormat format;
								// A null format is passed on as null; an unknown name is reported
								// as an error before the clipboard is read.
								if (formatName != null) {
									try {
										format = ClipboardFormat.fromValue(formatName);
									} catch (NoSuchFieldException e) {
										String message = "No such clipboard content format: ".concat(formatName);
										((ChannelResult) result).error("error", message, null);
										return;
									}
								} else {
									format = null;
								}
								CharSequence text = handler.f(format);
								// Found text is returned as an object with a "text" field; no text
								// replies with null.
								if (text != null) {
									JSONObject object = new JSONObject();
									object.put("text", text);
									((ChannelResult) result).success(object);
									return;
								}
								((ChannelResult) result).success(null);
								return;
							}
							case "Clipboard.setData": {
								// A missing "text" field throws JSONException, which the outer
								// catch reports; the clip gets a fixed label.
								String text = ((JSONObject) arguments).getString("text");
								((ClipboardManager) handler.a.b
										.getSystemService(Context.CLIPBOARD_SERVICE))
										.setPrimaryClip(ClipData.newPlainText("text label?", text));
								((ChannelResult) result).success(null);
								return;
							}
							case "Clipboard.hasStrings": {
								boolean hasStrings = false;
								ClipboardManager clipboard = (ClipboardManager) handler.a.b
										.getSystemService(Context.CLIPBOARD_SERVICE);
								// True only when a primary clip exists and its description lists a
								// text MIME type; the clip content is not read.
								if (clipboard.hasPrimaryClip()) {
									ClipDescription primaryClipDescription = clipboard.getPrimaryClipDescription();
									if (primaryClipDescription != null) {
										hasStrings = primaryClipDescription.hasMimeType("text/*");
									}
								}
								JSONObject object = new JSONObject();
								object.put("value", hasStrings);
								((ChannelResult) result).success(object);
								return;
							}
							case "Share.invoke": {
								String text = (String) arguments;
								h_2 plugin = handler.a;
								// Sends the text through a plain-text send intent inside an
								// untitled chooser, started from the handler's activity.
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SEND);
								intent.setType("text/plain");
								intent.putExtra(Intent.EXTRA_TEXT, text);
								Intent chooser = Intent.createChooser(intent, null);
								plugin.b.startActivity(chooser);
								((ChannelResult) result).success(null);
								return;
							}
							default:
								((ChannelResult) result).notImplemented();
								return;
						}
					} catch (JSONException e) {
						// JSON errors that escape a case are reported here with a prefix.
						String message = "JSON error: " + e.getMessage();
						((ChannelResult) result).error("error", message, null);
					}
				}
				return;
			}
			default: {
				String method = call.method;
				RestorationHandler restoration = (RestorationHandler) this.target;
				// Only get and put are handled; any other name replies notImplemented.
				if (!method.equals("get")) {
					if (!method.equals("put")) {
						((ChannelResult) result).notImplemented();
					} else {
						// put replaces the stored bytes and replies at once.
						restoration.data = (byte[]) call.arguments;
						((ChannelResult) result).success(null);
					}
				} else {
					// get records the request; while data is awaited and not yet provided, the
					// result is kept in pendingResult and no reply is sent here.
					restoration.dataRequested = true;
					if (!restoration.dataProvided && restoration.waitForData) {
						restoration.pendingResult = (ChannelResult) result;
					} else {
						// Otherwise the current bytes, possibly null, are packed into a map and
						// returned.
						HashMap map = RestorationHandler.packageData(restoration.data);
						((ChannelResult) result).success(map);
					}
				}
				return;
			}
		}
	}

	@Override
	public Set getFeatureSet() {
		switch (this.kind) {
			case 4:
				return ConfigDefaults.listOptions(this);
			default:
				return ConfigDefaults.listOptions(this);
		}
	}

	// Tries feature combinations in priority order and returns the first supported one.
	public FeatureResolution resolveFeatureGroups(FeatureRequest request, ArrayList candidates, int index, List effectiveFeatureSets) {
		// Base case: each candidate has been taken or skipped, so the chosen sets plus the
		// request's own features form one group to test.
		if (index >= candidates.size()) {
			Iterable iterable = effectiveFeatureSets;
			Set features = request.features;
			Number number;
			// For sizing only: a Collection gives features plus its size, anything else is guessed
			// at twice the feature count.
			if (iterable instanceof Collection) {
				number = ((Collection) iterable).size();
			} else {
				number = null;
			}
			int expectedSize;
			if (number != null) {
				int intValue = number.intValue();
				expectedSize = features.size() + intValue;
			} else {
				expectedSize = features.size() * 2;
			}
			int capacity = CapacityHelper.mapCapacity(expectedSize);
			LinkedHashSet set = new LinkedHashSet<>(capacity);
			// Request features go in first, then chosen candidates in order; duplicates collapse
			// in the set.
			set.addAll(features);
			IterableHelper.addAllTo(iterable, set);
			CameraLogger.log("DefaultFeatureGroupResolver",
					"getFeatureListResolvedByPriority: features = " + set + ", useCases = " + request.useCases);
			FeatureGroup group = new FeatureGroup(set);
			// The checker decides; a negative answer returns the shared unsupported value so the
			// caller tries the next combination.
			return ((FeatureGroupChecker) this.target).isSupported(group, request)
					? new SupportedResolution(new FeatureGroup(set))
					: UnsupportedResolution.INSTANCE;
		}
		// Tries with this candidate first and without it only on failure, so candidates A and B
		// are tried as {A,B}, {A}, {B}, {}; earlier candidates win and up to 2^n checks may run.
		int next = index + 1;
		Collection collection = effectiveFeatureSets;
		Object candidate = candidates.get(index);
		// A fresh list per branch leaves the caller's list intact for the branch that skips the
		// candidate.
		ArrayList extended = new ArrayList<>(collection.size() + 1);
		extended.addAll(collection);
		extended.add(candidate);
		FeatureResolution resolution = resolveFeatureGroups(request, candidates, next, extended);
		if (resolution instanceof SupportedResolution) {
			return resolution;
		}
		return resolveFeatureGroups(request, candidates, next, effectiveFeatureSets);
	}


	public DispatchAdapter(Context context, int kind) {
		this.kind = kind;


		// Kind 18 keeps only the application context; any other kind opens a fixed preferences
		// file and may clear it.
		switch (this.kind) {
			case 18:
				this.target = context.getApplicationContext();
				break;
			default:
				SharedPreferences sharedPreferences =
						context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
				this.target = sharedPreferences;


				File noBackupDir = NoBackupDirs.get(context);
				File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");

				// A missing marker file with non-empty preferences counts as a restore, as the log
				// line states, and the preferences are cleared.
				if (!marker.exists()) {
					try {
						// createNewFile returns false if the file appeared in the meantime, in
						// which case nothing is cleared.
						if (marker.createNewFile()) {
							boolean isEmpty;
							// Reads under the instance lock that clearPreferences also takes.
							synchronized (this) {
								isEmpty = sharedPreferences.getAll().isEmpty();
							}
							if (!isEmpty) {
								Log.i("FirebaseMessaging", "App restored, clearing state");
								clearPreferences();
							}
						}
					} catch (IOException e) {
						// A failure to create the file is only logged and the preferences are kept.
						if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
							Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
						}
					}
				}
		}

	}

	public DispatchAdapter(MutableConfigBundle mutableVariant) {
		this.kind = 7;
		this.target = mutableVariant;
		// The caller's bundle is filled with preview defaults in place, so the caller's object
		// changes too.
		applyPreviewDefaults(mutableVariant);
	}

	// Fills in the preview target class, capture type, config id and input format.
	private void applyPreviewDefaults(MutableConfigBundle mutableVariant) {
		// Only the preview use case class is accepted as target class.
		Object existingClass = null;
		try {
			// retrieveOption throws IllegalArgumentException for an unset option, which is read as
			// null here.
			existingClass = mutableVariant.retrieveOption(TargetConfigOptions.TARGET_CLASS);
		} catch (IllegalArgumentException ignored) {
			// not set -> null
		}

		final Class<?> targetClass = (Class<?>) existingClass;
		// A target class already set to anything but the preview use case is rejected before
		// anything is written.
		if (targetClass != null && !targetClass.equals(PreviewUseCase.class)) {
			throw new IllegalArgumentException(
					"Invalid target class configuration for " + this + ": " + targetClass);
		}

		// Set the capture type and the target class.
		mutableVariant.insertOption(
				UseCaseSettings.CAPTURE_TYPE,
				CaptureKind.PREVIEW);

		// Capture type and target class are always written, replacing earlier values.
		mutableVariant.insertOption(
				TargetConfigOptions.TARGET_CLASS,
				PreviewUseCase.class);

		// Don't overwrite any existing value when setting the use case config id.
		Object value = null;
		try {
			value = mutableVariant.retrieveOption(TargetConfigOptions.TARGET_NAME);
		} catch (IllegalArgumentException ignored) {
			// not set -> null
		}

		if (value == null) {
			String configId =
					PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
			mutableVariant.insertOption(
					TargetConfigOptions.TARGET_NAME,
					configId);
		}

		// Don't overwrite any existing value when setting the buffer format.
		Object format = -1;
		try {
			format = mutableVariant.retrieveOption(InputConfig.INPUT_FORMAT);
		} catch (IllegalArgumentException ignored) {
			// not set -> keep -1
		}

		// Format 2 is set only when none was stored; a stored -1 also counts as unset.
		if ((Integer) format == -1) {
			mutableVariant.insertOption(
					InputConfig.INPUT_FORMAT,
					2);
		}
	}

	public DispatchAdapter(ApiHandle handle) {
		this.kind = 24;

		// A null handle fails here instead of at first use.
		Objects.requireNonNull(handle);

		this.target = handle;
	}

	public DispatchAdapter(TextView textView) {
		kind = 22;
		// The text view is wrapped in a new helper, not stored directly.
		target = new TextViewHelper(textView);
	}

	public DispatchAdapter(int kind) {
		this.kind = kind;
		// Builds its own target per kind: 2 and the default look up quirks, 7 a preview config
		// bundle, 12 an uninitialized state cell, 13 a value holder with its own lock object.
		switch (kind) {
			case 2:
				target = QuirkRegistry.QUIRKS.get(ExtraCroppingQuirk.class);
				break;
			case 7:
				MutableConfigBundle config = MutableConfigBundle.create();
				this.target = config;
				applyPreviewDefaults(config);
				break;
			case 12:
				UninitializedState initialState = UninitializedState.INSTANCE;
				// Starting uninitialized means the first offerState always replaces this state.
				this.target = new StateCell(initialState);
				break;
			case 13:
				Object mutex = new Object();
				this.target = new ValueHolder(mutex);
				break;
			default:
				target = QuirkRegistry.QUIRKS.get(
					ExtraSupportedSurfaceCombinationsQuirk.class);

		}

	}

	/**
	 * Stores any target as given; the caller must pick a target whose type matches what the kind's
	 * methods cast to.
	 */
	public DispatchAdapter(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Throws the throwable unwrapped; the unchecked generic cast lets checked exceptions pass
	 * without a throws clause, and the return type lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
