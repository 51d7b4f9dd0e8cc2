// Stand-in for JACOB's Variant, whose real class needs a Windows DLL: holds one value.
package com.jacob.com;

public class Variant {
	private final Object value;

	public Variant(Object value) {
		this.value = value;
	}

	public int toInt() {
		return Integer.parseInt(toString());
	}

	public String toString() {
		return String.valueOf(value);
	}
}
