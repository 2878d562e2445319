package matching;

import config.ConfigOption;

public interface OptionVisitor {
	// Returns false to stop the walk.
	boolean visit(ConfigOption option);
}
