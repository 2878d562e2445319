package config;

public class ConfigConstants {
	public static final int DEFAULT_ID = 0;
}
