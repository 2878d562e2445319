/*
 * Looks up the content providers that handle the emoji font load action, using the adapter's
 * target as the Context. It then reports to the callback either a FontRequest for the first
 * provider or a failure when none is found. The executor is shut down in a finally block, so it
 * ends after this run whether the lookup succeeds or throws.
 */
package plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import app.bridge.DispatchAdapter;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import support.MetadataLoadCallback;

// Finds the installed emoji font provider and reports its font request.
public class LoaderTask implements Runnable {
	private final DispatchAdapter loader;
	private final MetadataLoadCallback callback;
	private final ThreadPoolExecutor executor;

	public LoaderTask(DispatchAdapter loader, MetadataLoadCallback callback, ThreadPoolExecutor executor, int kind) {
		this.loader = loader;
		this.callback = callback;
		this.executor = executor;
	}

	@Override
	public void run() {
		try {
			// If the target is not a Context, the cast throws before the callback is reached, but
			// the finally block still runs.
			Context context = (Context) loader.target;
			List<ResolveInfo> providers = context.getPackageManager()
					.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
			if (providers.isEmpty()) {
				callback.onFailed(new RuntimeException("No emoji font provider is available"));
			} else {
				// When there are several providers, the first in the package manager's returned
				// order wins.
				ProviderInfo provider = providers.get(0).providerInfo;
				callback.onLoaded(new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font"));
			}
		} finally {
			executor.shutdown();
		}
	}
}
