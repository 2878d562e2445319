/*
 * Builds use case settings and exposes the mutable config behind them.
 */
package config;

public interface ConfigBuilder {
	UseCaseSettings buildUseCaseConfig();

	WritableConfig getMutableConfig();
}
