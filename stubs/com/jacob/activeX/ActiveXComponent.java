// Stand-in for JACOB's ActiveXComponent, whose real class needs Windows COM: creates the control
// registered under the ProgID and hands each property get and set to it by name.
package com.jacob.activeX;

import com.jacob.com.Variant;
import tiny.TinyCtrl;

public class ActiveXComponent {
	private final TinyCtrl control;

	public ActiveXComponent(String progId) {
		if (!progId.equals("TINY.TinyCtrl.1"))
			throw new IllegalArgumentException("No control registered as " + progId);
		control = new TinyCtrl();
	}

	public Variant getProperty(String name) {
		return control.getProperty(name);
	}

	public void setProperty(String name, Variant value) {
		control.setProperty(name, value);
	}
}
