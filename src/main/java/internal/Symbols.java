package internal;

import shared.SharedHolder;

public class Symbols {
	// Stands for null inside a StateCell.
	public static final SharedHolder NULL = new SharedHolder("NULL");
}
